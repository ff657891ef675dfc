/*
 * Holds a value and display name pair built from Sub records. fromSubs copies both fields in list
 * order, gives an empty list for empty input, and throws at subs.size() on a null list.
 */
package com.torderel.saturn.bank;

import com.torderel.saturn.io.model.bank.Sub;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SubOption implements Serializable {
    private String value;
    private String name;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static List<SubOption> fromSubs(List<Sub> subs) {
        List<SubOption> options = new ArrayList<SubOption>(subs.size());
        for (Sub sub : subs) {
            SubOption option = new SubOption();
            option.setValue(sub.value);
            option.setName(sub.name);
            options.add(option);
        }
        return options;
    }
}

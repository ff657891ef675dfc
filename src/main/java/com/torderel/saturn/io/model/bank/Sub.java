/*
 * A plain name and value pair of public strings.
 */
package com.torderel.saturn.io.model.bank;

public class Sub {
    public String name;
    public String value;
}

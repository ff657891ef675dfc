/*
 * Region node holding its child regions and first-letter keys, also giving a picker its text and
 * id.
 */
package com.torderel.saturn.location.model;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;

public class BiggerAreaModel extends AreaModel implements IPickerViewData {
    /**
     * Child regions that the adapters return from getItem and that are passed down to the next
     * picker level.
     */
    public ArrayList<BiggerAreaModel> regionList;
    /**
     * Matched by section lookup and by single-letter filtering.
     */
    public char firstLetterAtFirstChinese;
    public String firstLetterForAllChinese;

    @Override
    public String getPickerViewText() {
        return name;
    }

    public String getPickerViewId() {
        return id;
    }

}

/*
 * Area node for a picker view: the display text is the inherited name and the returned value is
 * the id, and regionList nests child areas of the same type. The letter fields are plain data that
 * no code here fills or reads.
 */
package com.torderel.saturn.my.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;

public class BiggerAreaModel extends AreaModel implements IPickerViewData {

    public ArrayList<BiggerAreaModel> regionList;
    // 每个一级省份的第一个汉字的首字母
    public char firstLetterAtFirstChinese;
    // 每一个城市的所有汉字的首字母
    public String firstLetterForAllChinese;

    //IPickerViewData用于显示的名字
    @Override
    public String getPickerViewText() {
        return name;
    }
    //IPickerViewData用于返回的id
    public String getPickerViewId() {
        return id;
    }
}

/*
 * Holds the province, city and county the user picked and joins them into one display string. The
 * setters fill it one level at a time, and it travels back to the caller as a Serializable result
 * extra.
 */
package com.torderel.saturn.location.model;

import com.torderel.core.widget.AmountUtils;
import com.torderel.saturn.utils.AreaUtil;

import java.io.Serializable;

public class DetailAreaModel extends AreaModel implements Serializable {
    private String countyName;// 县级名称
    private String countyCode;// 县级代码
    private String provinceName;// 省级名称
    private String provinceCode;// 省级代码
    private String cityName;// 市级名称
    private String areaCityCode;// 市级代码


    /**
     * When AreaUtil.isZhiXiaCity does not accept the county code, each part that
     * AmountUtils.isValid accepts is joined; otherwise the province is left out and city and
     * county are joined with no check, so a null name appears as "null".
     */
    public String getFullName() {
        String fullName;
        if (!AreaUtil.isZhiXiaCity(countyCode)) {
            StringBuffer buffer = new StringBuffer();
            // Each accepted part but the county is followed by a space: province "A", city "B",
            // county "C" gives "A B C", while a rejected county leaves "A B " with a trailing
            // space.
            if (AmountUtils.isValid(provinceName)) {
                buffer.append(provinceName).append(" ");
            }
            if (AmountUtils.isValid(cityName)) {
                buffer.append(cityName).append(" ");
            }
            if (AmountUtils.isValid(countyName)) {
                buffer.append(countyName);
            }
            fullName = buffer.toString();
        } else {
            // 直辖市
            fullName = cityName + " "
                    + countyName;
        }
        return fullName;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaCityCode() {
        return areaCityCode;
    }

    public void setAreaCityCode(String areaCityCode) {
        this.areaCityCode = areaCityCode;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }


}

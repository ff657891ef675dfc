/*
 * Holds a brand name, logo URL and a nullable Integer edit flag.
 */
package com.torderel.saturn.io.model;

/**
 * 品牌定制化的商户数据
 */
public class BrandLogoAndNameResponse {
    public String brandName;    // 品牌名称
    public String s300LogoUrl; // logo图片
    public Integer editFlag;    // 是否可编辑
}

/*
 * Plain data holder for a granted level card. All fields are public and mutable, and the numbers
 * are boxed types, so any field can stay null when it is absent.
 */
package com.torderel.membercard.io.model;

/**
 * member.levelcard.qrcode: the card as shown to the customer and the URL of its QR code image.
 */
public class LevelCardGrantResponse {
    public String levelName;
    public Integer levelValue;
    public String color;
    public Double discont;
    public Long ruleTotalBonus;
    public Long ruleTotalCost;
    public String logoUrl;
    public String qrCode;
    public DateInfo dateInfo;
}

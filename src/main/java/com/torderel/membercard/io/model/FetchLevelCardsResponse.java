/*
 * Public-field data holder for one row of the level card list, with no logic.
 */
package com.torderel.membercard.io.model;

/**
 * One level card of member.levelcard.list. status "1" = off sale, "2" = on sale.
 */
public class FetchLevelCardsResponse {
    public long levelCardId;
    public String levelName;
    /**
     * levelValue and discont are boxed, so either can be null.
     */
    public Integer levelValue;
    public String color;
    public Double discont;
    public String status;
    public String brandName;
    public String logoUrl;
    public DateInfo dateInfo;
}

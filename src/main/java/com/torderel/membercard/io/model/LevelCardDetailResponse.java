/*
 * Public-field holder for one level card's detail, with no logic. The action flags are boxed
 * Integers, so compare them with equals, since == 1 unboxes and throws NullPointerException when a
 * flag is null.
 */
package com.torderel.membercard.io.model;

/**
 * member.levelcard.view. onSoldOut, onDelete and onGrounding are 1 when the action is offered.
 */
public class LevelCardDetailResponse {
    public long levelCardId;
    public String levelName;
    public Long levelValue;
    public String color;
    public Double discont;
    public Long ruleTotalBonus;
    public Long ruleTotalCost;
    public String description;
    public String status;
    public Integer onSoldOut;
    public Integer onDelete;
    public Integer onGrounding;
    public String brandName;
    public String logoUrl;
}

/*
 * Public-field holder with no logic; every field is boxed, so each bound can be null on its own.
 */
package com.torderel.membercard.io.model;

/**
 * member.levelcard.preupdate: the level of the card being created or edited and the bounds its
 * neighbours leave for consume amount, bonus and discount. A null bound means no limit.
 */
public class LevelCardCreateOrEditPreResponse {
    public Integer levelValue;
    public Long minConsume;
    public Long maxConsume;
    public Long minBouns;
    public Long maxBouns;
    public Double minDiscont;
    public Double maxDiscont;
}

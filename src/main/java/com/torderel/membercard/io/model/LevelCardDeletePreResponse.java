/*
 * deleteStatus is a primitive int that defaults to 0, which falls in the may-not-delete case.
 */
package com.torderel.membercard.io.model;

/**
 * member.levelcard.predelete: deleteStatus 1 = may delete, 2 = may delete, members move to the
 * card named levelName, any other = may not delete.
 */
public class LevelCardDeletePreResponse {
    public int deleteStatus;
    public String levelName;
}

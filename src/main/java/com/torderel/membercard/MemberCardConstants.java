/*
 * Holds one shared request-code constant for the member card screens.
 */
package com.torderel.membercard;

/**
 * @desc: MemberCard常量
 */
public class MemberCardConstants {

    public static final int REQUEST_CODE = 0x2C;


}

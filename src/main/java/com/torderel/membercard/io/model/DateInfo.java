/*
 * Public-field holder with no logic; begin and end are kept as strings, the two fixed terms as
 * longs.
 */
package com.torderel.membercard.io.model;

/**
 * 有效期: type "DATE_TYPE_FIX_TIME_RANGE" uses begin/end, any other type the fixed term in days.
 */
public class DateInfo {
    public String type;
    public String begin_timestamp;
    public String end_timestamp;
    public long fixed_begin_term;
    public long fixed_term;
}

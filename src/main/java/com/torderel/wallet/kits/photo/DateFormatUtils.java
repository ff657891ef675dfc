/*
 * Static helpers that format epoch-millisecond times as text. Two methods use shared fixed-pattern
 * formatters, and two build a formatter from a pattern given on each call. All of them use the
 * default time zone.
 */
package com.torderel.wallet.kits.photo;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatUtils {

	/**
	 * SimpleDateFormat keeps mutable state and is not thread-safe, so these shared instances suit
	 * calls from one thread at a time. formatMillis and formatWithPattern create a fresh formatter
	 * on each call instead.
	 */
	private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	private static final SimpleDateFormat emptyFormat = new SimpleDateFormat("");

	/**
	 * 格式化时间 yyyy-MM-dd HH:mm:ss
	 * @param remoteTime
	 * @return
	 */
	public static String formatDateTime(long remoteTime)
	{
		return dateTimeFormat.format(new Date(remoteTime));
	}
	/**
	 * 格式化时间 yyyy-MM-dd
	 * @param remoteTime
	 * @return
	 */
	public static String formatDate(long remoteTime)
	{
		return dateFormat.format(new Date(remoteTime));
	}
	/**
	 * 按给定格式格式化毫秒时间
	 * @param remoteTime
	 * @param pattern "yyyy-MM-dd HH:mm:ss"
	 * @return
	 */
	public static String formatMillis(String remoteTime, String pattern)
	{
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		// remoteTime must be a decimal millisecond count. Anything else makes parseLong throw
		// NumberFormatException.
		return format.format(new Date(Long.parseLong(remoteTime)));
	}
	public static String formatWithPattern(Date time, String pattern)
	{
		return new SimpleDateFormat(pattern).format(time);
	}
}

/*
 * Holds fixed settings for payment notification, the local data file name, the channel tag and ad
 * placement IDs, plus enums for payment outcome and ad playback progress.
 */
package com.calretro.config;

public class PayConfig {

	// 支付结果通知地址
	public static final String	NOTIFY_URL			= "http://www.pay-notify.example:7079/IapppayNewIF.ashx";
	public static final String	FILENAME			= "metoodata.dat";
	public static final String	PAYMENT_QUDAO		= "hykb";
	public static final String	PAY_POSITION		= "position";

	public static final String	AD_APP_ID			= "YOUR_AD_APP_ID";
	public static final String	APP_NAME			= "火柴人冲刺";
	public static final String	VIDEO_ID			= "YOUR_VIDEO_AD_ID";
	public static final String	INSERT_ID			= "YOUR_INSERT_AD_ID";
	public static final String	BANNER_ID			= "YOUR_BANNER_AD_ID";

	/**
	 * A payment ends in exactly one of these three results.
	 */
	public enum PAY_STATE {
		PAY_SUCCESS, PAY_CANCEL, PAY_ERROR
	};

	/**
	 * Ad playback moves from INIT through START to COMPLETED.
	 */
	public enum ADState {
		INIT, START, COMPLETED,
	}
}

/*
 * Stand-in for the ad-statistics SDK, which no registry serves: each count is printed as one
 * line on standard output instead of being reported.
 */
package com.rsg.natives;

public class Statistics {

	public static void onAdShowCount(String adId) {
		System.out.println("Statistics.onAdShowCount " + adId);
	}

	public static void onAdClickCount(String adId) {
		System.out.println("Statistics.onAdClickCount " + adId);
	}

	public static void onAdFailCount(String adId) {
		System.out.println("Statistics.onAdFailCount " + adId);
	}
}

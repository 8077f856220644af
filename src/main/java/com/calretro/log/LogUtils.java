/*
 * Writes one debug line, prefixed "D/calretro: ", to standard output.
 */
package com.calretro.log;

public class LogUtils {

	public static void d(String msg) {
		System.out.println("D/calretro: " + msg);
	}
}

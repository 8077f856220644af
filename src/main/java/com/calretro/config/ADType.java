/*
 * Names the three ad kinds that NativeCallBack keeps separate ad ids for.
 */
package com.calretro.config;

public enum ADType {
	BANNER_AD, INSERT_AD, VIDEO_AD
}

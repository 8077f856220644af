/*
 * Relays native ad, payment, exit and redeem-code events to the Unity object named RsgNative. Each
 * callback logs, and some also record a Statistics count keyed by the stored ID for that ad type
 * before messaging Unity. The listener and the three ad IDs are static state shared by every
 * callback. Call setSendMsgToUnityListener and setAdId first. Until then, messages are silently
 * dropped and counts are keyed by the default ID 0.
 */
package com.calretro.listener;

import com.rsg.natives.Statistics;
import com.calretro.config.ADType;
import com.calretro.log.LogUtils;

public class NativeCallBack {

	/**
	 * Single listener shared by all callbacks. While null, sendMessageToUnity and unityInitSuccess
	 * do nothing.
	 */
	private static SendMessageToUnityListener sendMsgToUnityListener;

	public static void setSendMsgToUnityListener(
			SendMessageToUnityListener listener) {
		sendMsgToUnityListener = listener;
	}

	/**
	 * Per-type ad IDs, used as string keys for Statistics. Each is 0 until setAdId runs, so a
	 * video failure before then is counted under "0".
	 */
	private static int	BANNER_AD_ID, INSERT_AD_ID, VIDEO_AD_ID;
	
	/**
	 * A later call for the same type overwrites the earlier ID. Any other type leaves all three
	 * IDs unchanged.
	 */
	public static void setAdId(int id, ADType type) {
		switch (type) {
			case BANNER_AD:
				BANNER_AD_ID = id;
				break;

			case INSERT_AD:
				INSERT_AD_ID = id;
				break;

			case VIDEO_AD:
				VIDEO_AD_ID = id;
				break;

			default:
				break;
		}
	}

	// 统一向Unity的RsgNative对象发送消息(函数名,根据情况的参数)
	public static void sendMessageToUnity(String func, String args) {
		// Events arriving before a listener is registered are lost, with no error or queueing.
		if (null != sendMsgToUnityListener) {
			sendMsgToUnityListener.sendMessageToUnity("RsgNative", func, args);
		}
	}

	//////////////// 视频广告的回调函数
	public static void onVideoAdReady() {
		LogUtils.d("onVideoAdReady");
		sendMessageToUnity("OnVideoAdReady", "");
	}

	// 广告加载失败
	public static void onVideoAdFailed(String errCode) {
		LogUtils.d("onVideoAdFailed:" + errCode);
		// Load failures are counted here, while play failures in onVideoAdPlayFailed are not
		// counted.
		Statistics.onAdFailCount(String.valueOf(VIDEO_AD_ID));
		sendMessageToUnity("OnVideoAdFailed", errCode);
	}

	// 广告开始播放回调
	public static void onVideoAdPlayStart() {
		LogUtils.d("onVideoAdPlayStart");
		sendMessageToUnity("OnVideoAdPlayStart", "");
	}

	// 广告播放结束回调
	public static void onVideoAdPlayComplete(String errCode) {
		LogUtils.d("onVideoAdPlayComplete:" + errCode);
		// The show count is recorded on completion, not at play start, and errCode is passed
		// through to Unity unchanged.
		Statistics.onAdShowCount(String.valueOf(VIDEO_AD_ID));
		sendMessageToUnity("OnVideoAdPlayComplete", errCode);
	}

	// 广告点击回调
	public static void onVideoAdClick() {
		LogUtils.d("onVideoAdClick:");
		Statistics.onAdClickCount(String.valueOf(VIDEO_AD_ID));
		sendMessageToUnity("OnVideoAdClick", "");
	}

	// 广告播放失败回调
	public static void onVideoAdPlayFailed(String errorCode) {
		LogUtils.d("onVideoAdPlayFailed:" + errorCode);
		sendMessageToUnity("OnVideoAdPlayFailed", errorCode);
	}

	// 广告关闭回调
	public static void onVideoAdClose(String type) {
		LogUtils.d("onVideoAdClose:" + type);
		// The close type is only logged; Unity receives an empty argument.
		sendMessageToUnity("OnVideoAdClose", "");
	}

	//////////////// 插屏广告的回调函数

	// 插屏广告显示回调
	public static void onInsertAdShow(String type) {
		LogUtils.d("OnInsertAdShow:" + type);
		Statistics.onAdShowCount(String.valueOf(INSERT_AD_ID));
		sendMessageToUnity("OnInsertAdShow", type);
	}

	// 插屏广告加载回调
	public static void onInsertAdReady() {
		LogUtils.d("OnInsertAdReady");
		sendMessageToUnity("OnInsertAdReady", "");
	}

	// 插屏广告失败回调
	public static void onInsertAdFailed(String errMsg) {
		LogUtils.d("OnInsertAdFailed:" + errMsg);
		Statistics.onAdFailCount(String.valueOf(INSERT_AD_ID));
		// The error text is only logged; Unity receives an empty string.
		sendMessageToUnity("OnInsertAdFailed", "");
	}

	// 插屏广告点击回调
	public static void onInsertAdClick() {
		LogUtils.d("OnInsertAdClick");
		Statistics.onAdClickCount(String.valueOf(INSERT_AD_ID));
		sendMessageToUnity("OnInsertAdClick", "");
	}

	// 插屏广告关闭
	public static void onInsertAdClose() {
		LogUtils.d("OnInsertAdClose");
		sendMessageToUnity("OnInsertAdClose", "");
	}

	//////////////// 横幅广告的回调函数
	// 横幅广告加载成功，这里应该显示
	public static void onBannerAdReady() {
		LogUtils.d("OnBannerAdShow");
		// Sends OnBannerAdShow with no Statistics count; onBannerAdShow below sends a name
		// differing in case, so Unity sees two distinct method names.
		sendMessageToUnity("OnBannerAdShow", "");
	}

	// 横幅广告显示回调
	public static void onBannerAdShow() {
		LogUtils.d("onBannerAdShow");
		Statistics.onAdShowCount(String.valueOf(BANNER_AD_ID));
		sendMessageToUnity("onBannerAdShow", "");
	}

	// 横幅广告点击回调
	public static void onBannerAdClick() {
		LogUtils.d("OnBannerAdClick");
		Statistics.onAdClickCount(String.valueOf(BANNER_AD_ID));
		sendMessageToUnity("OnBannerAdClick", "");
	}

	// 横幅广告失败回调
	public static void onBannerAdFailed(String errMsg) {
		LogUtils.d("OnBannerAdFailed");
		Statistics.onAdFailCount(String.valueOf(BANNER_AD_ID));
		sendMessageToUnity("OnBannerAdFailed", "");
	}

	// 横幅广告关闭
	public static void onBannerAdClose() {
		LogUtils.d("onBannerAdClose");
		sendMessageToUnity("onBannerAdClose", "");
	}

	// 支付结束回调
	public static void onPayFinish(String result) {
		// The result string is forwarded as is.
		sendMessageToUnity("OnPayFinish", result);
	}

	// 补单支付回调
	public static void onRepairPayFinish(String result) {
		sendMessageToUnity("OnRepairPayFinish", result);
	}

	// 退出
	public static void onExitOk() {
		// Both exit outcomes share one Unity method: "true" here, "false" on cancel.
		sendMessageToUnity("OnQuitCallBack", "true");
	}

	// 退出取消
	public static void onExitCancel() {
		sendMessageToUnity("OnQuitCallBack", "false");
	}

	// 兑换码回调
	public static void onRewardCodeBack(String code) {
		LogUtils.d("OnRewardCodeBack:" + code);
		sendMessageToUnity("OnRewardCodeBack", code);
	}
	// Unity初始化成功
	public static void unityInitSuccess() {
		if (null != sendMsgToUnityListener) {
			// Calls the listener directly rather than sending a Unity message.
			sendMsgToUnityListener.unityInitSuccess();
		}
	}
}

package com.calretro.listener;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.calretro.config.ADType;

public class NativeCallBackTest {

	/**
	 * Messages seen by the recorder, in arrival order.
	 */
	private final List<String>			sent	= new ArrayList<String>();
	private final ByteArrayOutputStream	out		= new ByteArrayOutputStream();
	/**
	 * The real System.out, saved in setUp so tearDown can put it back.
	 */
	private PrintStream					stdout;

	private final SendMessageToUnityListener	recorder	= new SendMessageToUnityListener() {
		@Override
		public void sendMessageToUnity(String gameObject, String method, String args) {
			sent.add(gameObject + "." + method + "(" + args + ")");
		}

		@Override
		public void unityInitSuccess() {
			sent.add("unityInitSuccess");
		}
	};

	@Before
	public void setUp() {
		stdout = System.out;
		// Autoflush makes each println land in out at once, so statistics() sees every line
		// printed so far.
		System.setOut(new PrintStream(out, true));
		NativeCallBack.setSendMsgToUnityListener(recorder);
	}

	@After
	public void tearDown() {
		// Without this the recorder of this test instance would stay installed in NativeCallBack.
		NativeCallBack.setSendMsgToUnityListener(null);
		System.setOut(stdout);
	}

	private void assertSent(String... expected) {
		// Called with no arguments, this asserts that nothing was sent since the last check.
		assertEquals(Arrays.asList(expected), sent);
		sent.clear();
	}

	// 取出 Statistics 替身打印的统计行
	private List<String> statistics() {
		List<String> lines = new ArrayList<String>();
		// \R matches any line break, so the split works whatever separator println used on this
		// platform.
		for (String line : out.toString().split("\\R")) {
			if (line.startsWith("Statistics.")) {
				lines.add(line);
			}
		}
		return lines;
	}

	@Test
	public void routesToRsgNativeAndDropsWithoutListener() {
		// The two-argument overload always targets the game object "RsgNative", which the call
		// itself never names.
		NativeCallBack.sendMessageToUnity("Func", "arg");
		assertSent("RsgNative.Func(arg)");
		NativeCallBack.setSendMsgToUnityListener(null);
		// Once the listener is null these calls must not throw, or the test fails, and the empty
		// assertSent below shows that none of them reached the old recorder.
		NativeCallBack.sendMessageToUnity("Func", "arg");
		NativeCallBack.onPayFinish("ok");
		NativeCallBack.unityInitSuccess();
		assertSent();
	}

	@Test
	public void videoAdEvents() {
		NativeCallBack.onVideoAdReady();
		NativeCallBack.onVideoAdFailed("3001");
		NativeCallBack.onVideoAdPlayStart();
		NativeCallBack.onVideoAdPlayComplete("0");
		NativeCallBack.onVideoAdClick();
		NativeCallBack.onVideoAdPlayFailed("4002");
		// The close reason is not forwarded: OnVideoAdClose arrives with empty args, whereas the
		// fail codes are passed on.
		NativeCallBack.onVideoAdClose("skip");
		assertSent("RsgNative.OnVideoAdReady()", "RsgNative.OnVideoAdFailed(3001)",
				"RsgNative.OnVideoAdPlayStart()", "RsgNative.OnVideoAdPlayComplete(0)",
				"RsgNative.OnVideoAdClick()", "RsgNative.OnVideoAdPlayFailed(4002)",
				"RsgNative.OnVideoAdClose()");
	}

	@Test
	public void insertAdEvents() {
		NativeCallBack.onInsertAdShow("full");
		NativeCallBack.onInsertAdReady();
		// The insert failure reason is dropped as well, as the expected "OnInsertAdFailed()"
		// shows.
		NativeCallBack.onInsertAdFailed("no fill");
		NativeCallBack.onInsertAdClick();
		NativeCallBack.onInsertAdClose();
		assertSent("RsgNative.OnInsertAdShow(full)", "RsgNative.OnInsertAdReady()",
				"RsgNative.OnInsertAdFailed()", "RsgNative.OnInsertAdClick()",
				"RsgNative.OnInsertAdClose()");
	}

	@Test
	public void bannerAdEvents() {
		// onBannerAdReady is expected to send OnBannerAdShow, while show and close use a
		// lower-case method name; the strings are matched exactly, case included.
		NativeCallBack.onBannerAdReady();
		NativeCallBack.onBannerAdShow();
		NativeCallBack.onBannerAdClick();
		NativeCallBack.onBannerAdFailed("no fill");
		NativeCallBack.onBannerAdClose();
		assertSent("RsgNative.OnBannerAdShow()", "RsgNative.onBannerAdShow()",
				"RsgNative.OnBannerAdClick()", "RsgNative.OnBannerAdFailed()",
				"RsgNative.onBannerAdClose()");
	}

	@Test
	public void statisticsCarryEachTypesOwnId() {
		// Each type keeps its own id, and a second setAdId for the same type replaces the first,
		// so video reports 3, not 5.
		NativeCallBack.setAdId(1, ADType.BANNER_AD);
		NativeCallBack.setAdId(2, ADType.INSERT_AD);
		NativeCallBack.setAdId(5, ADType.VIDEO_AD);
		NativeCallBack.setAdId(3, ADType.VIDEO_AD);
		// Banner show, click and fail each count once with id 1, then insert with 2 and video with
		// 3; for video, play-complete is what counts as the show.
		NativeCallBack.onBannerAdShow();
		NativeCallBack.onBannerAdClick();
		NativeCallBack.onBannerAdFailed("");
		NativeCallBack.onInsertAdShow("");
		NativeCallBack.onInsertAdClick();
		NativeCallBack.onInsertAdFailed("");
		NativeCallBack.onVideoAdPlayComplete("");
		NativeCallBack.onVideoAdClick();
		NativeCallBack.onVideoAdFailed("");
		assertEquals(Arrays.asList("Statistics.onAdShowCount 1", "Statistics.onAdClickCount 1",
				"Statistics.onAdFailCount 1", "Statistics.onAdShowCount 2",
				"Statistics.onAdClickCount 2", "Statistics.onAdFailCount 2",
				"Statistics.onAdShowCount 3", "Statistics.onAdClickCount 3",
				"Statistics.onAdFailCount 3"), statistics());
	}

	@Test
	public void paymentResults() {
		NativeCallBack.onPayFinish("ok");
		NativeCallBack.onRepairPayFinish("order1");
		assertSent("RsgNative.OnPayFinish(ok)", "RsgNative.OnRepairPayFinish(order1)");
	}

	@Test
	public void exitOkAndCancel() {
		// Both exit outcomes share OnQuitCallBack and differ only in the "true" or "false"
		// argument.
		NativeCallBack.onExitOk();
		NativeCallBack.onExitCancel();
		assertSent("RsgNative.OnQuitCallBack(true)", "RsgNative.OnQuitCallBack(false)");
	}

	@Test
	public void rewardCode() {
		NativeCallBack.onRewardCodeBack("ABC123");
		assertSent("RsgNative.OnRewardCodeBack(ABC123)");
	}

	@Test
	public void unityInitReachesListener() {
		// unityInitSuccess calls the listener's own method instead of sendMessageToUnity, so no
		// RsgNative prefix appears.
		NativeCallBack.unityInitSuccess();
		assertSent("unityInitSuccess");
	}
}

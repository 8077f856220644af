/*
 * Stand-in for the Unity game that loads the plug-in: it hands its listener to NativeCallBack and
 * prints what reaches it, and it plays the ad, payment and exit SDKs by calling the public static
 * NativeCallBack method that each line of standard input names, e.g. "setAdId 12 VIDEO_AD".
 */
package unity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import com.calretro.config.ADType;
import com.calretro.listener.NativeCallBack;
import com.calretro.listener.SendMessageToUnityListener;

public class UnityHost implements SendMessageToUnityListener {

	@Override
	public void sendMessageToUnity(String gameObject, String method, String args) {
		System.out.println(gameObject + "." + method + "(" + args + ")");
	}

	@Override
	public void unityInitSuccess() {
		System.out.println("unityInitSuccess");
	}

	public static void main(String[] argv) throws Exception {
		NativeCallBack.setSendMsgToUnityListener(new UnityHost());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split(" +");
			if (!words[0].isEmpty() && !call(words)) {
				System.out.println("no event fits: " + line);
			}
		}
	}

	// 调用名字与参数个数都相符的 NativeCallBack 静态方法, 参数从单词转换
	private static boolean call(String[] words) throws Exception {
		for (Method m : NativeCallBack.class.getMethods()) {
			Class<?>[] types = m.getParameterTypes();
			if (!m.getName().equals(words[0]) || !Modifier.isStatic(m.getModifiers())
					|| types.length != words.length - 1) {
				continue;
			}
			Object[] args = new Object[types.length];
			try {
				for (int i = 0; i < types.length; i++) {
					String word = words[i + 1];
					if (types[i] == String.class) {
						args[i] = word;
					} else if (types[i] == int.class) {
						args[i] = Integer.parseInt(word);
					} else if (types[i] == ADType.class) {
						args[i] = ADType.valueOf(word);
					} else {
						return false;
					}
				}
			} catch (IllegalArgumentException e) {
				return false;
			}
			m.invoke(null, args);
			return true;
		}
		return false;
	}
}

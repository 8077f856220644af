/*
 * Receives what NativeCallBack sends out: either a method call on a named game object with string
 * arguments, or a notice that init succeeded.
 */
package com.calretro.listener;

/**
 * Implemented by the Unity game that loads the plug-in and handed in through
 * NativeCallBack.setSendMsgToUnityListener.
 */
public interface SendMessageToUnityListener {

	void sendMessageToUnity(String gameObject, String method, String args);

	void unityInitSuccess();
}

/*
 * Passes a message unchanged to UnityPlayer.UnitySendMessage for the named object and method.
 */
package com.games.gp.sdks.utils;

import com.unity3d.player.UnityPlayer;

public class UnityHelper {
	public static void UnitySendMessage(String obj, String method, String message) {
		UnityPlayer.UnitySendMessage(obj, method, message);
	}
}

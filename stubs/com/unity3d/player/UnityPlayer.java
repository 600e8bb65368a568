// Stand-in for Unity's engine player, which is not rebuilt here: only the members this project calls.
// Messages to the game's scripts are logged (tag "Unity") so that a run shows them.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

/**
 * Messages are only logged, never delivered to scripts.
 */
public class UnityPlayer {
	public static Activity currentActivity;

	public static void UnitySendMessage(String obj, String method, String message) {
		Log.d("Unity", obj + "." + method + "(" + message + ")");
	}
}

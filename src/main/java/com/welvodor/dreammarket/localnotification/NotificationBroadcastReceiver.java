/*
 * Receives the alarm broadcast and forwards the same intent, extras included, to
 * NotificationService by retargeting the intent's class and starting the service; a null context
 * or intent is only logged.
 */
package com.welvodor.dreammarket.localnotification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class NotificationBroadcastReceiver extends BroadcastReceiver
{
	private static final String LOG_TAG = "NotificationBroadcastReceiver";
	
	public void onReceive(Context context, Intent intent)
	{
		Log.d(LOG_TAG, "local notification receive");
		
		if ((context == null) || (intent == null)){
			  Log.e(LOG_TAG, "local notification error : context/intent is null");
			} else {
			  intent.setClass(context, NotificationService.class);
			  Log.d(LOG_TAG, "onReceive (Context = " + context + ", intent = " + intent + ")");
			  context.startService(intent);
			}
	}
}

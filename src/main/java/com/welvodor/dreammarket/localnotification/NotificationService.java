/*
 * Builds and posts a notification from the extras of an intent forwarded by
 * NotificationBroadcastReceiver. onStartCommand passes each non-null, non-boot intent to
 * showNotification and then stops itself for that start id. showNotification maps the extras onto
 * a NotificationCompat builder, removes the id from the "localNotifID" set that LocalNotification
 * maintains, and posts the notification under that id.
 */
package com.welvodor.dreammarket.localnotification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import java.util.HashSet;
import java.util.Set;

public class NotificationService extends Service
{
	private static final String LOG_TAG = "NotificationService";
	
	private void showNotification(Intent alarmIntent)
	{
		if ((alarmIntent == null) || (alarmIntent.getExtras() == null))
		{
			Log.e(LOG_TAG, "local notification error : (intent/intent Extras) is null");
			return;
		}
		
		Log.d(LOG_TAG, "notify local notification");
		// With auto-cancel set, tapping the notification dismisses it.
		NotificationCompat.Builder builder = new NotificationCompat.Builder(this).setAutoCancel(true);
		Bundle extras = alarmIntent.getExtras();
		
		// A tap opens an activity that filters the action "<package>.NOTIFICATION". Request code 0
		// with FLAG_UPDATE_CURRENT makes every notification share one PendingIntent, so the latest
		// userInfo replaces earlier ones.
		Intent intent = new Intent(getPackageName() + ".NOTIFICATION");
		intent.setPackage(getPackageName());
		if (extras.containsKey("userInfo"))
		{
			intent.putExtra("userInfo", extras.getString("userInfo"));
		}else{
			Log.d(LOG_TAG, "userInfo is not set in local notification");
		}
		
		builder.setContentIntent(PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));

		if (extras.containsKey("ticker"))
		{
			builder.setTicker(extras.getString("ticker"));
		}else{
			Log.d(LOG_TAG, "ticker is not set in local notification");
		}
		
		if (extras.containsKey("alertTitle"))
		{
			builder.setContentTitle(extras.getString("alertTitle"));
		}else{
			Log.e(LOG_TAG, "title is not set in local notification");
		}

	    if (extras.containsKey("alertBody"))
		{
	    	builder.setContentText(extras.getString("alertBody"));
		}else{
			Log.e(LOG_TAG, "content is not set in local notification");
		}
	    
	    if (extras.containsKey("iconId"))
		{
	    	// The icon comes from the drawable lookup in LocalNotification; no fallback icon is
	    	// set here.
	    	builder.setSmallIcon(extras.getInt("iconId"));		
		}else{
			Log.e(LOG_TAG, "icon is not set in local notification");
		}
	   
	    if (extras.containsKey("soundName"))
		{
			Uri soundUri = Uri.parse("android.resource://" + getPackageName() + "/" + extras.getString("soundName"));
			builder.setSound(soundUri);		
		}
	    else
	    {
	    	builder.setDefaults(Notification.DEFAULT_SOUND);
	    }
		
		
	    // Id 0 is used when the extra is missing. The same id drops the stored entry and posts the
	    // notification, so a later notification with the same id replaces this one.
	    int id = 0;
	    if (extras.containsKey("id"))
		{
	    	id = extras.getInt("id");		
		}
	    
	    
	    SharedPreferences pref = getSharedPreferences(getApplicationContext().getPackageName(), Context.MODE_MULTI_PROCESS);
        
	    if(pref != null)
        {
			Set<String> localNotifID = new HashSet<String>(pref.getStringSet("localNotifID", new HashSet<String>()));
			localNotifID.remove(String.valueOf(id));
    		
    		SharedPreferences.Editor editor = pref.edit();
    		editor.putStringSet("localNotifID", localNotifID);
    		editor.commit();
        }
	    
	    NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.notify(id, builder.build());
	}

	public IBinder onBind(Intent intent)
	{
		return null;	
	}
	
	public void onCreate()
	{
		Log.d(LOG_TAG, "notify service create");
		super.onCreate();
	}

	public int onStartCommand(Intent intent, int flags, int startId)
	{
		Log.d(LOG_TAG, "notify service start");
		
		// Boot broadcasts and null intents are ignored. The service stops once this start's
		// work is done and is not restarted.
		if ((intent != null) && (!Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())))
		{
			showNotification(intent);
		}
		
		stopSelf(startId);
		return START_NOT_STICKY;
	}
}

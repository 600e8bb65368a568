/*
 * Schedules and cancels local notifications through AlarmManager. The ids of pending alarms are
 * kept in a shared-preferences string set under "localNotifID", in a preferences file named after
 * the package. _QueueLocalNotification turns a JSON string into extras on a broadcast intent for
 * NotificationBroadcastReceiver and sets a one-shot alarm whose request code is the notification
 * id. _CancelAllLocalNotifications rebuilds a matching PendingIntent for each stored id to cancel
 * it, then empties the set, and NotificationService removes an id from the same set when it shows
 * that notification. Both methods run their work on the given activity's UI thread, so the effects
 * land after the call returns; _ClearNotifications and _EnableBadging only log.
 */
package com.welvodor.dreammarket.localnotification;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONObject;

public class LocalNotification {
	private static final String LOG_TAG = "LocalNotification";
	/**
	 * Next id for notifications queued without an explicit "id". It starts at 1 and lives only in
	 * this process, so it restarts after the process dies and can reuse ids that are still stored.
	 */
	private static int notificationID = 1;

    public static void _CancelAllLocalNotifications(final Activity unityActivity){
    	Log.d(LOG_TAG, "_CancelAllLocalNotifications");

        unityActivity.runOnUiThread(new Runnable () {                                                                                                                                
            public void run() {
        		final Context appcontext = unityActivity.getApplicationContext();
                // Cancel matching compares action, data, type, class and categories but not
                // extras, so this bare intent matches the scheduled ones that share its request
                // code.
                final Intent intent = new Intent(appcontext, NotificationBroadcastReceiver.class);
                
                Set<String> localNotifID = null;
                AlarmManager manager = null;
                Iterator<String> it = null;
                
                SharedPreferences pref = unityActivity.getSharedPreferences(unityActivity.getApplicationContext().getPackageName(), Context.MODE_MULTI_PROCESS);
                if(pref != null)
                {
                	// The set is copied because the one returned by getStringSet must not be
                	// modified.
                	localNotifID = new HashSet<String>(pref.getStringSet("localNotifID",  new HashSet<String>()));
                	manager = (AlarmManager) appcontext.getSystemService(Context.ALARM_SERVICE);
                	it = localNotifID.iterator();
                }
                
                while (it.hasNext()) {
					// Each stored string is parsed back to the request code that was used when the
					// alarm was scheduled.
					manager.cancel(PendingIntent.getBroadcast(appcontext, Integer.parseInt(it.next()), intent, PendingIntent.FLAG_ONE_SHOT));	
                }
        		// Ids of alarms that have already fired are cleared as well; commit writes
        		// synchronously.
        		localNotifID.clear();

        		SharedPreferences.Editor editor = pref.edit();        		
        		editor.putStringSet("localNotifID", localNotifID);
        		editor.commit();
            }
        });
		
    }
    
    public static void _ClearNotifications(Activity unityActivity){
    	Log.d(LOG_TAG, "_ClearNotifications");
    }
    
    public static void _EnableBadging(Activity unityActivity, boolean enable){
    	Log.d(LOG_TAG, "_EnableBadging");
    }
    
    public static void _QueueLocalNotification(Activity unityActivity, final String notificationJson){
    	Log.d(LOG_TAG, "_QueueLocalNotification");

        unityActivity.runOnUiThread(new Runnable () {                                                                                                                                
            public void run() {
            	try{
            	Log.d(LOG_TAG, "queue a local notification");
            	Log.d(LOG_TAG, "paramString:" + notificationJson);
            	final Context appcontext = unityActivity.getApplicationContext();            	
            	// Malformed JSON throws JSONException, which is caught at the end, so nothing is
            	// scheduled.
            	final JSONObject parameter = new JSONObject(notificationJson);
            	Intent i = new Intent(appcontext, NotificationBroadcastReceiver.class);
            	
            	// Each optional text key is copied as a string extra for NotificationService; a
            	// missing key is only logged.
            	if(parameter.has("alertTitle"))
            	{
            		i.putExtra("alertTitle", parameter.getString("alertTitle"));	        	
            	}
            	else
            	{
            		Log.d(LOG_TAG, "alertTitle is not set in local notification");
            	}
            	
            	if(parameter.has("alertBody"))
            	{
            		i.putExtra("alertBody", parameter.getString("alertBody"));	        	
            	}
            	else
            	{
            		Log.d(LOG_TAG, "alertBody is not set in local notification");
            	}
            	
            	if(parameter.has("ticker"))
            	{
            		i.putExtra("ticker", parameter.getString("ticker"));	        	
            	}
            	else
            	{
            		Log.d(LOG_TAG, "ticker is not set in local notification");
            	}
            	
            	if(parameter.has("userInfo"))
            	{
            		i.putExtra("userInfo", parameter.getString("userInfo"));	        	
            	}
            	else
            	{
            		Log.d(LOG_TAG, "userInfo is not set in local notification");
            	}
            	if(parameter.has("alertLaunchImage"))
            	{
            		// Resolves the drawable by name. getIdentifier returns 0 when no drawable has
            		// that name, and 0 is still passed on as "iconId".
            		int launchIconID = appcontext.getResources().getIdentifier(parameter.getString("alertLaunchImage"), "drawable", appcontext.getPackageName());            	
                	i.putExtra("iconId", launchIconID);	        	
            	}
            	else
            	{
            		Log.d(LOG_TAG, "alertLaunchImage is not set in local notification, NotificationManager will ignore this notification");
            	}
            	// The default fire time is now plus 600000 ms, which is ten minutes.
            	long fireAtTime = System.currentTimeMillis() + 600000;
	        	if(parameter.has("firedateunixts"))
	        	{
	        		i.putExtra("firedateunixts", parameter.getString("firedateunixts"));
	        		// firedateunixts is in Unix seconds, so "1000" becomes 1000000 ms. A
	        		// non-numeric value throws, and nothing is scheduled.
	        		fireAtTime = Long.parseLong(parameter.getString("firedateunixts")) * 1000;
	        	}
	        	else
	        	{
	        		Log.d(LOG_TAG, "firedateunixts is not set in local notification, will set default 10 mins");
	        	}
	        	
	        	if(parameter.has("soundName"))
	        	{
	        		i.putExtra("soundName", parameter.getString("soundName"));	        	
	        	}
	        	else
	        	{
	        		Log.d(LOG_TAG, "sound is not set in local notification, will set the default sound");
	        	}
	        	
	        	int id = notificationID;
	        	if(parameter.has("id"))
	        	{
	        		// An explicit id does not advance the counter. Scheduling with the same id and
	        		// target replaces the earlier alarm and its extras.
	        		id = Integer.parseInt(parameter.getString("id"));
	        	}
	        	else
	        	{
	        		// The counter is used as is and then advanced, so the first two notifications
	        		// without an id get 1 and then 2.
	        		notificationID++;
	        	}
	        	
	        	i.putExtra("id", id);        	
	        	
	        	AlarmManager am = (AlarmManager) appcontext.getSystemService(Context.ALARM_SERVICE);  
	        	// RTC does not wake the device; the alarm fires at fireAtTime in wall-clock
	        	// milliseconds. The id doubles as the PendingIntent request code, which is how the
	        	// cancel path finds the alarm again.
	        	am.set(AlarmManager.RTC, fireAtTime, PendingIntent.getBroadcast(appcontext, id, i, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT));
		        
	        	SharedPreferences pref = unityActivity.getSharedPreferences(unityActivity.getApplicationContext().getPackageName(), Context.MODE_MULTI_PROCESS);
                if(pref != null)
                {
            		// Records the id for _CancelAllLocalNotifications; a duplicate id collapses
            		// into one entry.
            		Set<String> localNotifId = new HashSet<String>(pref.getStringSet("localNotifID",  new HashSet<String>()));	        		
            		localNotifId.add(String.valueOf(id));
            		
            		SharedPreferences.Editor editor = pref.edit();
            		editor.putStringSet("localNotifID", localNotifId);
            		editor.commit();
                }
	        	
            	}catch(Exception e){
            		// A failure here happens after am.set, so an alarm that was already set stays
            		// in place.
            		e.printStackTrace();
            	}
            }
        });
    }

}

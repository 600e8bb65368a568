/*
 * Exercises LocalNotification by hand: button1 queues a test notification three seconds ahead and
 * button2 cancels all stored ones. The lifecycle does the same automatically, queuing on pause and
 * cancelling on resume.
 */
package com.welvodor.dreammarket.localnotification;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.garsario.farm.R;

public class TestActivity extends Activity {

    private Button button2;
    private Button button1;
    private StringBuilder testNotification;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        
		    // super.onCreate is called at the end rather than first; it must still be called, or
		    // the activity fails with SuperNotCalledException.
		    setContentView(R.layout.activity_test);
		    
		    button1 = findViewById(R.id.button1);
	        button1.setOnClickListener(new View.OnClickListener(){

	            @Override
	            public void onClick(View v) {
	            // The JSON has unquoted names and values, which Android's lenient org.json parser
	            // accepts. firedateunixts is the current time in seconds plus 3, and with no "id"
	            // key the counter assigns the id.
	            testNotification = new StringBuilder(); 	
	            testNotification.append("{");
	  			testNotification.append("ticker:ticker,");
	  			testNotification.append("alertTitle:hehe,");
	  			testNotification.append("alertBody:haha,");
	  			testNotification.append("alertLaunchImage:ic_launcher,");
	  			testNotification.append("firedateunixts:" + (System.currentTimeMillis() / 1000 + 3));
	  			testNotification.append("}");
	  			
	  			LocalNotification._QueueLocalNotification(TestActivity.this, testNotification.toString());
	            }
	        });
	        button2 = findViewById(R.id.button2); 
	        button2.setOnClickListener(new View.OnClickListener(){

	            @Override
	            public void onClick(View v) {

	            	LocalNotification._CancelAllLocalNotifications(TestActivity.this);
	            }
	        });
        
        
        super.onCreate(savedInstanceState);
	}
	
	
	@Override
	protected void onPause()
	{
		// Leaving the screen schedules the same test notification that button1 queues.
		testNotification = new StringBuilder(); 	
        testNotification.append("{");
		testNotification.append("ticker:ticker,");
		testNotification.append("alertTitle:hehe,");
		testNotification.append("alertBody:haha,");
		testNotification.append("alertLaunchImage:ic_launcher,");
		testNotification.append("firedateunixts:" + (System.currentTimeMillis() / 1000 + 3));
		testNotification.append("}");
		
		LocalNotification._QueueLocalNotification(TestActivity.this, testNotification.toString());
		
		super.onPause();
	}
	
	@Override
	protected void onResume()
	{
		// Returning to the screen cancels every stored alarm, including the one queued by onPause
		// if it has not fired yet.
		LocalNotification._CancelAllLocalNotifications(TestActivity.this);
		super.onResume();
	}
}

/*
 * Bridges a Unity game to Android: the methods that take a callback name reply through
 * UnityPlayer.UnitySendMessage to the "SDKLinkUI" object, using that name as the method to call.
 * getUUID relies on getUUIDStr, which reads a device id cached in a hidden file on external
 * storage, or else derives one from the Android ID, the telephony device id and the SIM serial and
 * writes it back to that file. onCreate stores the activity as mContext, which TakePhoto needs to
 * launch WebViewActivity, and switches the window to immersive full screen.
 */
package com.welvodor.dreammarket;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;

import com.games.gp.sdks.SDKMainActivity;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class MainActivity extends SDKMainActivity  {

    /**
     * Set to this activity in onCreate; TakePhoto reads it, so it must not be called before
     * onCreate has run.
     */
    Context mContext = null;

    public void TakePhoto(String objName, String callbackName){
        // Hands the Unity object name on as extra "obj" and the callback name as extra "type"; any
        // result travels through WebViewActivity, not through this method.
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("obj", objName);
        intent.putExtra("type", callbackName);
        startActivity(intent);
    }

    /**
     * Sends the manifest meta-data "CHANNELID" string. "0" is sent when there is no package
     * manager, no meta-data bundle or no "CHANNELID" string, or when the package lookup throws.
     */
    public void getChannelId(String name) {
        String channel = "0";
        try {
            PackageManager pm = getPackageManager();
            if( pm != null){
                ApplicationInfo appInfo = pm.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                if( appInfo != null && appInfo.metaData != null){
                    channel = appInfo.metaData.getString("CHANNELID", channel);

                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The reply is sent even after a failed lookup, so the caller receives a value in every
        // case the try block covers.
        UnityPlayer.UnitySendMessage("SDKLinkUI", name, channel);
    }

    public void getUUID(String name) {
        UnityPlayer.UnitySendMessage("SDKLinkUI", name, getUUIDStr());
    }

    /**
     * Once the id is written to ".lt_netgame_client_uuid" on external storage, the file content is
     * returned as is on every later call. Otherwise a new id is built and written.
     */
    public String getUUIDStr(){
            // Reuse a previously stored id from external storage if there is one
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // Same path as the write further down; the two must stay identical or a new id is
                // derived on every call.
                File storedFile = new File(Environment.getExternalStorageDirectory() + File.separator + ".lt_netgame_client_uuid");
                if (storedFile.exists()) {
                    try {
                        FileInputStream fileInputStream = new FileInputStream(storedFile);
                        // available() is taken as the whole file length, and the bytes are decoded
                        // with the platform default charset.
                        byte[] buffer = new byte[fileInputStream.available()];
                        fileInputStream.read(buffer);
                        fileInputStream.close();
                        return new String(buffer);
                    } catch (FileNotFoundException e) {
                        // Read errors fall through to deriving a fresh id, which then overwrites
                        // the file.
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // "unknow" is the fallback whenever a telephony value is missing or its call throws.
            String m_szDevIDShort = "unknow";

            // Uses UnityPlayer.currentActivity rather than this activity, so a current Unity
            // activity must exist when this runs.
            TelephonyManager tm = (TelephonyManager) UnityPlayer.currentActivity.getSystemService(Context.TELEPHONY_SERVICE);
            String tmDevice = "unknow", tmSerial = "unknow";
            try {
                // 获取IMEI码
                tmDevice = tm.getDeviceId();
                if(tmDevice == null){
                    tmDevice = "unknow";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            finally{
                // The finally block copies tmDevice whether or not getDeviceId threw, so
                // m_szDevIDShort holds either the id or "unknow".
                m_szDevIDShort = tmDevice;
            }

            try {
                // 获取SIM卡序列号
                tmSerial = tm.getSimSerialNumber();
                if(tmSerial == null){
                    tmSerial = "unknow";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only the String hash codes of these three values reach the id, so different devices
            // can produce the same id.
            String m_szAndroidID = Settings.Secure.getString(UnityPlayer.currentActivity.getContentResolver(), Settings.Secure.ANDROID_ID);

            // The high 64 bits are the Android ID hash, sign-extended from int. The low 64 bits
            // put the device id hash in the top 32 bits and OR in the serial hash. Because the
            // serial hash is an int widened to long, a negative hash fills the top 32 bits with
            // ones: a serial hash of -1 gives 0xFFFFFFFFFFFFFFFF whatever the device id is.
            UUID uuid = new UUID(m_szAndroidID.hashCode(), ((long)m_szDevIDShort.hashCode() << 32) | tmSerial.hashCode());

            boolean sdcardFound = false;
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                sdcardFound = true;
            }
            if (sdcardFound) {
                File f = new File(Environment.getExternalStorageDirectory() + File.separator + ".lt_netgame_client_uuid");
                try {
                    if (!f.exists()) {
                        f.createNewFile();
                    }
                    FileOutputStream fileOutputStream = new FileOutputStream(f);
                    // The finally block closes the stream even when the write fails; the
                    // IOException then reaches the outer catch, and the id is still returned.
                    try {
                        fileOutputStream.write(uuid.toString().getBytes());
                        fileOutputStream.flush();
                    } finally {
                        fileOutputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        // Returns the freshly derived id even when it could not be written.
        return uuid.toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        View decorView = getWindow().getDecorView();
        // HIDE_NAVIGATION and FULLSCREEN hide the navigation and status bars. IMMERSIVE_STICKY
        // makes a swipe show them only briefly, without clearing these flags.
        int uiOption = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOption);
    }
}

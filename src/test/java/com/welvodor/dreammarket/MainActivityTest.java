/*
 * Robolectric tests for MainActivity's calls from Unity and for the photo flow through
 * WebViewActivity. Every test starts MainActivity from the package's launcher intent. Results are
 * then read from the last message the UnityPlayer stub logged under the "Unity" tag.
 */
package com.welvodor.dreammarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    /** Starts the game as Android does: the package's launcher intent. */
    @Before
    public void startGame() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Fails if the manifest's launcher stops being MainActivity.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    private static String lastUnityMessage() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Unity");
        // Gives null when nothing has been sent yet.
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    @Test
    public void gameStartsResumedImmersiveAndCurrent() {
        assertTrue(activity.isResumed());
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        // Only these three bits are compared, so other system UI flags may also be set.
        int wanted = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN;
        assertEquals(wanted, flags & wanted);
        // The UnityPlayerActivity stub sets currentActivity in onCreate, so this shows the game's
        // onCreate chain reaches it.
        assertSame(activity, UnityPlayer.currentActivity);
    }

    @Test
    public void deviceIdIsSentStoredAndReadBack() throws Exception {
        // The id is written to a file on external storage, which must read as mounted for the
        // write.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "first-android-id");

        activity.getUUID("OnUUID");

        File stored = new File(Environment.getExternalStorageDirectory(), ".lt_netgame_client_uuid");
        String id = new String(Files.readAllBytes(stored.toPath()));
        // fromString throws on text not in UUID form, so the stored id is checked for its format.
        UUID.fromString(id);
        // The reply goes to the object SDKLinkUI, and the method is the name passed to getUUID.
        assertEquals("SDKLinkUI.OnUUID(" + id + ")", lastUnityMessage());

        // a later call returns the stored id, not one built from the new inputs
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "other-android-id");
        assertEquals(id, activity.getUUIDStr());
    }

    @Test
    public void channelIdComesFromTheManifest() {
        activity.getChannelId("OnChannel");
        // "official" is the string the manifest gives for CHANNELID.
        assertEquals("SDKLinkUI.OnChannel(official)", lastUnityMessage());

        // a channel written as a number in the manifest is no string: the default "0" is sent
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.putInt("CHANNELID", 7);
        activity.getChannelId("OnChannel");
        assertEquals("SDKLinkUI.OnChannel(0)", lastUnityMessage());
    }

    /** TakePhoto opens WebViewActivity, which asks the camera app for a picture. */
    private WebViewActivity openCamera() {
        // TakePhoto only starts an intent. The test builds WebViewActivity from that intent
        // itself, because Robolectric launches nothing.
        activity.TakePhoto("PhotoObj", "OnPhoto");
        Intent started = shadowOf(activity).getNextStartedActivity();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
        // peek leaves the camera request queued, so the tests can take it next.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(web).peekNextStartedActivityForResult().intent.getAction());
        return web;
    }

    @Test
    public void takePhotoSendsThePathOfTheSavedPicture() {
        WebViewActivity web = openCamera();
        ShadowActivity camera = shadowOf(web);
        Intent request = camera.getNextStartedActivityForResult().intent;
        // The camera's reply is faked with an 8x8 bitmap in the "data" extra.
        camera.receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));

        String message = lastUnityMessage();
        assertTrue(message, message.startsWith("PhotoObj.OnPhoto(" + web.getFilesDir()));
        // Strips the "PhotoObj.OnPhoto(" prefix and the closing parenthesis to leave the file
        // path.
        File photo = new File(message.substring("PhotoObj.OnPhoto(".length(), message.length() - 1));
        // A non-zero length shows the JPEG was really written.
        assertTrue(photo.length() > 0);
        assertTrue(web.isFinishing());
    }

    @Test
    public void cancelledPhotoSendsEmptyPath() {
        WebViewActivity web = openCamera();
        ShadowActivity camera = shadowOf(web);
        // A cancel with no intent must still reply and finish.
        camera.receiveResult(camera.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);

        // The empty path between the parentheses is how Unity learns there is no photo.
        assertEquals("PhotoObj.OnPhoto()", lastUnityMessage());
        assertTrue(web.isFinishing());
    }
}

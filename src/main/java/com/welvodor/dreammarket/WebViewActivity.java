/*
 * The launching intent carries the extras obj and type. onCreate starts the camera, and
 * onActivityResult writes the returned Bitmap as a JPEG before it replies to Unity and finishes.
 */
package com.welvodor.dreammarket;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Asks the camera app for a photo, saves it in the app's files folder and sends the file's path
 * to the Unity object "obj" through its method "type"; "" is sent when no photo comes back.
 */
public class WebViewActivity extends Activity {

    private static final int REQUEST_PHOTO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera is launched only on a fresh start. After a recreation the earlier request is
        // still pending, so launching again would open a second camera.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_PHOTO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = "";
        // ACTION_IMAGE_CAPTURE without an output uri returns a small Bitmap in the "data" extra. A
        // cancel or a null intent leaves photo null, so path stays "".
        Bitmap photo = resultCode == RESULT_OK && data != null ? data.<Bitmap>getParcelableExtra("data") : null;
        if (photo != null) {
            // The millisecond timestamp gives each photo its own name, and earlier files are not
            // removed here.
            File file = new File(getFilesDir(), "photo_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
                // path is set only after compress, so a write that throws still sends "".
                path = file.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // This is sent on every path, so Unity always gets an answer; finish then returns to the
        // game.
        UnityPlayer.UnitySendMessage(getIntent().getStringExtra("obj"), getIntent().getStringExtra("type"), path);
        finish();
    }
}

/*
 * Requests storage and internet permissions from any context. request answers at once when all
 * three are granted. Otherwise it stores the listener in sListener and starts this activity. Its
 * onCreate shows the system dialog, and its result callback reports to that listener and closes
 * the screen.
 */
package com.sf.leafnet.loguploader.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks for storage and internet permission, then reports to the listener. When all are granted
 * already, the listener hears at once and no screen opens.
 */
public class ReqFileInternetPermissionActivity extends Activity {

    private static final int REQUEST_CODE = 1001;
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.INTERNET
    };

    /**
     * This field is static, so only one listener can be pending; a second request before the first
     * result replaces it, and the first listener is never called.
     */
    private static PermissionListener sListener;

    public static void request(Context context, PermissionListener listener) {
        if (hasPermissions(context)) {
            listener.onSuccess();
            return;
        }
        sListener = listener;
        Intent intent = new Intent(context, ReqFileInternetPermissionActivity.class);
        // NEW_TASK lets request start the activity from an application or service context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static boolean hasPermissions(Context context) {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionListener listener = sListener;
        // Cleared before calling, so the static field does not keep the listener after this
        // result.
        sListener = null;
        if (listener != null) {
            // Rechecks all three permissions rather than reading grantResults, so a single denial
            // gives onFail.
            if (hasPermissions(this)) {
                listener.onSuccess();
            } else {
                listener.onFail();
            }
        }
        finish();
    }
}

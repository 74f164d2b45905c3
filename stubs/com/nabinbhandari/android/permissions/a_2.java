// Small working replacement of a permissions library that the package registry doesn't serve.
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.permissions.PermissionCallback;

import java.util.ArrayList;
import java.util.List;

/** Permission check and request. */
public final class a_2 {
    private a_2() {
    }

    /**
     * Calls callback.onGranted() when all permissions are granted; otherwise, when context is an
     * Activity, requests the missing ones with callback.requestCode. rationale and options are
     * unused.
     */
    public static void a(Context context, String[] permissions, String rationale, String options,
            PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted();
        } else if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[0]),
                    callback.requestCode);
        }
    }
}

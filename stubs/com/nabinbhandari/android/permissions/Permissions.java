// Small working replacement of a permissions library that the package registry doesn't serve.
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.permissions.PermissionCallback;

import java.util.ArrayList;
import java.util.List;

/** Permission check and request. */
public final class Permissions {
    private Permissions() {
    }

    /**
     * Calls callback.onGranted() when all permissions are granted; otherwise, when context is an
     * Activity, requests the missing ones with callback.requestCode and, when the activity
     * resumes after the prompt, calls callback.onGranted() if all are granted then. rationale and
     * options are unused.
     */
    public static void check(Context context, String[] permissions, String rationale, String options,
            PermissionCallback callback) {
        List<String> missing = missing(context, permissions);
        if (missing.isEmpty()) {
            callback.onGranted();
        } else if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.getApplication().registerActivityLifecycleCallbacks(
                    new PromptAnswer(activity, permissions, callback));
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]),
                    callback.requestCode);
        }
    }

    private static List<String> missing(Context context, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    /** Waits for the activity to pause under the prompt and resume, then reports the answer once. */
    private static final class PromptAnswer implements Application.ActivityLifecycleCallbacks {
        private final Activity activity;
        private final String[] permissions;
        private final PermissionCallback callback;
        private boolean paused;

        PromptAnswer(Activity activity, String[] permissions, PermissionCallback callback) {
            this.activity = activity;
            this.permissions = permissions;
            this.callback = callback;
        }

        @Override
        public void onActivityPaused(Activity pausedActivity) {
            paused |= pausedActivity == activity;
        }

        @Override
        public void onActivityResumed(Activity resumed) {
            if (resumed != activity || !paused) {
                return;
            }
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            if (missing(activity, permissions).isEmpty()) {
                callback.onGranted();
            }
        }

        @Override
        public void onActivityDestroyed(Activity destroyed) {
        }

        @Override
        public void onActivityCreated(Activity created, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity started) {
        }

        @Override
        public void onActivityStopped(Activity stopped) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity saved, Bundle outState) {
        }
    }
}

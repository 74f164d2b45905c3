/*
 * Click listener that asks the user for MultiPhotoSelectActivity's read permission with request
 * code 123. It repeats the checks ActivityCompat applies. Empty entries throw, the notification
 * permission is dropped below API 33, and no request is made if nothing remains. The result
 * arrives through the activity's permission callback for code 123.
 */
package app.ui;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.sydadex.collage.text.photo.alphabetcollagemaker.activity.MultiPhotoSelectActivity;

import java.util.Arrays;
import java.util.HashSet;

public class StoragePermissionClickListener implements View.OnClickListener {
    public final MultiPhotoSelectActivity activity;

    public StoragePermissionClickListener(MultiPhotoSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MultiPhotoSelectActivity activity = this.activity;
        String[] permissions = new String[]{activity.readPermission};
        int length = permissions.length;
        // Collects the indexes of permissions to drop from the request.
        HashSet hashSet = new HashSet();
        int i = 0;
        for (int j = 0; j < length; j++) {
            if (TextUtils.isEmpty(permissions[j])) {
                // An empty or null readPermission makes every click throw.
                throw new IllegalArgumentException("Permission request for permissions " + Arrays.toString(permissions) + " must not contain null or empty values");
            }
            // The notification permission is left out where the platform does not support it
            if (Build.VERSION.SDK_INT < 33 && TextUtils.equals(permissions[j], "android.permission.POST_NOTIFICATIONS")) {
                hashSet.add(Integer.valueOf(j));
            }
        }
        int size = hashSet.size();
        // Sized for the permissions that survive. For example, three permissions with one removed
        // give an array of length 2.
        String[] filtered = size > 0 ? new String[length - size] : permissions;
        if (size > 0) {
            if (size == length) {
                // Every permission was removed, so no request is made.
                return;
            }
            int count = 0;
            while (i < length) {
                if (!hashSet.contains(Integer.valueOf(i))) {
                    filtered[count] = permissions[i];
                    count++;
                }
                i++;
            }
        }
        // Lets an activity that validates request codes check 123 before the request is sent.
        if (activity instanceof ActivityCompat.RequestPermissionsRequestCodeValidator) {
            ((ActivityCompat.RequestPermissionsRequestCodeValidator) activity).validateRequestPermissionsRequestCode(123);
        }
        // With only the activity's read permission requested, nothing is removed, so this array
        // matches the filtered one.
        ActivityCompat.requestPermissions(activity, permissions, 123);
    }
}

package app.permissions;

/**
 * Callback of the permission check. The request code is the one the missing permissions are
 * asked with.
 */
public abstract class PermissionCallback {
    public final int requestCode;

    public PermissionCallback(int requestCode) {
        this.requestCode = requestCode;
    }

    /** Called when all the permissions are granted. */
    public abstract void onGranted();
}

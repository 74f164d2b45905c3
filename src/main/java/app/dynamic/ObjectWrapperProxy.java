/*
 * Client-side binder proxy that wraps a remote IBinder under the same descriptor string that
 * IObjectWrapper.Stub registers.
 */
package app.dynamic;

import android.os.IBinder;

import binder.BaseProxy;

public final class ObjectWrapperProxy extends BaseProxy implements IObjectWrapper {
    public ObjectWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}

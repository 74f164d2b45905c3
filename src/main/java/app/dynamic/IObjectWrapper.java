/*
 * Binder interface whose Stub attaches itself as the local implementation under the object-wrapper
 * descriptor string.
 */
package app.dynamic;

import android.os.IInterface;

import binder.BaseStub;

public interface IObjectWrapper extends IInterface {

    public static class Stub extends BaseStub implements IObjectWrapper {
        public Stub() {
            attachInterface(this, "com.google.android.gms.dynamic.IObjectWrapper");
        }
    }
}

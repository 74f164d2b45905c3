package binder;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Remote binder side: keeps the remote binder and the interface descriptor it speaks.
 */
public class BaseProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }
}

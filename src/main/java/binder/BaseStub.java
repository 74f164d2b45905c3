package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Local binder side: the stub is its own binder.
 */
public class BaseStub extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}

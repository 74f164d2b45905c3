/*
 * When called, opens the preferences file named google_sdk_flags in mode 0, which is MODE_PRIVATE.
 */
package app.cache;

import android.content.Context;

import java.util.concurrent.Callable;

public final class SharedPrefsCallable implements Callable {
   public Context context;

   public SharedPrefsCallable(Context context) {
      this.context = context;
   }

   @Override
   public final Object call() {
      return this.context.getSharedPreferences("google_sdk_flags", 0);
   }
}

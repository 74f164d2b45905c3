/*
 * Lazily creates one SharedPreferences for the flags file by passing a SharedPrefsCallable to
 * CallableRunner, and returns the cached static field afterwards.
 */
package app.cache;

import android.content.Context;
import android.content.SharedPreferences;

import app.concurrent.CallableRunner;

public final class SdkFlagsHolder {
   public static SharedPreferences flagsPreferences;

   public static SharedPreferences getFlagsPreferences(Context context) throws Exception {
      synchronized (SharedPreferences.class) {
         // Runs under a lock on SharedPreferences.class, so concurrent first calls build it once.
         // If the run throws, the field stays null and the next call tries again.
         if (flagsPreferences == null) {
            flagsPreferences = CallableRunner.run(new SharedPrefsCallable(context));
         }
         return flagsPreferences;
      }
   }
}

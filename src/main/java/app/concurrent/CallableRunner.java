package app.concurrent;

import android.os.StrictMode;

import java.util.concurrent.Callable;

public final class CallableRunner {
   /**
    * Runs callable with disk reads allowed on this thread, then restores the old thread policy
    * even if it throws.
    */
   @SuppressWarnings("unchecked")
   public static <T> T run(Callable callable) throws Exception {
      StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
      try {
         return (T) callable.call();
      } finally {
         StrictMode.setThreadPolicy(oldPolicy);
      }
   }
}

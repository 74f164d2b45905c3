/*
 * Reads one SharedPreferences value through a Callable. Each constructor overload records the
 * preferences, key and default, and sets kind to match the default's type. call() then switches on
 * kind to pick the typed getter and casts the stored default back to that type.
 */
package app.cache;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class PrefValueCallable implements Callable {
   public SharedPreferences preferences;
   public Object defaultValue;
   public String key;
   /**
    * Set only by the constructors: 0 for Boolean, 1 for Integer, 2 for Long and 3 for String.
    */
   public final int kind;
   
   public PrefValueCallable(SharedPreferences preferences, String key, Boolean defaultValue) {
      this.kind = 0;
      this.preferences = preferences;
      this.key = key;
      this.defaultValue = defaultValue;
   }

   public PrefValueCallable(SharedPreferences preferences, String key, Integer defaultValue) {
      this.kind = 1;
      this.preferences = preferences;
      this.key = key;
      this.defaultValue = defaultValue;
   }

   public PrefValueCallable(SharedPreferences preferences, String key, Long defaultValue) {
      this.kind = 2;
      this.preferences = preferences;
      this.key = key;
      this.defaultValue = defaultValue;
   }

   public PrefValueCallable(SharedPreferences preferences, String key, String defaultValue) {
      this.kind = 3;
      this.preferences = preferences;
      this.key = key;
      this.defaultValue = defaultValue;
   }

   // Reads the preference with the type chosen by the constructor
   @Override
   public final Object call() {
      // Kind 3 has no case of its own and reaches getString through default. A null Integer, Long
      // or Boolean default fails when it is unboxed for its getter.
      switch (this.kind) {
         default:
            return this.preferences.getString(this.key, (String)this.defaultValue);
         case 1:
            return this.preferences.getInt(this.key, (Integer)this.defaultValue);
         case 2:
            return this.preferences.getLong(this.key, (Long)this.defaultValue);
         case 0:
            return this.preferences.getBoolean(this.key, (Boolean)this.defaultValue);
      }
   }
}

// Bridge to Material's package-private BaseTransientBottomBar callbacks onViewShown() and
// onViewHidden(int): it lives in Material's package so app code can call them.
package com.google.android.material.snackbar;

public final class TransientBottomBarCallbacks {
   public final BaseTransientBottomBar bar;

   public TransientBottomBarCallbacks(BaseTransientBottomBar bar) {
      this.bar = bar;
   }

   public void onViewShown() {
      this.bar.onViewShown();
   }

   public void onViewHidden(int event) {
      this.bar.onViewHidden(event);
   }
}

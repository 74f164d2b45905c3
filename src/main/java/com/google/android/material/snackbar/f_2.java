// Bridge to Material's package-private BaseTransientBottomBar callbacks onViewShown() and
// onViewHidden(int): it lives in Material's package so app code can call them.
package com.google.android.material.snackbar;

public final class f_2 {
   public final BaseTransientBottomBar a;

   public f_2(BaseTransientBottomBar a) {
      this.a = a;
   }

   public void onViewShown() {
      this.a.onViewShown();
   }

   public void onViewHidden(int event) {
      this.a.onViewHidden(event);
   }
}

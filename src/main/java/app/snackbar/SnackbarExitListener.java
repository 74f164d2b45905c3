package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public class SnackbarExitListener extends AnimatorListenerAdapter {
   public final int dismissEvent;
   public final BaseTransientBottomBar snackbar;

   public SnackbarExitListener(BaseTransientBottomBar snackbar, int dismissEvent) {
      this.snackbar = snackbar;
      this.dismissEvent = dismissEvent;
   }
   
   @Override
   public void onAnimationEnd(Animator animator) {
      // Forwards the dismiss event fixed at construction, and only after the exit animation ends.
      this.snackbar.d(this.dismissEvent);
   }

   @Override
   public void onAnimationStart(Animator animator) {
      SnackbarContentLayout content = (SnackbarContentLayout)this.snackbar.d_4;
      content.d.setAlpha(1.0F);
      // Fades out over 180 ms with no delay, so content starts vanishing immediately.
      content.d.animate().alpha(0.0F).setDuration(180L).setStartDelay(0L).start();
      // Only fades the second view when it is shown.
      if (content.e.getVisibility() == View.VISIBLE) {
         content.e.setAlpha(1.0F);
         content.e.animate().alpha(0.0F).setDuration(180L).setStartDelay(0L).start();
      }
   }
}

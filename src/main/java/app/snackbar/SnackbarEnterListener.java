package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public class SnackbarEnterListener extends AnimatorListenerAdapter {
   public final BaseTransientBottomBar snackbar;

   public SnackbarEnterListener(BaseTransientBottomBar snackbar) {
      this.snackbar = snackbar;
   }
   
   @Override
   public void onAnimationEnd(Animator animator) {
      this.snackbar.e();
   }

   @Override
   public void onAnimationStart(Animator animator) {
      SnackbarContentLayout content = (SnackbarContentLayout)this.snackbar.d_4;
      content.d.setAlpha(0.0F);
      // Fades in over 180 ms after a 70 ms delay, finishing 250 ms after the enter animation
      // starts.
      content.d.animate().alpha(1.0F).setDuration(180L).setStartDelay(70L).start();
      // A hidden second view is left untouched, so its alpha is not reset.
      if (content.e.getVisibility() == View.VISIBLE) {
         content.e.setAlpha(0.0F);
         content.e.animate().alpha(1.0F).setDuration(180L).setStartDelay(70L).start();
      }
   }
}

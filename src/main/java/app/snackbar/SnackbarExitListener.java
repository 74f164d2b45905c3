/*
 * Animates a snackbar's exit. At the start, the message and any visible action view are set fully
 * opaque and then faded to transparent over 180 ms with no delay. At the end, the stored dismiss
 * event is passed to onViewHidden through a new TransientBottomBarCallbacks.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.TransientBottomBarCallbacks;

public class SnackbarExitListener extends AnimatorListenerAdapter {
   public final int dismissEvent;
   public final BaseTransientBottomBar snackbar;

   public SnackbarExitListener(BaseTransientBottomBar snackbar, int dismissEvent) {
      this.snackbar = snackbar;
      this.dismissEvent = dismissEvent;
   }
   
   @Override
   public void onAnimationEnd(Animator animator) {
      new TransientBottomBarCallbacks(this.snackbar).onViewHidden(this.dismissEvent);
   }

   @Override
   public void onAnimationStart(Animator animator) {
      SnackbarContentLayout content = (SnackbarContentLayout) ((ViewGroup) this.snackbar.getView()).getChildAt(0);
      content.getMessageView().setAlpha(1.0F);
      content.getMessageView().animate().alpha(0.0F).setDuration(180L).setStartDelay(0L).start();
      // An action view that is not VISIBLE keeps its current alpha and gets no fade.
      if (content.getActionView().getVisibility() == View.VISIBLE) {
         content.getActionView().setAlpha(1.0F);
         content.getActionView().animate().alpha(0.0F).setDuration(180L).setStartDelay(0L).start();
      }
   }
}

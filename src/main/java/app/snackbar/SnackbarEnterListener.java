/*
 * Animates a snackbar's entry. When the enter animation starts, it fades the message, and the
 * action view if visible, from transparent to opaque over 180 ms after a 70 ms delay. When the
 * animation ends, it reports the view as shown through a new TransientBottomBarCallbacks.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.TransientBottomBarCallbacks;

public class SnackbarEnterListener extends AnimatorListenerAdapter {
   public final BaseTransientBottomBar snackbar;

   public SnackbarEnterListener(BaseTransientBottomBar snackbar) {
      this.snackbar = snackbar;
   }
   
   @Override
   public void onAnimationEnd(Animator animator) {
      new TransientBottomBarCallbacks(this.snackbar).onViewShown();
   }

   @Override
   public void onAnimationStart(Animator animator) {
      // Assumes the snackbar view's first child is a SnackbarContentLayout. Any other child type
      // throws ClassCastException here.
      SnackbarContentLayout content = (SnackbarContentLayout) ((ViewGroup) this.snackbar.getView()).getChildAt(0);
      content.getMessageView().setAlpha(0.0F);
      content.getMessageView().animate().alpha(1.0F).setDuration(180L).setStartDelay(70L).start();
      if (content.getActionView().getVisibility() == View.VISIBLE) {
         content.getActionView().setAlpha(0.0F);
         content.getActionView().animate().alpha(1.0F).setDuration(180L).setStartDelay(70L).start();
      }
   }
}

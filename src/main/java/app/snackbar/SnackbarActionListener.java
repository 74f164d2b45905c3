/*
 * Wraps a click listener so that the given snackbar is dismissed after the listener runs.
 */
package app.snackbar;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class SnackbarActionListener implements View.OnClickListener {
   /**
    * A null listener throws on the first click, before dismiss() is reached.
    */
   public final View.OnClickListener listener;
   public final Snackbar snackbar;

   public SnackbarActionListener(Snackbar snackbar, View.OnClickListener listener) {
      this.snackbar = snackbar;
      this.listener = listener;
   }

   @Override
   public void onClick(View view) {
      // The caller's listener runs first. If it throws, dismiss() is skipped.
      this.listener.onClick(view);
      this.snackbar.dismiss();
   }
}

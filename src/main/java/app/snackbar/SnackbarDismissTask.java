/*
 * Runnable that reports the held callbacks' view as hidden, passing the fixed event code 3 to
 * onViewHidden.
 */
package app.snackbar;

public class SnackbarDismissTask implements Runnable {
   public final com.google.android.material.snackbar.TransientBottomBarCallbacks snackbar;

   public SnackbarDismissTask(com.google.android.material.snackbar.TransientBottomBarCallbacks snackbar) {
      this.snackbar = snackbar;
   }
   
   @Override
   public void run() {
      this.snackbar.onViewHidden(3);
   }
}

/*
 * Robolectric tests for start-up: the splash screen's timed hand-off to MainActivity,
 * MainActivity's first state and permission request, and the three-button exit dialog shown on
 * back. Each test builds its activity with Robolectric's setup(), then moves time forward by
 * idling the paused main looper, because posted callbacks run only when the looper is advanced.
 * Started activities are read back from the shadow's queue of started intents; they are not
 * launched.
 */
package com.sydadex.collage.text.photo.alphabetcollagemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.sydadex.collage.text.photo.alphabetcollagemaker.activity.MainActivity;
import com.sydadex.collage.text.photo.alphabetcollagemaker.activity.SplashAc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashOpensMainActivityWhenItsTimerEnds() {
        SplashAc splash = Robolectric.buildActivity(SplashAc.class).setup().get();
        // After 5 seconds the splash must still be running, and after 2 more (7 in total) it must
        // have started MainActivity and be finishing. This puts the splash delay above 5 seconds
        // and at most 7.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainActivityKeepsTheAdSlotEmptyAndAsksForThePhotoPermission() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Zero children means nothing was added to the template container during setup.
        assertEquals(0, main.templateContainer.getChildCount());
        // Nothing was granted before setup, so setup alone is expected to have asked for the
        // media-read permission.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals("android.permission.READ_MEDIA_IMAGES", request.requestedPermissions[0]);
    }

    @Test
    public void backShowsTheExitDialog() {
        // The permission is granted before setup, so MainActivity starts as it would once photo
        // access is allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The neutral button is expected to start an ACTION_VIEW intent for the store details page
        // built from this package's name.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Idling runs any work the click posted to the looper before the started intent is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(), rate.getDataString());

        // The latest dialog is fetched again after each back press; the earlier reference is not
        // reused.
        main.onBackPressed();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button must dismiss the dialog and leave the activity running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        // The positive button must finish the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }
}

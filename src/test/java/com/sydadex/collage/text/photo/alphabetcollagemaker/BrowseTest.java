/*
 * Robolectric tests for the browse path from the main screen to the editor: MainActivity's next
 * button, the tabbed category screen, one category grid and the multi-photo picker. Native
 * graphics mode gives Bitmaps real pixel data, so the picker can decode the PNGs that openPicker
 * writes into the shadow media store. openPicker seeds that store and starts the picker with the
 * extras a grid tap sends. check toggles a row's checkbox through its view holder. The picker
 * tests then read the selection from the static selectImagesButton and
 * NextActivity.selectedBitmaps, which outlive any one activity.
 */
package com.sydadex.collage.text.photo.alphabetcollagemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import app.category.BirdsGridFragment;
import collage.ui.MultiPhotoAdapter;

import com.sydadex.collage.text.photo.alphabetcollagemaker.activity.MainActivity;
import com.sydadex.collage.text.photo.alphabetcollagemaker.activity.MultiPhotoSelectActivity;
import com.sydadex.collage.text.photo.alphabetcollagemaker.activity.NextActivity;
import com.sydadex.collage.text.photo.alphabetcollagemaker.activity.View_Activity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowseTest {

    @Test
    public void nextOpensTheCategoriesWhenTheInterstitialHasNoFill() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No interstitial can load in the test, so the click is expected to go straight on to
        // View_Activity.
        main.nextButton.performClick();
        assertEquals(View_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theCategoriesAreTabsWithTitlesAndIconsAndBackFinishes() {
        View_Activity categories = Robolectric.buildActivity(View_Activity.class).setup().get();
        // There are 15 tabs. Index 2 is Bird, and index 14, the last, must also carry an icon.
        assertEquals(15, categories.tabLayout.getTabCount());
        // A positive height shows the pager was laid out during setup.
        assertTrue(categories.viewPager.getHeight() > 0);
        TabLayout.Tab bird = categories.tabLayout.getTabAt(2);
        assertEquals("Bird", bird.getText().toString());
        assertNotNull(bird.getIcon());
        assertNotNull(categories.tabLayout.getTabAt(14).getIcon());
        categories.findViewById(R.id.back_Lay).performClick();
        assertTrue(categories.isFinishing());
    }

    @Test
    public void aCategoryGridListsItsAssetsAndATapPicksPhotosForThatItem() throws Exception {
        View_Activity categories = Robolectric.buildActivity(View_Activity.class).setup().get();
        // Selecting tab 2 and idling lets the pager create the Bird fragment before its grid is
        // read.
        categories.viewPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        // The adapter's item 2 is cast to BirdsGridFragment. The grid's count must equal the
        // number of files listed under the bird asset folder.
        GridView grid = ((BirdsGridFragment) ((View_Activity.TabPagerAdapter) categories.viewPager.getAdapter()).getItem(2)).gridView;
        assertEquals(categories.getAssets().list("bird").length, grid.getAdapter().getCount());
        // Clicking position 1 (id 1) must start the picker with category key birds, and with 1 for
        // both fbpos and image.
        grid.performItemClick(null, 1, 1);
        Intent pick = shadowOf(categories).getNextStartedActivity();
        assertEquals(MultiPhotoSelectActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("birds", pick.getStringExtra("fb"));
        assertEquals(1, pick.getIntExtra("fbpos", -1));
        assertEquals(1, pick.getIntExtra("image", -1));
    }

    /** Opens the picker on a media store that holds photos of the given colours. */
    static MultiPhotoSelectActivity openPicker(int... colors) throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        for (int i = 0; i < colors.length; i++) {
            // Each photo is an 8x8 bitmap filled with one colour, so any pixel tells which photo
            // it came from.
            Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            photo.eraseColor(colors[i]);
            ContentValues row = new ContentValues();
            row.put(MediaStore.Images.Media.DISPLAY_NAME, "photo" + i + ".png");
            row.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            // DATE_ADDED falls as i rises (100, 99, 98 for three colours), so each row has a
            // distinct, ordered timestamp.
            row.put(MediaStore.Images.Media.DATE_ADDED, 100 - i);
            // insert returns the new row's uri, and the PNG is written into it. try-with-resources
            // closes the stream after each photo.
            try (OutputStream out = resolver.openOutputStream(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row))) {
                photo.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // These are the same extras a tap on Bird item 1 sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultiPhotoSelectActivity.class)
                .putExtra("fb", "birds").putExtra("fbpos", 1).putExtra("image", 1);
        return Robolectric.buildActivity(MultiPhotoSelectActivity.class, intent).setup().get();
    }

    /**
     * Sets a row's checkbox directly on its view holder, and the picker tests rely on this to
     * change the selection. findViewHolderForAdapterPosition gives null until the row is laid out,
     * so callers idle the looper first.
     */
    static void check(MultiPhotoSelectActivity picker, int position, boolean checked) {
        ((MultiPhotoAdapter.PhotoViewHolder) picker.recyclerView.findViewHolderForAdapterPosition(position)).checkBox.setChecked(checked);
    }

    @Test
    public void thePickerCountsTheCheckedPhotosAndHandsThemToTheEditor() throws Exception {
        // The permission is granted before the picker opens, so the photos load during setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        MultiPhotoSelectActivity picker = openPicker(Color.RED, Color.GREEN, Color.BLUE);
        shadowOf(Looper.getMainLooper()).idle();
        // Three colours were seeded, so there are three rows.
        assertEquals(3, picker.adapter.getItemCount());
        check(picker, 0, true);
        check(picker, 2, true);
        // With two rows checked the button shows and names the count. Unchecking both sets it to
        // GONE.
        assertEquals(View.VISIBLE, MultiPhotoSelectActivity.selectImagesButton.getVisibility());
        assertEquals("2 - Images Selected", MultiPhotoSelectActivity.selectImagesButton.getText().toString());
        check(picker, 0, false);
        check(picker, 2, false);
        assertEquals(View.GONE, MultiPhotoSelectActivity.selectImagesButton.getVisibility());

        check(picker, 0, true);
        check(picker, 2, true);
        // The click must copy the two checked photos into NextActivity.selectedBitmaps, red then
        // blue. It must also start NextActivity with category birds and pos 1.
        MultiPhotoSelectActivity.selectImagesButton.performClick();
        assertEquals(2, NextActivity.selectedBitmaps.size());
        // Pixel (4,4) lies inside the 8x8 photo, so its colour tells which photo was decoded.
        assertEquals(Color.RED, NextActivity.selectedBitmaps.get(0).getPixel(4, 4));
        assertEquals(Color.BLUE, NextActivity.selectedBitmaps.get(1).getPixel(4, 4));
        Intent editor = shadowOf(picker).getNextStartedActivity();
        assertEquals(NextActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("birds", editor.getStringExtra("fb"));
        assertEquals(1, editor.getIntExtra("pos", -1));
    }

    @Test
    public void withoutTheReadPermissionTheListenerAsksAndTheGrantLoadsThePhotos() throws Exception {
        // No permission is granted here, so the picker starts with no adapter.
        MultiPhotoSelectActivity picker = openPicker(Color.RED);
        assertNull(picker.adapter);
        // The grant button must request READ_MEDIA_IMAGES with request code 123.
        picker.grantButton.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(picker).getLastRequestedPermission();
        assertEquals(123, request.requestCode);
        assertEquals("android.permission.READ_MEDIA_IMAGES", request.requestedPermissions[0]);
        // Robolectric does not answer the request on its own. The permission is granted on the
        // shadow application and the callback is called by hand, where 0 is
        // PackageManager.PERMISSION_GRANTED.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        picker.onRequestPermissionsResult(123, request.requestedPermissions, new int[]{0});
        // After the grant the single seeded photo is listed and the grant button is hidden.
        assertEquals(1, picker.adapter.getItemCount());
        assertEquals(View.GONE, picker.grantButton.getVisibility());
    }
}

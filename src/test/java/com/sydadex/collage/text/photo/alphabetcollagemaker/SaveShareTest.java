/*
 * Robolectric tests for saving and sharing: the editor's save capture, FinalSaveActivity's write
 * into DCIM and its share chooser, My_Photo_Activity's list and tap-to-share, the older file-based
 * save, and the permission gate on MainActivity's My Photo button. Pictures pass between
 * activities through the static holders SharedImages.bitmap and SharedImageHolder.instance, so
 * tests set or clear these before acting. stored decodes a picture from a content uri, and
 * sharedStream unwraps the chooser to the shared uri, so tests can check by width what was written
 * or sent.
 */
package com.sydadex.collage.text.photo.alphabetcollagemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydadex.collage.text.photo.alphabetcollagemaker.activity.FinalSaveActivity;
import com.sydadex.collage.text.photo.alphabetcollagemaker.activity.MainActivity;
import com.sydadex.collage.text.photo.alphabetcollagemaker.activity.My_Photo_Activity;
import com.sydadex.collage.text.photo.alphabetcollagemaker.activity.NextActivity;
import com.sydadex.collage.text.photo.alphabetcollagemaker.activity.Share_Activity;
import com.sydadex.collage.text.photo.alphabetcollagemaker.activity.Text_Color_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import app.images.SharedImages;
import collage.ui.SmileAdapter;
import data.SharedImageHolder;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveShareTest {
    static final String MEDIA_PERMISSION = "android.permission.READ_MEDIA_IMAGES";
    static final Uri IMAGES = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    /** The picture that the host's media store holds under uri. */
    static Bitmap stored(Activity activity, Uri uri) throws Exception {
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * Returns the bitmap shown by the ImageView with this id. Its drawable must be a
     * BitmapDrawable.
     */
    static Bitmap shown(Activity activity, int id) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
    }

    static Uri sharedStream(Activity activity) {
        // Takes the next started intent, which must be a chooser wrapping an ACTION_SEND whose
        // EXTRA_STREAM is the shared uri.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    @Test
    public void editorSaveCapturesTheCollageAndFinalSaveShowsIt() {
        NextActivity editor = EditorTest.openEditor(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW);
        // Cleared so no sticker left by another test carries over.
        SmileAdapter.currentSticker = null;
        // Confirming the text AB leaves a sticker in Text_Color_Activity.currentSticker, and the
        // save must take it out of edit mode.
        Text_Color_Activity text = Robolectric.buildActivity(Text_Color_Activity.class).setup().get();
        text.textEditor.setText("AB");
        text.confirmButton.performClick();
        // Nulled so that any bitmap found afterwards must come from this save.
        SharedImages.bitmap = null;
        editor.saveLayout.performClick();
        // 360 ms lets the save's delayed work run.
        EditorTest.idle(360);
        assertFalse(Text_Color_Activity.currentSticker.isInEdit());
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(FinalSaveActivity.class.getName(), next.getComponent().getClassName());
        // The capture has drawingContainer's width and height.
        assertEquals(NextActivity.drawingContainer.getWidth(), SharedImages.bitmap.getWidth());
        assertEquals(NextActivity.drawingContainer.getHeight(), SharedImages.bitmap.getHeight());
        FinalSaveActivity saved = Robolectric.buildActivity(FinalSaveActivity.class, next).setup().get();
        // FinalSaveActivity must show that same bitmap in ivsaved_2.
        assertTrue(SharedImages.bitmap.sameAs(shown(saved, R.id.ivsaved_2)));
    }

    @Test
    public void finalSaveWritesIntoDcimAndSharesThroughAChooser() throws Exception {
        // The editor is opened so NextActivity.drawingContainer exists and has a size for the
        // saved file to be checked against.
        EditorTest.openEditor(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW);
        // The saved file must match drawingContainer's width rather than this 30x20 bitmap, while
        // the shared picture must be 30 wide.
        SharedImages.bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        FinalSaveActivity activity = Robolectric.buildActivity(FinalSaveActivity.class).setup().get();
        activity.saveLayout.performClick();
        EditorTest.idle(360);
        assertEquals("Image Saved", ShadowToast.getTextOfLatestToast());
        String folder = "DCIM/" + activity.getString(R.string.app_name);
        // Finds the media store row whose RELATIVE_PATH starts with DCIM/ followed by the app
        // name.
        try (Cursor saved = activity.getContentResolver().query(IMAGES, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.RELATIVE_PATH + " LIKE ?", new String[]{folder + "%"}, null)) {
            assertTrue(saved.moveToFirst());
            Uri uri = ContentUris.withAppendedId(IMAGES, saved.getLong(0));
            assertEquals(NextActivity.drawingContainer.getWidth(), stored(activity, uri).getWidth());
        }

        activity.shareLayout.performClick();
        EditorTest.idle(360);
        assertEquals(30, stored(activity, sharedStream(activity)).getWidth());
    }

    @Test
    public void myPhotosListsTheSavedPicturesAndATapOpensOneToShare() throws Exception {
        String app = RuntimeEnvironment.getApplication().getString(R.string.app_name);
        // Two PNGs, 12 and 13 pixels wide and red and blue, are written straight into the DCIM
        // folder named after the app.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), app);
        dir.mkdirs();
        int[] colors = {Color.RED, Color.BLUE};
        for (int i = 0; i < 2; i++) {
            Bitmap picture = Bitmap.createBitmap(12 + i, 10, Bitmap.Config.ARGB_8888);
            picture.eraseColor(colors[i]);
            try (FileOutputStream out = new FileOutputStream(new File(dir, "p" + i + ".png"))) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        My_Photo_Activity photos = Robolectric.buildActivity(My_Photo_Activity.class).setup().get();
        // Both files must be listed by full path. Their order is not fixed, so first records which
        // file is at position 0.
        List<String> paths = photos.adapter.paths;
        assertEquals(2, paths.size());
        assertTrue(paths.contains(new File(dir, "p0.png").getPath()) && paths.contains(new File(dir, "p1.png").getPath()));

        // Idling lets the rows lay out so they have view holders.
        EditorTest.idle(10);
        photos.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(photos).getNextStartedActivity();
        assertEquals(Share_Activity.class.getName(), next.getComponent().getClassName());
        // The tap puts the picture into SharedImageHolder.instance.bitmap, and its width and its
        // colour at (3,3) tell which file it is.
        Bitmap picked = SharedImageHolder.instance.bitmap;
        int first = paths.get(0).endsWith("p0.png") ? 0 : 1;
        assertEquals(12 + first, picked.getWidth());
        assertEquals(colors[first], picked.getPixel(3, 3));

        Share_Activity share = Robolectric.buildActivity(Share_Activity.class, next).setup().get();
        assertTrue(picked.sameAs(shown(share, R.id.imglast)));
        // The share screen must hide its action bar, and sharing must send the same picture.
        assertFalse(share.getSupportActionBar().isShowing());
        share.shareBtn.performClick();
        assertEquals(12 + first, stored(share, sharedStream(share)).getWidth());

        // a row bound again after a later row was made still opens its own picture
        RecyclerView.ViewHolder row = photos.adapter.onCreateViewHolder(photos.recyclerView, 1);
        photos.adapter.onCreateViewHolder(photos.recyclerView, 0);
        photos.adapter.onBindViewHolder(row, 1);
        assertTrue(row.itemView.performClick());
        assertEquals(13 - first, SharedImageHolder.instance.bitmap.getWidth());
    }

    @Test
    public void theOlderSavePathThrowsWhenItCannotMakeTheFolder() throws Exception {
        SharedImages.bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        FinalSaveActivity activity = Robolectric.buildActivity(FinalSaveActivity.class).setup().get();
        // A plain file with the app folder's name is created in DCIM, so the folder cannot be made
        // and saveBitmap must throw IOException.
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        assertTrue(new File(dcim, activity.getString(R.string.app_name)).createNewFile());
        assertThrows(IOException.class, () -> activity.saveBitmap(SharedImages.bitmap));
    }

    @Test
    public void myPhotoOpensTheListOnlyWithTheMediaPermission() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The request made at start-up is kept so it can be told apart from the one the button
        // makes.
        ShadowActivity.PermissionsRequest atStart = shadowOf(main).getLastRequestedPermission();
        main.myPhotoButton.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertNotSame(atStart, asked);
        assertEquals(MEDIA_PERMISSION, asked.requestedPermissions[0]);
        controller.pause().resume(); // the prompt is denied
        // Drains every started intent. None may be My_Photo_Activity while the permission is
        // denied.
        for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertFalse(String.valueOf(started.getComponent()).contains("My_Photo_Activity"));
        }

        main.myPhotoButton.performClick();
        // The permission is granted before the resume, so the resume after the prompt finds it and
        // opens the list.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA_PERMISSION);
        controller.pause().resume(); // the prompt is allowed
        assertEquals(My_Photo_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Another pause and resume with no new tap must start nothing.
        controller.pause().resume();
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}

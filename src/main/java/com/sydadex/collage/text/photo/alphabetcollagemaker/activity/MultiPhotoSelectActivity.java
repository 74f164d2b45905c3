package com.sydadex.collage.text.photo.alphabetcollagemaker.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.StoragePermissionClickListener;
import collage.ui.MultiPhotoAdapter;

import com.sydadex.collage.text.photo.alphabetcollagemaker.R;

import java.util.ArrayList;

/**
 * Lists the device's photos with check boxes. The button decodes the checked ones into
 * NextActivity.selectedBitmaps and opens NextActivity with the category ("fb") and the item
 * ("fbpos" here, "pos" there) that the category grid sent.
 */
public class MultiPhotoSelectActivity extends Activity {
    /**
     * Static so MultiPhotoAdapter can show the count on it.
     */
    public static Button selectImagesButton;
    public MultiPhotoAdapter adapter;
    public RecyclerView recyclerView;
    public Button grantButton;
    /**
     * The read permission this platform needs for photos, as MainActivity asks it.
     */
    public String readPermission = Build.VERSION.SDK_INT < 33 ? "android.permission.READ_EXTERNAL_STORAGE" : "android.permission.READ_MEDIA_IMAGES";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_photo_select);
        selectImagesButton = (Button) findViewById(R.id.select_images);
        grantButton = (Button) findViewById(R.id.grant_access);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        grantButton.setOnClickListener(new StoragePermissionClickListener(this));
        selectImagesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NextActivity.selectedBitmaps.clear();
                for (String path : adapter.getSelectedPaths()) {
                    NextActivity.selectedBitmaps.add(BitmapFactory.decodeFile(path));
                }
                Intent intent = new Intent(MultiPhotoSelectActivity.this, NextActivity.class);
                intent.putExtra("fb", getIntent().getStringExtra("fb"));
                intent.putExtra("pos", getIntent().getIntExtra("fbpos", 0));
                startActivity(intent);
            }
        });
        if (ContextCompat.checkSelfPermission(this, readPermission) == PackageManager.PERMISSION_GRANTED) {
            loadPhotos();
        } else {
            grantButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * StoragePermissionClickListener asks with request code 123; the photos load once the read
     * permission is held.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123 && ContextCompat.checkSelfPermission(this, readPermission) == PackageManager.PERMISSION_GRANTED) {
            grantButton.setVisibility(View.GONE);
            loadPhotos();
        }
    }

    /**
     * Lists the file paths of the media store's images, newest first.
     */
    public void loadPhotos() {
        ArrayList<String> paths = new ArrayList<>();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }
        adapter = new MultiPhotoAdapter(this, paths);
        recyclerView.setAdapter(adapter);
    }
}

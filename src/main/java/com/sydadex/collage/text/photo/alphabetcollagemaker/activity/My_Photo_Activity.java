package com.sydadex.collage.text.photo.alphabetcollagemaker.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import collage.ui.AlbumAdapter;

import com.sydadex.collage.text.photo.alphabetcollagemaker.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the pictures that FinalSaveActivity saved in DCIM/<app name>. Tapping one opens it in
 * Share_Activity.
 */
public class My_Photo_Activity extends Activity {
    public RecyclerView recyclerView;
    public AlbumAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_photo);
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), getString(R.string.app_name));
        ArrayList<String> paths = new ArrayList<>();
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                paths.add(file.getPath());
            }
        }
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new AlbumAdapter(this, paths);
        recyclerView.setAdapter(adapter);
    }
}

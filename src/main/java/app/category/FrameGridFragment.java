package app.category;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.n_2;

import com.sydadex.collage.text.photo.alphabetcollagemaker.R;
import com.sydadex.collage.text.photo.alphabetcollagemaker.activity.MultiPhotoSelectActivity;
import adapter.FrameImageAdapter;

/**
 * Grid backed by FrameImageAdapter; taps open MultiPhotoSelectActivity with the value "frame".
 */
public class FrameGridFragment extends n_2 {

    public GridView gridView;

    @Override // androidx.fragment.app.n_2
    public void I(Bundle bundle) {
        super.I(bundle);
    }

    @Override // androidx.fragment.app.n_2
    public View J(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.animalsframentt, viewGroup, false);

        GridView gridView = (GridView) inflate.findViewById(R.id.gridviewww);
        // The field must be set before the listener is attached through this.gridView, or it is
        // still null there.
        this.gridView = gridView;
        gridView.setAdapter(new FrameImageAdapter(l()));
        this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() { // from class: app.category.FrameGridFragment.1
            @Override // android.widget.AdapterView.OnItemClickListener
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                Intent intent = new Intent(FrameGridFragment.this.h(), MultiPhotoSelectActivity.class);
                // "image" and "fbpos" both get position i; j is ignored.
                intent.putExtra("image", i);
                // "frame" under the shared key "fb" selects the category.
                intent.putExtra("fb", "frame");
                intent.putExtra("fbpos", i);
                FrameGridFragment.this.i0(intent);
            }
        });
        return inflate;
    }
}

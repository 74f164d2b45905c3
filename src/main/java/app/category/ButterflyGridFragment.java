/*
 * Presents the butterfly image set from ButterflyImageAdapter as a grid. A tap on any cell starts
 * MultiPhotoSelectActivity with the cell position and the tag "butterfly". The view is inflated
 * and wired in onCreateView, and the grid is kept in the gridView field.
 */
package app.category;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.sydadex.collage.text.photo.alphabetcollagemaker.R;
import com.sydadex.collage.text.photo.alphabetcollagemaker.activity.MultiPhotoSelectActivity;
import adapter.ButterflyImageAdapter;

public class ButterflyGridFragment extends Fragment {
    public GridView gridView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Uses the same shared grid layout as the other category fragments. attachToRoot is false
        // so the container is not given the view twice.
        View inflate = layoutInflater.inflate(R.layout.animalsframentt, viewGroup, false);
        this.gridView = (GridView) inflate.findViewById(R.id.gridviewww);
        this.gridView.setAdapter(new ButterflyImageAdapter(getContext()));
        this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                Intent intent = new Intent(ButterflyGridFragment.this.getActivity(), MultiPhotoSelectActivity.class);
                // The position counts from 0 in adapter order, so the first butterfly sends
                // "image" = 0 and "fbpos" = 0.
                intent.putExtra("image", i);
                intent.putExtra("fb", "butterfly");
                intent.putExtra("fbpos", i);
                ButterflyGridFragment.this.startActivity(intent);
            }
        });
        return inflate;
    }
}

/*
 * Lays out the flower image set from FlowerImageAdapter in a grid. When a cell is tapped,
 * MultiPhotoSelectActivity starts with that position and the category tag "flower". onCreateView
 * builds a new layout each time and stores its grid in gridView.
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
import adapter.FlowerImageAdapter;

public class FlowerGridFragment extends Fragment {
    public GridView gridView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The layout is shared with the other category screens and is not attached here, since the
        // returned view is added by the framework.
        View inflate = layoutInflater.inflate(R.layout.animalsframentt, viewGroup, false);
        this.gridView = (GridView) inflate.findViewById(R.id.gridviewww);
        this.gridView.setAdapter(new FlowerImageAdapter(getContext()));
        this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                Intent intent = new Intent(FlowerGridFragment.this.getActivity(), MultiPhotoSelectActivity.class);
                // Position i is passed twice, as "image" and "fbpos". The fourth cell yields 3 in
                // both, with "fb" = "flower".
                intent.putExtra("image", i);
                intent.putExtra("fb", "flower");
                intent.putExtra("fbpos", i);
                FlowerGridFragment.this.startActivity(intent);
            }
        });
        return inflate;
    }
}

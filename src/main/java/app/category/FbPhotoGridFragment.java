/*
 * Displays the images supplied by FbImageAdapter in a grid. Tapping one starts
 * MultiPhotoSelectActivity with its position and the tag "fb". In onCreateView a single adapter
 * instance is built and set on the grid found in the inflated layout, and the click listener is
 * attached through the gridView field.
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
import adapter.FbImageAdapter;

public class FbPhotoGridFragment extends Fragment {
    public GridView gridView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.animalsframentt, viewGroup, false);
        this.gridView = (GridView) inflate.findViewById(R.id.gridviewww);
        // One adapter object serves both setAdapter calls. The two findViewById calls search the
        // same inflated tree for the same id, so the field ends up on the grid that holds this
        // adapter.
        FbImageAdapter fbImageAdapter = new FbImageAdapter(getContext());
        this.gridView.setAdapter(fbImageAdapter);
        GridView gridView = (GridView) inflate.findViewById(R.id.gridviewww);
        this.gridView = gridView;
        gridView.setAdapter(fbImageAdapter);
        this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                Intent intent = new Intent(FbPhotoGridFragment.this.getActivity(), MultiPhotoSelectActivity.class);
                // The tapped index fills both "image" and "fbpos". Cell 0 sends 0 and 0 with "fb"
                // = "fb".
                intent.putExtra("image", i);
                intent.putExtra("fb", "fb");
                intent.putExtra("fbpos", i);
                FbPhotoGridFragment.this.startActivity(intent);
            }
        });
        return inflate;
    }
}

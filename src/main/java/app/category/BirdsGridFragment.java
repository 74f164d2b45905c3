/*
 * Shows the birds image set from BirdsImageAdapter in a grid. Tapping a cell opens
 * MultiPhotoSelectActivity, passing the tapped position and the category tag "birds" as extras.
 * The grid is built anew in each onCreateView call and kept in the gridView field.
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
import adapter.BirdsImageAdapter;

public class BirdsGridFragment extends Fragment {
    public GridView gridView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The layout is inflated with attachToRoot false because the fragment framework attaches
        // the returned view to its container itself.
        View inflate = layoutInflater.inflate(R.layout.animalsframentt, viewGroup, false);
        this.gridView = (GridView) inflate.findViewById(R.id.gridviewww);
        this.gridView.setAdapter(new BirdsImageAdapter(getContext()));
        this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                Intent intent = new Intent(BirdsGridFragment.this.getActivity(), MultiPhotoSelectActivity.class);
                // The zero-based position is sent under both "image" and "fbpos". Tapping the
                // third cell sends 2 for each, with "fb" set to "birds".
                intent.putExtra("image", i);
                intent.putExtra("fb", "birds");
                intent.putExtra("fbpos", i);
                BirdsGridFragment.this.startActivity(intent);
            }
        });
        return inflate;
    }
}

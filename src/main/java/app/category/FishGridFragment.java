/*
 * Shows the fish image set from FishImageAdapter in a grid. A tap opens MultiPhotoSelectActivity
 * with the chosen position and the tag "fish". The layout and its listener are set up in
 * onCreateView, and the grid is remembered in the gridView field.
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
import adapter.FishImageAdapter;

public class FishGridFragment extends Fragment {
    public GridView gridView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the view is returned to the fragment framework, which
        // attaches it.
        View inflate = layoutInflater.inflate(R.layout.animalsframentt, viewGroup, false);
        this.gridView = (GridView) inflate.findViewById(R.id.gridviewww);
        this.gridView.setAdapter(new FishImageAdapter(getContext()));
        this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                Intent intent = new Intent(FishGridFragment.this.getActivity(), MultiPhotoSelectActivity.class);
                // The same zero-based index goes under "image" and "fbpos". Tapping the second
                // fish sends 1 for both, plus "fb" = "fish".
                intent.putExtra("image", i);
                intent.putExtra("fb", "fish");
                intent.putExtra("fbpos", i);
                FishGridFragment.this.startActivity(intent);
            }
        });
        return inflate;
    }
}

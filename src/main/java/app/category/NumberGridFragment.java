/*
 * Shows the number image set from NumberImageAdapter in a grid. A tap launches
 * MultiPhotoSelectActivity with the tapped position and the tag "number". onCreateView inflates
 * the shared grid layout, binds the adapter and attaches the listener.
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
import adapter.NumberImageAdapter;

public class NumberGridFragment extends Fragment {

    public GridView gridView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The layout is inflated without attaching, since the fragment framework adds the returned
        // view to its container.
        View inflate = layoutInflater.inflate(R.layout.animalsframentt, viewGroup, false);


        // The local and the field name the same grid, so setting the listener through the field
        // covers the adapter-bound view.
        GridView gridView = (GridView) inflate.findViewById(R.id.gridviewww);
        this.gridView = gridView;
        gridView.setAdapter(new NumberImageAdapter(getContext()));
        this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                Intent intent = new Intent(NumberGridFragment.this.getActivity(), MultiPhotoSelectActivity.class);
                // The index is sent as both "image" and "fbpos". The tenth cell sends 9 in each,
                // with "fb" = "number".
                intent.putExtra("image", i);
                intent.putExtra("fb", "number");
                intent.putExtra("fbpos", i);
                NumberGridFragment.this.startActivity(intent);
            }
        });
        return inflate;
    }
}

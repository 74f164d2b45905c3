/*
 * Shows the geometric image set from GeometricImageAdapter in a grid. Tapping a cell starts
 * MultiPhotoSelectActivity, passing the position and the tag "geometric". Layout inflation,
 * adapter binding and the click listener are all handled in onCreateView, and the grid is kept in
 * the gridView field.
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
import adapter.GeometricImageAdapter;

public class GeometricGridFragment extends Fragment {
    public GridView gridView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false. Passing the container still lets the layout's root parameters be
        // resolved against it.
        View inflate = layoutInflater.inflate(R.layout.animalsframentt, viewGroup, false);
        this.gridView = (GridView) inflate.findViewById(R.id.gridviewww);
        this.gridView.setAdapter(new GeometricImageAdapter(getContext()));
        this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                Intent intent = new Intent(GeometricGridFragment.this.getActivity(), MultiPhotoSelectActivity.class);
                // "image" and "fbpos" receive the same index. The third shape sends 2 for each
                // with "fb" = "geometric".
                intent.putExtra("image", i);
                intent.putExtra("fb", "geometric");
                intent.putExtra("fbpos", i);
                GeometricGridFragment.this.startActivity(intent);
            }
        });
        return inflate;
    }
}

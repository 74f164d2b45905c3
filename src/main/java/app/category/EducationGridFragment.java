/*
 * Lists the education image set from EducationImageAdapter in a grid. Selecting a cell launches
 * MultiPhotoSelectActivity, carrying the position and the category tag "education". Every
 * onCreateView inflates a new layout and points the gridView field at its grid.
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
import adapter.EducationImageAdapter;

public class EducationGridFragment extends Fragment {
    public GridView gridView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching to the container, since the fragment manager adds the
        // returned root view.
        View inflate = layoutInflater.inflate(R.layout.animalsframentt, viewGroup, false);
        this.gridView = (GridView) inflate.findViewById(R.id.gridviewww);
        this.gridView.setAdapter(new EducationImageAdapter(getContext()));
        this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                Intent intent = new Intent(EducationGridFragment.this.getActivity(), MultiPhotoSelectActivity.class);
                // "image" and "fbpos" both get the tapped index. For example, the fifth cell gives
                // 4 in each, alongside "fb" = "education".
                intent.putExtra("image", i);
                intent.putExtra("fb", "education");
                intent.putExtra("fbpos", i);
                EducationGridFragment.this.startActivity(intent);
            }
        });
        return inflate;
    }
}

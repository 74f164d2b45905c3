/*
 * Presents the frame image set from FrameImageAdapter as a grid. Tapping a cell launches
 * MultiPhotoSelectActivity with the tapped position and the tag "frame". The grid and its listener
 * are wired in onCreateView.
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
import adapter.FrameImageAdapter;

public class FrameGridFragment extends Fragment {

    /**
     * Holds the grid from the most recently inflated layout. It is replaced on every onCreateView
     * call.
     */
    public GridView gridView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.animalsframentt, viewGroup, false);

        // The local variable and the field point to the same grid, so the listener added through
        // the field lands on the grid that has the adapter.
        GridView gridView = (GridView) inflate.findViewById(R.id.gridviewww);
        this.gridView = gridView;
        gridView.setAdapter(new FrameImageAdapter(getContext()));
        this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                Intent intent = new Intent(FrameGridFragment.this.getActivity(), MultiPhotoSelectActivity.class);
                // Both "image" and "fbpos" carry the zero-based cell index. The sixth frame sends
                // 5 in each with "fb" = "frame".
                intent.putExtra("image", i);
                intent.putExtra("fb", "frame");
                intent.putExtra("fbpos", i);
                FrameGridFragment.this.startActivity(intent);
            }
        });
        return inflate;
    }
}

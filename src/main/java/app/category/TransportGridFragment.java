/*
 * Shows the transport image set from TransportImageAdapter in a grid. When a cell is tapped,
 * MultiPhotoSelectActivity opens with that position and the tag "transport". The grid is found
 * once in onCreateView, held in both a local and the gridView field, then given its adapter and
 * listener.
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
import adapter.TransportImageAdapter;

public class TransportGridFragment extends Fragment {
    public GridView gridView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The layout is shared with the other category screens and is not attached here, as the
        // fragment framework attaches the returned root.
        View inflate = layoutInflater.inflate(R.layout.animalsframentt, viewGroup, false);

        // The local and the field refer to one grid, so the adapter and the listener apply to the
        // same view.
        GridView gridView = (GridView) inflate.findViewById(R.id.gridviewww);
        this.gridView = gridView;
        gridView.setAdapter(new TransportImageAdapter(getContext()));
        this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                Intent intent = new Intent(TransportGridFragment.this.getActivity(), MultiPhotoSelectActivity.class);
                // The tapped index goes under "image" and "fbpos". The first vehicle sends 0
                // twice, with "fb" = "transport".
                intent.putExtra("image", i);
                intent.putExtra("fb", "transport");
                intent.putExtra("fbpos", i);
                TransportGridFragment.this.startActivity(intent);
            }
        });
        return inflate;
    }
}

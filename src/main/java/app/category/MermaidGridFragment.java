/*
 * Lists the mermaid image set from MermaidImageAdapter in a grid. Selecting a cell opens
 * MultiPhotoSelectActivity with the position and the category tag "mermaid". The grid is looked up
 * once per onCreateView and stored in the gridView field before the listener is set.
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
import adapter.MermaidImageAdapter;

public class MermaidGridFragment extends Fragment {

    /**
     * Refers to the grid of the current view. Each new inflation replaces it.
     */
    public GridView gridView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.animalsframentt, viewGroup, false);

        // The grid is assigned to both the local and the field, so the adapter and the listener
        // below act on one view.
        GridView gridView = (GridView) inflate.findViewById(R.id.gridviewww);
        this.gridView = gridView;
        gridView.setAdapter(new MermaidImageAdapter(getContext()));

        this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                Intent intent = new Intent(MermaidGridFragment.this.getActivity(), MultiPhotoSelectActivity.class);
                // The zero-based position goes into both "image" and "fbpos". Tapping the seventh
                // cell passes 6 and 6, with "fb" = "mermaid".
                intent.putExtra("image", i);
                intent.putExtra("fb", "mermaid");
                intent.putExtra("fbpos", i);
                MermaidGridFragment.this.startActivity(intent);
            }
        });
        return inflate;
    }
}

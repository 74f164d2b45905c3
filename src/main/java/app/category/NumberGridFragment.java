package app.category;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.n_2;

import com.sydadex.collage.text.photo.alphabetcollagemaker.R;
import com.sydadex.collage.text.photo.alphabetcollagemaker.activity.MultiPhotoSelectActivity;
import adapter.NumberImageAdapter;

/**
 * Grid backed by NumberImageAdapter; taps open MultiPhotoSelectActivity with the value "number".
 */
public class NumberGridFragment extends n_2 {

    public GridView gridView;

    @Override // androidx.fragment.app.n_2
    public void I(Bundle bundle) {
        super.I(bundle);
    }

    @Override // androidx.fragment.app.n_2
    public View J(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.animalsframentt, viewGroup, false);


        GridView gridView = (GridView) inflate.findViewById(R.id.gridviewww);
        // The field is set before the listener is attached through this.gridView; reversing the
        // order leaves it null there.
        this.gridView = gridView;
        gridView.setAdapter(new NumberImageAdapter(l()));
        this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() { // from class: app.category.NumberGridFragment.1
            @Override // android.widget.AdapterView.OnItemClickListener
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                Intent intent = new Intent(NumberGridFragment.this.h(), MultiPhotoSelectActivity.class);
                // Position i goes under both "image" and "fbpos"; the row id j is not sent.
                intent.putExtra("image", i);
                // The value "number" under the key "fb" selects the category.
                intent.putExtra("fb", "number");
                intent.putExtra("fbpos", i);
                NumberGridFragment.this.i0(intent);
            }
        });
        return inflate;
    }
}

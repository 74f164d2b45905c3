/*
 * Shows photos from file paths, each with a checkbox, and tracks which positions are checked.
 * checkedStates maps position to checked state; the checkbox tag carries its position to the one
 * shared change listener, which updates the host screen's button text and visibility.
 * getSelectedPaths rebuilds the checked paths in list order. The listener casts the context to
 * MultiPhotoSelectActivity and counts through that activity's adapter field, so the adapter must
 * be created with that activity.
 */
package collage.ui;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydadex.collage.text.photo.alphabetcollagemaker.R;
import com.sydadex.collage.text.photo.alphabetcollagemaker.activity.MultiPhotoSelectActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class MultiPhotoAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<String> paths;
    /**
     * Keyed by position; a position never set reads as false.
     */
    public SparseBooleanArray checkedStates;
    public CompoundButton.OnCheckedChangeListener checkListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The tag was set to the row's position in onBindViewHolder.
            checkedStates.put((Integer) buttonView.getTag(), isChecked);
            // With three boxes checked the button reads "3 - Images Selected" and is shown; with
            // none it is hidden.
            int sizeSelected = ((MultiPhotoSelectActivity) MultiPhotoAdapter.this.context).adapter.getSelectedPaths().size();
            if (sizeSelected > 0) {
                MultiPhotoSelectActivity.selectImagesButton.setText(sizeSelected + " - Images Selected");
                MultiPhotoSelectActivity.selectImagesButton.setVisibility(View.VISIBLE);
                return;
            }
            MultiPhotoSelectActivity.selectImagesButton.setVisibility(View.GONE);
        }
    };

    public MultiPhotoAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.checkedStates = new SparseBooleanArray();
        this.paths = paths;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_multiphoto_item, parent,
                                false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PhotoViewHolder photoHolder = (PhotoViewHolder) holder;
        Glide.with(context).load("file://" + paths.get(position)).centerCrop().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(photoHolder.imageView);
        // The tag is set before setChecked so that, if the shared listener is already attached
        // from an earlier binding and fires, it writes to this row's own position.
        photoHolder.checkBox.setTag(position);
        // Restores the stored state on a recycled box; unset positions come back unchecked.
        photoHolder.checkBox.setChecked(this.checkedStates.get(position));
        photoHolder.checkBox.setOnCheckedChangeListener(this.checkListener);
    }

    @Override
    public int getItemCount() {
        return this.paths.size();
    }

    /**
     * Walks all paths on each call, so the cost grows with the list, not with the number checked.
     */
    public ArrayList<String> getSelectedPaths() {
        ArrayList<String> tempSelected = new ArrayList();
        for (int i = 0; i < this.paths.size(); i++) {
            if (this.checkedStates.get(i)) {
                tempSelected.add(this.paths.get(i));
            }
        }
        return tempSelected;
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;
        public ImageView imageView;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            this.checkBox = (CheckBox) itemView.findViewById(R.id.check_box1);
            this.imageView = (ImageView) itemView.findViewById(R.id.image_view1);
        }
    }
}

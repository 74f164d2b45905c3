/*
 * Shows a list of image file paths in a RecyclerView, loading each into its row's image with
 * Glide, and opens the share screen when a row's image is tapped. Each bound row gets a
 * ShareImageClickListener holding this adapter and the row's position, and that listener reads the
 * path list and stores the decoded image in the bitmap field. The constructor keeps the caller's
 * list itself, so later changes to it show only after the adapter is notified.
 */
package collage.ui;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydadex.collage.text.photo.alphabetcollagemaker.R;
import com.sydadex.collage.text.photo.alphabetcollagemaker.activity.My_Photo_Activity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AlbumAdapter extends RecyclerView.Adapter {
    public My_Photo_Activity activity;
    /**
     * Set by ShareImageClickListener to the decoded bitmap of the last tapped image.
     */
    public Bitmap bitmap;
    public ImageView imageView;
    public ArrayList<String> paths;

    public AlbumAdapter(My_Photo_Activity activity, ArrayList<String> paths) {
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlbumViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.recyclerviewalbum, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        AlbumViewHolder albumHolder = (AlbumViewHolder) holder;
        Glide.with(this.activity).load(this.paths.get(position)).into(albumHolder.imageView);
        // The listener captures the position of this binding, and a reused row gets a new listener
        // when rebound.
        albumHolder.imageView.setOnClickListener(new ShareImageClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return this.paths.size();
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so RecyclerView never hands a holder made for one
        // position to another; with 20 paths there are 20 view types.
        return position;
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public AlbumViewHolder(View itemView) {
            super(itemView);
            // Kept on the holder, so a rebound row loads into its own view. The adapter's field
            // points to the view of the most recently created row.
            this.imageView = AlbumAdapter.this.imageView = (ImageView) itemView.findViewById(R.id.imagealbum);
        }
    }
}

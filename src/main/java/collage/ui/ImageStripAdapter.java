/*
 * Shows a strip of drawable items, each framed by a border that is black when the item is selected
 * and empty otherwise. Selection lives in each ColorItem's selected flag: ImageSelectListener
 * changes the flags and asks for a rebind, and onBindViewHolder turns the flags into borders. The
 * items list is the caller's own list, read by the listener through this adapter.
 */
package collage.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sydadex.collage.text.photo.alphabetcollagemaker.R;

import model.ColorItem;
import model.SelectionListener;

import java.util.ArrayList;

public class ImageStripAdapter extends RecyclerView.Adapter {
    public ArrayList<ColorItem> items;
    /**
     * Used to look up the border drawables on each bind.
     */
    public Context context;
    public SelectionListener listener;

    public ImageStripAdapter(Context cxt, ArrayList<ColorItem> colorItems, SelectionListener selListener) {
        this.context = cxt;
        this.items = colorItems;
        this.listener = selListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageStripViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.design_images_adapter, parent,
                                false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        ImageStripViewHolder stripHolder = (ImageStripViewHolder) holder;
        stripHolder.image.setImageResource(this.items.get(position).resId);
        // Both branches set a background because a recycled holder may still show the border of
        // the row it showed before.
        if (this.items.get(position).selected) {
            stripHolder.background.setBackground(this.context.getResources().getDrawable(R.drawable.bg_border_black));
        } else {
            stripHolder.background.setBackground(this.context.getResources().getDrawable(R.drawable.bg_border_null));
        }
        // The listener captures this binding's position; rows get a fresh one each time they are
        // rebound.
        stripHolder.itemView.setOnClickListener(new ImageSelectListener(this, position));

    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class ImageStripViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public RelativeLayout background;

        public ImageStripViewHolder(View itemView) {
            super(itemView);
            this.image = (ImageView) itemView.findViewById(R.id.imag2);
            this.background = (RelativeLayout) itemView.findViewById(R.id.rlbg2);
        }
    }
}

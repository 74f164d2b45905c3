/*
 * Shows each drawable in smiles as a row with a clockwise rotation animation; tapping one adds it
 * to the drawing as a StickerView through StickerAddListener. currentSticker is static, so it is
 * shared by all instances and by ClearEditListener and StickerAddListener, and it holds the
 * sticker that was last put into edit mode.
 */
package collage.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydadex.collage.text.photo.alphabetcollagemaker.R;
import com.sydadex.collage.text.photo.alphabetcollagemaker.activity.NextActivity;

import sticker.StickerView;

public class SmileAdapter extends RecyclerView.Adapter {
    /**
     * Passed to each new StickerView as its context.
     */
    public Activity activity;
    public FrameLayout frame;
    public LayoutInflater inflater;
    public ImageView smileImage;
    public int[] smiles;
    /**
     * Static, so it outlives any one adapter; in the code here it is null until the first sticker
     * is added.
     */
    public static StickerView currentSticker;

    public SmileAdapter(NextActivity nextActivity, int[] smiles) {
        this.activity = nextActivity;
        this.smiles = smiles;
        this.inflater = LayoutInflater.from(nextActivity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SmileViewHolder(this.inflater.inflate(R.layout.viewsmile, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        SmileViewHolder smileHolder = (SmileViewHolder) holder;
        // The animation is started on every bind, so a rebound row starts its rotation over.
        smileHolder.frame.startAnimation(AnimationUtils.loadAnimation(this.activity, R.anim.rotate_clockwise));
        smileHolder.smileImage.setImageResource(this.smiles[position]);
        // Captures this binding's position as the index into smiles.
        smileHolder.frame.setOnClickListener(new StickerAddListener(this, position));

    }

    @Override
    public int getItemCount() {
        return this.smiles.length;
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so holders are never reused across positions.
        return position;
    }

    /**
     * The views found here are kept on the holder, and the adapter's fields point to those of
     * the most recently created row.
     */
    public class SmileViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout frame;
        public ImageView smileImage;

        public SmileViewHolder(View itemView) {
            super(itemView);
            this.smileImage = SmileAdapter.this.smileImage = (ImageView) itemView.findViewById(R.id.smile1);
            this.frame = SmileAdapter.this.frame = (FrameLayout) itemView.findViewById(R.id.frame_smile);
        }
    }
}

/*
 * Shows a row per color resource id and, when a row is tapped, applies that color to the text of
 * the given EditText. The array holds resource ids, not color values: each bind resolves the id
 * through the activity's resources and passes the resulting value to a TextColorClickListener.
 */
package collage.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydadex.collage.text.photo.alphabetcollagemaker.R;
import com.sydadex.collage.text.photo.alphabetcollagemaker.activity.Text_Color_Activity;

public class ColorAdapter extends RecyclerView.Adapter {
    public Text_Color_Activity activity;
    public int[] colors;
    public EditText editText;
    public LayoutInflater inflater;

    public ColorAdapter(Text_Color_Activity activity, int[] colors, EditText editText) {
        this.activity = activity;
        this.colors = colors;
        this.editText = editText;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorViewHolder(this.inflater.inflate(R.layout.view5, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Resources.getColor turns the resource id into an ARGB int; the same int paints the
        // swatch and goes to the click listener, so what is shown matches what is applied.
        int color = this.activity.getResources().getColor(this.colors[position]);
        ((ColorViewHolder)holder).colorView.setBackgroundColor(color);
        ((ColorViewHolder)holder).colorView.setOnClickListener(new TextColorClickListener(this, color));

    }

    @Override
    public int getItemCount() {
        return this.colors.length;
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so holders are never shared between positions.
        return position;
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        public TextView colorView;

        public ColorViewHolder(View view) {
            super(view);
            this.colorView = (TextView) view.findViewById(R.id.color3);
        }
    }
}

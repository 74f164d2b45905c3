package adapter;

import android.content.Context;

/**
 * The items of assets/mermaid/.
 */
public class MermaidImageAdapter extends CategoryImageAdapter {
    public MermaidImageAdapter(Context context) {
        super(context, "mermaid");
    }
}

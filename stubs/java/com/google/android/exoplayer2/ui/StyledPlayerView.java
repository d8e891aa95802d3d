// Stand-in for the media player library's StyledPlayerView (not served): a view that holds its player and inflates its controls (controller_layout_id).
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.google.android.exoplayer2.Player;

public class StyledPlayerView extends FrameLayout {
    private Player player;

    public StyledPlayerView(Context context) {
        super(context);
    }

    public StyledPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("controller_layout_id".equals(attrs.getAttributeName(i))) {
                android.view.LayoutInflater.from(context).inflate(attrs.getAttributeResourceValue(i, 0), this, true);
            }
        }
    }

    /** Shows or hides the controls' subtitle button (exo_subtitle). */
    public void setShowSubtitleButton(boolean show) {
        android.view.View button = findViewById(getResources().getIdentifier("exo_subtitle", "id", getContext().getPackageName()));
        if (button != null) button.setVisibility(show ? VISIBLE : GONE);
    }

    /** Shows the inflated controls or hides them. */
    public void setUseController(boolean use) {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setVisibility(use ? VISIBLE : GONE);
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }
}

/*
 * RelativeLayout that inflates layout_component_traffic and shows usage as a progress bar plus a
 * remaining-and-used text and a percent text. The child views are looked up in onFinishInflate.
 * The one-argument constructor calls it itself after inflating, while views built from XML get it
 * from the inflater.
 */
package com.cylara.common.utils.widget.common;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylara.R;

public class TrafficProgressComponent extends RelativeLayout {

    public final String TAG = TrafficProgressComponent.class.getSimpleName();

    public ProgressBar bar;
    public TextView remaining_text;
    public TextView progressText;

    public TrafficProgressComponent(Context context) {
        super(context);
        initializeViews(context);
        onFinishInflate();
    }

    private void initializeViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_component_traffic, this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        bar = findViewById(R.id.traffic_progress);
        remaining_text = findViewById(R.id.remaining_text);
        progressText = findViewById(R.id.progressText);
    }


    /**
     * Takes a percentage and truncates it, so 42.9 shows as 42; both texts stay unchanged.
     */
    public void setTrafficProgress(float persent) {
        bar.setProgress((int) persent);
    }

    /**
     * The values are truncated, not rounded: used 3.5 of total 10 gives 35 percent, and the text
     * gets (int)6.5 = 6 and (int)3.5 = 3. With a total of 0 the division yields Infinity or NaN,
     * which the int cast turns into Integer.MAX_VALUE or 0.
     */
    public void updateProgress(float used, float total) {
        int percent = (int) ((used / total) * 100);
        Log.d(TAG, "updateProgress: "+percent);
        bar.setProgress(percent);
        remaining_text.setText((int) (total - used) + "ساعت باقی مانده و "+(int)used+"ساعت مصرف شده است");
        progressText.setText(percent+" %");
    }

    public TrafficProgressComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
    }

}

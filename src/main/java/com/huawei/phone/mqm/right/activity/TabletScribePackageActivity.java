/*
 * Tablet variant of the package subscription screen. After the parent's onCreate, it bolds a
 * leading run of the description and price text, and it binds the tablet close button and tab
 * buttons through its own overrides. A single click handler switches between the VOD and channel
 * panels, keeping each tab's selected state in step with the visible panel, or closes the screen.
 */
package com.huawei.phone.mqm.right.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.phone.mqm.utils.LayoutUtil;
import com.cylara.R;

/**
 * TabletScribePackageActivity(平板订阅界面)
 */
public class TabletScribePackageActivity extends ScribePackageActivity {

    private Button vodTab;

    private Button channelTab;

    private TextView closeBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate so packageDescription and packagePrice already hold their
        // text.
        setSpanable();

    }

    /**
     * Bold spans cover a fixed count of leading characters: 6 and 5 in right-to-left layouts, 12
     * and 6 otherwise. Each text must be at least that long, or setSpan throws an
     * IndexOutOfBoundsException.
     */
    private void setSpanable() {
        SpannableString descriptionSpannable = new SpannableString(packageDescription.getText());
        SpannableString priceSpannable = new SpannableString(packagePrice.getText());
        if(LayoutUtil.isRTL()) {
            descriptionSpannable.setSpan(new StyleSpan(android.graphics.Typeface.BOLD),
                0, 6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceSpannable.setSpan(new StyleSpan(android.graphics.Typeface.BOLD),
                0, 5,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else{
            descriptionSpannable.setSpan(new StyleSpan(android.graphics.Typeface.BOLD),
                0, 12,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceSpannable.setSpan(new StyleSpan(android.graphics.Typeface.BOLD),
                0, 6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        packagePrice.setText(priceSpannable);
        packageDescription.setText(descriptionSpannable);
    }

    @Override
    protected void initBack() {
        closeBtn = (TextView) findViewById(R.id.package_back_btv);
        closeBtn.setOnClickListener(this);
    }

    @Override
    protected void initTab() {
        vodTab = (Button) findViewById(R.id.mytv_subpdBtn);
        channelTab = (Button) findViewById(R.id.mytv_subchannelBtn);

        vodTab.setOnClickListener(this);
        channelTab.setOnClickListener(this);
    }

    /**
     * Shows the channel panel and marks only the channel tab selected.
     */
    @Override
    protected void tabChannel() {
        vodLayout.setVisibility(View.GONE);
        channLayout.setVisibility(View.VISIBLE);

        vodTab.setSelected(false);
        channelTab.setSelected(true);
    }

    @Override
    protected void tabVod() {
        vodLayout.setVisibility(View.VISIBLE);
        channLayout.setVisibility(View.GONE);

        vodTab.setSelected(true);
        channelTab.setSelected(false);
    }

    @Override
    public void onClick(View v) {
        // Each check is separate, but a view has a single id, so a click runs at most one branch.
        if (v.getId() == R.id.mytv_subpdBtn) {
            tabVod();
        }
        if (v.getId() == R.id.mytv_subchannelBtn) {
            tabChannel();
        }
        if (v.getId() == R.id.package_back_btv) {
            finish();
        }
    }
}

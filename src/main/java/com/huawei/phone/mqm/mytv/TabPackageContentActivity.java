package com.huawei.phone.mqm.mytv;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cylara.R;

/**
 * Binds the two tab buttons and the back control for the package content screen, and switches
 * which of the inherited vod and channel layouts is visible. initTv must run before initListener,
 * because the buttons are null until found. Each tab switch shows one layout, hides the other, and
 * marks only the matching button selected.
 */
public class TabPackageContentActivity extends PhonePackageContentActivity
{
    private Button vodBtn;
    private Button channelBtn;
    private TextView closeTv;
    @Override
    public void initBack()
    {
        closeTv = (TextView) findViewById(R.id.package_back_btv);
        closeTv.setOnClickListener(this);
    }
    
    @Override
    protected void initTv()
    {
        vodBtn = (Button) findViewById(R.id.mytv_subpdBtn);
        channelBtn = (Button) findViewById(R.id.mytv_subchannelBtn);
    }
    
    @Override
    protected void initListener()
    {
        vodBtn.setOnClickListener(this);
        channelBtn.setOnClickListener(this);
    }
    
    @Override
    protected void viewVodTv()
    {
        vodLayout.setVisibility(View.VISIBLE);
        channelLayout.setVisibility(View.GONE);
        
        vodBtn.setSelected(true);
        channelBtn.setSelected(false);
    }
    
    @Override
    protected void viewChannelTv()
    {
        vodLayout.setVisibility(View.GONE);
        channelLayout.setVisibility(View.VISIBLE);
        
        vodBtn.setSelected(false);
        channelBtn.setSelected(true);
    }
    
    @Override
    public void onClick(View v)
    {
        // The three ids are distinct, so each click runs at most one of these branches.
        if (v.getId() == R.id.mytv_subpdBtn)
        {
            clickVodTv();
        }

        if (v.getId() == R.id.mytv_subchannelBtn)
        {
            clickChannelTv();
        }
        
        if (v.getId() == R.id.package_back_btv)
        {
            finish();
        }
    }
    
}

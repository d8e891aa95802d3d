package com.huawei.phone.mqm.live.favourite;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;

/**
 * This class is in charge of TV the favourite channel of the device in table
 * extends TvChannelFavouriteActivity.
 */
public class TableTvChannelFavouriteActivity extends
        TvChannelFavouriteActivity
{

    /**
     * The entry of the activity
     * 
     * @param savedInstanceState
     *            it is used for the launcher
     */
    @TargetApi(android.os.Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // setFinishOnTouchOutside exists only from Honeycomb on. The check avoids calling it on
        // older platforms and keeps the window open on outside touches.
        if (Build.VERSION_CODES.HONEYCOMB <= android.os.Build.VERSION.SDK_INT)
        {
            this.setFinishOnTouchOutside(false);
        }
    }
}

/*
 * Forwards touches and the middle pause button on the player's video surface as UserEvents. Any
 * touch sends TOUCH_SURFACE_EVENT without consuming it. A click on the middle pause control hides
 * the surface's pause image and then sends PAUSE_EVENT; other clicks are ignored.
 */
package com.huawei.phone.mqm.player.monitor.control;

import android.view.MotionEvent;
import android.view.View;

import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.player.constant.EnumUserEventId;
import com.huawei.phone.mqm.player.monitor.component.PlayerBaseView;
import com.huawei.phone.mqm.player.monitor.component.PlayerSurface;
import com.cylara.R;

/**
 * SurfaceViewControl
 * 
 */
public class SurfaceViewControl extends PlayerBaseControl {

    private static final String TAG = "SurfaceViewControl";

    private PlayerSurface surface;

    /**
     * 构造
     * 
     * @param view
     *            PlayerBaseView
     */
    public SurfaceViewControl(final PlayerBaseView view) {
        super(view);
        // The view must be a PlayerSurface. The cast copy is kept because clicks need
        // hidePauseImgView.
        this.surface = (PlayerSurface) view;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent event) {
        DebugLog.info(TAG, "onTouch = " + view.getId());
        this.sendEvent(EnumUserEventId.TOUCH_SURFACE_EVENT);
        // false lets the surface still handle the touch, for example as a click.
        return false;
    }

    @Override
    public void onClick(final View view) {
        DebugLog.debug(TAG, "onClick = " + view.getId());
        switch (view.getId()) {
        case R.id.media_middle_pause:
            surface.hidePauseImgView();
            handlePauseEvent();
            break;
        default:
            break;
        }
    }

    private void handlePauseEvent() {
        sendEvent(EnumUserEventId.PAUSE_EVENT);
    }

}

/*
 * Base for player UI parts: keeps the activity and a control bound to this view, and leaves every
 * hook empty for subclasses to override.
 */
package com.huawei.phone.mqm.player.monitor.component;

import com.huawei.phone.mqm.player.activity.PlayerActivity;
import com.huawei.phone.mqm.player.monitor.control.PlayerBaseControl;

public class PlayerBaseView {
    protected PlayerActivity  playerActivity;

    protected PlayerBaseControl baseviewCtrl;

    /**
     * Calls initViews and then setListeners while the subclass is still being built. Subclass
     * fields set in those hooks must have no initializers, or the initializers would run
     * afterwards and erase them.
     */
    public PlayerBaseView(PlayerActivity activity) {
        super();
        this.playerActivity = activity;
        this.baseviewCtrl = new PlayerBaseControl(this);
        initViews();
        setListeners();
    }

    public void initViews() {
    }

    public void setListeners() {
    }

    public void setDefault() {
    }

    public void show() {
    }

    public void hide() {
    }
}

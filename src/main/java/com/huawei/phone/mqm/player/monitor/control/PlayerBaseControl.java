/*
 * Base for the player's view controllers: it holds the PlayerBaseView it serves and publishes user
 * actions as UserEvent objects to observers through OttObservable. Subclasses register as click
 * and touch listeners, override the callbacks and call sendEvent; the defaults here only log. The
 * observable id reported is PLAYER_ACTIVITY_OBSERVABLEID.
 */
package com.huawei.phone.mqm.player.monitor.control;

import android.view.MotionEvent;
import android.view.View;

import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.player.bean.UserEvent;
import com.huawei.phone.mqm.player.constant.EnumUserEventId;
import com.huawei.phone.mqm.player.monitor.OttObservable;
import com.huawei.phone.mqm.player.monitor.component.PlayerBaseView;

/**
 * PlayerBaseControl 事件处理的基类
 * 
 */
public class PlayerBaseControl extends OttObservable implements View.OnClickListener, View.OnTouchListener {

    /**
     * 默认的语言
     */
    public static final String DEFAULT_LANGUAGE = "eng";

    /**
     * 默认的字幕
     */
    public static final String DEFAULT_SUBTITLE = "-1";

    /**
     * Set in the constructor and replaceable through setBaseview. BarViewControl and
     * SurfaceViewControl keep their own cast copy from construction, so setBaseview does not
     * change the view they use.
     */
    private PlayerBaseView baseview;

    /**
     * PlayerBaseControl
     * 
     * @param view
     *            PlayerBaseView
     */
    public PlayerBaseControl(final PlayerBaseView view) {
        this.baseview = view;
    }

    @Override
    public EventType getObservableId() {
        return EventType.PLAYER_ACTIVITY_OBSERVABLEID;
    }

    /**
     * 事件分发
     * 
     * @param id
     *            EnumUserEventId
     */
    public void sendEvent(final EnumUserEventId id) {
        // Shortcut for events that need only an id; every other field keeps its UserEvent default.
        UserEvent userEvent = new UserEvent();
        userEvent.setId(id);
        sendEvent(userEvent);
    }

    /**
     * 事件分发
     * 
     * @param evntUserEvent
     *            UserEvent
     */
    public void sendEvent(final UserEvent evntUserEvent) {
        // setChanged comes first, following the Observable pattern these calls use, where marking
        // the object changed is what lets notifyObservers pass the event on.
        setChanged();
        notifyObservers(evntUserEvent);
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent event) {
        DebugLog.debug("PlayerBaseControl", "onTouch ::: " + view.getId());
        // Returning false leaves the touch unconsumed, so the view's own handling, including
        // clicks, still runs.
        return false;
    }

    @Override
    public void onClick(final View view) {
        DebugLog.debug("PlayerBaseControl", "onClick ::: " + view.getId());
    }

    /**
     * 获取显控件类
     * 
     * @return the baseview
     */
    public PlayerBaseView getBaseview() {
        return baseview;
    }

    /**
     * 设置显控件类
     * 
     * @param baseview
     *            the baseview to set
     */
    public void setBaseview(PlayerBaseView baseview) {
        this.baseview = baseview;
    }

}

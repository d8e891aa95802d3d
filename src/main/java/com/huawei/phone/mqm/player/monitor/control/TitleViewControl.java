/*
 * Handles the player's title bar: the back button, clicks on chapter list items and touches on the
 * bar, each sent to observers as a UserEvent. The back button sends ACTIVITY_BACK_EVENT, a chapter
 * click sends PLAY_CHAPTER_EVENT with the clicked position, and a touch sends TOUCH_PLAY_TITLE.
 */
package com.huawei.phone.mqm.player.monitor.control;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.player.bean.UserEvent;
import com.huawei.phone.mqm.player.constant.EnumUserEventId;
import com.huawei.phone.mqm.player.monitor.component.PlayerBaseView;
import com.cylara.R;

/**
 * TitleViewControl 处理title bar
 * 
 */
public class TitleViewControl extends PlayerBaseControl implements AdapterView.OnItemClickListener {
    /**
     * TAG
     */
    private static final String TAG = "TitleViewControl";

    /**
     * TitleViewControl
     * 
     * @param view
     *            PlayerBaseView
     */
    public TitleViewControl(final PlayerBaseView view) {
        super(view);
    }

    @Override
    public void onClick(final View view) {
        // Only the back button is handled, and the base onClick logging is not called.
        switch (view.getId()) {
        case R.id.btn_back:
            // 处理播放器返回的事件
            handlePlayerBackEvent();
            break;
        default:
            break;
        }
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // The list position, counting from 0, becomes the chapter id, so the third row sends
        // chapter id 2.
        sendChapterEvent(EnumUserEventId.PLAY_CHAPTER_EVENT, position);
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent event) {
        DebugLog.info(TAG, "onTouch = " + view.getId());
        sendEvent(EnumUserEventId.TOUCH_PLAY_TITLE);
        // Returning true consumes the touch, so the view this listener is set on skips its own
        // touch handling, including firing onClick.
        return true;
    }

    // 发送播放器返回事件
    private void handlePlayerBackEvent() {
        sendEvent(EnumUserEventId.ACTIVITY_BACK_EVENT);
    }

    /**
     * 切换章节,主要是创建创建chapterEvent事件，并且包含position的值
     * 
     * @param id
     *            EnumUserEventId
     * @param position
     *            int
     */
    public void sendChapterEvent(EnumUserEventId id, int position) {
        UserEvent userEvent = new UserEvent();
        userEvent.setId(id);
        userEvent.setChapterId(position);
        sendEvent(userEvent);
    }

}

/*
 * Popup window that lists the user's VOD watch-history bookmarks. The constructor builds the
 * views, shows the progress bar and asks HistoryController for VOD bookmarks. The controller
 * reports back through the HistoryCallbackInterface methods, which fill bookmarkList and switch
 * the progress bar, the empty view and a load-more footer on or off. A gesture detector on the
 * list turns horizontal swipes on a row into EDIT state with a row animation, and single taps into
 * playback through VodLockControl, rate-limited by a shared timestamp. Deletion passes from the
 * adapter through DeleteBookListener to the controller; deleteBookmarkSucceed then removes the
 * entries of deleteList, a list shared with the adapter.
 */
package com.huawei.phone.mqm.main;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.ott.controller.errorcode.ErrorCode;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.more.history.ComboBookmark;
import com.huawei.ott.controller.more.history.HistoryCallbackInterface;
import com.huawei.ott.controller.more.history.HistoryController;
import com.huawei.ott.controller.tv.ChannelCallbackInterface;
import com.huawei.ott.model.mem.node.BookmarkType;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.commom.BasePopWindow;
import com.huawei.phone.mqm.commom.VodLockControl;
import com.huawei.phone.mqm.player.MainPlayer;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.cylara.R;

import java.util.ArrayList;
import java.util.List;

public class HistoryPopupWindow extends BasePopWindow implements View.OnClickListener, HistoryCallbackInterface,
    AdapterView.OnItemClickListener
{

    private static final String TAG = "HistoryPopupWindow";

    private View view;

    private Activity activity;

    private ListView listView;

    /**
     * The adapter is given this same list, so changes made here show up in the adapter after
     * notifyDataSetChanged.
     */
    private List<ComboBookmark> bookmarkList = new ArrayList<ComboBookmark>();

    private PopupHistoryAdapter popupHistoryAdapter;

    private HistoryController controller;

    private TextView loadMoreButton;

    private View loadMoreView;

    private ProgressBar progressBar;

    /**
     * onItemClick acts only in VIEW. Swipes on a row switch to EDIT, and a vertical scroll
     * switches back to VIEW.
     */
    private State currentState;

    private LinearLayout noDataView;

    public enum State
    {
        EDIT, VIEW
    }

    private DeleteBookListener deleteBookListener = new DeleteBookListener();

    /**
     * Shared with the adapter; deleteBookmarkSucceed removes its entries from bookmarkList.
     */
    private List<ComboBookmark> deleteList = new ArrayList<ComboBookmark>(0);

    private MainPlayer mainPlayer = null;

    /**
     * Minimum gap in milliseconds between taps that start playback. Example: a tap at t=0 plays, a
     * tap at t=5000 is ignored, and a tap at t=9000 plays.
     */
    private static final long CLICK_TIME = 8000L;

    /**
     * Static, so the tap rate limit is shared by all instances. With the initial -1, the first tap
     * always passes, because the current time minus -1 far exceeds 8000.
     */
    static long preTimeStamp = -1;

    public HistoryPopupWindow(Activity context, View view, int width, int height)
    {
        super(view, width, height, true);
        this.activity = context;
        this.view = view;
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setAnimationStyle(android.R.style.Animation_Dialog);

        // Views must exist before the request below, because its callbacks use progressBar,
        // listView and noDataView.
        initViews();

        controller = new HistoryController(context, this);
        // Stays visible until one of the controller callbacks hides it.
        progressBar.setVisibility(View.VISIBLE);

        controller.getBookmark(BookmarkType.VOD_BOOKMARK);
    }

    private void initViews()
    {
        currentState = State.VIEW;
        listView = (ListView)view.findViewById(R.id.history_list);
        progressBar = (ProgressBar)view.findViewById(R.id.progress_bar);
        noDataView = (LinearLayout)view.findViewById(R.id.noDataView);
        loadMoreView = activity.getLayoutInflater().inflate(R.layout.more_load_layout, null);
        loadMoreButton = (TextView)loadMoreView.findViewById(R.id.more_history_txt);
        // The footer is added before setAdapter; older ListView versions accept header and footer
        // views only before an adapter is set.
        listView.addFooterView(loadMoreView);
        listView.setAdapter(getPopupHistoryAdapter());
        listView.setOnTouchListener(new AdapterOntouch());
        // The list stays hidden until getBookmarkSucceed receives a non-null list.
        listView.setVisibility(View.INVISIBLE);
        loadMoreButton.setOnClickListener(this);
    }

    private PopupHistoryAdapter getPopupHistoryAdapter()
    {
        // Created lazily on first use, then reused, so every caller works on one adapter bound to
        // bookmarkList and deleteList.
        if (popupHistoryAdapter == null)
        {
            popupHistoryAdapter = new PopupHistoryAdapter(activity, deleteBookListener, bookmarkList, deleteList);
        }
        return popupHistoryAdapter;
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.more_history_txt)
        {
            // Load more tells the adapter to show every bookmark, then removes the footer so it
            // cannot be clicked again.
            getPopupHistoryAdapter().setAllSize(bookmarkList.size());
            getPopupHistoryAdapter().notifyDataSetChanged();
            listView.removeFooterView(loadMoreView);
        }
    }

    @Override
    public void dismiss()
    {
        controller.cancelAllTask();
        super.dismiss();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void getBookmarkSucceed(List<ComboBookmark> bookmarkList)
    {
        progressBar.setVisibility(View.GONE);
        // With a null list, only the progress bar is hidden: the list stays invisible and the
        // empty view is left as it was.
        if (bookmarkList != null)
        {
            DebugLog.info(TAG, "getBookmarkSucceed--->bookmarkMap.size=" + bookmarkList.size());
            listView.setVisibility(View.VISIBLE);
            this.bookmarkList.addAll(bookmarkList);
            checkNoData(bookmarkList.isEmpty());
            // Nine or fewer bookmarks are all shown and the footer is removed. Example: 7 gives
            // setAllSize(7) and no footer; 12 keeps the footer and leaves the adapter's limit
            // until load more is clicked.
            if (bookmarkList.size() <= 9)
            {
                getPopupHistoryAdapter().setAllSize(bookmarkList.size());
                listView.removeFooterView(loadMoreView);
            }
            getPopupHistoryAdapter().notifyDataSetChanged();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void deleteBookmarkSucceed()
    {
        // removeAll matches entries by ComboBookmark.equals. If the list falls to nine or fewer,
        // every remaining entry is shown and the footer is removed.
        bookmarkList.removeAll(deleteList);
        if (bookmarkList.size() <= 9)
        {
            getPopupHistoryAdapter().setAllSize(bookmarkList.size());
            listView.removeFooterView(loadMoreView);
        }
        getPopupHistoryAdapter().clear();
        checkNoData(bookmarkList.isEmpty());
        progressBar.setVisibility(View.GONE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void deleteBookmarkFailed(int errorType, ErrorStringNode errorNode)
    {
        progressBar.setVisibility(View.GONE);
        DialogUtil.showErrorDialog(activity, errorNode);
    }

    @Override
    public void onException(int errorId)
    {
        DebugLog.info(TAG, "onException--->errorId=" + errorId);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Clicks are ignored while a row is in EDIT state.
        if (currentState == State.VIEW)
        {
            ComboBookmark comboBookmark = bookmarkList.get(position);
            Vod vod = comboBookmark.getMyself();
            Vod fatherVod = comboBookmark.getParent();
            // A bookmark with a parent is played together with its parent; one with only its own
            // Vod is played alone; one with neither shows a content-not-found prompt.
            if (null != fatherVod)
            {
                VodLockControl control =
                    new VodLockControl(activity, fatherVod, vod, VodLockControl.ActionType.GOTO_PLAY);
                control.checkVodIsLock();
            }
            else if (null != vod)
            {
                VodLockControl control = new VodLockControl(activity, null, vod, VodLockControl.ActionType.GOTO_PLAY);
                control.checkVodIsLock();
            }
            else
            {
                Dialog dialog =
                    DialogUtil.createPromptDialog(activity, ErrorCode.getCallNumberStr(activity
                        .getString(R.string.content_detail_not_exist)));
                dialog.show();
            }
            // The popup closes after any of the three outcomes.
            dismiss();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void clearBookmarkSucceed()
    {
        progressBar.setVisibility(View.GONE);
        checkNoData(true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void clearBookmarkFailed(int errorType, ErrorStringNode errorNode)
    {
        progressBar.setVisibility(View.GONE);
        DialogUtil.showErrorDialog(activity, errorNode);
    }

    public class DeleteBookListener
    {
        /**
         * Called from the adapter. A null bookmark is ignored; otherwise the inner bookmark goes
         * to the controller, and the progress bar shows until a delete callback hides it.
         */
        public void delete(ComboBookmark bookmark)
        {
            if (bookmark != null)
            {
                controller.deleteBookmark(bookmark.getBookmark());
                progressBar.setVisibility(View.VISIBLE);
            }

        }
    }

    private class AdapterOntouch implements View.OnTouchListener
    {

        private GestureDetector detector;

        public AdapterOntouch()
        {
            super();
            MyGestureListener gesture = new MyGestureListener();
            detector = new GestureDetector(gesture);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event)
        {
            detector.onTouchEvent(event);
            // Returning false lets the ListView still handle the event itself (scrolling, item
            // clicks) after the detector has seen it.
            return false;
        }
    }

    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener
    {
        /**
         * Horizontal movement in pixels that must be exceeded for a left swipe to count.
         */
        float onTouchDistance = 10;

        float onTouchYDistance = 15;// 设置ontoucn的y坐标差值，影响滑动屏幕上下左右

        /**
         * Reset to true on each down event; once the vertical move passes onTouchYDistance, it
         * stays false for the rest of that gesture.
         */
        boolean slide = true;

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
        {
            // Flings are consumed without any action.
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
        {
            if (e1 != null && e2 != null)
            {
                // A vertical move of more than 15 pixels is treated as scrolling: the state
                // returns to VIEW and swipe handling stops for this gesture.
                if (Math.abs(e1.getY() - e2.getY()) > onTouchYDistance)
                {
                    currentState = State.VIEW;
                    slide = false;
                }
                if (slide)
                {

                    int x = (int)e1.getX();
                    int upx = (int)e2.getX();
                    int y = (int)e1.getY();
                    int upy = (int)e2.getY();

                    // pointToPosition returns -1 when no row is under the point, so the checks
                    // below require a real row where the gesture started and ended.
                    int downPosition = listView.pointToPosition(x, y);
                    int upPosition = listView.pointToPosition(upx, upy);
                    // A left swipe on one row animates that row. Example: down at x=200, current
                    // x=180 gives 20 > 10, so anim runs. Any smaller or rightward move on the same
                    // row calls clear instead; both branches set EDIT.
                    if (x - upx > onTouchDistance)
                    {
                        if (downPosition == upPosition && downPosition >= 0)
                        {
                            currentState = State.EDIT;
                            popupHistoryAdapter.anim(downPosition);
                        }

                    }
                    else
                    {
                        if (downPosition == upPosition && downPosition >= 0)
                        {
                            currentState = State.EDIT;
                            popupHistoryAdapter.clear();
                        }
                    }
                }
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onDown(MotionEvent e)
        {
            slide = true;

            return super.onDown(e);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e)
        {
            // While a row is slid open, a tap only closes it and does not start playback.
            if (popupHistoryAdapter.isSlideFlag())
            {
                popupHistoryAdapter.clear();
                return super.onSingleTapUp(e);
            }
            if (e != null)
            {
                int position = listView.pointToPosition((int)e.getX(), (int)e.getY());
                if (position >= 0)
                {

                    // Taps less than CLICK_TIME after the last accepted tap are dropped, and the
                    // timestamp is not updated.
                    if (System.currentTimeMillis() - preTimeStamp < CLICK_TIME)
                    {
                        // no time to play action
                        return super.onSingleTapUp(e);
                    }
                    // The timestamp is updated before playback starts, so that a failed start
                    // still blocks repeat taps for eight seconds.
                    preTimeStamp = System.currentTimeMillis();

                    ComboBookmark comboBookmark = bookmarkList.get(position);
                    Vod vod = comboBookmark.getMyself();
                    Vod fatherVod = comboBookmark.getParent();
                    if (null != fatherVod)
                    {
                        VodLockControl control =
                            new VodLockControl(activity, fatherVod, vod, VodLockControl.ActionType.GOTO_PLAY);
                        control.checkVodIsLock();
                    }
                    else if (null != vod)
                    {
                        VodLockControl control =
                            new VodLockControl(activity, null, vod, VodLockControl.ActionType.GOTO_PLAY);
                        control.checkVodIsLock();
                    }
                    else
                    {
                        Dialog dialog =
                            DialogUtil.createPromptDialog(activity, ErrorCode.getCallNumberStr(activity
                                .getString(R.string.content_detail_not_exist)));
                        dialog.show();
                    }

                }
            }
            return super.onSingleTapUp(e);
        }
    }

    private void checkNoData(boolean isEmpty)
    {
        // Shows the empty view when there are no bookmarks and hides it otherwise.
        if (isEmpty)
        {
            noDataView.setVisibility(View.VISIBLE);
        }
        else
        {
            noDataView.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the PlayBill it was given. When a channel arrives by id, it creates MainPlayer once,
     * reuses it afterwards, and starts TVOD playback of that playbill on the channel; the list
     * callbacks do nothing.
     */
    class ChannelCallbackImpl implements ChannelCallbackInterface
    {
        private PlayBill playBill;

        public ChannelCallbackImpl(PlayBill playBill)
        {
            this.playBill = playBill;
        }

        @Override
        public void onQueryChannelListSuccess(final int countTotal, final List<Channel> channelList)
        {

        }

        @Override
        public void onQueryChannelByIdSuccess(Channel channel)
        {
            if (null == HistoryPopupWindow.this.mainPlayer)
            {
                HistoryPopupWindow.this.mainPlayer = new MainPlayer();
            }
            HistoryPopupWindow.this.mainPlayer.startTvodPlayer(activity, channel, playBill);
        }

        @Override
        public void onQueryChannelListByIdSuccess(final int countTotal, final List<Channel> channelList)
        {
        }

        @Override
        public void onChannelException(int errorId)
        {
            DialogUtil.createPromptDialog(activity, errorId);
        }
    }

}

/*
 * Shows one channel's programme schedule for a time window in a list with reminder marks, and
 * hands taps and play requests to a host interface. The host calls setData before
 * onActivityCreated, then init builds the controllers, adapter, footer spacer and listeners, and
 * starts a playbill query and a reminder query. Results return through the callback methods:
 * playbill results are filtered, put into the adapter and scrolled to the programme on air, and
 * reminder results are given to the adapter. onDestroy cancels both controllers' tasks and
 * releases them and the adapter.
 */
package com.huawei.phone.mqm.live.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.more.reminder.ComboReminder;
import com.huawei.ott.controller.more.reminder.ReminderCallbackInterface;
import com.huawei.ott.controller.more.reminder.ReminderController;
import com.huawei.ott.controller.ntp.NtpTimeService;
import com.huawei.ott.controller.tv.PadPlayBillBoxing;
import com.huawei.ott.controller.tv.PlayBillTime;
import com.huawei.ott.controller.tv.PlaybillController;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.RollMessage;
import com.huawei.ott.utils.DateCalendarUtils;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.BaseFragment;
import com.huawei.phone.mqm.App;
import com.huawei.phone.mqm.live.boxing.PlayBillBoxing;
import com.huawei.phone.mqm.live.controllers.TvCallBacks;
import com.huawei.phone.mqm.live.controllers.TvControllerMaker;
import com.huawei.phone.mqm.live.controllers.TvControllerType;
import com.huawei.phone.mqm.utils.DealSecondClickUtil;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.huawei.phone.mqm.utils.ViewUtils;
import com.cylara.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import roboguice.inject.InjectView;

public class TvChannelDetailFragment extends BaseFragment implements
                                                         TvCallBacks.PlayBillCallBack,  TvCallBacks.ReminderCallback, ReminderCallbackInterface, 
                                                         PlayBillAdapter.IItemCallback 
{
    private static final String TAG = "TvChannelDetailFragment";

    private ReminderController mReminderController;
    
    @InjectView(R.id.lv_detail)
    private ListView lvPlaybill;

    @InjectView(R.id.pb_loading)
    private RelativeLayout progressBar;

    @InjectView(R.id.no_infomation)
    private LinearLayout noInfomation;
    
    @InjectView(R.id.nodata_txt)
    private TextView nodataTxt;
    
    /**
     * Channel whose schedule is shown; when null, fetchPlayBills skips the playbill query and only
     * reminders are loaded.
     */
    private Channel mChannel;

    /**
     * Same list object handed to the adapter's constructor; getNowPlayingItem scans it after each
     * adapter update.
     */
    private List<PlayBill> mPlayBills;

    private PlayBillAdapter mBillAdapter;
    
    private PlaybillController playbillController;
    
    /**
     * Window start as a local time string, converted to UTC for the query and passed unchanged to
     * the detail screen.
     */
    private String beginTime;
    
    private String endTime;
    
    /**
     * 最后一行
     */
    private View blankView;
    
    private TVChannelPageAdapter.ITVChannelInterface mChannelInterface;
    
    /**
     * 栏目的位置
     */
    private int mPosition;

    /**
     * Index of the last row in view, refreshed by onScroll; row indexes here include the footer
     * row.
     */
    int visibleLastIndex = 0;
    
    /**
     * Fragments need a public no-argument constructor so the framework can create them; data
     * arrives later through setData.
     */
    public TvChannelDetailFragment()
    {}
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.live_playbill_fragment, container, false);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        DebugLog.info(TAG, "[onActivityCreated] ");
        // Runs here and not in onCreateView because init needs the activity and the injected
        // views.
        init();
    }
    
    /**
     * 设置栏目位置、时间段、频道和回调接口
     */
    public void setData(int position, String beginTime, String endTime, Channel channel, TVChannelPageAdapter.ITVChannelInterface channelInterface)
    {
        this.mPosition = position;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.mChannel = channel;
        this.mChannelInterface = channelInterface;
    }
    
    private void init()
    {
        DebugLog.info(TAG, "[init] ");
        //播放单控制器
        playbillController = (PlaybillController) TvControllerMaker.makeController(TvControllerType.CONTROLLER_PLAYBILL, getActivity(), this);
        mReminderController = new ReminderController(getActivity(), this);
        mPlayBills = new ArrayList<PlayBill>();
        mBillAdapter = new PlayBillAdapter(getActivity(), mPlayBills, this);
        nodataTxt.setText(getActivity().getString(R.string.no_data_found));
        // ListView最后一个View:54dp
        this.blankView = new View(getActivity());
        AbsListView.LayoutParams listParams = new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) getActivity().getResources().getDimension(
                        R.dimen.tv_channel_54dp));
        this.blankView.setLayoutParams(listParams);
        this.blankView.setBackgroundResource(R.color.transparent);
        // Footer is added before setAdapter and marked not selectable, so taps on the 54dp spacer
        // give no item click.
        lvPlaybill.addFooterView(blankView, null, false);
        lvPlaybill.setFooterDividersEnabled(false);
        lvPlaybill.setAdapter(mBillAdapter);
        
        lvPlaybill.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                    final int position, final long id) {
                // A tap that the utility reports as a quick repeat within its 800 ms window is
                // dropped.
                if (!DealSecondClickUtil.isFastDoubleClick(800L)) {
                    PlayBill playbill = mBillAdapter.getItem(position);
                    PlayBillBoxing box = new PlayBillBoxing(playbill);
                    // Ended programmes cannot be opened, except TVOD ones, which stay openable
                    // after they end.
                    if (!box.isExpired() || playbill.isPlayBillTvod()) {
                        if (mChannelInterface != null) {
                            // 跳转至详情页面
                            mChannelInterface.gotoItemDetailUI(mChannel, playbill,
                                    mPosition, beginTime, endTime);
                        }
                    }
                }
            }

        });
        
        lvPlaybill.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) 
            {
                // With 10 programmes this is 9; if rows 4 to 9 are in view, visibleLastIndex is 9,
                // they match, and the footer shows once the list flings or stops.
                final int itemsLastIndex = mBillAdapter.getCount() - 1; // 数据集最后一项的索引
                if ((scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING
                        || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
                        && visibleLastIndex == itemsLastIndex) {
                    blankView.setVisibility(View.VISIBLE);
                } else {
                    // Any other state hides the spacer; the footer-count check skips hiding when
                    // no footer is attached.
                    if(null != blankView && lvPlaybill.getFooterViewsCount() > 0)
                        blankView.setVisibility(View.GONE);
                }
                
            }
            
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                    int totalItemCount) 
            {
                // Example: first visible row 3 with 5 rows in view gives 7.
                visibleLastIndex = firstVisibleItem + visibleItemCount - 1; 
            }
        });
        DebugLog.info(TAG, "[init] fetchPlayBills");
        fetchPlayBills();

    }
    @Override
    public void onResume() {
        super.onResume();
        
        if(null != mReminderController)
        {
            mReminderController.getReminders();
        }
        
        // Loads again on resume when the adapter holds no programmes, such as after a failed or
        // discarded query.
        if(mBillAdapter.isListEmpty())
        {
            fetchPlayBills();
        }
    }
    /**
     * 查询节目单和预约
     */
    private void fetchPlayBills()
    {
        progressBar.setVisibility(View.VISIBLE);
        ViewUtils.setGone(noInfomation, true);
        // Outstanding controller tasks are cancelled before a new query starts.
        playbillController.cancelAllTask();
        if(null != mChannel)
        {
            // Begin and end are converted from local time to UTC before the query is sent.
            playbillController.queryPlaybillList(mChannel.getId(), null,
                    DateCalendarUtils.converLocalToUTCDate(beginTime),
                    DateCalendarUtils.converLocalToUTCDate(endTime), 2, 0);
        }
        // Reminders are requested even without a channel; the progress bar is hidden in
        // getRemindersSucceed or getRemindersFailed.
        mReminderController.getReminders();
    }
    @Override
    public void onQueryPlaybillListSuccess(List<PlayBill> playbillList,
            PlayBillTime playBillTime, String beginTime, String channelId) 
    {
        
    }
    
    @Override
    public void onQueryPlaybillListSuccess(List<PlayBill> playbillList)
    {
        DebugLog.debug(TAG, "[onQueryPlaybillListSuccess] playbillList.size() = " + (null == playbillList ? 0 : playbillList.size()));
        // The result is used only when the app's current activity has the same class as the host
        // activity; otherwise it is dropped and the progress bar stays visible.
        String activityName = App.getContext().getCurActivity().getClass().getName();
        String fragName = getActivity().getClass().getName();
        
        if (activityName.equals(fragName))
        {
            List<PlayBill> tempPlayBillList = new ArrayList<PlayBill>();
            if (null != playbillList)
            {
                for (PlayBill playbill : playbillList)
                {
                    PadPlayBillBoxing padBoxing = new PadPlayBillBoxing(playbill);
                    // Current time comes from the NTP service, so the on-air check uses
                    // server-aligned time and not the device clock.
                    padBoxing.setCurrentTime(NtpTimeService.queryNtpTime());
                    
                    //过滤已经播放完成的老节目 但tvod除外
                    if(!"-1".equals(playbill.getId()) && (playbill.isPlayBillTvod() || (!playbill.isPlayBillTvod() && -1 != padBoxing.compareToNow())))
                        tempPlayBillList.add(playbill);
                }
            }
            // The temporary list is never null here, so this branch depends only on whether the
            // filter kept anything.
            if (null == tempPlayBillList || tempPlayBillList.isEmpty())
            {
                ViewUtils.setGone(noInfomation, false);
            }
            else
            {
                ViewUtils.setGone(noInfomation, true);
            }
            mBillAdapter.updatePlayBillList(tempPlayBillList);
            // Falls back to row 0 when no programme is on air.
            final int item = getNowPlayingItem(mPlayBills);
            lvPlaybill.setSelection(item);
            progressBar.setVisibility(View.GONE);
        }
    }
    @Override
    public void onQueryCurrentPlaybillListSuccess(List<PlayBill> playbillList) 
    {
        
    }
    
    @Override
    public void onException(int errorId)
    {
        // Only the spinner is hidden; no message is shown and the list keeps its previous content.
        DebugLog.debug(TAG, "onException errorId=" + errorId);
        progressBar.setVisibility(View.GONE);
    }
    
    /**
     * get index of now playing playbill
     */
    private int getNowPlayingItem(List<PlayBill> playbills) 
    {
        // Returns the first index whose box reports isNowing, or 0 when none does or the list is
        // empty.
        int _index = 0;
        for (int i = 0; i < playbills.size(); i++) 
        {
            PlayBill playBill = playbills.get(i);
            PlayBillBoxing box = new PlayBillBoxing(playBill);
            if (box.isNowing()) 
            {
                _index = i;
                return _index;
            }
        }
        return _index;
    }

    @Override
    public void onQueryPlayBillContext(Map<String, List<PlayBill>> playbillList) {
        
    }

    @Override
    public void onCheckReminderSuccess(boolean isReminder) {
        
    }

    @Override
    public void onAddReminderSuccess() {
        // Reloads reminders after an add so the adapter's marks refresh; getRemindersSucceed hides
        // the spinner shown for the change.
        mReminderController.getReminders();
    }

    @Override
    public void onAddReminderFailed(ErrorStringNode error) {
        // Hides the spinner shown by reminder() and reports the error in a dialog.
        progressBar.setVisibility(View.GONE);
        DialogUtil.showErrorDialog(getActivity(), error);
    }

    @Override
    public void onDeleteReminderSuccess() {
        // Reloads reminders after a delete, the same path as a successful add.
        mReminderController.getReminders();
    }

    @Override
    public void onDeleteReminderFailed(ErrorStringNode error) {
        progressBar.setVisibility(View.GONE);
        DialogUtil.showErrorDialog(getActivity(), error);
    }

    @Override
    public void onSubmitDeviceInfoSuccess() {
        
    }

    @Override
    public void onSubmitDeviceInfoFailed(ErrorStringNode error) {
        
    }

    @Override
    public void onGetMsgTaskSuccess(RollMessage rollMessage) {
        
    }

    @Override
    public void getRemindersSucceed(List<ComboReminder> reminders) {
        // The adapter is null after onDestroy, so a late result is ignored.
        if(null != mBillAdapter)
        {
            mBillAdapter.setReminders(reminders);
        }
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void deleteRemindersSucceed() {
        
    }

    @Override
    public void getRemindersFailed(int resId, ErrorStringNode errorNode) {
        // Reminder load failure hides the spinner and shows the error, but the list stays as it
        // is.
        progressBar.setVisibility(View.GONE);
        DialogUtil.showErrorDialog(getActivity(), errorNode);
        
    }

    @Override
    public void deleteRemindersFailed(int resId, ErrorStringNode errorNode) {
        
    }

    @Override
    public void setReminderRepeatSucceed(int type) {
        
    }

    @Override
    public void setReminderStartSucceed(int minutes) {
        
    }

    @Override
    public void changeReminderFailed(int tipResId, ErrorStringNode errorNode) {
        
    }

    @Override
    public void addRemindersSucceed() {
        
    }

    @Override
    public void addRemindersFailed(int resId, ErrorStringNode errorNode) {
        
    }

    @Override
    public void gotoPlayCatchUpTV(PlayBill playBill) 
    {
        // Play requests from list rows are sent to the host together with this fragment's channel.
        if(null != mChannelInterface)
            mChannelInterface.playCatchUpTV(mChannel, playBill);
    }

    @Override
    public void gotoPlayLiveTV(PlayBill playBill)
    {
        if(null != mChannelInterface)
            mChannelInterface.gotoPlayLiveTV(mChannel, playBill);
    }

    @Override
    public void reminder(PlayBill playbill, boolean isAddReminder)
    {
        // When isAddReminder is true, the existing reminder is deleted and the spinner is shown
        // here; when it is false, a reminder is added and the spinner is handed to addReminder.
        PlayBillBoxing box = new PlayBillBoxing(playbill);
        if(isAddReminder)
        {
            progressBar.setVisibility(View.VISIBLE);
            box.deleteReminder(getActivity(), this);
        }
        else
            box.addReminder(getActivity(), this, progressBar);
    }
    
    @Override
    public void onDestroy() {
        DebugLog.debug(TAG, "[onDestroy]");
        // Each controller cancels its tasks before it is nulled, and the adapter is released,
        // before the framework's onDestroy runs.
        if(mReminderController != null)
        {
            mReminderController.cancelAllTask();
            mReminderController = null;
        }
        // 销毁播放单控制器
        if (playbillController != null) 
        {
            playbillController.cancelAllTask();
            playbillController = null;
        }

        if (mBillAdapter != null) 
        {
            mBillAdapter.destory();
            mBillAdapter = null;
        }

        super.onDestroy();
    }
}

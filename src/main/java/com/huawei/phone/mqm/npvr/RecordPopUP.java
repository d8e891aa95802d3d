/*
 * Shows a popup above an anchor view with four recording buttons for the current channel and
 * program: record this program, record a time range, record the series, and set up a manual
 * repeated recording. Each time the popup is shown, it asks the NPVR controller for cached record
 * info. The controller's callback stores that info, builds a RecordableInfo, looks up any existing
 * single and periodic tasks for the program, and then sets each button's label, enabled state and
 * click listener. A click calls add, update or delete on the controller and dismisses the popup. A
 * Timer started in the constructor ticks every second, works out how long the program's task has
 * been running, and posts the result through a handler to the IRecodeCallback and the icon's
 * selected state until destory stops it.
 */
package com.huawei.phone.mqm.npvr;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.npvr.MyRecordsInfo;
import com.huawei.ott.controller.npvr.NpvrController;
import com.huawei.ott.controller.npvr.NpvrControllerInterface;
import com.huawei.ott.controller.npvr.RecoedStatus;
import com.huawei.ott.controller.npvr.RecordAction;
import com.huawei.ott.controller.npvr.RecordableInfo;
import com.huawei.ott.controller.ntp.NtpTimeService;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.PeriodPvrTask;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.PvrTask;
import com.huawei.ott.model.mem.response.BaseActionResponse;
import com.huawei.ott.model.mem.response.PeriodPVRMgmtResponse;
import com.huawei.ott.utils.DateCalendarUtils;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.ViewHandler;
import com.huawei.phone.mqm.commom.BasePopWindow;
import com.huawei.phone.mqm.utils.DealSecondClickUtil;
import com.cylara.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The channel and program come from setInfo, and everything the buttons show or do depends on them
 * and on the records loaded afterwards, so setInfo belongs before showAsPullUp.
 */
public class RecordPopUP extends BasePopWindow
{
    private static final String TAG = "RecordPopUP";

    /**
     * Handler message code that clears the running time text and deselects the record icon.
     */
    private static final int NO_TIME = 257;

    /**
     * Handler message code whose obj carries the elapsed time already formatted as hh:mm:ss.
     */
    private static final int TIME = 256;

    private Activity mActivity;

    /**
     * The inflated content view, measured once in initViews so its size can place the popup in
     * showAsPullUp.
     */
    private View finder;

    private TextView tvRecordNow;

    private TextView tvRecordSeason;

    private TextView tvRecordDurational;

    private TextView tvRecordRepeated;

    /**
     * Created once in setTimeRun from the constructor and cancelled only in destory, so it keeps
     * ticking while the popup is hidden.
     */
    private Timer mTimer;

    private TimerTask mTimerTask;

    /**
     * Milliseconds, used as both the first delay and the repeat period, so the first tick comes
     * one second after construction.
     */
    private static final long TIME_REPEATED = 1000;

    private Channel mChannel;

    private PlayBill mCurPb;

    /**
     * 系统事件，用来判断节目能否录播
     */
    private RecordableInfo mRecordableInfo;

    /**
     * The single-program task for the current playbill, found after each load; the timer thread
     * reads it too.
     */
    private PvrTask programRecordPvr;

    /**
     * The periodic task for the current playbill; null makes the season button offer adding
     * instead of removing.
     */
    private PeriodPvrTask seasonalRecordPvr;

    /**
     * My Records信息
     */
    private MyRecordsInfo myRecordsInfo;

    /**
     * Lets NO_TIME be sent once per stretch of non-running ticks; setInfo and every TIME tick set
     * it back to true so the next non-running tick clears the display again.
     */
    private boolean isNoNull = true;

    /**
     * The callback and icon are stored before initViews starts the timer, because the handler uses
     * both when the first tick is posted.
     */
    public RecordPopUP(Activity context, IRecodeCallback mRecodeCallback, View ivRecordIcon)
    {
        super(context);
        mActivity = context;
        this.mRecodeCallback = mRecodeCallback;
        this.ivRecordIcon = ivRecordIcon;
        setPopupWindow();
        initViews();
    }

    /**
     * A background drawable, here fully transparent, together with outside touch and focus lets a
     * touch outside the popup dismiss it.
     */
    private void setPopupWindow()
    {
        ColorDrawable dw = new ColorDrawable();
        dw.setAlpha(0);
        setBackgroundDrawable(dw);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setTouchable(true);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(android.R.style.Animation_Dialog);
        update();
    }

    private void initViews()
    {
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        finder = inflater.inflate(R.layout.player_record_dialog, null);
        // Measuring with 0, which is an UNSPECIFIED spec, gives the layout its natural size, read
        // later by getMeasuredWidth and getMeasuredHeight.
        finder.measure(0, 0);
        setContentView(finder);

        tvRecordNow = (TextView) finder.findViewById(R.id.record_now_button);
        tvRecordSeason = (TextView) finder.findViewById(R.id.record_season_button);
        tvRecordDurational = (TextView) finder.findViewById(R.id.record_durational_button);
        tvRecordRepeated = (TextView) finder.findViewById(R.id.record_repeated_button);

        // The controller reports loads through the adapter built below, which leads to
        // afterSuccessLoadRecords.
        npvrInterface =
            new NpvrController(mActivity, getNpvrCallbackInterfaceApdapter());

        // All buttons stay disabled until the first load lets updataUI set them.
        tvRecordNow.setEnabled(false);
        tvRecordSeason.setEnabled(false);
        tvRecordDurational.setEnabled(false);
        tvRecordRepeated.setEnabled(false);
        setTimeRun();
    }

    public void showAsPullUp(View v)
    {
        // Disabled again on every show so the buttons cannot be used until updataUI has rebuilt
        // them from freshly loaded records.
        tvRecordNow.setEnabled(false);
        tvRecordSeason.setEnabled(false);
        tvRecordDurational.setEnabled(false);
        tvRecordRepeated.setEnabled(false);
        showRecords();
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // Puts the popup above the anchor and shifted left: x = left edge − popup width/3 − anchor
        // width/2, y = top − popup height. For example, an anchor at (600, 1500) that is 80 wide,
        // with a 300×200 popup, gives x = 600 − 100 − 40 = 460 and y = 1300.
        super.showAtLocation(v,
            Gravity.NO_GRAVITY,
            location[0] - finder.getMeasuredWidth() / 3 - v.getWidth() / 2,
            location[1] - finder.getMeasuredHeight());
    }

    /**
     * Only stores the references; nothing is reloaded until showRecords runs. Resetting isNoNull
     * lets the next non-running tick clear the displayed time for the new program.
     */
    public void setInfo(Channel mChannel, PlayBill mCurPb)
    {
        this.mChannel = mChannel;
        this.mCurPb = mCurPb;
        isNoNull = true;
    }

    public void showRecords()
    {
        fetchMyRecordsInfoFromCache();
    }

    /**
     * Runs only after afterSuccessLoadRecords has set mRecordableInfo and the task fields, which
     * three of these updates read.
     */
    private void updataUI()
    {
        updateProgramRecordButton();
        updateDurationalRecordButton();
        updateSeasonalRecordButton();
        updateRepeatedRecordButton();
    }

    /**
     * 初始化节目录制按钮
     */
    private RecoedStatus updateProgramRecordButton()
    {
        // RecordUtil.getRecoedStatus combines the task, the program and the recordable info.
        // RECORD adds, STOP updates the task through a confirmation check, and CANCEL and DELETE
        // both delete it. UNKOWN and any other status leave the button disabled with the add
        // label.
        RecoedStatus allIshava = RecordUtil.getRecoedStatus(programRecordPvr, mCurPb, mRecordableInfo);
        switch (allIshava)
        {
            case RECORD:// 未录制
                setRecordNowView(true, R.string.add_single_recording, getRecordListener(programRecordPvr,
                    RecordAction.RECORD));
                break;
            case STOP:
                setRecordNowView(true, R.string.stop_single_recording, getRecordListener(programRecordPvr,
                    RecordAction.STOP));
                break;
            case CANCEL:
                setRecordNowView(true, R.string.cancel_single_recording, getRecordListener(programRecordPvr,
                    RecordAction.DELETE));
                break;
            case DELETE:// 已录制
                setRecordNowView(true, R.string.delete_single_recording, getRecordListener(programRecordPvr,
                    RecordAction.DELETE));
                break;
            case UNKOWN:
                setRecordNowView(false, R.string.add_single_recording, null);
                break;
            default:
                setRecordNowView(false, R.string.add_single_recording, null);
                break;
        }
        return allIshava;
    }

    /**
     * 时间段录制按钮
     */
    private RecoedStatus updateDurationalRecordButton()
    {
        // The button is enabled only when the recordable info allows a durational recording; its
        // listener opens the time-range dialog.
        RecoedStatus allIshava = RecoedStatus.UNKOWN;
        DebugLog.info(TAG,
            "updateDurationalRecordButton isRecordable=" + mRecordableInfo.isRecordable());
        if (mRecordableInfo.isDurationalRecordable())
        {
            setRecordDurationalView(true, R.string.add_manual_recording, getSelectTimeListener());
        }
        else
        {
            setRecordDurationalView(false, R.string.add_manual_recording, null);
        }
        return allIshava;
    }

    /**
     * 添加季录制按钮
     */
    private void updateSeasonalRecordButton()
    {
        // 判断是否是季播任务
        if (seasonalRecordPvr != null)
        {
            // With a series task present, the button offers removal; getSeasonalRecordListener
            // treats STOP like DELETE and deletes the periodic task.
            DebugLog.info(TAG,
                "updateSeasonalRecordButton RemoveSeasonRecord");
            setRecordSeasonView(true,
                R.string.delete_series_recording,
                getSeasonalRecordListener(seasonalRecordPvr, RecordAction.STOP));
        }
        else
        {
            DebugLog.info(TAG,
                "updateSeasonalRecordButton isSeasonalRecordable="
                    + mRecordableInfo.isSeasonalRecordable());
            if (mRecordableInfo.isSeasonalRecordable())
            {
                // RECORD makes the listener build a new periodic request from the channel and the
                // current program.
                setRecordSeasonView(true,
                    R.string.add_series_recording,
                    getSeasonalRecordListener(seasonalRecordPvr, RecordAction.RECORD));
            }
            else
            {
                setRecordSeasonView(false, R.string.add_series_recording, null);
            }
        }

    }

    /**
     * 手动重复录制按钮
     */
    private void updateRepeatedRecordButton()
    {
        DebugLog.info(TAG,
            "updateRepeatedRecordButton record_repeated_button=");
        // This button is set up the same way after every load, with no task and the RECORD action,
        // so a click opens the repeated-recording dialog.
        setRecordRepeatedView(true, R.string.add_repeated_recording, getRepeatedRecordListener(null,
            RecordAction.RECORD));
    }

    private void setRecordNowView(boolean isEnabled, int updateTextId, View.OnClickListener l)
    {
        tvRecordNow.setEnabled(isEnabled);
        tvRecordNow.setText(updateTextId);
        tvRecordNow.setOnClickListener(l);
    }

    private void setRecordDurationalView(boolean isEnabled, int updateTextId, View.OnClickListener l)
    {
        tvRecordDurational.setEnabled(isEnabled);
        tvRecordDurational.setText(updateTextId);
        tvRecordDurational.setOnClickListener(l);
    }

    private void setRecordSeasonView(boolean isEnabled, int updateTextId, View.OnClickListener l)
    {
        tvRecordSeason.setEnabled(isEnabled);
        tvRecordSeason.setText(updateTextId);
        tvRecordSeason.setOnClickListener(l);
    }

    private void setRecordRepeatedView(boolean isEnabled, int updateTextId, View.OnClickListener l)
    {
        tvRecordRepeated.setEnabled(true);
        tvRecordRepeated.setText(updateTextId);
        tvRecordRepeated.setOnClickListener(l);
    }

    /**
     * 添加单元录制监听事件。
     */
    private View.OnClickListener getRecordListener(final PvrTask pvrTask, final RecordAction action)
    {
        return new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // DELETE removes the task directly. STOP updates it only if
                // RecordUtil.isEnableStop returns true, and it is given a listener that deletes
                // the task instead. RECORD adds a task for the current playbill. Every branch ends
                // by dismissing the popup.
                if (action.equals(RecordAction.DELETE))
                {
                    npvrInterface.deletePVRTask(pvrTask);
                }
                else if (action.equals(RecordAction.STOP))
                {
                    if (RecordUtil.isEnableStop(mActivity, pvrTask, getDeleteOnClickListener(pvrTask)))
                        npvrInterface.updatePVRTask(pvrTask);
                }
                else
                {
                    // The add needs three checks together: the program's start and end pass
                    // RecordUtil.isTime, RecordUtil.isRecord accepts the loaded records, and a
                    // program is set. The isNeedDelay flag is passed into the request.
                    boolean isY =
                        RecordUtil.isTime(mActivity,
                            mCurPb.getStartTimeAsCalendar(),
                            mCurPb.getEndTimeAsCalendar());
                    if (RecordUtil.isRecord(mActivity, myRecordsInfo, mRecordableInfo) && null != mCurPb && isY)
                    {
                        boolean isNeedDelay = RecordUtil.isNeedDelay(mRecordableInfo);
                        npvrInterface.addPVRTask(RecordableInfo.getPVRRequest(mChannel.getChannelNumber(),
                            mCurPb.getId(),
                            isNeedDelay),
                            mChannel.getId());
                    }
                }
                dismiss();
            }
        };
    }

    /**
     * Passed to RecordUtil.isEnableStop with the activity, so a dialog raised from there can
     * delete the task.
     */
    private DialogInterface.OnClickListener getDeleteOnClickListener(final PvrTask pvrTask)
    {
        return new DialogInterface.OnClickListener()
        {

            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                npvrInterface.deletePVRTask(pvrTask);
            }
        };
    }

    /**
     * 添加季录制
     */
    private View.OnClickListener getSeasonalRecordListener(final PeriodPvrTask periodPvrTask,
        final RecordAction action)
    {
        return new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // DELETE and STOP both delete the periodic task. RECORD adds a periodic management
                // task for the channel and current program only when isRecord passes and a program
                // is set.
                if (action.equals(RecordAction.DELETE))
                {
                    npvrInterface.deletePeriodPVRTask(periodPvrTask);
                }
                else if (action.equals(RecordAction.STOP))
                {
                    npvrInterface.deletePeriodPVRTask(periodPvrTask);
                }
                else
                {
                    if (RecordUtil.isRecord(mActivity, myRecordsInfo, mRecordableInfo) && null != mCurPb)
                    {
                        boolean isNeedDelay = RecordUtil.isNeedDelay(mRecordableInfo);
                        npvrInterface.addPeriodPvrManagementTask(RecordableInfo.getPeriodPVRMgmtRequest(periodPvrTask,
                            mChannel,
                            mCurPb,
                            isNeedDelay));
                    }
                }
                dismiss();
            }
        };
    }

    /**
     * 添加重复手动录制
     */
    private View.OnClickListener getRepeatedRecordListener(final PeriodPvrTask periodPvrTask,
        final RecordAction action)
    {
        return new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A click that DealSecondClickUtil reports as coming within 800 ms of the last one
                // does nothing, not even dismiss.
                if (!DealSecondClickUtil.isFastDoubleClick(800))
                {
                    if (action.equals(RecordAction.DELETE))
                    {
                        npvrInterface.deletePeriodPVRTask(periodPvrTask);
                    }
                    else if (action.equals(RecordAction.STOP))
                    {
                        npvrInterface.deletePeriodPVRTask(periodPvrTask);
                    }
                    else
                    {
                        if (RecordUtil.isRecord(mActivity, myRecordsInfo, mRecordableInfo))
                        {
                            // Opens the dialog with false, where the time-range listener passes
                            // true. When RecordUtil.checkStartTime rejects the chosen start and
                            // days, the starttime_has_past dialog is shown and its listener adds
                            // the task taking effect from the next day. Otherwise the task is
                            // added at once with no effect time.
                            new RecordManualRepeatedDialog(mActivity, false, mChannel.getName(), mChannel.getChannelNumber(),
                                new RecordManualRepeatedDialog.IOnTimeSelect()
                                {

                                    @Override
                                    public void onTimeSet(Calendar start, Calendar end, List<Integer> days)
                                    {
                                        boolean isChecked = RecordUtil.checkStartTime(start, days);
                                        if (!isChecked)
                                        {
                                            RecordUtil.showDialog(mActivity, mActivity.getString(R.string.starttime_has_past), new OnContinueRepeatedRecordListener(periodPvrTask, start,
                                                end,
                                                days));
                                        }
                                        else
                                        {
                                            addManualRepeatedRecord(periodPvrTask, start, end, days, null);
                                        }
                                    }
                                }).show();
                        }
                    }
                    dismiss();
                }
            }
        };
    }

    /**
     * Reads the NTP time and sets the configured time zone, which keeps the same instant. It then
     * adds one calendar day in that zone and formats the date as yyyyMMdd in the same zone. Adding
     * "000000" gives a 14-character yyyyMMddHHmmss value for the start of the next day.
     */
    public String getNextDayTime()
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(NtpTimeService.queryNtpTime());
        calendar.setTimeZone(TimeZone.getTimeZone(DateCalendarUtils.getTimeZone()));
        calendar.add(Calendar.DATE, 1); // 得到后一天
        Date nextday = calendar.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone(DateCalendarUtils.getTimeZone()));
        String strDate = dateFormat.format(nextday);
        // 设置当天开始时间 上点起
        return strDate + "000000";
    }

    /**
     * The request is sent only if RecordUtil.isTime accepts the start and end. effectTime is null
     * for an immediate start or the getNextDayTime string when the start has passed.
     */
    public void addManualRepeatedRecord(final PeriodPvrTask periodPvrTask, Calendar start, Calendar end, List<Integer> days, String effectTime)
    {
        boolean isTime = RecordUtil.isTime(mActivity, start, end);
        if (isTime)
        {
            npvrInterface.addPeriodPvrManagementTask(RecordableInfo.getPeriodPVRMgmtRequest(periodPvrTask,
                mChannel, start, end, days, effectTime));
        }
    }

    /**
     * 添加时间段手动录制
     */
    private View.OnClickListener getSelectTimeListener()
    {
        // Dismisses first, then opens the time-range dialog if isRecord passes. A start rejected
        // by checkStartTime, called without days, only shows the starttime_than_current message. A
        // start that passes, with a range accepted by isTime, adds a single task built from the
        // channel number and the two calendars rather than a playbill id.
        return new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
                if (RecordUtil.isRecord(mActivity, myRecordsInfo, mRecordableInfo))
                {
                    new RecordManualRepeatedDialog(mActivity, true, mChannel.getName(), mChannel.getChannelNumber(),
                        new RecordManualRepeatedDialog.IOnTimeSelect()
                        {

                            @Override
                            public void onTimeSet(Calendar start, Calendar end, List<Integer> days)
                            {
                                boolean isChecked = RecordUtil.checkStartTime(start, null);
                                if (!isChecked)
                                {
                                    RecordUtil.showDialog(mActivity, mActivity.getString(R.string.starttime_than_current));
                                }
                                else
                                {

                                    boolean isTime = RecordUtil.isTime(mActivity, start, end);
                                    if (isTime)
                                    {
                                        npvrInterface.addPVRTask(RecordableInfo.getPVRRequest(mChannel.getChannelNumber(),
                                            start, end), mChannel.getId());
                                    }
                                }
                            }
                        }).show();
                }
            }
        };
    }

    /**
     * Created in initViews. Besides sending requests, it answers the task lookups that
     * afterSuccessLoadRecords makes by playbill id.
     */
    private NpvrControllerInterface npvrInterface;

    /**
     * Full reload, requested only through the adapter's afreshDate callback.
     */
    private void fetchMyRecordsInfo()
    {
        npvrInterface.loadMyRecordsInfo();
    }

    /**
     * Cached load used each time the popup is shown; its result arrives in onSuccessLoadRecords.
     */
    private void fetchMyRecordsInfoFromCache()
    {
        npvrInterface.loadMyRecordsInfoFromCache();
    }

    /**
     * Only some callbacks act here: record loads, refresh requests, space updates and playbill
     * queries. The remaining overrides are empty.
     */
    private NpvrCallbackInterfaceApdapter getNpvrCallbackInterfaceApdapter()
    {
        return new NpvrCallbackInterfaceApdapter(mActivity)
        {
            @Override
            public void onSuccessLoadRecords(MyRecordsInfo rec, boolean isPVRSpaceLoaded)
            {
                afterSuccessLoadRecords(rec);
            }

            @Override
            public void onSuccessLoadRecordsByStatus(MyRecordsInfo rec)
            {
            }

            @Override
            public void afreshDate()
            {
                fetchMyRecordsInfo();
            }

            @Override
            public void pvrTaskOperationFail()
            {
            }

            @Override
            public void onPeriodPVRSuccess(String requestType,
                PeriodPVRMgmtResponse response, PeriodPvrTask periodPvrTask)
            {
            }

            @Override
            public void onPeriodPVRFail(String errorString,
                ErrorStringNode errorNode,
                BaseActionResponse response, PeriodPvrTask periodPvrTask)
            {
            }

            @Override
            public void onLoadSpaceSuccess(MyRecordsInfo rec)
            {
                super.onLoadSpaceSuccess(rec);
                // Space figures are copied into the stored records only if a load has already set
                // them; otherwise only the superclass handles the update.
                if (null != myRecordsInfo)
                {
                    myRecordsInfo.setPvrSpace(rec.getPvrSpace());
                    myRecordsInfo.setAllPvrSpace(rec.getAllPvrSpace());
                    myRecordsInfo.setUsedPvrSpace(rec.getUsedPvrSpace());
                }
            }

            @Override
            public void onQueryPlaybillListSuccess(List<PlayBill> playbillList)
            {
                // Keeps the playbills for which isPlayBillNpvr is false. The detail dialog is
                // shown even when the input is null or empty, and then the list is empty.
                List<PlayBill> notSupportNpvrList = new ArrayList<PlayBill>();
                if (playbillList != null && !playbillList.isEmpty())
                {
                    for (PlayBill playBill : playbillList)
                    {
                        if (playBill.isPlayBillNpvr())
                        {
                            continue;
                        }
                        else
                        {
                            notSupportNpvrList.add(playBill);
                        }
                    }
                }
                TimeRecordFailDetailDialog detailDialog = new TimeRecordFailDetailDialog(mActivity, mActivity.getString(R.string.program_not_support_npvr), notSupportNpvrList);
                detailDialog.show();
            }

            @Override
            public void onQueryPlayException(int errorId)
            {
            }
        };
    }

    /**
     * The order matters: the records and a new RecordableInfo for the channel and program are set
     * before the task lookups and updataUI, which read them. With no program, both tasks are
     * cleared, so the buttons fall back to their add or disabled states.
     */
    private void afterSuccessLoadRecords(MyRecordsInfo rec)
    {
        myRecordsInfo = rec;
        mRecordableInfo = new RecordableInfo(mChannel, mCurPb);
        if (null != mCurPb)
        {
            String playbillID = mCurPb.getId();
            programRecordPvr = npvrInterface.getPvrTask(playbillID);
            seasonalRecordPvr = npvrInterface.getPeriodPvrTask(playbillID, "1,2");
            DebugLog.info(TAG,
                "NPVR playbillID=" + playbillID);
        }
        else
        {
            programRecordPvr = null;
            seasonalRecordPvr = null;
        }
        updataUI();
        DebugLog.info(TAG,
            "NPVR programRecordPvr=" + programRecordPvr);
        DebugLog.info(TAG,
            "NPVR seasonalRecordPvr=" + seasonalRecordPvr);

    }

    /**
     * TimerTask runs on the Timer's own thread, so updateRecordTime reaches the views only by
     * posting messages to the handler.
     */
    private void setTimeRun()
    {
        mTimerTask = new TimerTask()
        {
            @Override
            public void run()
            {
                updateRecordTime();
            }
        };
        mTimer = new Timer();
        mTimer.schedule(mTimerTask, TIME_REPEATED, TIME_REPEATED);
    }

    private IRecodeCallback mRecodeCallback;

    private View ivRecordIcon;

    /**
     * Copies programRecordPvr into a local once so a reload between the reads does not change
     * which task is used. Only a calculatePvrStatus result of 1 counts as running. The larger of
     * the two run times is used; runTimeDurational is still −1 at that point, so the program's
     * time decides.
     */
    private void updateRecordTime()
    {
        PvrTask recordPvr = programRecordPvr;
        int statusRrogram = RecordUtil.calculatePvrStatus(recordPvr);

        if (1 == statusRrogram)
        {
            long runTimeDurational = -1;
            long runTimeRrogram = -1;

            if (1 == statusRrogram && recordPvr != null)
            {
                long startTime =
                    DateCalendarUtils.getParseDate("yyyyMMddHHmmss", recordPvr.getBeginTime())
                        .getTime();
                // Elapsed seconds are the UTC time in milliseconds minus the task's begin time,
                // parsed as yyyyMMddHHmmss, divided by 1000. For example, 3725 s gives ss = 5, mm
                // = 62 % 60 = 2 and hh = 1, so the text is "01:02:05". Hours do not wrap, so 90000
                // s gives "25:00:00".
                runTimeRrogram = (NtpTimeService.getUTCTime() - startTime) / 1000;
            }

            long runTime = 0;
            if (runTimeDurational > runTimeRrogram)
            {
                runTime = runTimeDurational;
            }
            else
            {
                runTime = runTimeRrogram;
            }

            if (runTime != -1)
            {
                isNoNull = true;
                Message message = handler.obtainMessage();
                message.what = TIME;
                long ss = runTime % 60;
                long mm = runTime / 60 % 60;
                long hh = runTime / 3600;
                DebugLog.info(TAG, "NPVR  runTime=" + runTime + " hh:mm:ss"
                        + hh + ":" + mm + ":" + ss);
                message.obj = String.format("%02d:%02d:%02d", hh, mm, ss);
                handler.sendMessage(message);
            }
            DebugLog.info(TAG, "=NPVR  RecordPvr Run=");
        }
        else
        {
            // Sends NO_TIME on the first non-running tick only; later ticks send nothing until
            // isNoNull is set back to true.
            if (isNoNull)
            {
                DebugLog.info(TAG,
                    "=NPVR  RecordPvr NO=");
                isNoNull = false;
                Message message = handler.obtainMessage();
                message.what = NO_TIME;
                handler.sendMessage(message);
            }
        }

    }

    /**
     * Messages posted from the timer thread are handled here. When mRecodeCallback is null, they
     * are dropped.
     */
    private ViewHandler handler = new ViewHandler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            if (mRecodeCallback != null)
            {
                switch (msg.what)
                {
                    case TIME:
                        // A TIME message with no text leaves the display and icon unchanged.
                        if (null != msg.obj)
                        {
                            mRecodeCallback.setRecoedRunTime(String.valueOf(msg.obj));
                            ivRecordIcon.setSelected(true);
                        }
                        break;
                    case NO_TIME:
                        mRecodeCallback.setRecoedRunTime("");
                        ivRecordIcon.setSelected(false);

                        break;
                    default:
                        break;
                }
            }
        };
    };

    /**
     * Stops the timer and its task, removes any queued TIME or NO_TIME messages so none updates
     * the display afterwards, and then clears the running time text and deselects the icon.
     */
    public void destory()
    {
        if (mTimer != null)
        {
            mTimer.cancel();
        }
        if (mTimerTask != null)
        {
            mTimerTask.cancel();
        }
        if (handler != null)
        {
            handler.removeMessages(NO_TIME);
            handler.removeMessages(TIME);
        }
        mRecodeCallback.setRecoedRunTime("");
        ivRecordIcon.setSelected(false);
    }

    /**
     * Receives the running time as hh:mm:ss, or an empty string when nothing is recording.
     */
    public interface IRecodeCallback
    {
        void setRecoedRunTime(String time);
    }

    /**
     * Holds the choices from the repeated-recording dialog until the starttime_has_past dialog is
     * clicked, then adds the task with an effect time at the start of the next day.
     */
    public class OnContinueRepeatedRecordListener implements DialogInterface.OnClickListener
    {

        private PeriodPvrTask mPeriodPvrTask;

        private Calendar startCalendar;

        private Calendar endCalendar;

        private List<Integer> days;

        public OnContinueRepeatedRecordListener(PeriodPvrTask periodPvrTask, Calendar start, Calendar end,
            List<Integer> days)
        {
            mPeriodPvrTask = periodPvrTask;
            this.startCalendar = start;
            this.endCalendar = end;
            this.days = days;
        }

        @Override
        public void onClick(DialogInterface dialog, int which)
        {
            String effectTime = getNextDayTime();
            addManualRepeatedRecord(mPeriodPvrTask, startCalendar, endCalendar, days,
                effectTime);
        }
    }
}

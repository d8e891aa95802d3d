/*
 * Builds a popup that offers single and series recording actions for one program on one channel,
 * and keeps the caller's record icon in step with the recording state. The constructor inflates
 * the layout, disables both buttons and asks the controller for cached record info. The controller
 * answers through the callback adapter, whose onSuccessLoadRecords stores that info and looks up
 * the program's single and series tasks before updataUI refreshes both buttons and the icon. Each
 * button's click listener sends an add, stop or delete request to the controller and then
 * dismisses the popup. showEnableRecord is the static entry point that decides whether a popup is
 * created at all.
 */
package com.huawei.phone.mqm.npvr;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.npvr.MyRecordsInfo;
import com.huawei.ott.controller.npvr.NpvrController;
import com.huawei.ott.controller.npvr.NpvrControllerInterface;
import com.huawei.ott.controller.npvr.RecoedStatus;
import com.huawei.ott.controller.npvr.RecordAction;
import com.huawei.ott.controller.npvr.RecordableInfo;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.PeriodPvrTask;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.PvrTask;
import com.huawei.ott.model.mem.response.BaseActionResponse;
import com.huawei.ott.model.mem.response.PeriodPVRMgmtResponse;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.commom.BasePopWindow;
import com.huawei.phone.mqm.commom.Settings;
import com.cylara.R;

import java.util.List;

public class RecordDetailPop extends BasePopWindow {

    static String TAG = "RecordDetailPop";

    private Activity mContext;

    private Channel mChannel;

    private PlayBill mPlayBill;

    /**
     * Root view of the inflated layout; it is measured once in initViews so that showAsPullUp can
     * use its measured size to place the popup.
     */
    private View finder;

    /**
     * Single-recording task for mPlayBill, set by onSuccessLoadRecords and null before that or
     * when none exists; read by updataUI and deleteTaskListener.
     */
    private PvrTask mPvrTask = null;

    /**
     * Series task for mPlayBill, set by onSuccessLoadRecords; when non-null the series button
     * offers deletion and the record icon is selected.
     */
    private PeriodPvrTask mPeriodPvrTask = null;

    private NpvrControllerInterface npvrInterface;

    /**
     * View held by the caller; this class changes only its selected state, in updateRecordIocn.
     */
    private View ivRecordIcon;

    /**
     * Null until the first onSuccessLoadRecords; onLoadSpaceSuccess copies space figures into it
     * only once it exists, and both add paths pass it to RecordUtil.isRecord.
     */
    private MyRecordsInfo myRecordsInfo;

    private RecordableInfo recordableInfo;

    /** 单条录制按钮 */
    private TextView tvSingleRecord;

    /** 系列录制按钮 */
    private TextView tvSeriesRecord;

    /**
     * 录制详情弹窗
     * @param context context
     * @param channel channel
     * @param playBill playBill
     * @param recordIcon 录制按钮
     */
    public RecordDetailPop(Activity context, Channel channel, PlayBill playBill, View recordIcon) {
        super(context);
        mContext = context;
        mChannel = channel;
        mPlayBill = playBill;
        ivRecordIcon = recordIcon;
        // Built before initViews starts the first load, so the callback that reaches
        // updateProgramRecordButton already has it.
        recordableInfo = new RecordableInfo(mChannel, playBill);
        // The controller reports its results through the adapter from
        // getCallbackInterfaceApdapter, which writes back into this popup's fields.
        npvrInterface = new NpvrController(mContext, getCallbackInterfaceApdapter());
        // Assigns finder and both button fields, which every callback that calls updataUI or
        // setSingleEnabled dereferences.
        initViews();
        setPopupWindow();
        // Dereferences both arguments, so channel and playBill must be non-null.
        DebugLog.info(TAG, "mChannel=" + mChannel.getChannelNumber() + " playBillID" + mPlayBill.getId());
    }

    /**
     * 初始化所有组件
     */
    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Tablets get the black layout and phones the white one; showAsPullUp uses the same check
        // to choose its offsets.
        if (Settings.isTablet()) {
            finder = inflater.inflate(R.layout.detail_record_layout_black, null);
        } else {
            finder = inflater.inflate(R.layout.detail_record_layout_white, null);
        }
        // Measuring with unspecified specs gives the content's natural size, which showAsPullUp
        // needs before the window has ever been laid out.
        finder.measure(0, 0);
        setContentView(finder);
        tvSeriesRecord = (TextView) finder.findViewById(R.id.playbill_detail_popup_series);
        tvSingleRecord = (TextView) finder.findViewById(R.id.playbill_detail_popup_single);
        // Both buttons start disabled, so nothing can be clicked until the record info arrives and
        // updataUI sets their real state.
        setSeriesEnabled(false);
        setSingleEnabled(false);
        // Cached load; the non-cache variant fetchMyRecordsInfo is called only from afreshDate.
        fetchMyRecordsInfoFromCache();
    }

    /**
     * 获取我的节目 资源时间段的信息
     */
    private void fetchMyRecordsInfo() {
        npvrInterface.loadMyRecordsInfo();
    }

    /**
     * 从本地获取我的节目 资源时间段的信息
     */
    private void fetchMyRecordsInfoFromCache() {
        npvrInterface.loadMyRecordsInfoFromCache();
    }

    /**
     * 功能描述：恒执行向上方向显示
     * @param anchor
     */
    public void showAsPullUp(View anchor) {
        // Resets both buttons and reloads the cached info on every show, so a reused popup does
        // not offer actions from earlier task state.
        setSeriesEnabled(false);
        setSingleEnabled(false);
        fetchMyRecordsInfoFromCache();
        int[] locationTmp = new int[2];
        anchor.getLocationOnScreen(locationTmp);
        int x;
        int y;
        if (Settings.isTablet()) {
            // Tablet: centre the popup on the anchor and put its bottom edge at the anchor's top;
            // an anchor at x=400, 80 wide, with a 300-wide popup gives x = 400 - 150 + 40 = 290.
            x = locationTmp[0] - finder.getMeasuredWidth() / 2 + anchor.getWidth() / 2;
            y = locationTmp[1] - finder.getMeasuredHeight();
        } else {
            // Phone: the anchor half-width is subtracted rather than added, shifting the popup a
            // full anchor width left of centre, and y is raised by a further half anchor height.
            x = locationTmp[0] - finder.getMeasuredWidth() / 2 - anchor.getWidth() / 2;
            y = locationTmp[1] - anchor.getHeight() / 2 - finder.getMeasuredHeight();
        }
        // NO_GRAVITY makes x and y absolute screen coordinates.
        super.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    /**
     * 初始化popupWindow的属性
     */
    private void setPopupWindow() {
        ColorDrawable dw = new ColorDrawable();
        // 0,说明这个dialog是全透明。
        dw.setAlpha(0);
        this.setBackgroundDrawable(dw);
        //设置window之外可以点击
        this.setOutsideTouchable(true);
        //设置window的高度
        this.setHeight(LayoutParams.WRAP_CONTENT);
        //设置window的宽度
        this.setWidth(LayoutParams.WRAP_CONTENT);
        //设置window可以点击
        this.setTouchable(true);
        //设置window可以获取焦点；
        this.setFocusable(true);
        // Uses the platform dialog animation for showing and hiding.
        this.setAnimationStyle(android.R.style.Animation_Dialog);
        // Has no effect unless the window is already showing; the attributes above apply when it
        // is shown.
        this.update();
    }

    /**
     * 更新录像按钮状态
     */
    private void updataUI() {
        // The single button's status is returned and reused for the icon, so the icon follows
        // exactly what that button offers.
        RecoedStatus recoedStatus = updateProgramRecordButton(mPvrTask);
        updateSeasonalRecordButton(mPeriodPvrTask);
        updateRecordIocn(recoedStatus);
    }

    /**
     * 更新单次录像按钮状态
     * @param programRecordPvr PvrTask
     */
    private RecoedStatus updateProgramRecordButton(PvrTask programRecordPvr) {
        // RecordUtil derives the status from the task, the program and its recordability; RECORD
        // adds, STOP stops, and both CANCEL and DELETE delete the task.
        RecoedStatus recoedStatus = RecordUtil.getRecoedStatus(programRecordPvr, mPlayBill, recordableInfo);
        switch (recoedStatus) {
        case RECORD:
            setSingleRecordView(true, R.string.add_single_recording,
                    getRecordListener(programRecordPvr, RecordAction.RECORD));
            break;
        case STOP:
            setSingleRecordView(true, R.string.stop_single_recording,
                    getRecordListener(programRecordPvr, RecordAction.STOP));
            break;
        case CANCEL:
            setSingleRecordView(true, R.string.cancel_single_recording,
                    getRecordListener(programRecordPvr, RecordAction.DELETE));
            break;
        case DELETE:
            setSingleRecordView(true, R.string.delete_single_recording,
                    getRecordListener(programRecordPvr, RecordAction.DELETE));
            break;
        // UNKOWN and any other status leave the button disabled with the add label and no
        // listener.
        case UNKOWN:
            setSingleRecordView(false, R.string.add_single_recording, null);
            break;
        default:
            setSingleRecordView(false, R.string.add_single_recording, null);
            break;
        }
        return recoedStatus;
    }

    /**
     * 设置单次录制组件可用状态、显示字符串、监听器。
     * @param iseVisible
     * @param resid
     * @param listener
     */
    private void setSingleRecordView(boolean iseVisible, int resid, View.OnClickListener listener) {
        // A null listener removes the previous one, so a disabled button keeps no earlier action.
        tvSingleRecord.setEnabled(iseVisible);
        tvSingleRecord.setText(resid);
        tvSingleRecord.setOnClickListener(listener);
    }

    /**
     * @param periodPvrTask 系列Task
     */
    private void updateSeasonalRecordButton(PeriodPvrTask periodPvrTask) {
        //系列录像不为null
        if (periodPvrTask != null) {
            // An existing series task gets the delete label; its listener is built with STOP,
            // which the series listener also handles by deleting the task.
            tvSeriesRecord.setEnabled(true);
            tvSeriesRecord.setText(R.string.delete_series_recording);
            tvSeriesRecord.setOnClickListener(getSeasonalRecordListener(periodPvrTask, RecordAction.STOP));
            return;
        } else {
            // Without a series task the add label is shown, and the button is enabled only when
            // recordableInfo allows series recording; the listener then holds a null task.
            tvSeriesRecord.setText(R.string.add_series_recording);
            if (recordableInfo.isSeasonalRecordable()) {
                tvSeriesRecord.setEnabled(true);
                tvSeriesRecord.setOnClickListener(getSeasonalRecordListener(periodPvrTask, RecordAction.RECORD));
            } else {
                tvSeriesRecord.setEnabled(false);
                tvSeriesRecord.setOnClickListener(null);
            }
        }
    }

    /**
     * 功能描述：根据系列录像和单次录像状态设置录制图标的选中状态
     * @param recoedStatus
     */
    private void updateRecordIocn(RecoedStatus recoedStatus) {
        // Selected when a series task exists or the single status is STOP, CANCEL or DELETE; with
        // no series task, RECORD, UNKOWN and any other status leave it unselected.
        if (mPeriodPvrTask != null
                || recoedStatus == RecoedStatus.STOP
                || RecoedStatus.CANCEL == recoedStatus
                || RecoedStatus.DELETE == recoedStatus) {
            DebugLog.info(TAG, " PeriodPvr != null || mPeriodPvrTask != null");
            ivRecordIcon.setSelected(true);
        } else if (mPeriodPvrTask == null) {
            DebugLog.info(TAG, " PeriodPvr == null && mPeriodPvrTask == null");
            ivRecordIcon.setSelected(false);
        }
    }

    private View.OnClickListener getSeasonalRecordListener(final PeriodPvrTask  periodPvrTask, final RecordAction action) {

        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DELETE and STOP both remove the series task; any other action adds one only when
                // RecordUtil.isRecord approves with the current record info, with isNeedDelay put
                // into the request.
                if (action.equals(RecordAction.DELETE)) {
                    DebugLog.info(TAG, "DELETE PeriodPvr");
                    npvrInterface.deletePeriodPVRTask(periodPvrTask);
                } else if (action.equals(RecordAction.STOP)) {
                    DebugLog.info(TAG, "STOP PeriodPvr");
                    npvrInterface.deletePeriodPVRTask(periodPvrTask);
                } else if (RecordUtil.isRecord(mContext, myRecordsInfo, recordableInfo)) {
                    boolean isNeedDelay = RecordUtil.isNeedDelay(recordableInfo);
                    DebugLog.info(TAG, "ADD PeriodPvr");
                    npvrInterface.addPeriodPvrManagementTask(
                            RecordableInfo.getPeriodPVRMgmtRequest(periodPvrTask, mChannel, mPlayBill, isNeedDelay));
                }
                // The popup closes after every click, even when an add was refused; results return
                // through the callback adapter.
                dismiss();
            }
        };
    }

    private View.OnClickListener getRecordListener(final PvrTask pvrTask, final RecordAction action) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (action.equals(RecordAction.DELETE)) {
                    DebugLog.info(TAG, "DELETE PVR");
                    npvrInterface.deletePVRTask(pvrTask);
                } else if (action.equals(RecordAction.STOP)) {
                    DebugLog.info(TAG, "STOP PVR");
                    // For STOP, RecordUtil.isEnableStop receives deleteTaskListener and decides
                    // whether to update the task at once; if invoked later, that listener deletes
                    // mPvrTask instead.
                    if (RecordUtil.isEnableStop(mContext, pvrTask, deleteTaskListener)) {
                        npvrInterface.updatePVRTask(pvrTask);
                    }
                } else {
                    // The add path checks the program's time window with RecordUtil.isTime and
                    // then isRecord before building a request from channel number and program id
                    // and sending it with the channel id.
                    boolean duration = RecordUtil.isTime(mContext, mPlayBill.getStartTimeAsCalendar(),
                            mPlayBill.getEndTimeAsCalendar());
                    if (RecordUtil.isRecord(mContext, myRecordsInfo, recordableInfo) && mPlayBill != null && duration) {
                        boolean isNeedDelay = RecordUtil.isNeedDelay(recordableInfo);
                        DebugLog.info(TAG, "ADD PVR");
                        npvrInterface
                                .addPVRTask(
                                        RecordableInfo.getPVRRequest(mChannel.getChannelNumber(), mPlayBill.getId(),
                                                isNeedDelay), mChannel.getId());
                    }
                }
                dismiss();
            }

        };
    }

    /**
     * Task failures, series results, status loads and playbill queries are ignored; only record
     * loads, space loads, refresh requests and exceptions change this popup.
     */
    private NpvrCallbackInterfaceApdapter getCallbackInterfaceApdapter() {
        return new NpvrCallbackInterfaceApdapter(mContext) {

            @Override
            public void pvrTaskOperationFail() {
            }

            @Override
            public void onPeriodPVRSuccess(String action, PeriodPVRMgmtResponse periodPVRMgmtResponse,
                    PeriodPvrTask periodPvrTask) {
            }

            @Override
            public void onPeriodPVRFail(String action, ErrorStringNode errorStringNodes,
                    BaseActionResponse baseActionResponse,
                    PeriodPvrTask periodPvrTask) {

            }

            @Override
            public void onSuccessLoadRecords(MyRecordsInfo rec, boolean isPvrSpace) {
                myRecordsInfo = rec;
                // Tasks are looked up by program id only after the record info is stored, and
                // updataUI then sets both buttons and the icon from them.
                mPvrTask = npvrInterface.getPvrTask(mPlayBill.getId());
                mPeriodPvrTask = npvrInterface.getPeriodPvrTask(mPlayBill.getId(), "1,2");
                updataUI();
                log(mPvrTask, mPlayBill);

            }

            @Override
            public void onLoadSpaceSuccess(MyRecordsInfo rec) {
                super.onLoadSpaceSuccess(rec);
                // Space figures that arrive before any record load are dropped, since there is no
                // object to copy them into yet.
                if (myRecordsInfo != null) {
                    myRecordsInfo.setPvrSpace(rec.getPvrSpace());
                    myRecordsInfo.setAllPvrSpace(rec.getAllPvrSpace());
                    myRecordsInfo.setUsedPvrSpace(rec.getUsedPvrSpace());
                }

            }

            @Override
            public void afreshDate() {

                // A refresh request triggers a load that bypasses the cache.
                fetchMyRecordsInfo();
            }

            @Override
            public void onSuccessLoadRecordsByStatus(MyRecordsInfo rec) {

            }

            @Override
            public void onQueryPlaybillListSuccess(List<PlayBill> PlayBillList) {

            }

            @Override
            public void onQueryPlayException(int errorcode) {

            }

            @Override
            public void onException(int errorcode) {
                // Codes in the first group re-enable the single button and those in the second the
                // series button; either way updataUI then resets both buttons from the last stored
                // tasks, and other codes change nothing on screen.
                String errorMsg = RecordUtil.getException(mContext, errorcode);
                DebugLog.info("NpvrCallbackInterfaceApdapter", "onException errorcode=" + errorcode + " errorMsg="
                        + errorMsg);
                // 单次录制相关错误码
                if (256 == errorcode
                        || 257 == errorcode
                        || 258 == errorcode) {
                    setSingleEnabled(true);
                    updataUI();
                }
                // 系列录制相关错误码
                if (259 == errorcode
                        || 260 == errorcode
                        || 261 == errorcode) {
                    setSeriesEnabled(true);
                    updataUI();
                }
            }

        };
    }

    private void setSeriesEnabled(boolean is) {
        tvSeriesRecord.setEnabled(is);
    }

    private void setSingleEnabled(boolean is) {
        tvSingleRecord.setEnabled(is);
    }

    /**
     * Reads mPvrTask only when clicked, so it deletes whatever task the latest load stored.
     */
    private DialogInterface.OnClickListener deleteTaskListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            npvrInterface.deletePVRTask(mPvrTask);
        }
    };

    /**
     * 功能描述：显示popupwindow
     * 如果符合条件，返回
     * @param context
     * @param mChannel
     * @param mPlayBill
     * @param ivRecordIcon
     * @param touchListener
     */
    public static RecordDetailPop showEnableRecord(Activity context, Channel mChannel, PlayBill mPlayBill,
            View ivRecordIcon, View.OnClickListener touchListener) {
        // Returns null when RecordUtil hides the icon for the channel or the program cannot be
        // recorded; callers must check before showing.
        RecordDetailPop mDetailPop = null;
        boolean enableRecord = RecordUtil.showRecordIcon(mChannel, ivRecordIcon, touchListener);
        if (enableRecord) {
            boolean isRecordEnable = RecordUtil.isRecordEnable(mPlayBill);
            // The icon's enabled state mirrors whether the program can be recorded.
            ivRecordIcon.setEnabled(isRecordEnable);
            if (isRecordEnable) {
                mDetailPop = new RecordDetailPop(context, mChannel, mPlayBill, ivRecordIcon);
            } else {
                // A zero-length alpha animation with fill-after keeps the disabled icon dimmed at
                // half opacity.
                AlphaAnimation alpha = new AlphaAnimation(0.5f, 0.5f);
                alpha.setDuration(0);// 设置动画持续时间
                alpha.setFillAfter(true);
                ivRecordIcon.setAnimation(alpha);
            }
        }
        return mDetailPop;
    }
}

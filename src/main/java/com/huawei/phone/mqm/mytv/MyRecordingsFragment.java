/*
 * Shows the user's network recordings in two tabs, finished recordings and scheduled ones, using
 * list views on phones and grid views on tablets. A tab tap or onResume passes an 800 ms
 * double-tap guard, clears the visible layouts and starts a two-stage load through NpvrController.
 * The first stage's callback asks for tasks by the current clickType, and the second stage
 * rebuilds npvrTaskList, filters it for the tab, reveals the tab and updates the space labels.
 * Both adapters share npvrTaskList and deleteList, and their delete and stop actions go through
 * deletePvRListener, whose success callbacks reset the guard and reload the current tab. Tapping a
 * finished single recording looks up its playbill and then starts the player with it.
 */
package com.huawei.phone.mqm.mytv;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.npvr.MyRecordsInfo;
import com.huawei.ott.controller.npvr.NpvrCallbackInterface;
import com.huawei.ott.controller.npvr.NpvrController;
import com.huawei.ott.controller.npvr.PvrSpace;
import com.huawei.ott.controller.tv.PlayBillTime;
import com.huawei.ott.controller.tv.PlaybillCallbackInterface;
import com.huawei.ott.controller.tv.PlaybillController;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.PeriodPvrTask;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.PvrTask;
import com.huawei.ott.model.mem.response.BaseActionResponse;
import com.huawei.ott.model.mem.response.PeriodPVRMgmtResponse;
import com.huawei.ott.model.mem.response.QuerySubPVRResponse;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.BaseFragment;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.commom.SlideDeleteListView;
import com.huawei.phone.mqm.mytv.adapter.BaseRecordAdapter;
import com.huawei.phone.mqm.mytv.adapter.MyRecordingsAdapter;
import com.huawei.phone.mqm.mytv.adapter.NpvrTask;
import com.huawei.phone.mqm.npvr.RecordUtil;
import com.huawei.phone.mqm.player.MainPlayer;
import com.huawei.phone.mqm.player.PlayCheckStatus;
import com.huawei.phone.mqm.utils.BlockedProgressDialog;
import com.huawei.phone.mqm.utils.CancelProgressDialog;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.cylara.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The fragment passes itself as the callback to both NpvrController and PlaybillController, so
 * their results come back through the interface methods below.
 */
public class MyRecordingsFragment extends BaseFragment implements NpvrCallbackInterface, AdapterView.OnItemClickListener,
        View.OnClickListener, PlaybillCallbackInterface
{
    private static final String TAG = "MyRecordingsFragment";

    /**
     * These values are stored in clickType, handed to the adapters and sent to
     * loadMyRecordsInfoByStatus to select which tasks the server returns.
     */
    public static final String RECORDED_TYPE = "RECORDED";

    public static final String SCHEDULED_TYPE = "SCHEDULED";

    private NpvrController npvrController;

    private MyRecordingsAdapter recordingAdapter;

    private MyRecordingsAdapter scheduledAdapter;

    /**
     * The same list object is given to both adapters and is cleared and refilled in place rather
     * than replaced. Positions from item clicks and from deletePvRListener index into it.
     */
    private List<NpvrTask> npvrTaskList = new ArrayList<NpvrTask>();

    private SlideDeleteListView recordingListView;

    private SlideDeleteListView scheduledListView;

    private TextView usedSpaceTxt;

    private TextView availableSpaceTxt;

    private CancelProgressDialog progressDialog;

    /**
     * Holds the literal text "null" until onResume picks the recorded tab. It is compared with
     * equals everywhere, so it must never be set to a real null.
     */
    private String clickType = "null";

    private LinearLayout categoryLayout;

    private RelativeLayout tabRecordedLayout;

    private RelativeLayout tabScheduledLayout;

    private TextView recordedTv;

    private TextView scheduledTv;

    private LinearLayout noDataLayout;

    private TextView noDataTextView;

    private LinearLayout scheduledNoDataLayout;

    private TextView scheduledNoDataTextView;

    private Button editButton;

    private GridView recordingGridview;

    private GridView scheduledGridview;

    private Button recordedBtn;

    private Button scheduledBtn;

    private RelativeLayout recordedLayout;

    private RelativeLayout scheduledLayout;

    /**
     * Tablet-only edit mode, toggled by editButton and reset by recoveryInit when the tab changes.
     */
    private boolean isEditing = false;

    /**
     * Shared with both adapters as the set of tasks marked for removal. Tapping Done deletes each
     * entry, and recoveryInit clears it on a tab switch.
     */
    private List<NpvrTask> deleteList = new ArrayList<NpvrTask>();

    /**
     * selectPvrTsak, selectChannel and hasPrograme are set by onItemClick and getPlayBill and read
     * later by onQueryPlaybillListSuccess to start playback.
     */
    private PvrTask selectPvrTsak;

    private PlaybillController playbillcontroller;

    private Channel selectChannel;

    private boolean hasPrograme;

    private MainPlayer instance;

    /**
     * Time of the last guarded call in milliseconds. Callbacks set it to 0 so that their reload is
     * not treated as a double tap.
     */
    private long lastClickTime = 0;

    /**
     * Returns true when this call comes less than time ms after the previous one, and records the
     * current time even when it returns true. Example: previous call at 1000, now 1500, time 800
     * gives a span of 500, so it returns true. With lastClickTime at 0 the span is the whole clock
     * value, so it returns false.
     */
    public boolean isFastDoubleClick(long time) {
        long curTime = System.currentTimeMillis();
        long timeSpace = curTime - lastClickTime;
        lastClickTime = curTime;
        return 0 < timeSpace && timeSpace < time;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.my_recordings_layout, container, false);

        // Views shared by both device layouts are bound first, and then only one variant's views
        // are bound. Fields of the other variant stay null, such as editButton on phones.
        initFindViewById(view);

        if (Settings.isTablet())
        {
            doPadView(view);
        }
        else
        {
            doPhoneView(view);
        }

        return view;
    }

    private void clickTabRecored(boolean needupdate) {

        if (!isFastDoubleClick(800)) {
            // The view switch runs before the fetch so that clickType already names this tab when
            // the load callbacks filter and display the result.
            viewRecoredView();
            fetchMyRecordsInfo(needupdate);
        }
    }

    private void clickTabScheduled(boolean needupdate) {

        if (!isFastDoubleClick(800)) {
            viewScheduledView();
            fetchMyRecordsInfo(needupdate);
        }
    }

    /**
     * Sets the tab key on the adapter and marks the tab as selected. It then hides both content
     * layouts and both no-data layouts, and viewQueryResult shows the right one once the data
     * arrives. The isAdded check avoids getResources on a fragment that is not attached, where it
     * would throw.
     */
    private void viewRecoredView() {

        clickType = RECORDED_TYPE;
        recordingAdapter.setClickType(clickType);

        if (!Settings.isTablet()) {
            recordedTv.setSelected(true);
            scheduledTv.setSelected(false);
            if (isAdded()) {
                recordedTv.setTextColor(getResources().getColor(R.color.amber));
                scheduledTv.setTextColor(getResources().getColor(
                        R.color.mytvgo_sub_noneclick_vodpack));
            }
        }
        else {
            recordedBtn.setSelected(true);
            scheduledBtn.setSelected(false);
        }

        recordedLayout.setVisibility(View.GONE);
        scheduledLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        scheduledNoDataLayout.setVisibility(View.GONE);

    }

    /**
     * Mirror of viewRecoredView for the scheduled tab, with the same hide-everything step before
     * the load result arrives.
     */
    private void viewScheduledView() {

        clickType = SCHEDULED_TYPE;
        scheduledAdapter.setClickType(clickType);

        if (!Settings.isTablet()) {
            recordedTv.setSelected(false);
            scheduledTv.setSelected(true);
            recordedTv.setTextColor(getResources().getColor(R.color.mytvgo_sub_noneclick_vodpack));
            scheduledTv.setTextColor(getResources().getColor(R.color.amber));
        }
        else {
            recordedBtn.setSelected(false);
            scheduledBtn.setSelected(true);
        }

        recordedLayout.setVisibility(View.GONE);
        scheduledLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        scheduledNoDataLayout.setVisibility(View.GONE);

    }

	/**
	 * Phone variant: each adapter receives its SlideDeleteListView together with the shared task
	 * and delete lists. The two tab rows vLayout and pLayout are routed through onClick to
	 * onClickTab.
	 */
	private void doPhoneView(View view)
	{
	    recordingListView = (SlideDeleteListView) view.findViewById(R.id.record_listview);
        recordingListView.setOnItemClickListener(this);
        recordingAdapter = new MyRecordingsAdapter(getActivity(),
                                                   npvrTaskList, recordingListView, deletePvRListener,
                                                   deleteList);
        recordingListView.setAdapter(recordingAdapter);

        scheduledListView = (SlideDeleteListView) view.findViewById(R.id.scheduled_listview);
        scheduledListView.setOnItemClickListener(this);
        scheduledAdapter = new MyRecordingsAdapter(getActivity(), npvrTaskList, scheduledListView,
                deletePvRListener, deleteList);
        scheduledListView.setAdapter(scheduledAdapter);

        categoryLayout = (LinearLayout) view.findViewById(R.id.mytvgo_catetoryLayout);
        tabRecordedLayout = (RelativeLayout) categoryLayout.findViewById(R.id.vLayout);
        tabScheduledLayout = (RelativeLayout) categoryLayout.findViewById(R.id.pLayout);
        tabRecordedLayout.setOnClickListener(this);
        tabScheduledLayout.setOnClickListener(this);
        recordedTv = (TextView) categoryLayout.findViewById(R.id.mytvgo_subVodNameTv);
        scheduledTv = (TextView) categoryLayout.findViewById(R.id.mytvgo_subPackageTv);
        recordedTv.setText(getActivity().getResources().getString(R.string.mytv_recored));
        scheduledTv.setText(getActivity().getResources().getString(R.string.mytv_scheduled));
        recordedLayout = (RelativeLayout) view.findViewById(R.id.recoredLayout);
        scheduledLayout = (RelativeLayout) view.findViewById(R.id.scheduledLayout);

	}

	/**
	 * Tablet variant: the adapters get null instead of a list view, and deletion goes through the
	 * Edit/Done button rather than a swipe.
	 */
	private void doPadView(View view)
	{
	    editButton = (Button)view.findViewById(R.id.mytv_editrecord_btn);
	    editButton.setOnClickListener(this);

        recordingGridview = (GridView) view.findViewById(R.id.recording_gridview);
        recordingGridview.setOnItemClickListener(this);
        recordingAdapter = new MyRecordingsAdapter(getActivity(),
                                           npvrTaskList, null, deletePvRListener,
                                           deleteList);
        recordingGridview.setAdapter(recordingAdapter);

        scheduledGridview = (GridView) view.findViewById(R.id.scheduled_gridview);
        scheduledGridview.setOnItemClickListener(this);
        scheduledAdapter = new MyRecordingsAdapter(getActivity(),
                                                   npvrTaskList, null, deletePvRListener,
                                                   deleteList);
        scheduledGridview.setAdapter(scheduledAdapter);

        recordedBtn = (Button) view.findViewById(R.id.mytv_recordedBtn);
        scheduledBtn = (Button) view.findViewById(R.id.mytv_scheduledBtn);

        recordedBtn.setOnClickListener(this);
        scheduledBtn.setOnClickListener(this);

        recordedLayout = (RelativeLayout) view.findViewById(R.id.recoredLayout);
        scheduledLayout = (RelativeLayout) view.findViewById(R.id.scheduledLayout);

	}

    /**
     * The progress dialog is created here for both device types. It is only shown and dismissed
     * through the null-checked helpers because onDestroy sets it to null.
     */
    private void initFindViewById(View view) {

        usedSpaceTxt = (TextView) view.findViewById(R.id.used_space_txt);
        availableSpaceTxt = (TextView) view.findViewById(R.id.available_space_txt);
        progressDialog = new CancelProgressDialog(getActivity());
        noDataLayout = (LinearLayout) view.findViewById(R.id.no_data_layout);
        noDataTextView = (TextView) view.findViewById(R.id.nodata_txt);
        noDataTextView.setText(getString(R.string.no_data_found));
        scheduledNoDataLayout = (LinearLayout) view.findViewById(R.id.scheduled_no_data_layout);
        // Searches inside scheduledNoDataLayout because both no-data layouts use the id
        // nodata_txt. A search from the root would return the recorded one.
        scheduledNoDataTextView = (TextView) scheduledNoDataLayout.findViewById(R.id.nodata_txt);
        scheduledNoDataTextView.setText(getString(R.string.no_data_found));
    }

    @Override
    public void onClick(View v) {

        // Every click goes through onClickTab first, which ignores ids that are not tabs. The edit
        // button is then handled separately.
        onClickTab(v, false);
        if(v.getId() == R.id.mytv_editrecord_btn)
        {
            if(isEditing)
            {
                editButton.setSelected(false);
                if(clickType.equals(RECORDED_TYPE))
                {
                    recordingAdapter.dismissDeleteIcon();
                }
                else if(clickType.equals(SCHEDULED_TYPE))
                {
                    scheduledAdapter.dismissDeleteIcon();
                }
                editButton.setText(R.string.edit);
                isEditing = false;
                // Leaving edit mode commits the marked deletions. The loop runs over a copy so
                // that a change to deleteList during a delete call cannot break it with a
                // ConcurrentModificationException. Each task starts its own controller request,
                // and each success reloads the tab.
                if(!npvrTaskList.isEmpty() && deleteList != null && !deleteList.isEmpty())
                {
                    List<NpvrTask> deleteListTemp = new ArrayList<NpvrTask>();
                    deleteListTemp.addAll(deleteList);
                    for(NpvrTask npvrTask : deleteListTemp)
                    {
                        deletePvRListener.delete(npvrTask.getTask());
                    }
                    deleteList.clear();
                }
            }
            else
            {
                // Edit mode is only entered when the current tab has tasks to mark.
                if(!npvrTaskList.isEmpty())
                {
                    editButton.setSelected(true);
                    if(clickType.equals(RECORDED_TYPE))
                    {
                        recordingAdapter.showDeleteIcon();
                    }
                    else if(clickType.equals(SCHEDULED_TYPE))
                    {
                        scheduledAdapter.showDeleteIcon();
                    }
                    editButton.setText(R.string.done);
                    isEditing = true;
                }
            }
        }

    }

    /**
     * The parameter hides the field, so the adapter reset follows the tab being switched to, not
     * the old one. It only acts on tablets, which is also the only case where editButton is bound.
     */
    private void recoveryInit(String clickType)
    {
        if (Settings.isTablet())
        {
            editButton.setSelected(false);
            editButton.setText(R.string.edit);
            isEditing = false;
            if(clickType.equals(RECORDED_TYPE))
            {
                recordingAdapter.setShowDeleteIcon(false);
            }
            else if(clickType.equals(SCHEDULED_TYPE))
            {
                scheduledAdapter.setShowDeleteIcon(false);
            }
            deleteList.clear();
        }
    }

    /**
     * Maps the tablet buttons and the phone tab rows to the same two handlers. Each path resets
     * edit state before it loads.
     */
    private void onClickTab(View v, boolean needupdate)
    {

        if (v.getId() == R.id.mytv_recordedBtn || v.getId() == R.id.vLayout)
        {
            recoveryInit(RECORDED_TYPE);
            clickTabRecored(needupdate);
        }
        else if (v.getId() == R.id.mytv_scheduledBtn || v.getId() == R.id.pLayout)
        {
            recoveryInit(SCHEDULED_TYPE);
            clickTabScheduled(needupdate);
        }

    }

    /**
     * The controller is created lazily with this fragment as the callback. deletePvRListener and
     * deletePvr use npvrController as well, so they depend on a fetch having run first. Only the
     * first load stage starts here, and onSuccessLoadRecords continues it.
     */
    private void fetchMyRecordsInfo(boolean needUpdate)
    {

        if (npvrController == null)
        {
            npvrController = new NpvrController(getActivity(), this);
        }

        showProgressDialog();

        npvrController.loadMyRecordsInfo();
    }

    /**
     * Second load stage: merges single and period tasks into one list and drops single tasks whose
     * pvr id is null. It then wraps each task in an NpvrTask, filters for the tab, refreshes the
     * view and updates the space labels. Example: three PvrTasks, one without an id, plus one
     * period task give three wrapped entries before filtering.
     */
    @Override
    public void onSuccessLoadRecordsByStatus(MyRecordsInfo rec)
    {
        List<Object> pvrObjectList = new LinkedList<Object>();
        dismissProgressDialog();

        // rec.getPvrList() is dereferenced twice without a check, so the controller must supply a
        // non-null list holder.
        List<PvrTask> tempTasks = rec.getPvrList().getPvrTaskList();
        List<PeriodPvrTask> tempPeriodTasks = rec.getPvrList().getPeriodPvrTaskList();
        List<PvrTask> tempDeleteTasks = new ArrayList<PvrTask>();
        if (tempTasks != null)
        {
            pvrObjectList.addAll(tempTasks);
            for (int i = 0; i < tempTasks.size(); i++)
            {
                PvrTask pvr = tempTasks.get(i);
                if (pvr != null && pvr.getPvrId() == null)
                {
                    tempDeleteTasks.add(pvr);

                }
            }

        }
        if (tempPeriodTasks != null)
        {
            pvrObjectList.addAll(tempPeriodTasks);
        }

        if (tempDeleteTasks != null)
        {
            // removeAll matches by equals, which removes the tasks that have no pvr id and were
            // already added with the rest.
            pvrObjectList.removeAll(tempDeleteTasks);
        }

        // Cleared in place so that both adapters, which were built with this list, see the new
        // contents.
        npvrTaskList.clear();

        for (Object o : pvrObjectList)
        {
            NpvrTask npvrTask = new NpvrTask();
            npvrTask.setTask(o);
            npvrTaskList.add(npvrTask);
        }
        // Filtering has to run after the list is rebuilt and before viewQueryResult, so the
        // adapters only ever render the current tab's tasks.
        filterNotWant();

        viewQueryResult();

        updatePvrSpace(rec);

    }

    @Override
    public void onSuccessLoadRecords(MyRecordsInfo rec, boolean isPVRSpaceLoaded)
    {
        // First-stage result: asks for the tasks matching the current clickType, so a tab switch
        // made while the first stage was pending is respected.
        npvrController.loadMyRecordsInfoByStatus(clickType, isPVRSpaceLoaded);

    }

    @Override
    public void onSuccessLoadSubPvR(QuerySubPVRResponse response)
    {

    }

    private void updatePvrSpace(MyRecordsInfo rec)
    {

        updateUsedPvrSpace(usedSpaceTxt, rec.getUsedPvrSpace());
        updateAvaliablePvrSpace(availableSpaceTxt, rec.getPvrSpace());
    }

    /**
     * Reveals the current tab's layout, then refreshes its adapter and starts that adapter's
     * playbill query. The no-data layout is also shown when the list is empty, so an empty tab
     * shows both.
     */
    private void viewQueryResult()
    {
        if (clickType.equals(RECORDED_TYPE))
        {
            recordedLayout.setVisibility(View.VISIBLE);
            recordingAdapter.notifyDataSetChanged(false);
            recordingAdapter.queryPlayBill();
        }
        else if (clickType.equals(SCHEDULED_TYPE))
        {
            scheduledLayout.setVisibility(View.VISIBLE);
            scheduledAdapter.notifyDataSetChanged(false);
            scheduledAdapter.queryPlayBill();
        }

        if (clickType.equals(RECORDED_TYPE) && (npvrTaskList == null || npvrTaskList.isEmpty()))
        {
            noDataLayout.setVisibility(View.VISIBLE);
        }
        else if (clickType.equals(SCHEDULED_TYPE)
                && (npvrTaskList == null || npvrTaskList.isEmpty()))
        {
            scheduledNoDataLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only PvrTask entries are filtered, so PeriodPvrTask entries always stay. The recorded tab
     * keeps statuses 0 and 2, and the scheduled tab keeps -1 and 1. Separately, a PvrTask whose
     * period task id is set and not "-1" is dropped on both tabs. Example: status 0 with period id
     * "17" on the recorded tab is removed. Entries are collected and removed after the loop to
     * avoid changing the list while iterating.
     */
    private void filterNotWant()
    {
        List<NpvrTask> notwants = new ArrayList<NpvrTask>();
        for (NpvrTask npvrTask : npvrTaskList)
        {
            if (npvrTask.getTask() instanceof PvrTask)
            {
                int status = RecordUtil.getPvrStatus((PvrTask) npvrTask.getTask());
                if (clickType.equals(RECORDED_TYPE))
                {
                    if (status != 0 && status != 2)
                    {
                        notwants.add(npvrTask);
                    }
                }
                else if (clickType.equals(SCHEDULED_TYPE))
                {
                    if (status != -1 && status != 1)
                    {
                        notwants.add(npvrTask);
                    }
                }
                PvrTask pvrTask = (PvrTask) npvrTask.getTask();
                if (pvrTask.getPeriodPVRTaskId() != null
                        && !pvrTask.getPeriodPVRTaskId().equals("-1"))
                {
                    notwants.add(npvrTask);
                }
            }
        }
        npvrTaskList.removeAll(notwants);
    }

    /**
     * Tablets show hours and minutes, while phones show getHour with an hour or minute unit chosen
     * by isHour. The first span colours the text up to and including the first ':', and the second
     * colours from two characters after it to the end in amber. For a label like "Available: 5
     * hours" the ':' is at 9, so "Available:" takes the first colour and "5 hours" starts at 11.
     */
    private void updateAvaliablePvrSpace(TextView textView, PvrSpace space)
    {
        ForegroundColorSpan f;
        if (Settings.isTablet()) {
            f = new ForegroundColorSpan(getResources().getColor(R.color.profile_level_color));
        }
        else {
            f = new ForegroundColorSpan(getResources().getColor(R.color.white));
        }
        boolean isHour = space.isHour();
        String time = getString(R.string.stuff_hours);
        if (!isHour)
        {
            time = getString(R.string.stuff_minutes);
        }

        StringBuilder remainingPvrTime = new StringBuilder();
        if (Settings.isTablet())
        {
            remainingPvrTime.append(getString(R.string.available_space)).append(" ")
                    .append(space.getHours()).append(" ").append(getString(R.string.hour_s))
                    .append(" ").append(space.getMinutes()).append(" ")
                    .append(getString(R.string.minute_s));
        }
        else
        {
            remainingPvrTime.append(getString(R.string.available)).append(" ")
                    .append(space.getHour()).append(" ").append(time);
        }
        SpannableStringBuilder style = new SpannableStringBuilder(remainingPvrTime);
        style.setSpan(f, 0, remainingPvrTime.indexOf(":") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.amber)),
                remainingPvrTime.indexOf(":") + 2, remainingPvrTime.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(style);
    }

    /**
     * Builds the used-space label with the same text layout and span scheme as
     * updateAvaliablePvrSpace, so the label text must also contain a ':' followed by one separator
     * character.
     */
    private void updateUsedPvrSpace(TextView textView, PvrSpace usedSpace)
    {
        ForegroundColorSpan f;
        if (Settings.isTablet()) {
            f = new ForegroundColorSpan(getResources().getColor(R.color.profile_level_color));
        }
        else {
            f = new ForegroundColorSpan(getResources().getColor(R.color.white));
        }
        boolean isHour = usedSpace.isHour();
        String time = getString(R.string.stuff_hours);
        if (!isHour)
        {
            time = getString(R.string.stuff_minutes);
        }


        StringBuilder remainingPvrTime = new StringBuilder();
        if (Settings.isTablet())
        {
            remainingPvrTime.append(getString(R.string.used_space)).append(" ")
                    .append(usedSpace.getHours()).append(" ").append(getString(R.string.hour_s))
                    .append(" ").append(usedSpace.getMinutes()).append(" ")
                    .append(getString(R.string.minute_s));
        }
        else
        {
            remainingPvrTime.append(getString(R.string.used)).append(" ")
                    .append(usedSpace.getHour()).append(" ").append(time);
        }
        SpannableStringBuilder style = new SpannableStringBuilder(remainingPvrTime);
        style.setSpan(f, 0, remainingPvrTime.indexOf(":") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.amber)),
                remainingPvrTime.indexOf(":") + 2, remainingPvrTime.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(style);
    }

    /**
     * Dismisses both this fragment's dialog and the static blocking dialog used while looking up a
     * playbill, so neither stays on screen after a failure.
     */
    @Override
    public void onException(int errorcode)
    {
        dismissProgressDialog();
        BlockedProgressDialog.dismissProgress();
    }

    /**
     * Returns the last period task in the list with the given id, or null.
     */
    public PeriodPvrTask getPeriodTask(String periodTaskId, List<PeriodPvrTask> periodTasks)
    {
        PeriodPvrTask task = null;
        if (periodTasks == null)
        {
            task = null;
        }
        else
        {
            for (int i = 0; i < periodTasks.size(); i++)
            {
                // periodTaskId is the receiver of equals, so a null id throws when the list is not
                // empty. The loop does not break, which is why a later match replaces an earlier
                // one.
                if (periodTaskId.equals(periodTasks.get(i).getPeriodPVRTaskId()))
                {
                    task = periodTasks.get(i);
                }

            }
        }
        return task;
    }

    /**
     * Shared by both adapters, where positions refer to npvrTaskList. Results come back through
     * onPvrUpdatedDeleteSuccess, onPeriodPVRSuccess or the failure callbacks, which dismiss or
     * reuse the progress dialog shown here.
     */
    BaseRecordAdapter.DeletePvRListener deletePvRListener = new BaseRecordAdapter.DeletePvRListener()
    {

        @Override
        public void delete(int position) {
            // Resolves the position to its task and reuses the object-based delete so that both
            // paths choose the controller call the same way.
            delete(npvrTaskList.get(position).getTask());
        }

        @Override
        public void delete(Object o) {
            showProgressDialog();
            if (o != null && o instanceof PeriodPvrTask) {
                npvrController.deletePeriodPVRTask((PeriodPvrTask) o);
            }
            else if(o != null && o instanceof PvrTask){
                npvrController.deletePVRTask((PvrTask) o);
            }
        }

        @Override
        public void stop(int position)
        {
            // Stopping a period task updates it directly. A single task is first passed to
            // RecordUtil.isEnableStop together with a delete-confirm listener, and when that
            // returns false the progress dialog is closed here because no request was sent.
            showProgressDialog();
            Object stopPvrTask = npvrTaskList.get(position).getTask();
            if(stopPvrTask != null){
                if (stopPvrTask instanceof PeriodPvrTask)
                {
                    npvrController.updatePeriodPVRTask((PeriodPvrTask) stopPvrTask);
                }
                else if (stopPvrTask instanceof PvrTask)
                {
                    if (RecordUtil.isEnableStop(getActivity(), (PvrTask)stopPvrTask,deletePvr((PvrTask)stopPvrTask)))
                    {
                        npvrController.updatePVRTask((PvrTask) stopPvrTask);
                    }
                    else
                    {
                        dismissProgressDialog();
                    }
                }
            }
        }

    };


    /**
     * The returned dialog listener deletes the captured task on any button press, because it
     * ignores which.
     */
    public DialogInterface.OnClickListener deletePvr(final PvrTask deletePvr)
    {
        return new DialogInterface.OnClickListener()
        {

            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                npvrController.deletePVRTask(deletePvr);
            }
        };
    }

    /**
     * The null check covers calls that arrive after onDestroy has dropped the dialog, and the
     * isShowing check avoids showing it twice when requests overlap.
     */
    private void showProgressDialog()
    {
        if (progressDialog != null)
        {
            if (!progressDialog.isShowing())
            {
                progressDialog.show();
            }
        }
    }

    private void dismissProgressDialog()
    {

        if (progressDialog != null)
        {
            if (progressDialog.isShowing())
            {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * The dialog is dismissed and then nulled so that late callbacks become no-ops, and pending
     * controller requests are cancelled.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        dismissProgressDialog();
        progressDialog = null;
        if (npvrController != null)
        {
            npvrController.cancelAllTask();
        }
    }

    @Override
    public void onPvrAddSuccess()
    {

    }

    @Override
    public void onPvrAddedFailed(ErrorStringNode errorNode, BaseActionResponse response)
    {

    }

    @Override
    public void onPvrUpdatedDeleteSuccess(String action, PvrTask pvrTask)
    {
        // A confirmation is shown only for an "UPDATE" on the scheduled tab, which is the stop
        // path. Deletions reload without a message.
        if (clickType.equals(SCHEDULED_TYPE))
        {
            if ("UPDATE".equals(action))
            {
                scheduledAdapter.showSimpleDialog(R.string.stop_recording_successfully);
            }
        }
        // Resetting to 0 makes the guard in clickTab pass even right after a tab tap. The progress
        // dialog stays up through the reload, which dismisses it when the result arrives.
        lastClickTime = 0;
        clickTab(true);
    }

    @Override
    public void onPvrUpdatedDeleteFailed(String action, PvrTask pvrTask, ErrorStringNode errorNode,
            BaseActionResponse response)
    {
        // The dialog is closed and the tab is not reloaded, so the list keeps the task that failed
        // to change.
        dismissProgressDialog();
        DialogUtil.showErrorDialog(getActivity(), errorNode);
    }

    /**
     * These hold the same text as RECORDED_TYPE and SCHEDULED_TYPE, so comparing against either
     * pair gives the same result.
     */
    private static final String RECORDED = "RECORDED";

    private static final String SCHEDULED = "SCHEDULED";

    /**
     * Only ever makes a no-data layout visible and never hides one. It acts only when the shared
     * list is empty.
     */
    public void refreshNoDataLayout()
    {
        if (npvrTaskList.isEmpty())
        {
            if (clickType.equals(RECORDED))
            {
                noDataLayout.setVisibility(View.VISIBLE);
            }
            else if (clickType.equals(SCHEDULED))
            {
                scheduledNoDataLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPeriodSubPVRFail(String action, ErrorStringNode errorNode)
    {
        DebugLog.info(TAG, TAG + ", onPeriodSubPVRFail() is Fail");
        dismissProgressDialog();
        DialogUtil.showErrorDialog(getActivity(), errorNode);
    }

    @Override
    public void onPeriodSubPVRSuccess(String action)
    {

    }

    @Override
    public void onLoadSpaceSuccess(MyRecordsInfo rec)
    {

    }

    @Override
    public void onPeriodPVRSuccess(String action, PeriodPVRMgmtResponse response)
    {

    }

    @Override
    public void onPeriodPVRFail(String action, ErrorStringNode errorNode,
            BaseActionResponse response)
    {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The position is used directly as an index into npvrTaskList, which both the grids and
        // the lists display.
        Object pvrTask = npvrTaskList.get(position).getTask();
        if (pvrTask != null)
        {
            if (pvrTask instanceof PeriodPvrTask)
            {
                Intent intent;
                // Period tasks open a screen that lists their sub-tasks, an activity on phones and
                // SubPvrDialog on tablets. It receives the keys "periodTask", "click_type" and
                // "showPvrName".
                if (!Settings.isTablet())
                {
                    intent = new Intent(getActivity(), SubPvrActivity.class);
                }
                else
                    intent = new Intent(getActivity(), SubPvrDialog.class);

                Bundle bundle = new Bundle();
                bundle.putSerializable("periodTask", (PeriodPvrTask) pvrTask);
                bundle.putString("click_type", clickType);
                bundle.putString("showPvrName", npvrTaskList.get(position).getShowPvrName());
                DebugLog.info(TAG, TAG + " ,showPvrName:"
                        + npvrTaskList.get(position).getShowPvrName());
                intent.putExtras(bundle);
                startActivity(intent);
            }
            else
            {
                // Only single tasks with status 0 start playback. The channel is resolved through
                // recordingAdapter, and nothing happens when no channel is found.
                if (RecordUtil.getPvrStatus((PvrTask) pvrTask) == 0)
                {
                    selectPvrTsak = (PvrTask) pvrTask;
                    selectChannel = recordingAdapter.getChannel(selectPvrTsak.getPvrChannelId(),
                            null);
                    if (selectChannel != null)
                    {
                        getPlayBill();
                    }
                }
            }
        }
    }

    /**
     * Shows the blocking dialog, which is dismissed in onQueryPlaybillListSuccess or onException.
     * With no program id, or "-1", it queries playbills on the channel over the task's begin and
     * end times and clears hasPrograme. Otherwise it queries by program id and sets hasPrograme. A
     * new controller is created for each lookup.
     */
    private void getPlayBill()
    {
        BlockedProgressDialog.showProgress(getActivity());
        playbillcontroller = new PlaybillController(getActivity(), MyRecordingsFragment.this);
        playbillcontroller.cancelAllTask();
        if (selectPvrTsak.getProgramId() == null || "-1".equals(selectPvrTsak.getProgramId()))
        {
            hasPrograme = false;
            playbillcontroller.queryPlaybillList(selectChannel.getId(), null,
                    selectPvrTsak.getBeginTime(), selectPvrTsak.getEndTime(), 2);
        }
        else
        {
            hasPrograme = true;
            playbillcontroller.queryPlaybillListById(selectPvrTsak.getProgramId());
        }
    }

    @Override
    public void onQueryCurrentPlaybillListSuccess(List<PlayBill> playbillList)
    {

    }

    /**
     * Callback refreshes go through the same 800 ms guard as tab taps. A refresh that arrives
     * within 800 ms of the last tab action is skipped unless the caller resets lastClickTime first.
     */
    private void clickTab(boolean update)
    {
        // Does nothing while clickType still holds "null", so no load runs before onResume has
        // chosen a tab.
        if(clickType.equals(RECORDED_TYPE))
        {
            clickTabRecored(update);
        }
        else if(clickType.equals(SCHEDULED_TYPE))
        {
            clickTabScheduled(update);
        }

    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The first resume defaults to the recorded tab, and later resumes keep the tab the user
        // left on. Each resume reloads, unless it comes within 800 ms of the last guarded call.
        if ("null".equals(clickType))
        {
            clickType = MyRecordingsFragment.RECORDED_TYPE;
        }

        clickTab(true);
    }

    @Override
    public void onPeriodPVRSuccess(String action, PeriodPVRMgmtResponse response,
            PeriodPvrTask periodPvrTask)
    {
        // Same reload as after a single-task change, but the dialog is closed first, so the reload
        // shows it again for the new load.
        dismissProgressDialog();
        lastClickTime = 0;
        clickTab(true);
    }

    @Override
    public void onPeriodPVRFail(String action, ErrorStringNode errorNode,
            BaseActionResponse response, PeriodPvrTask periodPvrTask)
    {
        // periodPvrTask is dereferenced for the log, so the controller must pass a non-null task
        // here.
        DebugLog.info(
                TAG,
                TAG + ", onPeriodPVRFail() is Fail,periodPvrTask id:"
                        + periodPvrTask.getPeriodPVRTaskId() + ",periodPvrTask taskName:"
                        + periodPvrTask.getPeriodPVRTaskName());
        dismissProgressDialog();
        DialogUtil.showErrorDialog(getActivity(), errorNode);
    }

    @Override
    public void onQueryPlaybillListSuccess(List<PlayBill> playbillList, PlayBillTime billTime,
            String beginTime, String channelId)
    {
    }

    @Override
    public void onQueryPlaybillListSuccess(List<PlayBill> playbillList)
    {
        // Picks the playbill with the highest rating id. The strict comparison keeps the first one
        // on ties, so ratings 3, 7, 7 select the first 7. A null or empty list passes a null bill
        // to the player.
        PlayBill maxBill = null;
        if (playbillList != null && playbillList.size() > 0)
        {
            maxBill = playbillList.get(0);
            for (PlayBill playBill : playbillList)
            {
                if (maxBill.getRatingId() < playBill
                        .getRatingId())
                {
                    maxBill = playBill;
                }
            }
        }
        BlockedProgressDialog.dismissProgress();
        instance = new MainPlayer(new PlayCheckStatus());
        // Uses the task, channel and hasPrograme stored by onItemClick and getPlayBill, so this
        // callback relies on those having run for the same selection.
        instance.startNpvrPlayer(getActivity(), selectPvrTsak, selectChannel, hasPrograme,
                maxBill);
    }

    @Override
    public void onQueryPlayBillContext(Map<String, List<PlayBill>> map)
    {

    }

    @Override
    public void onQueryPlayException(int errorId)
    {

    }
}

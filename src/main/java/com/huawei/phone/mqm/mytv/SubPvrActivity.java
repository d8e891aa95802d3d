/*
 * Lists the recordings generated by one periodic recording task received in the intent, with
 * available and used recording space shown above them. onCreate reads the intent extras, builds
 * the slide-delete list and asks NpvrController for the sub-tasks and for the space, whose answers
 * arrive through the NpvrCallbackInterface methods. Stop and delete actions come from the adapter
 * through deletePvRListener; their success callback patches or shrinks npvrTasks and reloads space
 * and records. When as many deletions have succeeded as sub-tasks were loaded, the parent periodic
 * task is deleted as well. Fields such as npvrTasks, adapter, periodTask, progressDialog, allsum
 * and loopdel are inherited from SubPvrBaseActivity.
 */
package com.huawei.phone.mqm.mytv;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.npvr.MyRecordsInfo;
import com.huawei.ott.controller.npvr.NpvrCallbackInterface;
import com.huawei.ott.controller.npvr.NpvrController;
import com.huawei.ott.controller.npvr.PvrSpace;
import com.huawei.ott.model.mem.node.PeriodPvrTask;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.PvrTask;
import com.huawei.ott.model.mem.response.BaseActionResponse;
import com.huawei.ott.model.mem.response.PeriodPVRMgmtResponse;
import com.huawei.ott.model.mem.response.QuerySubPVRResponse;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.commom.SlideDeleteListView;
import com.huawei.phone.mqm.mytv.adapter.BaseRecordAdapter;
import com.huawei.phone.mqm.mytv.adapter.MyRecordingsSubAdapter;
import com.huawei.phone.mqm.mytv.adapter.NpvrTask;
import com.huawei.phone.mqm.npvr.RecordUtil;
import com.huawei.phone.mqm.utils.CancelProgressDialog;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.cylara.R;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;

public class SubPvrActivity extends SubPvrBaseActivity implements NpvrCallbackInterface,
        View.OnClickListener, AdapterView.OnItemClickListener
{
    private static final String TAG = SubPvrActivity.class.getName();
    
    @InjectView(R.id.back_title_btn)
    private TextView backBtn;
    
    @InjectView(R.id.pvr_title)
    private TextView titleTxt;
    
    @InjectView(R.id.no_data_layout)
    private LinearLayout noDataLayout;
    
    @InjectView(R.id.nodata_txt)
    private TextView noDataTextView;
    
    @InjectView(R.id.subpvr_listview)
    private SlideDeleteListView listview;
    
    @InjectView(R.id.sub_space_layout)
    private LinearLayout spaceLayout;
    
    @InjectView(R.id.available_space_txt)
    private TextView availableTextView;
    
    @InjectView(R.id.used_space_txt)
    private TextView usedSpaceTextView;
    
    /**
     * initView must run first: it sets periodTask and progressDialog, which fetchMySubRecordsInfo
     * uses.
     */
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subpvr_layout);
        initView();
        fetchMySubRecordsInfo();
    }
    
    private void initView()
    {
        progressDialog = new CancelProgressDialog(this);
        // periodTask is later used without a null check, so callers must put a PeriodPvrTask under
        // "periodTask"; showPvrName becomes the title.
        periodTask = (PeriodPvrTask) getIntent().getSerializableExtra("periodTask");
        clickType = getIntent().getStringExtra("click_type");
        showPvrName = getIntent().getStringExtra("showPvrName");
        DebugLog.info(TAG, "SubPvrActivity ,showPvrName:" + showPvrName);
        spaceLayout.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(this);
        titleTxt.setText(showPvrName);
        noDataTextView.setText(getString(R.string.no_data_found));
        // The adapter shares npvrTasks, so changing that list and calling notifyDataSetChanged is
        // how rows are updated.
        adapter = new MyRecordingsSubAdapter(this, npvrTasks, listview, deletePvRListener, null);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(this);
    }
    
    private void fetchMySubRecordsInfo()
    {
        // An existing controller is reused.
        if (npvrController == null)
        {
            npvrController = new NpvrController(this, this);
        }
        showProgressDialog();
        // Two independent requests: the sub-task list answers in onSuccessLoadSubPvR (which
        // dismisses the dialog), the space in onLoadSpaceSuccess.
        npvrController.loadSubPvRTask(periodTask);
        npvrController.loadMySpace();
    }
    
    /**
     * Builds the available label and colours it around the first colon: white up to and including
     * it, amber from two characters after it to the end. Example: if the text reads "Available: 5
     * hours", the colon is at 9, so 0 to 10 is white, the space is uncoloured and "5 hours" is
     * amber.
     */
    private void updateAvaliablePvrSpace(TextView textView, PvrSpace space)
    {
        boolean isHour = space.isHour();
        String time = getString(R.string.stuff_hours);
        // isHour only selects the unit word; the number shown is space.getHour() as given.
        if (!isHour)
        {
            time = getString(R.string.stuff_minutes);
        }
        
        StringBuilder remainingPvrTime = new StringBuilder();
        remainingPvrTime.append(getString(R.string.available)).append(" ").append(space.getHour())
                .append(" ").append(time);
        SpannableStringBuilder style = new SpannableStringBuilder(remainingPvrTime);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0,
                remainingPvrTime.indexOf(":") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.amber)),
                remainingPvrTime.indexOf(":") + 2, remainingPvrTime.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        textView.setText(style);
    }
    
    /**
     * Same colouring rule as the available label, but with the used string and getHours().
     */
    private void updateUsedPvrSpace(TextView textView, PvrSpace allSpace)
    {
        boolean isHour = allSpace.isHour();
        String time = getString(R.string.stuff_hours);
        if (!isHour)
        {
            time = getString(R.string.stuff_minutes);
        }
        
        StringBuilder remainingPvrTime = new StringBuilder();
        remainingPvrTime.append(getString(R.string.used)).append(" ").append(allSpace.getHours())
                .append(" ").append(time);
        SpannableStringBuilder style = new SpannableStringBuilder(remainingPvrTime);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0,
                remainingPvrTime.indexOf(":") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.amber)),
                remainingPvrTime.indexOf(":") + 2, remainingPvrTime.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        textView.setText(style);
    }
    
    @Override
    public void onSuccessLoadRecords(MyRecordsInfo rec, boolean isPVRSpaceLoaded)
    {
    }
    
    @Override
    public void onSuccessLoadRecordsByStatus(MyRecordsInfo rec)
    {
    }
    
    @Override
    public void onException(int errorcode)
    {
        dismissProgressDialog();
    }
    
    @Override
    public void onSuccessLoadSubPvR(QuerySubPVRResponse response)
    {
        dismissProgressDialog();
        List<PvrTask> pvrTasks = new ArrayList<PvrTask>();
        // A null list leaves npvrTasks unchanged and allsum unset by this call.
        List<PvrTask> tempTasks = response.getPvrList();
        if (tempTasks != null)
        {
            pvrTasks.addAll(tempTasks);
            // allsum is the count before filterNotWant, so the deletion counter is compared
            // against every task the server returned.
            allsum = pvrTasks.size();
            for (PvrTask pvrTask : tempTasks)
            {
                NpvrTask npvrTask = new NpvrTask();
                npvrTask.setTask(pvrTask);
                npvrTasks.add(npvrTask);
            }
        }
        filterNotWant();
        adapter.setFatherType(periodTask.getSeriesType());
        adapter.queryPlayBill();
        // The no-data layout is only ever made visible here, never hidden again.
        if (npvrTasks == null || npvrTasks.isEmpty())
        {
            noDataLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            adapter.notifyDataSetChanged();
        }
    }
    
    /**
     * The adapter passes a row position, which indexes npvrTasks directly.
     */
    BaseRecordAdapter.DeletePvRListener deletePvRListener = new BaseRecordAdapter.DeletePvRListener()
    {
        
        @Override
        public void delete(int position)
        {
            PvrTask deletePvrTask = (PvrTask) npvrTasks.get(position).getTask();
            if (deletePvrTask != null)
            {
                showProgressDialog();
                npvrController.deletePVRTask(deletePvrTask);
            }
        }
        
        @Override
        public void stop(int position)
        {
            // Saved so onPvrUpdatedDeleteSuccess can tell the adapter which row was stopped.
            stopPosition = position;
            PvrTask stopPvrTask = (PvrTask) npvrTasks.get(position).getTask();
            if (stopPvrTask != null)
            {
                showProgressDialog();
                // RecordUtil.isEnableStop decides whether the stop is sent and also receives a
                // listener that deletes this task when its dialog is clicked; when it returns
                // false the progress dialog is closed here.
                if (RecordUtil.isEnableStop(SubPvrActivity.this, stopPvrTask,
                        deletePvr(stopPvrTask)))
                {
                    npvrController.updatePVRTask(stopPvrTask);
                }
                else
                {
                    dismissProgressDialog();
                }
            }
        }
        
        @Override
        public void delete(Object postion)
        {
            
        }
    };
    
    /**
     * The button index is ignored: any click on the dialog deletes the task.
     */
    public DialogInterface.OnClickListener deletePvr(final PvrTask deletePvr)
    {
        return new DialogInterface.OnClickListener()
        {
            
            @Override
            public void onClick(DialogInterface arg0, int arg1)
            {
                npvrController.deletePVRTask(deletePvr);
            }
        };
    }
    
    @Override
    public void onClick(View arg0)
    {
        if (arg0.getId() == R.id.back_title_btn)
        {
            finish();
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
    
    /**
     * UPDATE copies the new end time onto the matching task, reapplies filterNotWant, reloads
     * space and confirms; DELETE removes the matching row, reloads space and counts the success.
     * Both branches end by reloading the records info.
     */
    @Override
    public void onPvrUpdatedDeleteSuccess(String action, PvrTask pvrTask)
    {
        dismissProgressDialog();
        
        if ("UPDATE".equals(action))
        {
            for (NpvrTask npvrTask : npvrTasks)
            {
                if (!(npvrTask.getTask() instanceof PvrTask))
                {
                    continue;
                }
                PvrTask task = (PvrTask) npvrTask.getTask();
                // Matched by pvrId equality, so the listed task's id must be non-null.
                if (task.getPvrId().equals(pvrTask.getPvrId()))
                {
                    task.setEndTime(pvrTask.getEndTime());
                    break;
                }
            }
            adapter.setStopPosition(stopPosition);
            filterNotWant();
            adapter.notifyDataSetChanged();
            if (npvrTasks.isEmpty())
            {
                noDataLayout.setVisibility(View.VISIBLE);
            }
            npvrController.loadMySpace();
            adapter.showSimpleDialog(R.string.stop_recording_successfully);
        }
        else if ("DELETE".equals(action))
        {
            NpvrTask deleteNpvrTask = null;
            for (NpvrTask n : npvrTasks)
            {
                // Reference comparison: pvrTask must be the same object taken from npvrTasks when
                // the delete was requested, otherwise no row is removed.
                if (n.getTask() == pvrTask)
                {
                    deleteNpvrTask = n;
                    break;
                }
            }
            if (deleteNpvrTask != null)
                npvrTasks.remove(deleteNpvrTask);
            adapter.notifyDataSetChanged();
            if (npvrTasks.isEmpty())
            {
                noDataLayout.setVisibility(View.VISIBLE);
            }
            
            npvrController.loadMySpace();
            // Only successful deletions count. Example: three sub-tasks loaded gives allsum 3, and
            // the third success makes loopdel 3 and deletes the periodic task.
            loopdel++;
            if (allsum == loopdel)
            {
                npvrController.deletePeriodPVRTask(periodTask);
            }
        }
        npvrController.loadMyRecordsInfo();
    }
    
    @Override
    public void onPvrUpdatedDeleteFailed(String action, PvrTask pvrTask, ErrorStringNode errorNode,
            BaseActionResponse response)
    {
        dismissProgressDialog();
        DialogUtil.showErrorDialog(this, errorNode);
    }
    
    @Override
    public void onPeriodPVRSuccess(String action, PeriodPVRMgmtResponse response)
    {
    }
    
    @Override
    public void onPeriodPVRFail(String action, ErrorStringNode errorNode, BaseActionResponse response)
    {
    }
    
    @Override
    public void onPeriodSubPVRFail(String action, ErrorStringNode errorNode)
    {
        DebugLog.info(TAG, "SubPvrActivity, onPeriodSubPVRFail() is Fail");
        dismissProgressDialog();
        DialogUtil.showErrorDialog(this, errorNode);
    }
    
    @Override
    public void onPeriodSubPVRSuccess(String action)
    {
    }
    
    @Override
    public void onLoadSpaceSuccess(MyRecordsInfo rec)
    {
        // Used space comes from getUsedPvrSpace, available from getPvrSpace, of the same response.
        updateUsedPvrSpace(this.usedSpaceTextView, rec.getUsedPvrSpace());
        updateAvaliablePvrSpace(this.availableTextView, rec.getPvrSpace());
    }
    
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3)
    {
        // Only tasks with RecordUtil status 0 whose channel the adapter can resolve go on to
        // getPlayBill.
        selectPvrTsak = (PvrTask) npvrTasks.get(position).getTask();
        if (selectPvrTsak != null && RecordUtil.getPvrStatus(selectPvrTsak) == 0)
        {
            selectChannel = adapter.getChannel(selectPvrTsak.getPvrChannelId(), null);
            if (selectChannel != null)
                getPlayBill();
        }
    }
    
    @Override
    public void onPeriodPVRSuccess(String action, PeriodPVRMgmtResponse response,
            PeriodPvrTask periodPvrTask)
    {
    }
    
    @Override
    public void onPeriodPVRFail(String action, ErrorStringNode errorNode,
            BaseActionResponse response, PeriodPvrTask periodPvrTask)
    {
    }
    
    @Override
    protected void onDestroy()
    {
        // Dialog and controller tasks are released before the superclass teardown runs.
        dismissProgressDialog();
        progressDialog = null;
        npvrController.cancelAllTask();
        super.onDestroy();
    }
    
    @Override
    public void onQueryPlaybillListSuccess(List<PlayBill> playbillList)
    {
        // Handling is entirely the superclass's.
        super.onQueryPlaybillListSuccess(playbillList);
    }
    
    @Override
    public void onQueryPlayException(int errorId)
    {
        
    }
}

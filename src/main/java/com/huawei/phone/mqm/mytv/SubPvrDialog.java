/*
 * Dialog-style activity that lists the sub-recordings of one periodic recording task and lets the
 * user play, stop or delete them. onCreate reads the task, tab type and title from the intent,
 * binds the list to an adapter over the shared npvrTasks, then asks NpvrController for the
 * sub-recordings and for the recording space. The controller reports back through the callback
 * methods here, which refill or trim the list, refresh the used and available space labels, and
 * reload the records info. Delete and stop requests come from the adapter through
 * deletePvRListener. Once every loaded sub-recording has been deleted, the periodic task itself is
 * deleted as well. Tapping a playable item goes through the base class's playbill lookup to start
 * the player.
 */
package com.huawei.phone.mqm.mytv;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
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

/**
 * Subscribe My Recordings List Dialog
 */
public class SubPvrDialog extends SubPvrBaseActivity implements
    NpvrCallbackInterface, View.OnClickListener, AdapterView.OnItemClickListener  {


    /**
     * TAG
     */
    private static final String TAG = SubPvrDialog.class.getName();
    /**
     * Recording Name
     */
    @InjectView(R.id.period_name_txt)
    private TextView titleTxt;
    /**
     *  Used Space
     */
    @InjectView(R.id.used_space_txt)
    private TextView usedSpaceTextView;
    /*
     *  Available Space
     */    
    @InjectView(R.id.available_space_txt)
    private TextView availableTextView;
    /**
     *  Edit Button
     */
    @InjectView(R.id.period_edit_btn)
    private Button editBtn;
    /**
     * Close Button
     */
    @InjectView(R.id.period_close_btn)
    private Button closeBtn;
    /**
     * Sub Recordings ListView
     */
    @InjectView(R.id.sub_pvr_listview)
    private ListView listview;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // setContentView must come before initView, because initView reads views from this layout.
        setContentView(R.layout.sub_pvr_layout);
        initView();
        fetchMySubRecordsInfo();
    }
    
    /**
     *  Init View
     */
    private void initView()
    {
        // The progress dialog is created here before fetchMySubRecordsInfo runs;
        // showProgressDialog does nothing while it is null.
        progressDialog = new CancelProgressDialog(this);
        // 周期性任务

        periodTask=(PeriodPvrTask)getIntent().getSerializableExtra("periodTask") ;
        // click_type sets which tab's statuses filterNotWant keeps.
        clickType = getIntent().getStringExtra("click_type");
        showPvrName=getIntent().getStringExtra("showPvrName");
        DebugLog.info(TAG, "SubPvrDialog ,showPvrName:" + showPvrName);
        closeBtn.setOnClickListener(this);
        editBtn.setOnClickListener(this);
        // 界面头部设置
        titleTxt.setText(showPvrName);
        // 列表为空
        noDataLayout =(LinearLayout)findViewById(R.id.no_data_layout);
        noDataTextView =(TextView)findViewById(R.id.nodata_txt);
        noDataTextView.setText(getString(R.string.no_data_found));
        // The adapter gets the same npvrTasks list object, so list edits made by the callbacks
        // show after notifyDataSetChanged.
        adapter = new MyRecordingsSubAdapter(this,
                                npvrTasks,
                                null,
                                deletePvRListener,null);
        LinearLayout toplineLayout =(LinearLayout)
                    LayoutInflater.from(this).inflate(R.layout.listview_top_bottom_line, null);
        // The non-selectable header row shifts ListView item positions by one, which onItemClick
        // undoes with position - 1.
        listview.addHeaderView(toplineLayout, null, false);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(this);
 
    }
    
    private void fetchMySubRecordsInfo()
    {
        // The controller is created lazily once and reused for every later load, delete, stop and
        // space request.
        if (npvrController==null)
        {
            npvrController = new NpvrController(this, this);
        }
        
        showProgressDialog();
        // Two requests are sent: the sub-recordings reply arrives in onSuccessLoadSubPvR, which
        // closes the progress dialog, and the space reply arrives in onLoadSpaceSuccess.
        npvrController.loadSubPvRTask(periodTask);
        npvrController.loadMySpace();
    }
    
    /**
     * Shows the available recording space.
     */
    private void updateAvaliablePvrSpace(TextView textView, PvrSpace avaliablePvrSpace)
    {
        // The unit word depends on isHour, but the number is always taken from getHour().
        boolean isHour = avaliablePvrSpace.isHour();
        String time = getString(R.string.stuff_hours);
        if (!isHour)
        {
            time = getString(R.string.stuff_minutes);
        }
        StringBuilder remainingPvrTime = new StringBuilder();
        remainingPvrTime.append(getString(R.string.available))
                        .append(" ")
                        .append(avaliablePvrSpace.getHour())
                        .append(" ")
                        .append(time);
        SpannableStringBuilder style= new SpannableStringBuilder(remainingPvrTime);
        // The label colour covers everything up to and including the first ':'; the amber span
        // starts two characters after it, skipping the colon and one following space. For
        // "Available: 12 hours" the spans are 0..10 and 11..19. With no colon, indexOf returns -1,
        // so the first span is empty and amber starts at index 1.
        style.setSpan(new ForegroundColorSpan(getResources().
                getColor(R.color.profile_level_color)),
                0,
                remainingPvrTime.indexOf(":")+1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(getResources().
                getColor(R.color.amber)),
                remainingPvrTime.indexOf(":")+2,
                remainingPvrTime.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(style);
    }
    
    /**
     * Shows the used recording space.
     */
    private void updateUsedPvrSpace(TextView textView, PvrSpace allPvrSpace)
    {
        // Same layout and colouring as updateAvaliablePvrSpace, using the used-space label and
        // value.
        boolean isHour = allPvrSpace.isHour();
        String time = getString(R.string.stuff_hours);
        if (!isHour)
        {
            time = getString(R.string.stuff_minutes);
        }
        StringBuilder remainingPvrTime = new StringBuilder();
        remainingPvrTime.append(getString(R.string.used))
                        .append(" ")
                        .append(allPvrSpace.getHour())
                        .append(" ")
                        .append(time);
        SpannableStringBuilder style = new SpannableStringBuilder(remainingPvrTime);
        style.setSpan(new ForegroundColorSpan(getResources().
                getColor(R.color.profile_level_color)),
                0,
                remainingPvrTime.indexOf(":")+1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(getResources().
                getColor(R.color.amber)),
                remainingPvrTime.indexOf(":")+2,
                remainingPvrTime.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(style);
    }
    
    @Override
    public void onSuccessLoadRecords(MyRecordsInfo rec,boolean isFirst)
    {}
    
    @Override
    public void onSuccessLoadRecordsByStatus(
            MyRecordsInfo rec)
    {
        
    }
    
    @Override
    public void onException(int errorcode)
    {
        // Closes the cancelable progress dialog when a controller request fails.
        dismissProgressDialog();
    }
    
    /**
     * Get Sub Reords List Success
     */
    @Override
    public void onSuccessLoadSubPvR(QuerySubPVRResponse pvRResponse)
    {
        dismissProgressDialog();
        List<PvrTask> pvrTasks = new ArrayList<PvrTask>();
        // allsum is set from the full server list before filtering, so it can be larger than the
        // number of rows shown.
        List<PvrTask> temp=pvRResponse.getPvrList();
        if(temp!=null)
        {
            pvrTasks.addAll(temp);
            allsum=pvrTasks.size();
            // New wrappers are appended to npvrTasks without clearing it first.
            for (Object obj : temp)
            {
                NpvrTask npvrTask = new NpvrTask();
                npvrTask.setTask(obj);
                npvrTasks.add(npvrTask);
            }
        }
        // The list is narrowed to the current tab before the adapter is configured and redrawn.
        filterNotWant();
        adapter.setFatherType(periodTask.getSeriesType());
        adapter.queryPlayBill();
        // When filtering leaves nothing, the empty-state layout is shown instead of refreshing the
        // list.
        if (npvrTasks!=null && !npvrTasks.isEmpty())
        {
            adapter.notifyDataSetChanged();
        }
        else
        {
            noDataLayout.setVisibility(View.VISIBLE);
        }
        
    }
    
    /**
     * Delete Record Listener
     */
    BaseRecordAdapter.DeletePvRListener deletePvRListener =
        new BaseRecordAdapter.DeletePvRListener()
    {
        @Override
        public void delete(int position)
        {
            DebugLog.info(SubPvrDialog.TAG, "delete position:" + position);
            // Positions from the adapter index npvrTasks directly, with no header offset, unlike
            // onItemClick.
            PvrTask deletePvrTask =  (PvrTask)npvrTasks.get(position).getTask();
           
            if (deletePvrTask!=null)
            {
                // The result arrives in onPvrUpdatedDeleteSuccess or onPvrUpdatedDeleteFailed, and
                // both close the dialog shown here.
                showProgressDialog();
                npvrController.deletePVRTask(deletePvrTask);
            }
        }

        @Override
        public void stop(int position)
        {
            // Saved so that onPvrUpdatedDeleteSuccess can tell the adapter which row was stopped.
            stopPosition = position;
            PvrTask stopPvrTask =  (PvrTask)npvrTasks.get(position).getTask();
            
            if (stopPvrTask!=null)
            {
                showProgressDialog();
                // RecordUtil gets a listener that deletes this task. Only when it returns true is
                // the stop sent as updatePVRTask; otherwise the progress dialog is closed at once,
                // since no request is pending.
                boolean isConflict = RecordUtil.isEnableStop(SubPvrDialog.this, stopPvrTask,
                                deletePvr(stopPvrTask));
                if (isConflict)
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
        public void delete(Object obj)
        {
            
        }
        
    };

    /**
     * 
     * @param deletePvr  PvrTask
     * @return DialogInterface.OnClickListener
     */
    public DialogInterface.OnClickListener deletePvr( final PvrTask deletePvr)
    {
        // Builds a dialog button handler that deletes the given task through the shared
        // controller; it does not show the progress dialog itself.
        return new DialogInterface.OnClickListener()
        {

            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                npvrController.deletePVRTask(deletePvr);
            }
        };
    }

    @Override
    public void onClick(View v)
    {
        if(v.getId() == R.id.period_edit_btn)
        {
            // Edit mode switches only when there are rows, and the current mode is read from the
            // button's localized text.
            if(!npvrTasks.isEmpty())
            {
                if(editBtn.getText().equals(getString(R.string.edit)))
                {
                    adapter.showDeleteIcon();
                    editBtn.setText(getString(R.string.Cancel));
                }
                else if(editBtn.getText().equals(getString(R.string.Cancel)))
                {
                    adapter.dismissDeleteIcon();
                    editBtn.setText(getString(R.string.edit));
                }
            }
        }
        else if(v.getId() == R.id.period_close_btn)
        {
            finish();
        }
        
    }

    @Override
    public void onPvrAddSuccess()
    {
    }

    @Override
    public void onPvrAddedFailed(ErrorStringNode errorNode,
            BaseActionResponse response)
    {
        
    }

    /**
     * Delete or Stop Sucessed
     */
    @Override
    public void onPvrUpdatedDeleteSuccess(final String type, 
            final PvrTask pvr)
    {
        dismissProgressDialog();
        // After a stop, the matching row is found by pvrId and given the returned end time. The
        // list is then filtered again, so a stopped task whose new status falls outside the tab
        // drops out.
        if ("UPDATE".equals(type))
        {
            for (NpvrTask npvrTask : npvrTasks)
            {
                if (!(npvrTask.getTask() instanceof PvrTask))
                {
                    continue;
                }
                PvrTask task = (PvrTask)npvrTask.getTask();
                if (task.getPvrId().equals(pvr.getPvrId()))
                {
                    task.setEndTime(pvr.getEndTime());
                    break;
                }
            }
            // The stop position is set before notifyDataSetChanged so the redraw already sees it.
            adapter.setStopPosition(stopPosition);
            filterNotWant();
            adapter.notifyDataSetChanged();
            if (npvrTasks.isEmpty())
            {
                noDataLayout.setVisibility(View.VISIBLE);
            }
            // Each successful stop or delete reloads the space, which refreshes both space labels
            // through onLoadSpaceSuccess.
            npvrController.loadMySpace();
            adapter.showSimpleDialog(R.string.stop_recording_successfully);
        }
        else if ("DELETE".equals(type))
        {
            NpvrTask delTask = null;
            for(NpvrTask task: npvrTasks)
            {
                // Rows are matched by reference, so a row is removed only if pvr is the same
                // object that was sent to deletePVRTask.
                if(task.getTask()==pvr)
                {
                    delTask=task;
                    break;
                }
            }
            if(delTask!=null)
            {
                npvrTasks.remove(delTask);
            }
            adapter.notifyDataSetChanged();
            if (npvrTasks.isEmpty())
            {
                noDataLayout.setVisibility(View.VISIBLE);
            }
            npvrController.loadMySpace();
            // loopdel counts every reported deletion, even if no row matched. When it reaches
            // allsum (for example the third success when three sub-recordings were loaded), the
            // periodic task itself is deleted.
            loopdel++;
            if (allsum==loopdel)
            {
                npvrController.deletePeriodPVRTask(periodTask);
            }
        }
        // Records info is reloaded after every success, whatever the type.
        npvrController.loadMyRecordsInfo();
    }

    @Override
    public void onPvrUpdatedDeleteFailed(String type, PvrTask pvr,
            ErrorStringNode errorNode, BaseActionResponse response)
    {
        dismissProgressDialog();
        DialogUtil.showErrorDialog(this, errorNode);
    }

    @Override
    public void onPeriodPVRSuccess(String type,PeriodPVRMgmtResponse response)
    {
        
    }

    @Override
    public void onPeriodPVRFail(String type, ErrorStringNode errorNode,
            BaseActionResponse response)
    {
        
        
    }
    
    

    @Override
    public void onPeriodSubPVRFail(String type, ErrorStringNode errorNode)
    {
        DebugLog.info(TAG, "SubPvrDialog, onPeriodSubPVRFail() is Fail");
        dismissProgressDialog();
        DialogUtil.showErrorDialog(this, errorNode);
    }

    @Override
    public void onPeriodSubPVRSuccess(String type)
    {
    }

    /**
     * Called after each loadMySpace request, in onCreate and after every stop or delete.
     */
    @Override
    public void onLoadSpaceSuccess(MyRecordsInfo rec)
    {
        updateUsedPvrSpace(usedSpaceTextView, rec.getUsedPvrSpace());
        updateAvaliablePvrSpace(availableTextView, rec.getPvrSpace());
    }

    @Override
    public void onPeriodPVRSuccess(String type,PeriodPVRMgmtResponse response,PeriodPvrTask task)
    {
    }
    
    @Override
    public void onPeriodPVRFail(String type, ErrorStringNode errorNode,BaseActionResponse response,PeriodPvrTask task)
    {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id)
    {
        // Subtracts one to skip the header row added in initView; tapping the header is not
        // possible because it was added as not selectable.
        selectPvrTsak = (PvrTask)npvrTasks.get(position-1).getTask();
        if (selectPvrTsak!=null)
        {
            // Only tasks with status 0 start playback. getPlayBill continues in the base class's
            // onQueryPlaybillListSuccess, which starts the player with selectPvrTsak and
            // selectChannel.
            if (RecordUtil.getPvrStatus(selectPvrTsak)==0)
            {
                selectChannel = adapter.getChannel(selectPvrTsak.getPvrChannelId(), null);
                if (selectChannel!=null)
                {
                    getPlayBill();
                }
            }
        }
    }

    @Override
    protected void onDestroy()
    {
        // The dialog is dismissed and dropped and pending NPVR requests are cancelled before
        // super.onDestroy cancels the playbill requests. npvrController is non-null here because
        // onCreate always creates it.
        dismissProgressDialog();
        progressDialog = null;
        npvrController.cancelAllTask();
        super.onDestroy();
    }

    @Override
    public void onQueryPlaybillListSuccess(List<PlayBill> playbillList)
    {
        super.onQueryPlaybillListSuccess(playbillList);
    }

    @Override
    public void onQueryPlayException(int errorCode)
    {
        
    }

}

/*
 * Base activity for screens that list the recordings belonging to one periodic recording task and
 * play a chosen one. Subclasses fill npvrTasks and narrow it to the selected tab with
 * filterNotWant. To play an item, a subclass sets selectPvrTsak and selectChannel and then calls
 * getPlayBill. The playbill callback in this class then picks one programme and starts the NPVR
 * player. Progress helpers and the fields here are shared with subclasses, which own the
 * controllers and the list adapter.
 */
package com.huawei.phone.mqm.mytv;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.ott.controller.npvr.NpvrController;
import com.huawei.ott.controller.tv.PlayBillTime;
import com.huawei.ott.controller.tv.PlaybillCallbackInterface;
import com.huawei.ott.controller.tv.PlaybillController;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.mem.node.PeriodPvrTask;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.PvrTask;
import com.huawei.ott.model.mem.node.VivacomSubscriber;
import com.huawei.phone.base.BaseActivity;
import com.huawei.phone.mqm.mytv.adapter.MyRecordingsSubAdapter;
import com.huawei.phone.mqm.mytv.adapter.NpvrTask;
import com.huawei.phone.mqm.npvr.RecordUtil;
import com.huawei.phone.mqm.player.MainPlayer;
import com.huawei.phone.mqm.player.PlayCheckStatus;
import com.huawei.phone.mqm.utils.BlockedProgressDialog;
import com.huawei.phone.mqm.utils.CancelProgressDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SubPvrBaseActivity extends BaseActivity implements PlaybillCallbackInterface
{
    protected PeriodPvrTask periodTask;
    /**
     * Holds the wrapped sub-recordings shown in the list; subclasses hand this same list to the
     * adapter, so changes here show after notifyDataSetChanged.
     */
    protected List<NpvrTask> npvrTasks = new ArrayList<NpvrTask>();
    protected NpvrController npvrController;
    /**
     * NoDataLayout
     */
    protected LinearLayout noDataLayout;
    /**
     * No Records Text View
     */
    protected TextView  noDataTextView;

    /**
     * Operate Adapter
     */
    protected MyRecordingsSubAdapter adapter;
    protected CancelProgressDialog progressDialog;
    protected Channel selectChannel;
    protected PvrTask selectPvrTsak;
    protected PlaybillController playbillcontroller;
    /**
     * Row index of the last stop request, or -1 before any; passed to the adapter once the stop
     * succeeds.
     */
    protected int stopPosition = -1;
    protected String showPvrName;
    /**
     * Tab selector compared against "RECORDED" and "SCHEDULED" by filterNotWant; any other value
     * leaves the list unfiltered.
     */
    protected String clickType = "null";
    /**
     * Number of sub-recordings returned by the last load, counted before filtering.
     */
    protected int allsum = 0;
    /**
     * Number of successful single deletions so far; compared with allsum to decide when the
     * periodic task itself is deleted.
     */
    protected int loopdel = 0;
    /**
     * Removes the tasks whose status does not match the selected tab.
     */
    protected void filterNotWant()
    {
        // Matches are gathered first and removed in one removeAll, because removing inside the
        // for-each loop would throw a ConcurrentModificationException.
        List<NpvrTask> notwants = new ArrayList<NpvrTask>();
        for (NpvrTask npvrTask : npvrTasks)
        {
            // Assumes every wrapped task is a PvrTask; the cast throws otherwise.
            int status = RecordUtil.getPvrStatus((PvrTask)npvrTask.getTask());
            if (clickType.equals("RECORDED"))
            {
                // The RECORDED tab keeps only status codes 0 and 2 from RecordUtil.getPvrStatus.
                if (status!=0 && status!=2)
                {
                    notwants.add(npvrTask);
                }
            }
            else if (clickType.equals("SCHEDULED"))
            {
                // The SCHEDULED tab keeps only status codes -1 and 1.
                if (status!=(-1) && status!=1)
                {
                    notwants.add(npvrTask);
                }
            }
        }
        npvrTasks.removeAll(notwants);
    }
    
    /**
     *  Show Progress Dialog
     */
    protected void showProgressDialog() {
        // Shows the dialog only if a subclass has created it and it is not already on screen, so
        // repeated calls do not stack dialogs.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }
    
    /**
     *  Dismiss Progress Dialog 
     */
    protected void dismissProgressDialog() {
    
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
    /**
     * play bill
     */
    protected void getPlayBill()
    {
        // The blocking dialog opened here is closed by onQueryPlaybillListSuccess or onException.
        BlockedProgressDialog.showProgress(this);
        // 节目单
        playbillcontroller = new PlaybillController(this, this);
        playbillcontroller.cancelAllTask();
        // With no usable programme id (null or "-1"), the playbill is found by channel and by the
        // recording's begin and end times; otherwise it is looked up directly by id.
        if(selectPvrTsak.getProgramId()==null || "-1".equals(selectPvrTsak.getProgramId()))
        {
            playbillcontroller.queryPlaybillList(selectChannel.getId(),
                    null,
                    selectPvrTsak.getBeginTime(),
                    selectPvrTsak.getEndTime(),
                    2);
        }
        else
        {
            playbillcontroller.queryPlaybillListById(selectPvrTsak.getProgramId());
        }
    }

    @Override
    public void onQueryPlayBillContext(Map<String, List<PlayBill>> playbillList)
    {
        
    }

    @Override
    public void onQueryPlaybillListSuccess(List<PlayBill> playbills,
            PlayBillTime queryTimes,
            String channelId,
            String channelName)
    {
        
    }

    /**
     * Closes the blocking playbill dialog when a playbill request fails.
     */
    @Override
    public void onException(int errorCode)
    {
        BlockedProgressDialog.dismissProgress();
    }
    
    @Override
    public void getAllProfile(List<MultiProfile> multiProfileList){};

    @Override
    public void getAllSubscriber(List<VivacomSubscriber> subList){};

    @Override
    public void onQueryCurrentPlaybillListSuccess(
            List<PlayBill> currentPlaybill)
    {}

    @Override
    public void onQueryPlaybillListSuccess(List<PlayBill> playbillList) 
    {
        PlayBill playBill = null; 
        // Picks the playbill with the highest rating id, keeping the earlier one on ties because
        // the comparison is strict; ratings [3, 5, 5] select the second entry. A null or empty
        // list leaves playBill null, and the player is still started with it.
        if (playbillList!=null && playbillList.size()>0)
        {
            playBill=playbillList.get(0);
            for (PlayBill pb : playbillList)
            {
                if (playBill.getRatingId()<pb.getRatingId())
                {
                    playBill = pb;
                }
            }
        }
        BlockedProgressDialog.dismissProgress();
        // 播放节目
        instance = new MainPlayer(new PlayCheckStatus());
        boolean isExist=false;
        // isExist is true only when the recording carries a programme id other than "-1", matching
        // the lookup path chosen in getPlayBill.
        if(selectPvrTsak.getProgramId()!=null && !selectPvrTsak.getProgramId().equals("-1"))
        {
            isExist=true;
        }
        instance.startNpvrPlayer(this,selectPvrTsak,selectChannel,isExist,playBill);
    }  

    

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Cancels outstanding playbill queries so their callbacks do not reach a destroyed
        // activity; the controller is null if no playback was ever requested.
        if (playbillcontroller!=null)
        {
            playbillcontroller.cancelAllTask();
        }
    }
}

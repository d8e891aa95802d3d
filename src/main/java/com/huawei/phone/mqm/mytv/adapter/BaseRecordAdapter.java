/*
 * Base list adapter for recording tasks; on its own it reports zero rows and ignores every channel
 * and play-bill result. The five-argument constructor keeps the tasks, list view, delete listener
 * and delete list, and reads the row height. It then creates a channel controller with this
 * adapter as callback, starts a channel-list query at once, and creates a play-bill controller.
 * queryPlayBill gathers program ids from the tasks and sends one by-id query to that play-bill
 * controller. Results return through the callback methods here, which are all empty.
 */
package com.huawei.phone.mqm.mytv.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.huawei.ott.controller.tv.ChannelController;
import com.huawei.ott.controller.tv.PlayBillTime;
import com.huawei.ott.controller.tv.PlaybillController;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.PvrTask;
import com.huawei.phone.mqm.commom.SlideDeleteListView;
import com.huawei.phone.mqm.live.controllers.TvCallBacks;
import com.huawei.phone.mqm.live.controllers.TvControllerMaker;
import com.huawei.phone.mqm.live.controllers.TvControllerType;
import com.huawei.phone.mqm.utils.CustomDialog;
import com.cylara.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class BaseRecordAdapter extends BaseAdapter implements
        TvCallBacks.ChannelCallBack, TvCallBacks.PlayBillCallBack
{
    protected Context context;
    
    protected SlideDeleteListView listView;
    
    protected List<NpvrTask> npvrTasks;
    
    protected int stopPosition = -1;
    
    protected DeletePvRListener deletePvRListener;
    
    /**
     * 删除的录播列表
     */
    protected List<NpvrTask> deleteList;
    
    /**
     * Program id that marks a task with no play bill; queryPlayBill leaves such ids out.
     */
    protected static final String NO_PLAY_BILL = "-1";
    
    protected static final int STATUS_DEFAULT = -100;
    
    /**
     * 频道相关controller
     */
    protected ChannelController channelController;
    
    protected List<Channel> channelList;
    
    protected Channel channel = null;
    
    /**
     * 节目单相关controller
     */
    protected PlaybillController playbillController;
    
    protected List<PlayBill> playBills;
    
    protected int status = STATUS_DEFAULT;
    
    protected String pvrName = "";
    
    protected String showPvrName = "";
    
    protected Date beginTime = null;
    
    protected Date endTime = null;
    
    protected String aheadTime = "00000000";
    
    /**
     * 是否显示删除icon
     */
    protected boolean isShowDeleteIcon = false;
    
    /**
     * Row height in pixels from mytv_go_record_list_item, read in the five-argument constructor.
     * It stays 0 when the no-argument constructor is used.
     */
    protected int mRightHeight;
    
    public boolean isShowDeleteIcon()
    {
        return isShowDeleteIcon;
    }
    
    public void setShowDeleteIcon(boolean isShowDeleteIcon)
    {
        this.isShowDeleteIcon = isShowDeleteIcon;
    }
    
    /**
     * Leaves context, tasks and both controllers null, so queryPlayBill on an instance built this
     * way fails on the null task list.
     */
    public BaseRecordAdapter()
    {
    }
    
    public BaseRecordAdapter(Context context,
            List<NpvrTask> npvrTasks, SlideDeleteListView listView, DeletePvRListener listener, List<NpvrTask> deleteList)
    {
        this.context = context;
        this.npvrTasks = npvrTasks;
        this.listView = listView;
        this.deletePvRListener = listener;
        this.deleteList = deleteList;
        mRightHeight = context.getResources().getDimensionPixelSize(R.dimen.mytv_go_record_list_item);
        // Neither controller field has an initializer, so both null checks pass here. Each
        // controller is given this adapter as its callback target.
        if (channelController == null)
        {
            channelController = (ChannelController) TvControllerMaker.makeController(
                    TvControllerType.CONTROLLER_CHANNEL, context, this);
        }
        // Starts the channel query immediately. Its result arrives in onQueryChannelListSuccess,
        // which is empty here.
        channelController.queryChannelList(-1, 0);
        if (playbillController == null)
        {
            playbillController = (PlaybillController) TvControllerMaker.makeController(
                    TvControllerType.CONTROLLER_PLAYBILL, context,
                    BaseRecordAdapter.this);
        }
    }
    
    /**
     * 删除的回调函数
     */
    public interface DeletePvRListener
    {
        /**
         * 刷新对象
         */
        public void delete(Object object);

        /**
         * 停止录播
         */
        public void stop(int position);

        /**
         * 刷新对象
         */
        public void delete(int position);
    }
    
    @Override
    public int getCount()
    {
        return 0;
    }
    
    @Override
    public Object getItem(int position)
    {
        return null;
    }
    
    @Override
    public long getItemId(int position)
    {
        return 0;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        return null;
    }
    
    /**
     * 查询节目详情
     */
    public void queryPlayBill()
    {
        List<String> playBillIds = new ArrayList<String>();
        // Needs a non-null task list. Tasks whose getTask is not a PvrTask are skipped.
        for (NpvrTask npvrTask : npvrTasks)
        {
            if (npvrTask.getTask() instanceof PvrTask)
            {
                PvrTask pvrTask = (PvrTask) npvrTask.getTask();
                // Skips null ids and NO_PLAY_BILL. For example, ids "12", "-1" and null leave only
                // "12".
                if (pvrTask.getProgramId() != null
                        && !NO_PLAY_BILL.equals(pvrTask.getProgramId()))
                {
                    playBillIds.add(pvrTask.getProgramId());
                }
            }
        }
        
        // No request is made when no id qualifies, so an empty list never reaches the controller.
        if (!playBillIds.isEmpty())
        {
            playbillController.queryPlaybillListById(playBillIds, 0);
            
        }
    }
    
    /**
     * This callback and every one below it is empty, so query results and error codes are dropped
     * unless a subclass overrides them.
     */
    @Override
    public void onQueryPlaybillListSuccess(List<PlayBill> playbillList)
    {
        
    }
    
    @Override
    public void onQueryPlaybillListSuccess(List<PlayBill> playbillList,
            PlayBillTime playBillTime, String timeZone, String channelId)
    {
        
    }
    
    @Override
    public void onQueryCurrentPlaybillListSuccess(List<PlayBill> playbillList)
    {
        
    }
    
    @Override
    public void onQueryPlayBillContext(Map<String, List<PlayBill>> playBillMap)
    {
        
    }
    
    @Override
    public void onException(int exception)
    {
        
    }
    
    @Override
    public void onQueryChannelListSuccess(int total, List<Channel> channelList)
    {
        
    }
    
    @Override
    public void onQueryChannelByIdSuccess(Channel channel)
    {
        
    }
    
    @Override
    public void onQueryChannelListByIdSuccess(int total,
            List<Channel> channelList)
    {
        
    }
    
    @Override
    public void onChannelException(int exception)
    {
        
    }
    
    /**
     * Shows a one-button dialog titled with R.string.message. Its OK button has no listener, so a
     * tap only closes the dialog.
     */
    public void showSimpleDialog(int messageId)
    {
        CustomDialog.Builder ibuilder = new CustomDialog.Builder(
                context);
        ibuilder.setTitle(R.string.message);
        ibuilder.setMessage(messageId);
        ibuilder.setPositiveButton(R.string.Ok, null);
        ibuilder.create().show();
    }
}

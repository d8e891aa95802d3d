/*
 * Shows the VOD watch history and lets the user open an entry or delete entries, as a
 * swipe-to-delete list on phones or as a grid with an edit button on tablets. A HistoryController
 * loads and deletes bookmarks and reports back through the HistoryCallbackInterface methods, which
 * update bookmarkList, the adapter and the empty-state layout. The first load is sent from
 * onViewCreated, and isFirst keeps the first onResume from loading a second time; later resumes
 * reload. Opening an entry goes through VodLockControl, with clicks throttled by a static
 * timestamp.
 */
package com.huawei.phone.mqm.mytv;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.ott.controller.errorcode.ErrorCode;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.more.history.ComboBookmark;
import com.huawei.ott.controller.more.history.HistoryCallbackInterface;
import com.huawei.ott.controller.more.history.HistoryController;
import com.huawei.ott.controller.more.history.HistoryControllerInterface;
import com.huawei.ott.controller.tv.ChannelCallbackInterface;
import com.huawei.ott.model.mem.node.Bookmark;
import com.huawei.ott.model.mem.node.BookmarkType;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.BaseFragment;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.commom.SlideDeleteListView;
import com.huawei.phone.mqm.commom.VodLockControl;
import com.huawei.phone.mqm.mytv.adapter.HistoryAdapter;
import com.huawei.phone.mqm.player.MainPlayer;
import com.huawei.phone.mqm.utils.CancelProgressDialog;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.cylara.R;

import java.util.ArrayList;
import java.util.List;

public class HistoryFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener,
    HistoryCallbackInterface
{
    
    /**
     * Found by id in onCreateView, so it is ready before any callback calls checkNoData.
     */
    private LinearLayout nodataLayout;
    
    private TextView nodataTxt;
    
    /**
     * Found only on tablets and null on phones, which is why checkNoData checks it.
     */
    private Button editButton;
    
    private SlideDeleteListView bookMarkListView;
    
    private GridView bookMarkGridView;
    
    private HistoryControllerInterface controller;
    
    private CancelProgressDialog progressDialog;
    
    /**
     * 是否处于编辑状态
     */
    private boolean isEditing = false;
    
    /**
     * Minimum gap in milliseconds between two item opens.
     */
    private static final long CLICK_TIME = 8000;
    
    /**
     * Static, so one timestamp is shared by all instances and outlives a single fragment. The
     * starting value of -1 lets the first click through.
     */
    static long preTimeStamp = -1;
    
    /**
     * Set in onCreateView and cleared by the first onResume, so the load already sent from
     * onViewCreated is not repeated.
     */
    private boolean isFirst = false;
    
    /**
     * Built with the fragment, so it exists before the adapter is given it in onCreateView.
     */
    private DeleteBookmarkListener deleteBookmarkListener = new DeleteBookmarkListener();
    
    /**
     * The same list object goes to the adapter through setBookmarkList and is then updated in
     * place.
     */
    private List<ComboBookmark> bookmarkList = new ArrayList<ComboBookmark>(0);
    
    private List<ComboBookmark> deleteList = new ArrayList<ComboBookmark>(0);
    
    private HistoryAdapter historyAdapter;
    
    private MainPlayer mainPlayer = null;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        isFirst = true;
        View view = inflater.inflate(R.layout.vod_history, container, false);
        
        nodataLayout = (LinearLayout)view.findViewById(R.id.no_data_layout);
        nodataTxt = (TextView)view.findViewById(R.id.nodata_txt);
        
        nodataTxt.setText(getActivity().getString(R.string.no_history_notice));
        // The dialog is created before the views, but the controller is created later in
        // onViewCreated.
        progressDialog = new CancelProgressDialog(getActivity());
        
        if (!Settings.isTablet())
        {
            doPhoneView(view);
        }
        else
        {
            doPadView(view);
        }
        
        return view;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see android.app.Fragment#onViewCreated(android.view.View, android.os.Bundle)
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The initial load; Android calls onViewCreated after onCreateView and before onResume,
        // which is the order isFirst relies on.
        showProgressDialog();
        controller = new HistoryController(getActivity(), this);
        controller.getBookmark(BookmarkType.VOD_BOOKMARK);
        
    }
    
    private void doPhoneView(View view)
    {
        bookMarkListView = (SlideDeleteListView)view.findViewById(R.id.history_list);
        bookMarkListView.setOnItemClickListener(this);
        historyAdapter = new HistoryAdapter(getActivity(), deleteList, deleteBookmarkListener, bookMarkListView);
        historyAdapter.setBookmarkList(bookmarkList);
        bookMarkListView.setAdapter(historyAdapter);
    }
    
    private void doPadView(View view)
    {
        editButton = (Button)view.findViewById(R.id.history_edit_btn);
        bookMarkGridView = (GridView)view.findViewById(R.id.history_list);
        editButton.setOnClickListener(this);
        bookMarkGridView.setOnItemClickListener(this);
        historyAdapter = new HistoryAdapter(getActivity(), deleteList, deleteBookmarkListener, null);
        historyAdapter.setBookmarkList(bookmarkList);
        bookMarkGridView.setAdapter(historyAdapter);
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        // The first resume after the view is created only clears the flag. Every later resume
        // recreates the controller if it is missing, reloads, and shows the dialog.
        if (isFirst)
        {
            isFirst = false;
        }
        else
        {
            if (null == controller)
            {
                controller = new HistoryController(getActivity(), this);
            }
            controller.getBookmark(BookmarkType.VOD_BOOKMARK);
            showProgressDialog();
        }
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v)
    {
        // With nothing listed the edit button has no effect.
        if (null == bookmarkList || bookmarkList.isEmpty())
        {
            return;
        }
        
        // Leaving edit mode hides the delete icons first and then deletes any entries waiting in
        // deleteList.
        if (isEditing)
        {
            editButton.setSelected(false);
            historyAdapter.dismissDeleteIcon();
            historyAdapter.notifyDataSetChanged();
            editButton.setText(R.string.edit);
            isEditing = false;
            
            // 退出编辑状态，有需要删除的历史记录，执行删除
            if (bookmarkList.isEmpty() || null == deleteList || deleteList.isEmpty())
            {
                return;
            }
            showProgressDialog();
            
            // The whole deleteList is sent in one request. deleteBookmarkSucceed removes those
            // entries locally and empties the list.
            controller.deleteBookmark(deleteList);
            
        }
        else if (!bookmarkList.isEmpty())
        {
            editButton.setSelected(true);
            historyAdapter.showDeleteIcon();
            editButton.setText(R.string.done);
            isEditing = true;
        }
        
    }
    
    public class DeleteBookmarkListener
    {
        /**
         * Deletes a single bookmark; this listener is the one handed to the adapter.
         */
        public void delete(Bookmark bookMark)
        {
            showProgressDialog();
            controller.deleteBookmark(bookMark);
        }
    }
    
    /**
     * 展示历史收藏
     */
    @Override
    public void getBookmarkSucceed(List<ComboBookmark> bookmarkList)
    {
        DebugLog.info("HistoryFragment", "getBookmarkSucceed");
        dismissProgressDialog();
        // The parameter hides the field, so this. refers to the stored list. checkNoData below
        // reads the parameter, which has the same contents after addAll.
        this.bookmarkList.clear();
        this.bookmarkList.addAll(bookmarkList);
        historyAdapter.setBookmarkList(this.bookmarkList);
        historyAdapter.notifyDataSetChanged();
        checkNoData(bookmarkList.isEmpty());
    }
    
    @Override
    public void deleteBookmarkSucceed()
    {
        dismissProgressDialog();
        // List.removeAll matches by equals, so each ComboBookmark in deleteList removes every
        // equal entry.
        bookmarkList.removeAll(deleteList);
        // On a tablet, an emptied list also hides the delete icons.
        if (Settings.isTablet() && bookmarkList.isEmpty())
        {
            
            historyAdapter.dismissDeleteIcon();
        }
        // Emptied after the removal, so the next edit round starts with nothing marked.
        deleteList.clear();
        historyAdapter.setBookmarkList(bookmarkList);
        historyAdapter.notifyDataSetChanged();
        checkNoData(bookmarkList.isEmpty());
    }
    
    @Override
    public void onException(int code)
    {
        dismissProgressDialog();
    }
    
    @Override
    public void clearBookmarkSucceed()
    {
        // After a clear succeeds, the no-data state is always shown, whatever the list held
        // before.
        dismissProgressDialog();
        bookmarkList.clear();
        historyAdapter.setBookmarkList(bookmarkList);
        if (Settings.isTablet())
        {
            historyAdapter.dismissDeleteIcon();
        }
        checkNoData(true);
    }
    
    @Override
    public void deleteBookmarkFailed(int code, ErrorStringNode node)
    {
        dismissProgressDialog();
        DialogUtil.showErrorDialog(getActivity(), node);
    }
    
    @Override
    public void clearBookmarkFailed(int code, ErrorStringNode node)
    {
        dismissProgressDialog();
        DialogUtil.showErrorDialog(getActivity(), node);
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int postion, long id)
    {
        // Clicks are ignored in edit mode. Only the tablet edit button sets isEditing, so phone
        // clicks always pass this check.
        if (!this.isEditing)
        {
            // Trace: after an open at 10000 ms, a click at 15000 gives a gap of 5000 < 8000 and is
            // ignored; a click at 18000 passes. The timestamp is updated before the entry is
            // handled.
            if (System.currentTimeMillis() - preTimeStamp >= CLICK_TIME)
            {
                preTimeStamp = System.currentTimeMillis();
                
                // The position indexes bookmarkList, the same list the adapter was given.
                ComboBookmark comboBookmark = bookmarkList.get(postion);
                Vod vod = comboBookmark.getMyself();
                Vod fatherVod = comboBookmark.getParent();
                // A non-null parent means the entry is an episode, so VodLockControl gets both the
                // series and the episode.
                if (fatherVod != null)
                {
                    // 点击的是连续剧的某集
                    
                    VodLockControl vodLockControl =
                        new VodLockControl(getActivity(), fatherVod, vod, VodLockControl.ActionType.GOTO_DETAIL);
                    vodLockControl.checkVodIsLock();
                    
                }
                else
                {
                    if (vod != null)
                    {
                        VodLockControl vodLockControl =
                            new VodLockControl(getActivity(), null, vod, VodLockControl.ActionType.GOTO_DETAIL);
                        vodLockControl.checkVodIsLock();
                    }
                    else
                    {
                        // With neither a parent nor a vod there is nothing to open, so a prompt is
                        // shown instead.
                        DialogUtil.createPromptDialog(getActivity(), ErrorCode.getCallNumberStr(getActivity()
                            .getString(R.string.content_detail_not_exist))).show();
                        
                    }
                    
                }
            }
        }
        
    }
    
    /**
     * 显示等待框
     */
    private void showProgressDialog()
    {
        if (null != progressDialog && false == progressDialog.isShowing())
        {
            progressDialog.show();
        }
    }
    
    /**
     * 关闭等带框
     */
    private void dismissProgressDialog()
    {
        if (null != progressDialog && true == progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }
    }
    
    /**
     * 无数据显示情况
     * 
     * @param isEmpty
     */
    private void checkNoData(boolean isEmpty)
    {
        if (isEmpty)
        {
            nodataLayout.setVisibility(View.VISIBLE);
            if (null != editButton)
            {
                editButton.setVisibility(View.INVISIBLE);
            }
        }
        else
        {
            nodataLayout.setVisibility(View.GONE);
            if (null != editButton)
            {
                editButton.setVisibility(View.VISIBLE);
            }
        }
    }
    
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The dialog is closed and set to null so that callbacks arriving after teardown skip it.
        dismissProgressDialog();
        progressDialog = null;
        // The controller is only null if the view was never created, so this check guards the
        // cancel.
        if (controller != null)
        {
            controller.cancelAllTask();
        }
    }
    
    /**
     * Keeps a PlayBill, and once a channel lookup by id succeeds, plays that playbill on the
     * returned channel.
     */
    class ChannelCallbackImpl implements ChannelCallbackInterface
    {
        private PlayBill playBill;
        
        public ChannelCallbackImpl(PlayBill playBill)
        {
            this.playBill = playBill;
        }
        
        @Override
        public void onQueryChannelListSuccess(int totalCount, List<Channel> channels)
        {
            
        }
        
        @Override
        public void onQueryChannelListByIdSuccess(int retCode, List<Channel> channels)
        {
            
        }
        
        @Override
        public void onQueryChannelByIdSuccess(Channel channel)
        {
            // The MainPlayer is created on first use and reused after that.
            if (null == mainPlayer)
            {
                mainPlayer = new MainPlayer();
            }
            
            mainPlayer.startTvodPlayer(getActivity(), channel, playBill);
        }
        
        @Override
        public void onChannelException(int code)
        {
            DialogUtil.createPromptDialog(getActivity(), code);
        }
    }
}

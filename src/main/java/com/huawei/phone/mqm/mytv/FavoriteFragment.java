/*
 * Shows the user's VOD favorites and lets the user open or remove them, as a swipe-to-delete list
 * on phones or as a grid with an edit button on tablets. A FavoriteController runs the queries and
 * deletes and reports back through the FavoriteCallbackInterface methods, which update vodList,
 * the adapter and the empty-state layout. Queries start from onResume by sending message 0 to the
 * handler, either at once or after a delay when the active profile has changed. vodDeleteList is
 * handed to the adapter when it is built, and a successful delete removes its entries from vodList
 * and then empties it.
 */
package com.huawei.phone.mqm.mytv;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.more.favorite.FavoriteCallbackInterface;
import com.huawei.ott.controller.more.favorite.FavoriteController;
import com.huawei.ott.controller.more.favorite.FavoriteControllerInterface;
import com.huawei.ott.model.http.Session;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.BaseFragment;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.commom.SlideDeleteListView;
import com.huawei.phone.mqm.commom.VodLockControl;
import com.huawei.phone.mqm.mytv.adapter.VodFavoriteAdapter;
import com.huawei.phone.mqm.utils.CancelProgressDialog;
import com.huawei.phone.mqm.utils.DealSecondClickUtil;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.cylara.R;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;

public class FavoriteFragment extends BaseFragment implements AdapterView.OnItemClickListener, FavoriteCallbackInterface
{
    private static final String TAG = FavoriteFragment.class.getName();
    
    /**
     * Set only on phones, while gridFavList is set only on tablets; the other one stays null, so
     * any code that touches them must branch on Settings.isTablet() the same way.
     */
    private SlideDeleteListView favList;
    
    private GridView gridFavList;
    
    private VodFavoriteAdapter vodFavAdapter;
    
    /**
     * Created in onViewCreated; the query that onResume queues and the cleanup in onDestroy both
     * rely on it being set by then.
     */
    private FavoriteControllerInterface controller;
    
    private UnFavListener unFavListener;
    
    /**
     * 不存在界面
     */
    @InjectView(R.id.no_data_layout)
    private LinearLayout nodataLayout;
    
    /**
     * 无数据提示语
     */
    @InjectView(R.id.nodata_txt)
    private TextView nodataTxt;
    
    /**
     * 当前显示的收藏
     */
    private List<Vod> vodList = new ArrayList<Vod>(0);
    
    /**
     * 待删除的收藏列表
     */
    private List<Vod> vodDeleteList = new ArrayList<Vod>(0);
    
    /**
     * 是否处于编辑状态
     */
    private boolean isEditing = false;
    
    /**
     * Set to null in onDestroy, which is why both dialog helpers check for null before using it.
     */
    private CancelProgressDialog progressDialog;
    
    /**
     * Found only in doPadView, so it stays null on phones; checkNoData checks for that.
     */
    private Button editButton;
    
    /**
     * 父节点
     */
    private Vod mFatherVod;
    
    // 上次使用的profile id
    private String lastProfileId = "-2147483647";
    
    /**
     * Message 0 runs a favorites query on the thread that owns the handler. Going through the
     * handler lets onResume delay the query, and lets onDestroy drop a pending one with
     * removeMessages(0).
     */
    private Handler handler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case 0:
                    controller.queryVODFavorite();
                    break;
                
                default:
                    break;
            }
        }
    };
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.mytvgo_favorite, container, false);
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
        // Phone and tablet layouts use the same view id for different widget types, so the wrong
        // setup method would fail on the cast.
        if (!Settings.isTablet())
        {
            doPhoneView(view);
        }
        else
        {
            doPadView(view);
        }
        // The controller and dialog are created after the views are wired, so no request can reach
        // a callback before the adapter exists.
        controller = new FavoriteController(getActivity(), this);
        progressDialog = new CancelProgressDialog(getActivity());
    }
    
    private void doPhoneView(View view)
    {
        /**
         * 无法显示界面
         */
        nodataTxt.setText(getActivity().getString(R.string.no_data_found));
        // nodataTxt is used above, so the injected views must already be set when this runs from
        // onViewCreated.
        favList = (SlideDeleteListView)view.findViewById(R.id.mytvgo_favorite_list);
        favList.setOnItemClickListener(this);
        unFavListener = new UnFavListener();
        // The phone adapter is given the swipe list itself; the tablet version passes null in this
        // slot.
        vodFavAdapter = new VodFavoriteAdapter(getActivity(), vodDeleteList, unFavListener, favList);
        
    }
    
    private void doPadView(View view)
    {
        editButton = (Button)view.findViewById(R.id.mytv_edit_btn);
        editButton.setOnClickListener(edtBtnClickListener);
        /**
         * 无法显示界面
         */
        nodataTxt.setText(getActivity().getString(R.string.no_data_found));
        gridFavList = (GridView)view.findViewById(R.id.mytvgo_favorite_list);
        gridFavList.setOnItemClickListener(this);
        unFavListener = new UnFavListener();
        vodFavAdapter = new VodFavoriteAdapter(getActivity(), vodDeleteList, unFavListener, null);
        
    }
    
    /**
     * 显示等待框
     */
    private void showProgressDialog()
    {
        // The guards make repeated calls harmless and turn them into no-ops once onDestroy has
        // cleared the dialog.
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
    
    private void showFavTv()
    {
        // The adapter is attached again on every successful query, and not just once at setup.
        vodFavAdapter.setVodList(vodList);
        if (!Settings.isTablet())
        {
            favList.setAdapter(vodFavAdapter);// 列出全部收藏节目
        }
        else
        {
            gridFavList.setAdapter(vodFavAdapter);
        }
        vodFavAdapter.notifyDataSetChanged();
        // For example, a query that returns zero items shows the no-data layout and hides the
        // tablet edit button.
        checkNoData(vodList.isEmpty());
    }
    
    public class UnFavListener
    {
        /**
         * Shows the dialog, then asks the controller to delete; the success callback removes the
         * same entries locally.
         */
        public void unFavVod(List<Vod> deleteVodList)
        {
            showProgressDialog();
            controller.deleteVODFavorite(deleteVodList);
        }
    }
    
    @Override
    public void queryVODFavoriteSucceed(List<Vod> list)
    {
        dismissProgressDialog();
        // Cleared and refilled in place, so the field keeps the same list object that onItemClick
        // and the edit button read.
        this.vodList.clear();
        this.vodList.addAll(list);
        showFavTv();
    }
    
    @Override
    public void deleteChannelFavoriteSucceed()
    {
    }
    
    @Override
    public void deleteVODFavoriteSucceed()
    {
        dismissProgressDialog();
        // List.removeAll matches by equals, so each Vod in vodDeleteList removes every equal entry
        // from vodList.
        vodList.removeAll(vodDeleteList);
        
        // On a tablet the delete icons are hidden here as well, which ends the delete display the
        // edit button started. On a phone only a refresh is needed.
        if (!Settings.isTablet())
        {
            vodDeleteList.clear();
            vodFavAdapter.notifyDataSetChanged();
        }
        else
        {
            vodDeleteList.clear();
            vodFavAdapter.dismissDeleteIcon();
        }
        checkNoData(vodList.isEmpty());
    }
    
    @Override
    public void deleteChannelFavoriteFailed(int actionID, ErrorStringNode error)
    {
        dismissProgressDialog();
        DialogUtil.showErrorDialog(getActivity(), error);
    }
    
    @Override
    public void deleteVODFavoriteFailed(int actionID, ErrorStringNode error)
    {
        dismissProgressDialog();
        DialogUtil.showErrorDialog(getActivity(), error);
    }
    
    /**
     * Only closes the dialog; no message is shown for this code.
     */
    @Override
    public void onException(int code)
    {
        dismissProgressDialog();
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Phones always respond. Tablets respond only outside edit mode.
        if (!Settings.isTablet() || !isEditing) // 平板编辑状态下不响应点击
        {
            // Clicks that come within the 800 window given to the utility are dropped, so a detail
            // screen is not opened twice.
            if (false == DealSecondClickUtil.isFastDoubleClick(800))
            {
                // The position is used directly as an index into vodList, the list that showFavTv
                // gave the adapter.
                Vod vod = vodList.get(position);
                if (vod != null)
                {
                    // A type-1 vod is passed both as the parent and as the item, and is kept in
                    // mFatherVod. Every other type goes to VodLockControl with no parent.
                    if (vod.getVodType() == 1)
                    {
                        mFatherVod = vod;
                        VodLockControl vodLockControl =
                            new VodLockControl(getActivity(), mFatherVod, vod, VodLockControl.ActionType.GOTO_DETAIL);
                        vodLockControl.checkVodIsLock();
                    }
                    else
                    {
                        VodLockControl vodLockControl =
                            new VodLockControl(getActivity(), null, vod, VodLockControl.ActionType.GOTO_DETAIL);
                        vodLockControl.checkVodIsLock();
                    }
                }
            }
            
        }
    }
    
    private View.OnClickListener edtBtnClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // With nothing listed the button has no effect; checkNoData also hides it in that
            // case.
            if (null == vodList || vodList.isEmpty())
            {
                return;
            }
            
            if (true == isEditing)
            {
                editButton.setSelected(false);
                // If nothing was marked, the icons are just hidden. Otherwise the delete runs, and
                // deleteVODFavoriteSucceed hides the icons once it succeeds.
                if (vodDeleteList.isEmpty())
                {
                    vodFavAdapter.dismissDeleteIcon();
                }
                else
                {
                    unFavListener.unFavVod(vodDeleteList);
                }
                editButton.setText(R.string.edit);
                isEditing = false;
            }
            else
            {
                editButton.setSelected(true);
                vodFavAdapter.showDeleteIcon();
                editButton.setText(R.string.done);
                isEditing = true;
            }
        }
    };
    
    @Override
    public void onResume()
    {
        // The dialog is shown before the query is queued and is closed by the query or exception
        // callback.
        showProgressDialog();
        // 从session服务获取当前profile信息
        Session session = SessionService.getInstance().getSession();
        // This fallback differs from the initial lastProfileId value by its trailing dash, so a
        // session without a profile never matches the first-entry branch.
        String profiled = "-2147483647-";
        if (null != session && null != session.getProfile() && session.getProfile().getId() != null)
        {
            profiled = session.getProfile().getId();
        }
        
        if (profiled.equals("-2147483647-"))
        {
            DebugLog.info(TAG, "not getId()");
        }
        // Trace: on first entry lastProfileId still holds its initial value, so profile p1 is
        // stored and the query runs at once. On return with p1 it runs at once again. With p2 it
        // runs after 3000 ms and p2 is stored.
        if (lastProfileId.equals("-2147483647"))
        {
            // 首次进入，记录当前成员并刷新收藏列表
            lastProfileId = profiled;
            handler.sendMessage(handler.obtainMessage(0));
        }
        else if (lastProfileId.equals(profiled))
        {
            // 成员未变化，刷新收藏列表
            handler.sendMessage(handler.obtainMessage(0));
        }
        else if (!lastProfileId.equals(profiled))
        {
            // 成员发生了变化，延迟刷新收藏列表
            handler.sendMessageDelayed(handler.obtainMessage(0), 3000);
            // Stored only after the delayed query is scheduled, so the next resume with the same
            // profile queries at once.
            lastProfileId = profiled;
        }
        else
        {
            handler.sendMessage(handler.obtainMessage(0));
            DebugLog.info(TAG, "Favoriment lastProfileId:" + lastProfileId + ", profiled:" + profiled);
            
        }
        
        super.onResume();
    }
    
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Runs after super.onDestroy; setting the dialog to null makes later show and dismiss
        // calls do nothing.
        dismissProgressDialog();
        this.progressDialog = null;
        // Drops any delayed query still pending from onResume, so the controller is not asked to
        // query after teardown.
        handler.removeMessages(0);
        controller.cancelAllTask();
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see android.app.Fragment#onDestroyView()
     */
    @Override
    public void onDestroyView()
    {
        DebugLog.info("FavoriteFragment", "onDestroyView--->");
        super.onDestroyView();
    }
    
    /**
     * Toggles the no-data layout and, on tablets, the edit button: the button is INVISIBLE when
     * the list is empty and VISIBLE otherwise.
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
    
}

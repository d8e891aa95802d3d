/*
 * Shows a grid of videos recommended for one video handed in through the two-argument constructor.
 * Once the view exists, onViewCreated builds a detail controller bound to this fragment. If a
 * video was given, it asks that controller for recommendations. The controller answers through the
 * IVodDetailView callbacks: showRecmVod closes the progress dialog and either fills the grid or
 * shows the no-result layout. Tapping a grid item hands the chosen video to the
 * PhoneVodFragmentCallBack, so the host screen decides what to load next.
 */
package com.huawei.phone.mqm.vod.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.vod.controller.IVodDetail;
import com.huawei.ott.controller.vod.controller.VodControllerFactory;
import com.huawei.ott.controller.vod.view.IVodDetailView;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.BaseFragment;
import com.huawei.phone.mqm.utils.CancelProgressDialog;
import com.huawei.phone.mqm.vod.adpter.VodRecmAdapter;
import com.huawei.phone.mqm.vod.service.PhoneVodFragmentCallBack;
import com.huawei.phone.mqm.vod.service.VodMovieListener;
import com.cylara.R;

import java.util.List;

import roboguice.inject.InjectView;

public class VodRecommendationsFragment extends BaseFragment implements AbsListView.OnScrollListener, VodMovieListener,
        IVodDetailView {
    private final static String TAG = VodRecommendationsFragment.class.getName();
    
    private LayoutInflater inflater;
    private VodRecmAdapter vodItemAdapter;
    private CancelProgressDialog progressDialog;
    private IVodDetail mIVodDetail;
    /**
     * Paging offset sent with each recommendation query; nothing here changes it from 0, so every
     * query starts at the first result.
     */
    private int offset = 0;
    /**
     * Latest non-empty result list; it is read only when the adapter is first built.
     */
    private List<Vod> recmList;
    /**
     * Lets the progress dialog open only for the first query after the view is created;
     * onViewCreated sets it back to true.
     */
    private boolean isFirstUpdate = true;
    /**
     * Video whose recommendations are shown; it is null when the no-argument constructor is used,
     * and then no query is sent.
     */
    private Vod receivedVod;
    

    
    @InjectView(R.id.rec_no_result_layout)
    private LinearLayout noResultLayout;
    
    @InjectView(R.id.vod_gridview)
    private AbsListView vodGridView;

    @InjectView(R.id.vod_recom_scorllview)
    private ScrollView recommScrollView;

    @InjectView(R.id.vod_recm_like_tv)
    private TextView moreLike;
    
    @InjectView(R.id.vod_recm_main)
    private RelativeLayout recMainLayout;
    
    LinearLayout refreshLayout;
    /**
     * Receives the vod selected in the recommendation list.
     */
    private PhoneVodFragmentCallBack vodFragmentCallBackListener;
    
    /**
     * Default constructor for fragment instantiation.
     */
    public VodRecommendationsFragment() {
       
    }
    /**
     * Stores the source video and the click callback. The video is read when onViewCreated sends
     * the query, and the callback must be non-null by the time onItemClick runs.
     */
    public VodRecommendationsFragment(Vod vod, PhoneVodFragmentCallBack onClickListener) {
        receivedVod = vod;
        vodFragmentCallBackListener = onClickListener;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.vod_recom_fragment_layout, container, false);
    }
    
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        inflater = LayoutInflater.from(getActivity());
        setListener();
        isFirstUpdate = true;
        progressDialog = new CancelProgressDialog(getActivity());
        // The controller is created with this fragment as its view, so its results come back
        // through showRecmVod and onException.
        mIVodDetail = VodControllerFactory.newVodDetailController(this,getActivity());
        if(receivedVod != null){
            queryVodList();
        }
        
    }

    private void queryVodList() {
        if (isFirstUpdate) {
            showProgressDialog();
            isFirstUpdate = false;
        }
        // The video id is parsed as an int, so it must be decimal text; a non-numeric id throws
        // NumberFormatException here.
        mIVodDetail.getDynamicRecmFilmVod(Integer.parseInt(receivedVod.getId()), offset, -1);
    }

    /**
     * Built once, on the first non-empty result, with three columns and this fragment as item
     * listener; later calls return that same instance.
     */
    private VodRecmAdapter getVodItemAdapter() {
        if (vodItemAdapter == null) {
            int columnNum = 3;
            vodItemAdapter = new VodRecmAdapter(getActivity(), recmList, columnNum,this);
        }
        return vodItemAdapter;
    }
    
    private void setListener() {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        
    }

    @Override
    public void onItemClick(Vod mVod, int position) {
        // Forwards the tapped video to the host callback set through the two-argument constructor.
        vodFragmentCallBackListener.refreshVodData(mVod);
    }

    @Override
    public void onPlayClick(Vod mVod) {

    }

    @Override
    public void onSelectedVodDetailSuccess(Vod vod) {
        
    }
    @Override
    public void showVodDetail(Vod vod) {
        
    }

    
    
    @Override
    public void showSitcomList(List<Vod> sitcomList) {
        
    }
    @Override
    public void showRecmVod(List<Vod> recmVodlist) {
        // The dialog closes before the data is shown, whether or not any videos came back.
        dismissProgressDialog();
        showDataVisiable(recmVodlist);
    }
    
    private void showDataVisiable(List<Vod> vodList) {
        // A null or empty list swaps the grid for the no-result layout and leaves recmList and the
        // adapter as they were.
        if (null == vodList || vodList.isEmpty()) {
           
            DebugLog.info(TAG, "vodList.isEmpty()");
            noResultLayout.setVisibility(View.VISIBLE);
            vodGridView.setVisibility(View.GONE);
            return;
        }
        DebugLog.info(TAG, "vodList。size" + vodList.size());
        noResultLayout.setVisibility(View.GONE);
        vodGridView.setVisibility(View.VISIBLE);
        recmList = vodList;
        vodGridView.setAdapter(getVodItemAdapter());
    }
    

    
    private void showProgressDialog() {

    }

    private void dismissProgressDialog() {
        // The null check covers a callback arriving before onViewCreated has created the dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void manageFarvorResult(IVodDetail.VodFavorOP favorOp, boolean success, ErrorStringNode error) {
        
    }
    @Override
    public void sitcomIsInBookmark(String vodId) {
        
    }
    @Override
    public void onException(String errorCode) {
        // A failed query only closes the progress dialog; the grid and the no-result layout keep
        // whatever visibility they had.
        dismissProgressDialog();
        
    }
    @Override
    public void manageVodScoreError(ErrorStringNode mErrornode) {
        
    }
    @Override
    public void manageVodScore(long errorCode, String errorInfo) {
        
    }
}

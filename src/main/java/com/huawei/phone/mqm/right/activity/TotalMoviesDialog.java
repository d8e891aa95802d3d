/*
 * Tablet popup listing a package's contents, built from the same intent the phone activity
 * receives. The constructor reads the price objects from the intent. onCreate lays out a
 * non-cancelable grid, collects the content ids and asks the controller for details, whose
 * response refills the shared list the adapter reads. The back control is the only exit wired
 * here, since the dialog is not cancelable.
 */
package com.huawei.phone.mqm.right.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.TextView;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.mytv.SubPackOrderCallbackInterface;
import com.huawei.ott.controller.mytv.SubPackOrderController;
import com.huawei.ott.model.mem.node.Content;
import com.huawei.ott.model.mem.node.PriceObject;
import com.huawei.ott.model.mem.node.SubscriptionInfo;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.utils.DebugLog;
import com.cylara.R;

import java.util.ArrayList;
import java.util.List;

public class TotalMoviesDialog extends Dialog implements View.OnClickListener,
    SubPackOrderCallbackInterface {
    private static final String TAG = "TotalMoviesDialog";

    private GridView totalMovieslstView;

    private TextView backBtn;

    private MoviesAdapter moviesAdapter;

    private SubPackOrderController controller;

    private List<Vod> curVodList = new ArrayList<Vod>();

    private List<PriceObject> priceObjList;

    /**
     * Context given to the adapter and the controller, and read by the orientation check.
     */
    private Context activity;

    public TotalMoviesDialog(Context context, Intent intent) {
        super(context, R.style.subscribe_dialog);
        activity = context;
        // Unchecked cast; a missing extra leaves the list null, which initData accepts.
        priceObjList = (List<PriceObject>) intent.getSerializableExtra("priceObject");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DebugLog.info(TAG, "onCreate");
        setContentView(R.layout.total_movies_layout);
        // Makes the back key stop closing the dialog, so it closes only through the back control.
        setCancelable(false);
        initView();
        initData();
    }

    private boolean isScreenOrient() {
        final int landScape = Configuration.ORIENTATION_LANDSCAPE;
        return activity.getResources().getConfiguration().orientation == landScape;
    }

    private void initView() {
        totalMovieslstView = (GridView) findViewById(R.id.movie_listview);
        backBtn = (TextView) findViewById(R.id.back_btn);
        backBtn.setOnClickListener(this);
    }

    /**
     * Ids follow the price-object order, the adapter shares curVodList by reference, and the
     * dialog itself receives the controller's callbacks.
     */
    private void initData() {
        List<String> vodIds = new ArrayList<String>();
        if (priceObjList != null) {
            for (int i = 0; i < priceObjList.size(); i++) {
                vodIds.add(priceObjList.get(i).getContentId());
            }
        }
        moviesAdapter = new MoviesAdapter(activity, priceObjList);
        moviesAdapter.setVodList(curVodList);
        totalMovieslstView.setAdapter(moviesAdapter);
        controller = new SubPackOrderController(activity, this);
        controller.getVodContentDetail(vodIds);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn) {
            dismiss();
        }
    }

    @Override
    public void QueryOrderSecceed(List<SubscriptionInfo> info) {

    }

    @Override
    public void QueryOrderFailed(int error, ErrorStringNode node) {

    }

    @Override
    public void showMyContent(List<Content> infoList) {

    }

    @Override
    public void showContentDetail(List<Vod> vodList) {
        // Clears and refills in place so the adapter's reference stays valid; a null response
        // leaves the list empty before the adapter is notified.
        curVodList.clear();
        if (vodList != null) {
            curVodList.addAll(vodList);
        }
        moviesAdapter.notifyDataSetChanged();
    }


    @Override
    public void onOrderException(int error) {

    }

    @Override
    public void onQueryMyContentException(int error) {

    }

    @Override
    public void onGetVodContentDetailException(int error) {

    }
}

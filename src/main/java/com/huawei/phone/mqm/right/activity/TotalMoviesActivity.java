/*
 * Full-screen list of a package's contents shown in a grid. The price objects arrive in the
 * intent; their content ids go to the controller, and the adapter gets both the price objects and
 * a shared list. showContentDetail later refills that list and notifies the adapter. The other
 * controller callbacks do nothing, so on failure the shared list stays empty.
 */
package com.huawei.phone.mqm.right.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageButton;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.mytv.SubPackOrderCallbackInterface;
import com.huawei.ott.controller.mytv.SubPackOrderController;
import com.huawei.ott.model.mem.node.Content;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.mem.node.PriceObject;
import com.huawei.ott.model.mem.node.SubscriptionInfo;
import com.huawei.ott.model.mem.node.VivacomSubscriber;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.BaseActivity;
import com.cylara.R;

import java.util.ArrayList;
import java.util.List;

public class TotalMoviesActivity extends BaseActivity implements View.OnClickListener,
    SubPackOrderCallbackInterface {
    private static final String TAG = "TotalMoviesActivity";

    private GridView totalMovieslstView;

    private ImageButton backBtn;

    private MoviesAdapter moviesAdapter;

    private SubPackOrderController controller;

    /**
     * Given to the adapter by reference, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<Vod> curVodList = new ArrayList<Vod>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView for the title bar to be removed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DebugLog.debug(TAG, "onCreate");
        setContentView(R.layout.total_movies_list);

        initView();
        initData();
    }

    private void initView() {
        totalMovieslstView = (GridView) findViewById(R.id.movie_listview);
        backBtn = (ImageButton) findViewById(R.id.back_btn);
        backBtn.setOnClickListener(this);
    }

    /**
     * With no intent, no adapter is created and the detail request still goes out, with an empty
     * id list.
     */
    private void initData() {
        Intent intent = getIntent();
        List<String> vodIds = new ArrayList<String>();
        if (intent != null) {
            List<PriceObject> priceObjList = (List<PriceObject>) getIntent()
                .getSerializableExtra("priceObject");
            if (priceObjList != null) {
                // One id per price object, in list order, duplicates included.
                for (int i = 0; i < priceObjList.size(); i++) {
                    vodIds.add(priceObjList.get(i).getContentId());
                }
            }
            // A null price-object list is still passed to the adapter.
            moviesAdapter = new MoviesAdapter(this, priceObjList);
            moviesAdapter.setVodList(curVodList);
            totalMovieslstView.setAdapter(moviesAdapter);
        }
        controller = new SubPackOrderController(this, this);
        controller.getVodContentDetail(vodIds);
    }

    @Override
    public void onBackPressed() {
        finish();
        // finish runs before the default back handling.
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            default:
                break;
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
        // Clearing first means a repeated response replaces the earlier one instead of appending;
        // a null response leaves the list empty.
        curVodList.clear();
        if (vodList != null) {
            curVodList.addAll(vodList);
        }
        moviesAdapter.notifyDataSetChanged();
    }

    @Override
    public void getAllProfile(List<MultiProfile> info) {

    }

    @Override
    public void getAllSubscriber(List<VivacomSubscriber> info) {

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

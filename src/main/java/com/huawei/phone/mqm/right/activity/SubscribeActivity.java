/*
 * Shows a list of purchasable products for one piece of content and forwards the chosen product to
 * the payment screen. onCreate creates the controller, finds the views, and then runs initData.
 * initData reads the products from the launching intent, keeps only those enabled for online
 * purchase, and hands them with a shared price map to SubscribeTimeAdapter. Some time products
 * start a price query, and the results arrive in queryPriceObjectSuccessd, which fills the map and
 * redraws the list. Row clicks store the selected position in the adapter, and the buy button
 * reads it back to pick the product from mTimeList.
 */
package com.huawei.phone.mqm.right.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.ott.controller.right.product.TotalMoviesCallbackInterface;
import com.huawei.ott.controller.right.product.TotalMoviesController;
import com.huawei.ott.controller.right.product.TotalMoviesControllerInterface;
import com.huawei.ott.model.mem.node.ContentType;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.mem.node.PriceObject;
import com.huawei.ott.model.mem.node.Product;
import com.huawei.ott.model.mem.node.VivacomSubscriber;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.BaseActivity;
import com.huawei.phone.mqm.utils.BlockedProgressDialog;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.cylara.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 进入定时购买列表界面
 */
public class SubscribeActivity extends BaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener,
        TotalMoviesCallbackInterface {

    private static final String TAG = "SubscribeActivity";

    private TextView titleName;

    private ImageButton backBtn;

    private ListView mTimeListView;

    private TextView buyBtn;

    /**
     * Rows in adapter order: enabled products from "timeList" come first, then enabled ones from
     * "monthList", so an adapter position indexes straight into this list.
     */
    private List<Product> mTimeList;

    private SubscribeTimeAdapter mTimeListAdapter;

    private String mFatherContentId;

    private String mContentId;

    private ContentType mContentType;

    /**
     * Price lists keyed by the product id that the controller reports back; the adapter is given
     * this map at construction, and new entries show once the adapter is notified.
     */
    private Map<String, List<PriceObject>> productMap = new HashMap<String, List<PriceObject>>();

    private TotalMoviesControllerInterface totalMoviesController;

    boolean needPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.buy_list);
        DebugLog.info(TAG, "onCreate");
        // Created before initData because initData may call GetPriceObjects on it; this activity
        // receives its callbacks.
        totalMoviesController = new TotalMoviesController(this, this);
        // Views must be found before initData sets the adapter on the list view and before
        // setListener attaches the handlers.
        initView();
        initData();
        setListener();
    }

    /**
     * 初始界面
     */
    private void initView()
    {
        titleName = (TextView)findViewById(R.id.title_name);
        backBtn = (ImageButton)findViewById(R.id.back_btn);
        mTimeListView = (ListView)findViewById(R.id.buy_listview);
        buyBtn = (TextView)findViewById(R.id.buy_btn);
        titleName.requestFocus();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        DebugLog.info(TAG, "onResume");
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        DebugLog.info(TAG, "onPause");
    }

    /**
     * 设置监听事件
     */
    private void setListener()
    {
        mTimeListView.setOnItemClickListener(this);
        backBtn.setOnClickListener(this);
        buyBtn.setOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    private void initData()
    {
        Intent intent = getIntent();
        needPwd = intent.getBooleanExtra("needPwd", false);
        List<Product> monthList = (List<Product>)intent
                .getSerializableExtra("monthList");
        List<Product> timeList = (List<Product>)intent
                .getSerializableExtra("timeList");
        mContentType = (ContentType)intent.getSerializableExtra("contentType");
        mContentId = intent.getStringExtra("contentId");
        mFatherContentId = intent.getStringExtra("fatherContentId");
        // Defaults to -1 when the extra is absent and is passed on unchanged to the adapter.
        int indextOfSeries = intent.getIntExtra("indextOfSeries", -1);
        boolean isSubscribeChannel = intent.getBooleanExtra("SUBSCRIBE_CHANNEL", false);
        mTimeList = new ArrayList<Product>();
        List<Product> packageList = new ArrayList<Product>();
        // Monthly products are collected aside and appended after the time products, so the time
        // products stay at the top of the list.
        if(monthList != null && !monthList.isEmpty())
        {
            Log.d(TAG, "monthList is not null:" + monthList);
            for(int i = 0; i < monthList.size(); i++)
            {
                Product product = monthList.get(i);
                if(product.isEnableOnlinePurchase())
                {
                    packageList.add(product);
                }
            }
        }

        if(timeList != null && !timeList.isEmpty())
        {
            Log.d(TAG, "timeList is not null:" + timeList);
            for(int i = 0; i < timeList.size(); i++)
            {
                Product product = timeList.get(i);
                if(product.isEnableOnlinePurchase())
                {
                    // Only products whose price object type equals 4 start a price query; the
                    // others are listed without one, and the reply comes later in
                    // queryPriceObjectSuccessd.
                    if(4 == product.getPriceObjectType())
                    {
                        totalMoviesController.GetPriceObjects(product.getProductPriceobjectId(),
                                -1, 0, 1);
                    }
                    mTimeList.add(product);
                }
            }
        }
        // Example: timeList [A enabled, B disabled] and monthList [C enabled] give mTimeList [A,
        // C], so row 1 is C.
        mTimeList.addAll(packageList);
        mTimeListAdapter = new SubscribeTimeAdapter(this, mTimeList, productMap,
                mFatherContentId, indextOfSeries, mContentType, mContentId);
        mTimeListAdapter.setOrderChannel(isSubscribeChannel);
        mTimeListView.setAdapter(mTimeListAdapter);
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Hides the soft keyboard when the screen stops; this is skipped when no view has focus,
        // because the window token comes from the focused view.
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        View focusedView = getCurrentFocus();
        if(focusedView != null)
        {
            imm.hideSoftInputFromWindow(focusedView.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3)
    {
        // The adapter holds the selection, and the redraw lets the rows reflect the new choice.
        mTimeListAdapter.setmSelectPos(position);
        mTimeListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v)
    {
        switch(v.getId())
        {
            case R.id.back_btn:
                finish();
                break;
            case R.id.buy_btn:
                // Shows a prompt instead of buying when nothing is listed or the adapter reports
                // -1 as the selected position.
                if(mTimeList == null || mTimeList.isEmpty()
                || mTimeListAdapter.getmSelectPos() == -1)
                {
                    DialogUtil.createPromptDialog(this,
                            getString(R.string.unsupport_to_buy))
                            .show();
                    break;
                }
                else
                {
                    BlockedProgressDialog.showProgress(this);
                    // The list is finished before the payment screen starts, so leaving the
                    // payment screen does not return here.
                    finish();
                    Intent intent = new Intent();
                    // The selected position indexes mTimeList directly because the adapter was
                    // built from this same list in the same order.
                    Product product = mTimeList.get(mTimeListAdapter.getmSelectPos());
                    intent.putExtra("selected_product", product);
                    intent.putExtra("father_content_id", mFatherContentId);
                    intent.putExtra("content_id", mContentId);
                    // The cast picks the Parcelable overload of putExtra, so ContentType must
                    // implement Parcelable or this click throws ClassCastException.
                    intent.putExtra("content_type", (Parcelable)mContentType);
                    intent.setClass(this, PaymentMethodActivityDialog.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Required by TotalMoviesCallbackInterface; this screen uses no profile or subscriber data.
     */
    @Override
    public void getAllProfile(List<MultiProfile> profileList)
    {
    }

    @Override
    public void getAllSubscriber(List<VivacomSubscriber> subscriberList)
    {
    }

    @Override
    public void onException(int errorId)
    {
        // Clears the blocking progress dialog so a failed request does not leave the screen locked
        // behind it.
        BlockedProgressDialog.dismissProgress();
        DebugLog.info(TAG, "onException errorId" + errorId);
    }

    /**
     * 获取价格
     */
    @Override
    public void queryPriceObjectSuccessd(List<PriceObject> priceObjectList, String productId)
    {
        DebugLog.debug(TAG, "queryPriceObjectSuccessd");
        // A later reply for the same product id replaces the earlier price list.
        productMap.put(productId, priceObjectList);
        mTimeListAdapter.notifyDataSetChanged();
    }

}

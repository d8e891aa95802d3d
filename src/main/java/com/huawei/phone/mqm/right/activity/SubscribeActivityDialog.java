/*
 * Shows the purchasable products for one piece of content in the buy_list_land layout, with a text
 * back button, and sends the chosen product to the payment screen. onCreate creates the controller
 * and finds the views. It then runs loadProduct on the launching intent to fill mTimeList and the
 * content fields, and initData builds SubscribeTimeAdapter from that state. Price queries started
 * in loadProduct come back through queryPriceObjectSuccessd into productMap, which the adapter was
 * given, followed by a redraw. The adapter stores the clicked row, and the buy button uses it to
 * pick from mTimeList.
 */
package com.huawei.phone.mqm.right.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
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
public class SubscribeActivityDialog extends BaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener,
        TotalMoviesCallbackInterface {

    private static final String TAG = "SubscribeDialog";

    private TextView titleName;

    private TextView backBtn;

    private ListView mTimeListView;

    private TextView buyBtn;

    /**
     * Enabled time products come first, then enabled monthly products; the field stays null if
     * loadProduct never runs, and the buy button treats null like an empty list.
     */
    private List<Product> mTimeList;

    private SubscribeTimeAdapter mTimeListAdapter;

    private String mFatherContentId;

    private String mContentId;

    private ContentType mContentType;

    /**
     * Read in loadProduct, -1 when absent, and passed to the adapter in initData.
     */
    private int indextOfSeries;

    /**
     * False unless the intent sets "SUBSCRIBE_CHANNEL"; it is forwarded to the adapter through
     * setOrderChannel.
     */
    private boolean isSubscribeChannel = false;

    private Map<String, List<PriceObject>> productMap = new HashMap<String, List<PriceObject>>();

    boolean needPwd;

    private TotalMoviesControllerInterface totalMoviesController;

    /**
     * Fills the fields that initData and onClick rely on; it must run after the controller exists
     * because it may request prices.
     */
    private void loadProduct(Intent intent)
    {
        // A null intent leaves every field at its default.
        if(intent == null)
        {
            return;
        }
        List<Product> monthList = (List<Product>)intent
                .getSerializableExtra("monthList");
        List<Product> timeList = (List<Product>)intent
                .getSerializableExtra("timeList");
        mFatherContentId = intent.getStringExtra("fatherContentId");
        indextOfSeries = intent.getIntExtra("indextOfSeries", -1);
        isSubscribeChannel = intent.getBooleanExtra("SUBSCRIBE_CHANNEL", false);

        mTimeList = new ArrayList<Product>();
        List<Product> packageList = new ArrayList<Product>();
        // Monthly products are gathered separately and appended after the time products, so the
        // time products stay on top.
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
                    // Only a price object type of 4 starts a query; its result lands in
                    // queryPriceObjectSuccessd, keyed by product id.
                    if(4 == product.getPriceObjectType())
                    {
                        totalMoviesController.GetPriceObjects(product.getProductPriceobjectId(),
                                -1, 0, 1);
                    }
                    mTimeList.add(product);
                }
            }
        }
        mTimeList.addAll(packageList);
        mContentType = (ContentType)intent.getSerializableExtra("contentType");
        mContentId = intent.getStringExtra("contentId");
        needPwd = intent.getBooleanExtra("needPwd", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.buy_list_land);
        // Must exist before loadProduct runs, since loadProduct may call GetPriceObjects.
        totalMoviesController = new TotalMoviesController(this, this);
        initView();
        Intent orderIntent = getIntent();
        if(orderIntent != null)
        {
            loadProduct(orderIntent);
        }
        // Runs after loadProduct so the adapter is built from the filled list and ids.
        initData();
        setListener();
    }

    /**
     * 初始界面
     */
    private void initView()
    {
        titleName = (TextView)findViewById(R.id.title_name);
        backBtn = (TextView)findViewById(R.id.back_btn);
        mTimeListView = (ListView)findViewById(R.id.buy_listview);
        buyBtn = (TextView)findViewById(R.id.buy_btn);
        titleName.requestFocus();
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
        mTimeListAdapter = new SubscribeTimeAdapter(this, mTimeList, productMap,
                mFatherContentId, indextOfSeries, mContentType, mContentId);
        mTimeListAdapter.setOrderChannel(isSubscribeChannel);
        mTimeListView.setAdapter(mTimeListAdapter);
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3)
    {
        // The selection lives in the adapter, and onClick reads it back with getmSelectPos.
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
                // Shows a prompt when nothing is listed or the adapter reports -1 as the selected
                // position.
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
                    finish();
                    Intent intent = new Intent();
                    // Example: timeList [A enabled] and monthList [B disabled, C enabled] give
                    // mTimeList [A, C], so selecting row 1 sends C.
                    Product product = mTimeList.get(mTimeListAdapter.getmSelectPos());
                    intent.putExtra("selected_product", product);
                    intent.putExtra("father_content_id", mFatherContentId);
                    intent.putExtra("content_id", mContentId);
                    // The cast picks the Parcelable overload of putExtra, so ContentType must
                    // implement Parcelable or this throws ClassCastException.
                    intent.putExtra("content_type", (Parcelable)mContentType);
                    intent.setClass(this, PaymentMethodActivityDialog.class);
                    startActivity(intent);
                }
                break;
        }
    }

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
        // Only logs the error id; the list stays as it is.
        DebugLog.info(TAG, "errorId" + errorId);
    }

    @Override
    public void queryPriceObjectSuccessd(List<PriceObject> priceObjectList, String productId)
    {
        // Stores or replaces the prices for this product id, then redraws so the rows can show
        // them.
        productMap.put(productId, priceObjectList);
        mTimeListAdapter.notifyDataSetChanged();
    }

}

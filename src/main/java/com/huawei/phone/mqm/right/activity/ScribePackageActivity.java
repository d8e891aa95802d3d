/*
 * Shows one subscription package: its name, a price line with billing period, a description, and a
 * VOD grid and a channel grid under two tabs. initData reads the product from the intent, picks
 * the starting tab, fills the text fields, asks SubPackController for the product's price objects
 * and shows a progress dialog. queryPriceObjectSuccessd sorts those objects into VOD and channel
 * ids. queryDetail then asks SubPackDetailController for details of each non-empty group, and the
 * show callbacks refill the grid lists. Two flags record which side has finished, so the progress
 * dialog closes only when both have.
 */
package com.huawei.phone.mqm.right.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.mytv.SubPackCallbackInterface;
import com.huawei.ott.controller.mytv.SubPackController;
import com.huawei.ott.controller.mytv.SubPackDetailCallbackInterface;
import com.huawei.ott.controller.mytv.SubPackDetailController;
import com.huawei.ott.model.mem.node.Category;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.mem.node.PriceObject;
import com.huawei.ott.model.mem.node.Product;
import com.huawei.ott.model.mem.node.VivacomSubscriber;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.BaseActivity;
import com.huawei.phone.mqm.mytv.adapter.SubPdChannelAdapter;
import com.huawei.phone.mqm.utils.CancelProgressDialog;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.huawei.phone.mqm.utils.VodUtil;
import com.cylara.R;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;

public class ScribePackageActivity extends BaseActivity implements
        View.OnClickListener, SubPackCallbackInterface,
        SubPackDetailCallbackInterface
{
    private static final String TAG = "ScribePackageActivity";
    /**
     * Intent extra keys; initData reads PRODUCT, SUBSCRIBE_CHANNEL and MONEY_UNIT under exactly
     * these strings.
     */
    public static final String SUBSCRIBE_CHANNEL = "SUBSCRIBE_CHANNEL";
    public static final String PRODUCT = "PRODUCT";
    public static final String Money = "MONEY_UNIT";
    public static final String PRODUCT_TYPE_ID = "PRODUCT_PRICE_OBJECT_ID";
    public static final String PRODUCT_NAME = "PRODUCT_PRICE_OBJECT_NAME";
    private TextView packageName;
    private TextView packageTime;
    private ImageButton backBtn; //View for back button listener

    /**
     * Read once from the intent: true opens the channel tab first, while false or absent opens the
     * VOD tab.
     */
    private boolean isScribeChannel = false;
    /**
     * Unit text placed right after the converted price in the price line.
     */
    private String moneyUnit;

    private GridView vodGrid;  //View for vod grid
    private GridView channelGrid;  //View for channel grid
    
    protected TextView packagePrice; //View for package price
    protected TextView packageDescription; //View for package description
    private Product product;  //Product to be subscribed
    
    /**
     * These same list objects are handed to the adapters in initAdapter and later cleared and
     * refilled, never replaced, before notifyDataSetChanged is called.
     */
    private List<Vod> vodList = new ArrayList<Vod>();  //Vod list as grid dataSource
    private List<Channel> channelList = new ArrayList<Channel>(); //Channel list as gridview Dataset
    
    private PackageSubVodAdapter subPdVodAdapter;
    private SubPdChannelAdapter subPdChannelAdapter;
    private SubPackController subPackController;
    private SubPackDetailController subPackDetailController;

    private View vodNoData; //NoData layout for vod 
    private View channelNoData; //NoData layout for channel
    
    private TextView titleVod; //View for vod tab
    private TextView titleChannel; //View for channel tab
    /**
     * Shown alternately by tabVod and tabChannel, so exactly one of the two layouts is visible
     * after either call.
     */
    @InjectView(R.id.vodLayout)
    protected RelativeLayout vodLayout;
    @InjectView(R.id.channelLayout)
    protected RelativeLayout channLayout;

    private CancelProgressDialog prograssBar; 
    /**
     * Both flags start false and are only ever set true. Each is set when its side finishes with
     * data, with nothing, or because the price-object query failed; dissmissProgress needs both.
     */
    private boolean isVodSucced = false;
    private boolean isChannelSucced = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.subcribe_package_list);
        // Views come first because initAdapter binds the grids and initData writes to the text
        // views and tabs. initController must precede initData, which starts the price-object
        // request.
        initView();
        initController();
        initAdapter();
        initData();

    }

    private void initAdapter()
    {
        subPdVodAdapter = new PackageSubVodAdapter(this, vodList);
        subPdChannelAdapter = new SubPdChannelAdapter(this, channelList);
        vodGrid.setAdapter(subPdVodAdapter);
        channelGrid.setAdapter(subPdChannelAdapter);
    }

    private void initController()
    {
        subPackController = new SubPackController(this, this);
        subPackDetailController = new SubPackDetailController(this, this);
    }

    protected void initView()
    {
        // Created here but shown only at the end of initData.
        prograssBar = new CancelProgressDialog(this);
        packageName = (TextView) findViewById(R.id.packageName_tv);
        packageTime = (TextView) findViewById(R.id.package_time);
        vodGrid = (GridView) findViewById(R.id.subVodGv);
        channelGrid = (GridView) findViewById(R.id.subChannelGv);
        vodNoData = findViewById(R.id.no_data_layout_vod);
        // Both no-data layouts contain a child with the same id, so each message is set by looking
        // that child up inside its own layout.
        channelNoData = findViewById(R.id.no_data_layout_channel);
        ((TextView) vodNoData.findViewById(R.id.nodata_package))
                .setText(getResources().getString(R.string.package_no_vods));
        ((TextView) channelNoData.findViewById(R.id.nodata_package))
                .setText(getResources().getString(R.string.package_no_channels));
        packageDescription = (TextView) findViewById(R.id.package_description);
        packagePrice = (TextView) findViewById(R.id.package_price);
        initTab();
        initBack();
    }

    protected void initTab()
    {
        titleVod = (TextView) findViewById(R.id.mytvgo_subVodNameTv);
        // Only the channel tab title is set in code; the VOD title keeps whatever text it already
        // has.
        titleChannel = (TextView) findViewById(R.id.mytvgo_subPackageTv);
        titleChannel.setText(getResources().getString(R.string.channel));
        titleVod.setOnClickListener(this);
        titleChannel.setOnClickListener(this);
    }

    protected void initBack()
    {
        backBtn = (ImageButton) findViewById(R.id.package_back_btn);
        backBtn.setOnClickListener(this);

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Both controllers are told to cancel their tasks when the screen is destroyed.
        subPackController.cancelAllTask();
        subPackDetailController.cancelAllTask();
    }

    private void setTitle(String title)
    {
        packageName.setText(title);

    }

    /**
     * The active tab's title turns amber and the other turns white, matching which layout is
     * visible.
     */
    protected void tabVod()
    {
        vodLayout.setVisibility(View.VISIBLE);
        channLayout.setVisibility(View.GONE);
        titleVod.setTextColor(getResources().getColor(R.color.amber));
        titleChannel.setTextColor(getResources().getColor(R.color.white));

    }

    protected void tabChannel()
    {
        vodLayout.setVisibility(View.GONE);
        channLayout.setVisibility(View.VISIBLE);
        titleVod.setTextColor(getResources().getColor(R.color.white));
        titleChannel.setTextColor(getResources().getColor(R.color.amber));
    }

    private void initData()
    {
        Intent intent = getIntent();
        product = (Product) intent.getParcelableExtra(PRODUCT);
        // The price-object query is keyed on the product's price-object id, while the title shown
        // comes from getName. A missing PRODUCT extra makes product null, and this call then
        // fails.
        String pdName = product.getProductPriceobjectId();
        String name = product.getName();
        isScribeChannel = intent.getBooleanExtra(SUBSCRIBE_CHANNEL, false);
        moneyUnit = intent.getStringExtra(Money);
        if (isScribeChannel)
        {
            tabChannel();
        }else
        {
            tabVod();
        }
        setTitle(name);

        setDetailData();
        // The progress dialog is shown once the request has been started. It stays until
        // dissmissProgress sees both flags set or onException dismisses it.
        subPackController.GetPriceObjects(pdName, -1, 0, 1);
        prograssBar.show();
    }

    private void setDetailData()
    {
        // A null price or description stays null and is skipped below; non-null values are trimmed
        // first.
        String price = product.getPrice() == null ? null : product.getPrice().trim();
        int chargeMode = product.getChargeMode();
        String description = product.getIntroduce() == null ? null : product.getIntroduce().trim();
        if (price != null)
        {
            String packagePriceStr = VodUtil.getInstance()
                    .convertPackagePriceToDecimal(price);
            // For example, if the price converts to "10", the unit is "USD" and charge mode 13 has
            // period length 3, the text is the price label, then "10USD/ 3", then the months
            // label.
            String getString = getString(R.string.price) + packagePriceStr
                    + moneyUnit + "/ " + getPackageTime(chargeMode, product);
            packagePrice.setText(getString);
        }

        // An empty or whitespace-only description leaves the view untouched, because trimming
        // turns it empty.
        if (!TextUtils.isEmpty(description))
        {
            String newDescription = new StringBuilder(
                    getString(R.string.description)).append(description)
                    .toString();
            packageDescription.setText(newDescription);
        }
        DebugLog.debug(TAG, "price:" + price + "---description:" + description);
    }

    /**
     * Builds the billing period label for the given charge mode.
     */
    private String getPackageTime(int chargeMode, Product product)
    {
        // The month label is the result for mode 0 and the fallback for any charge mode not
        // listed.
        String packageTime = getString(R.string.month);
        switch (chargeMode)
        {
            // Modes 19, 0 and 18 give a single-period label. Modes 20, 13 and 10 put the product's
            // period length in front of a plural label; for example, length 2 with mode 20 gives
            // "2" followed by the weeks string.
            case 19:
                packageTime = getString(R.string.week);
                break;
            case 0:
                packageTime = getString(R.string.month);
                break;
            case 20:
                packageTime = product.getPeriodLength()
                        + getString(R.string.weeks);
                break;
            case 13:
                packageTime = product.getPeriodLength()
                        + getString(R.string.months);
                break;
            case 18:
                packageTime =  getString(R.string.day);
                break;
            case 10:
                packageTime = product.getPeriodLength()
                        + getString(R.string.Days);
                break;
            default:
                break;
        }
        return packageTime;
    }

    /**
     * Each of these two helpers toggles one no-data layout: true shows it and false hides it.
     */
    private void checkVodNoDate(boolean isNull)
    {
        if (isNull)
        {
            vodNoData.setVisibility(View.VISIBLE);
        }else
        {
            vodNoData.setVisibility(View.GONE);
        }
    }

    private void checkChannelNoDate(boolean isNull)
    {
        if (isNull)
        {
            channelNoData.setVisibility(View.VISIBLE);
        }else
        {
            channelNoData.setVisibility(View.GONE);
        }
    }

    private void queryDetail(List<String> channelIds, List<String> vodIds)
    {
        // A non-empty group starts its detail query and hides its no-data layout. An empty group
        // counts as finished at once and shows the layout instead.
        if (!channelIds.isEmpty())
        {
            subPackDetailController.queryVideoChannel(channelIds);
            checkChannelNoDate(false);
        }else
        {
            isChannelSucced = true;
            checkChannelNoDate(true);
        }
        if (!vodIds.isEmpty())
        {
            subPackDetailController.queryVideoVod(vodIds);
            checkVodNoDate(false);
        }else
        {
            isVodSucced = true;
            checkVodNoDate(true);
        }
        // Closes the progress here only when both groups were empty; otherwise the detail
        // callbacks still to come close it.
        dissmissProgress();
    }

    private void dissmissProgress()
    {
        // Both sides must have finished. For example, if VOD details have arrived but the channel
        // query is still pending, the dialog stays up.
        if (isVodSucced && isChannelSucced)
        {
            prograssBar.dismiss();
        }
    }

    public void getAllProfile(List<MultiProfile> profiles)
    {
    }

    public void getAllSubscriber(List<VivacomSubscriber> vivacomSubscribers)
    {
    }

    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.mytvgo_subVodNameTv:
            {
                tabVod();
                break;
            }
            case R.id.mytvgo_subPackageTv:
            {
                tabChannel();
                break;
            }
            case R.id.package_back_btn:
            {
                finish();
                break;
            }
            default:
            {
                break;
            }
        }
    }

    public void showVodContentDetail(List<Vod> lists)
    {
        // A null or empty result keeps the previous list and only shows the no-data layout; either
        // way the VOD side counts as finished.
        if (lists != null && !lists.isEmpty())
        {
            vodList.clear();
            vodList.addAll(lists);
            subPdVodAdapter.notifyDataSetChanged();
        }else
        {
            checkVodNoDate(true);
        }
        isVodSucced = true;
        dissmissProgress();
    }

    public void showChannelDetail(List<Channel> channelList_)
    {
        // Same handling as showVodContentDetail, applied to the channel side.
        if (channelList_ != null && !channelList_.isEmpty())
        {
            channelList.clear();
            channelList.addAll(channelList_);
            subPdChannelAdapter.notifyDataSetChanged();
        }else
        {
            checkChannelNoDate(true);
        }
        isChannelSucced = true;
        dissmissProgress();
    }

    public void showCategoryList(List<Category> categoryList)
    {
    }

    public void onException(String errorId, int taskid)
    {
    }

    public void showVodListData(List<Vod> lists)
    {

    }

    public void showChannelListData(List<Channel> channelList_)
    {

    }

    public void queryPriceObjectSuccessd(List<PriceObject> lists)
    {
        List<String> channelIds = new ArrayList<String>();
        List<String> vodIds = new ArrayList<String>();
        // A null or empty list leaves both id lists empty, so queryDetail marks both sides
        // finished and shows both no-data layouts.
        if (lists != null && !lists.isEmpty())
        {
            for (PriceObject priceObject : lists)
            {
                // type 2: a single content item
                if (2 == priceObject
                        .getType())
                {
                    DebugLog.debug(TAG, "contentType:"+priceObject.getContentType());
                    // Content types are matched by exact string. Any other type string, and any
                    // price object whose type code is not 2, is skipped, so its content appears in
                    // neither grid.
                    if ("VIDEO_VOD"
                            .equals(priceObject.getContentType())
                            || "AUDIO_VOD"
                                    .equals(priceObject.getContentType()))
                    {
                        vodIds.add(priceObject.getContentId());
                    }else if ("VIDEO_CHANNEL"
                            .equals(priceObject.getContentType())
                            || "AUDIO_CHANNEL"
                                    .equals(priceObject.getContentType())
                            || "CHANNEL"
                                    .equals(priceObject.getContentType()))
                    {
                        channelIds.add(priceObject.getContentId());
                    }
                }
            }
        }
        queryDetail(channelIds, vodIds);

    }

    public void queryPriceObjectFailed(int errorCode, ErrorStringNode errorNode)
    {
        // On failure both sides are marked finished with no data, so the progress can close, and
        // an error dialog is built from the error node.
        checkChannelNoDate(true);
        checkVodNoDate(true);
        isChannelSucced = true;
        isVodSucced = true;
        DialogUtil.showErrorDialog(this, errorNode);
        dissmissProgress();
    }

    public void onException(int error)
    {
       // Dismisses the progress directly, without checking the two flags.
       prograssBar.dismiss();
    }
}

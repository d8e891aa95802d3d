/*
 * Shows the contents of one subscription package in two switchable grids, one for VODs and one for
 * channels, using values passed in the starting intent. For price object type "4" it asks
 * SubPackController for the package's price objects, sorts their content ids into VOD and channel
 * id lists, and requests details 24 ids at a time, with the next page requested as either grid is
 * scrolled to its end. For type "3" it queries the package's category and requests the VOD or
 * channel list of each category returned. Both routes end in addVods or addChannels, which append
 * to the lists backing the grid adapters. The visible tab is switched by posting messages to a
 * Handler, and both controllers have their tasks cancelled in onDestroy.
 */
package com.huawei.phone.mqm.mytv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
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
import com.huawei.ott.model.mem.node.CategoryType;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.mem.node.PriceObject;
import com.huawei.ott.model.mem.node.VivacomSubscriber;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.BaseActivity;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.commom.VodLockControl;
import com.huawei.phone.mqm.live.detail.TvChannelDetailActivity;
import com.huawei.phone.mqm.mytv.adapter.SubPdChannelAdapter;
import com.huawei.phone.mqm.mytv.adapter.SubPdVodAdapter;
import com.huawei.phone.mqm.player.MainPlayer;
import com.huawei.phone.mqm.utils.CancelProgressDialog;
import com.huawei.phone.mqm.utils.DealSecondClickUtil;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.huawei.phone.mqm.utils.LayoutUtil;
import com.huawei.phone.mqm.utils.LocalizationUtil;
import com.cylara.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import roboguice.inject.InjectView;

/**
 * Acts as the callback for both controllers, so replies to their requests arrive through the
 * interface methods below, and as the click listener for the tab labels and the back button.
 */
public class PhonePackageContentActivity extends BaseActivity implements
    SubPackCallbackInterface, SubPackDetailCallbackInterface, View.OnClickListener
{

    private static final String TAG = PhonePackageContentActivity.class
        .getName();

    /**
     * Intent extra keys read in init; the caller must supply priceObjectType and pOTimeAndPrice,
     * since init calls methods on both without a null check.
     */
    public static final String contentId_str = "contentId";

    public static final String priceObjectId_str = "priceObjectId";

    public static final String priceObjectType_str = "priceObjectType";

    public static final String priceObjectName_str = "priceObjectName";

    /**
     * Expected to hold a start and an end time in dd/MM/yyyy HH:mm form joined by "~"; without a
     * "~" the second array element is missing and init throws.
     */
    public static final String pOTimeAndPrice_str = "pOTimeAndPrice";

    /**
     * When true, the end time is dropped and the start time is shown behind the order-date label.
     */
    public static final String isAutoRenewable_bool = "isAutoRenewable";

    /**
     * Content type strings compared in queryPriceObjectSuccessd to sort type 2 price objects into
     * VOD ids or channel ids; any other content type is skipped.
     */
    private static final String VIDEO_VOD = "VIDEO_VOD";

    private static final String AUDIO_VOD = "AUDIO_VOD";

    private static final String VOD = "VOD";

    private static final String VIDEO_CHANNEL = "VIDEO_CHANNEL";

    private static final String AUDIO_CHANNEL = "AUDIO_CHANNEL";

    private static final String CHANNEL = "CHANNEL";

    /**
     * Values of the priceObjectType extra: "3" loads by category and "4" loads by price object;
     * any other value shows the VOD no-data view.
     */
    private static final String L_THREE = "3";

    private static final String T_FOUR = "4";

    /**
     * Message codes for handler, choosing which grid is shown.
     */
    private static final int VIEW_VOD = 1;

    private static final int VIEW_CHANNEL = 2;

    /**
     * Error codes from ErrorStringNode that make queryPriceObjectFailed show an error dialog;
     * other codes only dismiss the progress dialog.
     */
    private static final int PARAM_ERROR = 83886081;

    private static final int PACKAGE_NOEXIST = 85983252;

    private static final int PRICE_OBJECT_FAIL = 85983512;

    private CancelProgressDialog progressDialog;

    /**
     * Set at the end of init and used by the item click listeners as the Context for new screens
     * and players.
     */
    private PhonePackageContentActivity mThis;

    @InjectView(R.id.subVodGv)
    protected GridView vodGv;

    @InjectView(R.id.subChannelGv)
    protected GridView channelGv;

    @InjectView(R.id.packageName_tv)
    protected TextView packageNameTv;

    @InjectView(R.id.package_time)
    protected TextView packageTime;

    @InjectView(R.id.channelLayout)
    protected RelativeLayout channelLayout;

    @InjectView(R.id.vodLayout)
    protected RelativeLayout vodLayout;

    protected View nodataLayoutVod;

    protected View nodataLayoutChannel;

    protected TextView nodataTxtVod;

    protected TextView nodataTxtChannel;

    SubPackController subPackController;

    SubPackDetailController subPackDetailController;

    SubPdChannelAdapter subPdChannelAdapter;

    SubPdVodAdapter subPdVodAdapter;

    ImageButton backBtn;

    List<Object> priceObjects = new ArrayList<Object>();

    /**
     * VOD content ids of the package in reply order; loadVodMoreData reads it one page at a time
     * starting at vodoffset.
     */
    List<String> vodIds = new ArrayList<String>();

    List<String> channelIds = new ArrayList<String>();

    /**
     * Backing lists shared with the grid adapters; they are only appended to, or updated in place
     * by onActivityResult, and the adapter must be notified after each change.
     */
    List<Vod> vods = new ArrayList<Vod>();

    List<Channel> channels = new ArrayList<Channel>();

    /**
     * Written by onScroll and compared with the adapter count to detect that the last cell is on
     * screen.
     */
    int vodvisibleLastIndex = 0; // 最后的可视项索引

    int vodvisItemCount = 0; // 当前窗口可见项总数

    int channelvisibleLastIndex = 0; // 最后的可视项索引

    int channelvisItemCount = 0; // 当前窗口可见项总数

    private TextView vodTv;

    private TextView channelTv;

    /**
     * Index of the next id to request, and the page size. With 50 VOD ids, successive calls
     * request ids 0-23, 24-47 and 48-49, leaving vodoffset at 72.
     */
    private int vodoffset = 0;

    private int vodpageCount = 24;

    private int channeloffset = 0;

    private int channelpageCount = 24;

    /**
     * Overwritten in init by the intent extra and passed to GetPriceObjects.
     */
    private String priceObjectId = "-1";

    /**
     * Count of VOD plus channel ids in the last price object reply; it is only logged.
     */
    private int totalCount = 0;

    /**
     * Cleared once the offset reaches the end of the id list, so later scroll ends make no
     * request; onException(String, int) sets both back to true.
     */
    private boolean isVodHasMore = true;

    private boolean isChannelHasMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The view setup calls must run before init, which uses the no-data layouts and the grids;
        // clickVodTv only posts a message, so the VOD tab is shown after onCreate returns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mytvgo_subpackdetail);
        initBack();
        initNoDataLayout();
        initTv();
        initListener();
        clickVodTv();
        init();

    }

    /**
     * 初始化控件
     */
    protected void initTv()
    {
        vodTv = (TextView) findViewById(R.id.mytvgo_subVodNameTv);
        channelTv = (TextView) findViewById(R.id.mytvgo_subPackageTv);
        channelTv.setText(getApplicationContext().getResources().getString(
            R.string.channel));
    }

    /**
     * 初始化监听事件
     */
    protected void initListener()
    {
        vodTv.setOnClickListener(this);
        channelTv.setOnClickListener(this);
    }

    /**
     * 点击VOD tv时显示list
     */
    protected void clickVodTv()
    {
        // Posting rather than calling viewVodTv directly defers the switch to a later pass of the
        // main looper.
        handler.sendMessage(handler.obtainMessage(VIEW_VOD));
    }

    /**
     * 点击channel tv时显示list
     */
    protected void clickChannelTv()
    {
        handler.sendMessage(handler.obtainMessage(VIEW_CHANNEL));
    }

    /**
     * 显示list
     */
    protected void viewVodTv()
    {
        // Only one grid is visible at a time; the active tab label is coloured amber and the other
        // is reset to the inactive colour.
        vodLayout.setVisibility(RelativeLayout.VISIBLE);
        channelLayout.setVisibility(RelativeLayout.GONE);
        // 设置颜色
        channelTv.setTextColor(getResources().getColor(
            R.color.mytvgo_sub_noneclick_vodpack));
        vodTv.setTextColor(getResources().getColor(R.color.amber));
    }

    /**
     * 显示list
     */
    protected void viewChannelTv()
    {
        vodLayout.setVisibility(RelativeLayout.GONE);
        channelLayout.setVisibility(RelativeLayout.VISIBLE);
        // 设置颜色
        vodTv.setTextColor(getResources().getColor(
            R.color.mytvgo_sub_noneclick_vodpack));
        channelTv.setTextColor(getResources().getColor(R.color.amber));
    }

    /**
     * 初始化无数据提示
     */
    protected void initNoDataLayout()
    {
        nodataLayoutVod = findViewById(R.id.no_data_layout_vod);
        // Both no-data views contain a child with the same id, so each text view is looked up
        // inside its own layout rather than across the whole activity.
        nodataTxtVod = (TextView) nodataLayoutVod.findViewById(R.id.nodata_txt);
        nodataTxtVod.setText(getString(R.string.no_data_found));

        nodataLayoutChannel = findViewById(R.id.no_data_layout_channel);
        nodataTxtChannel = (TextView) nodataLayoutChannel
            .findViewById(R.id.nodata_txt);
        nodataTxtChannel.setText(getString(R.string.no_data_found));
    }

    /**
     * Created on the UI thread, so it handles messages on the main looper; unknown codes are
     * ignored.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case VIEW_VOD:
                    viewVodTv();
                    break;
                case VIEW_CHANNEL:
                    viewChannelTv();
                    break;
                default:
                    break;
            }
        }
    };

    public void init()
    {
        // The dialog must exist before the requests below, because showProgressDialog and
        // dismissProgressDialog do nothing while it is null.
        progressDialog = new CancelProgressDialog(this);

        // Adapters are built on the shared lists, so later appends need only notifyDataSetChanged.
        subPdChannelAdapter = new SubPdChannelAdapter(this, channels);
        channelGv.setAdapter(subPdChannelAdapter);
        channelGv.setOnItemClickListener(mChannelItemClickListener);

        subPdVodAdapter = new SubPdVodAdapter(this, vods);
        vodGv.setAdapter(subPdVodAdapter);
        vodGv.setOnItemClickListener(mVodItemClickListener);

        subPackController = new SubPackController(this, this);
        subPackDetailController = new SubPackDetailController(this, this);
        String contentId = getIntent().getStringExtra(contentId_str);
        priceObjectId = getIntent().getStringExtra(priceObjectId_str);
        String priceObjectType = getIntent().getStringExtra(priceObjectType_str);
        String priceObjectName = getIntent().getStringExtra(priceObjectName_str);
        String pOTimeAndPrice = getIntent().getStringExtra(pOTimeAndPrice_str);
        boolean isAutoRenewable = getIntent().getBooleanExtra(
            isAutoRenewable_bool, false);
        // Splits "start~end" into two parts; a date that fails to parse leaves its Date null, and
        // the failure is only printed.
        String time[] = pOTimeAndPrice.split("~");
        Date startDt = null;
        Date endDt = null;
        try
        {
            // The US locale makes parsing of the incoming digits and separators independent of the
            // device language.
            SimpleDateFormat dayFormat = new SimpleDateFormat(
                "dd/MM/yyyy HH:mm", Locale.US);
            startDt = dayFormat.parse(time[0]);
            endDt = dayFormat.parse(time[1]);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }

        // RTL layouts show the year first; either pattern is then converted for the app language.
        if (LayoutUtil.isRTL())
        {
            pOTimeAndPrice = LocalizationUtil.convertDateByAppLanguage(
                "yyyy/MM/dd HH:mm", startDt);
        }
        else
        {
            pOTimeAndPrice = LocalizationUtil.convertDateByAppLanguage(
                "dd/MM/yyyy HH:mm", startDt);
        }

        // Fixed-term packages show start~end, while auto-renewable ones show the order-date label,
        // a space and the start time only.
        if (!isAutoRenewable)
        {
            if (LayoutUtil.isRTL())
            {
                pOTimeAndPrice = pOTimeAndPrice
                    + "~"
                    + LocalizationUtil.convertDateByAppLanguage(
                        "yyyy/MM/dd HH:mm", endDt);
            }
            else
            {
                pOTimeAndPrice = pOTimeAndPrice
                    + "~"
                    + LocalizationUtil.convertDateByAppLanguage(
                        "dd/MM/yyyy HH:mm", endDt);
            }
        }
        else
        {
            pOTimeAndPrice = getString(R.string.orderdate) + " "
                + pOTimeAndPrice;
        }

        packageNameTv.setText(priceObjectName);
        packageTime.setText(pOTimeAndPrice);
        // The dialog stays up until a reply, an error or the no-data branch below dismisses it.
        showProgressDialog();
        if (priceObjectType.equals(T_FOUR))
        {
            // Only this route loads in pages, so only it gets the load-more scroll listeners.
            channelGv.setOnScrollListener(subPdChannelSListener);
            vodGv.setOnScrollListener(subPdVodSListener);
            // The reply arrives in queryPriceObjectSuccessd or queryPriceObjectFailed.
            subPackController.GetPriceObjects(priceObjectId, -1, 0, 0);
        }
        else if (priceObjectType.equals(L_THREE))
        {
            // Category content is requested in one pass, so the listener set here does nothing on
            // scroll.
            channelGv.setOnScrollListener(categorySrollListener);
            vodGv.setOnScrollListener(categorySrollListener);
            List<String> categoryIds = new ArrayList<String>();
            categoryIds.add(contentId);
            // contentId is sent as the category id, and the reply arrives in showCategoryList.
            subPackDetailController.queryCategory(categoryIds);
        }
        else
        {
            dismissProgressDialog();
            DebugLog.info(TAG, "priceObjectType is" + priceObjectType);
            checkNoDataVod(true);
        }
        // Assigned last; the click listeners that read it run only on user input, after init has
        // finished.
        mThis = this;
    }

    public void initBack()
    {
        backBtn = (ImageButton) findViewById(R.id.package_back_btn);
        backBtn.setOnClickListener(this);
    }

    private void showProgressDialog()
    {
        if (null != progressDialog)
        {
            progressDialog.show();
        }
    }

    private void dismissProgressDialog()
    {
        if (null != progressDialog)
        {
            progressDialog.dismiss();
        }
    }

    AbsListView.OnScrollListener subPdChannelSListener = new AbsListView.OnScrollListener()
    {
        // Requests the next page when scrolling stops or a fling starts while the last visible
        // index equals the last adapter position. Example: with 24 cells and cells 16 to 23 on
        // screen, 16 + 8 - 1 = 23 equals 24 - 1, so the next 24 channel ids are requested.
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState)
        {
            //滚到底 滚动停下的时候
            if ((scrollState == SCROLL_STATE_IDLE || scrollState == SCROLL_STATE_FLING)
                && (channelvisibleLastIndex == subPdChannelAdapter.getCount() - 1))
            {
                loadChannelMoreData();
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount)
        {
            channelvisItemCount = visibleItemCount;
            // Keeps the index of the last visible cell for the check above.
            channelvisibleLastIndex = firstVisibleItem + visibleItemCount - 1;
        }
    };

    /**
     * Applies the same end-of-list rule to the VOD grid and loadVodMoreData.
     */
    AbsListView.OnScrollListener subPdVodSListener = new AbsListView.OnScrollListener()
    {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState)
        {
            //滚到底 滚动停下的时候
            if ((scrollState == SCROLL_STATE_IDLE || scrollState == SCROLL_STATE_FLING)
                && vodvisibleLastIndex == subPdVodAdapter.getCount() - 1)
            {
                loadVodMoreData();
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount)
        {
            vodvisItemCount = visibleItemCount;
            vodvisibleLastIndex = firstVisibleItem + visibleItemCount - 1;
        }
    };

    /**
     * Used on the category route, where no paging happens, so scrolling triggers nothing.
     */
    AbsListView.OnScrollListener categorySrollListener = new AbsListView.OnScrollListener()
    {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState)
        {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount)
        {

        }
    };

    // 点击图片
    private AdapterView.OnItemClickListener mVodItemClickListener = new AdapterView.OnItemClickListener()
    {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
            long id)
        {
            // A click within 1000 ms of the previous one is dropped, so the detail screen is not
            // opened twice.
            if(DealSecondClickUtil.isFastDoubleClick(1000L))
            {
                return;
            }
            // The position check skips a click on a cell that has no entry in the list.
            if (position < vods.size())
            {
                Vod vod = vods.get(position);
                // A VOD of type 1 is passed as its own parent to VodLockControl, while other types
                // are passed with no parent; both ask it to check the lock before going to the
                // detail screen.
                if (vod.getVodType() == 1)
                {
                    Vod mFatherVod = vod;
                    VodLockControl vodLockControl = new VodLockControl(mThis,
                        mFatherVod, vod, VodLockControl.ActionType.GOTO_DETAIL);
                    vodLockControl.checkVodIsLock();
                }
                else
                {
                    VodLockControl vodLockControl = new VodLockControl(mThis,
                        null, vod, VodLockControl.ActionType.GOTO_DETAIL);
                    vodLockControl.checkVodIsLock();
                }

            }
        }

    };

    // 点击图片
    private AdapterView.OnItemClickListener mChannelItemClickListener = new AdapterView.OnItemClickListener()
    {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
            long id)
        {
            if (position < channels.size())
            {
                Channel channel = channels.get(position);
                // Phones open the channel detail screen with the channel as the Parcelable
                // "Channel" extra; tablets start playback directly through MainPlayer.
                if (!Settings.isTablet())
                {
                    Activity activity = mThis;
                    if (null != activity)
                    {
                        Intent intent = new Intent(
                            mThis,
                            TvChannelDetailActivity.class);
                        intent.putExtra("Channel", (Parcelable) channel);
                        activity.startActivity(intent);
                    }
                }
                else
                {
                    MainPlayer mainPlayer = new MainPlayer();
                    mainPlayer.startTvPlayer(mThis,
                        channel, null);
                }
            }
        }
    };

    @Override
    public void queryPriceObjectSuccessd(List<PriceObject> priceObjectList)
    {
        // An empty reply only dismisses the dialog; the no-data views are left as they are.
        if (!priceObjectList.isEmpty())
        {
            List<String> tempChannelIds = new ArrayList<String>();
            List<String> tempVodIds = new ArrayList<String>();
            for (PriceObject object : priceObjectList)
            {
                // Only price objects of type 2 are read; within them the content type decides
                // which id list gets the id.
                if (object.getType() == 2)
                {
                    if (object.getContentType().equals(VIDEO_VOD)
                        || object.getContentType().equals(AUDIO_VOD)
                        || object.getContentType().equals(VOD))
                    {
                        tempVodIds.add(object.getContentId());
                        //show VOD
                    }
                    else if (object.getContentType().equals(VIDEO_CHANNEL)
                        || object.getContentType().equals(AUDIO_CHANNEL)
                        || object.getContentType().equals(CHANNEL))
                    {
                        tempChannelIds.add(object.getContentId());
                        //show Channel
                    }
                }
            }
            totalCount = tempChannelIds.size() + tempVodIds.size();
            DebugLog.info("totalCount", "" + totalCount);
            // The ids are appended, then the first page of each list is requested; when a kind has
            // no ids, its load shows its no-data view and clears its has-more flag.
            vodIds.addAll(tempVodIds);
            channelIds.addAll(tempChannelIds);
            loadChannelMoreData();
            loadVodMoreData();

            // Dismissed as soon as the page requests are sent, not when their details arrive.
            dismissProgressDialog();
        }
        else
        {
            dismissProgressDialog();
            DebugLog.info(TAG, "queryPriceObjectSuccessd NO DATA");
        }
    }

    /**
     * Called with false whenever a VOD page request is sent, and with true when the first VOD page
     * has no ids.
     */
    protected void checkNoDataVod(boolean isNoData)
    {
        if (isNoData)
        {
            nodataLayoutVod.setVisibility(View.VISIBLE);
        }
        else
        {
            nodataLayoutVod.setVisibility(View.GONE);
        }
    }

    protected void checkNoDataChannel(boolean isNoData)
    {
        if (isNoData)
        {
            nodataLayoutChannel.setVisibility(View.VISIBLE);
        }
        else
        {
            nodataLayoutChannel.setVisibility(View.GONE);
        }
    }

    /**
     * An error without a message only hides the dialog; the has-more flags keep their values.
     */
    @Override
    public void onException(int errorTag)
    {
        dismissProgressDialog();
    }

    @Override
    public void onClick(View v)
    {
        // The three checks are independent, and a view id that matches none of them is ignored.
        if (v.getId() == R.id.mytvgo_subVodNameTv || v.getId() == R.id.mytv_subpdBtn)
        {
            clickVodTv();
        }
        if (v.getId() == R.id.mytvgo_subPackageTv || v.getId() == R.id.mytv_subchannelBtn)
        {
            clickChannelTv();
        }
        if (v.getId() == R.id.package_back_btn || v.getId() == R.id.package_back_btv)
        {
            finish();
        }
    }

    @Override
    public void showVodContentDetail(List<Vod> vodList)
    {

        // A null or empty reply is ignored and leaves the grid as it was.
        if (null != vodList && !vodList.isEmpty())
        {
            addVods(vodList);
        }

    }

    @Override
    public void showChannelDetail(List<Channel> channelList)
    {
        if (null != channelList && !channelList.isEmpty())
        {
            addChannels(channelList);
        }
    }

    /**
     * Synchronized so that appends from separate replies do not interleave; the notify makes the
     * grid redraw from the shared list.
     */
    private synchronized void addVods(List<Vod> vodList)
    {
        vods.addAll(vodList);
        subPdVodAdapter.notifyDataSetChanged();
    }

    private synchronized void addChannels(List<Channel> channelList)
    {
        channels.addAll(channelList);
        subPdChannelAdapter.notifyDataSetChanged();
    }

    @Override
    public void onException(String error, int errorTag)
    {
        // Re-enables both page loaders, so the next scroll to the end asks for the page after the
        // current offset; the offsets themselves are not rolled back.
        isVodHasMore = true;
        isChannelHasMore = true;
        dismissProgressDialog();
    }

    @Override
    public void showCategoryList(List<Category> categoryList)
    {
        // Each category is handled by its type: VOD types request that category's VOD list and
        // channel types its channel list, both with offset 0 and count -1; other types are
        // skipped.
        Category category = null;
        for (int i = 0; i < categoryList.size(); i++)
        {
            category = categoryList.get(i);
            if (category.getType() == CategoryType.VIDEO_VOD
                || category.getType() == CategoryType.AUDIO_VOD
                || category.getType() == CategoryType.VOD)
            {
                subPackDetailController.getVodListByCategoryId(
                    category.getCategoryId(), 0,
                    -1, "0");
            }
            else if (category.getType() == CategoryType.VIDEO_CHANNEL
                || category.getType() == CategoryType.AUDIO_CHANNEL
                || category.getType() == CategoryType.CHANNEL)
            {
                subPackDetailController.getChannelListByCategoryId(
                    category.getCategoryId(), 0,
                    -1);
            }
        }
        // Dismissed after the requests are sent; their results arrive later through
        // showVodListData and showChannelListData.
        dismissProgressDialog();
    }

    @Override
    public void showVodListData(List<Vod> vodList)
    {
        // Category results take the same append path as the paged details.
        showVodContentDetail(vodList);

    }

    @Override
    public void showChannelListData(List<Channel> channelList)
    {
        showChannelDetail(channelList);

    }

    @Override
    public void queryPriceObjectFailed(int errorCode,
        ErrorStringNode errorNodeInfo)
    {
        // Only the three listed codes show an error dialog; any non-null node hides the progress
        // dialog.
        if (errorNodeInfo != null)
        {
            long errorNode = errorNodeInfo.getErrorCode();
            if (PARAM_ERROR == errorNode)
            {
                DialogUtil.showErrorDialog(this, errorNodeInfo);
            }
            else if (PACKAGE_NOEXIST == errorNode)
            {
                DialogUtil.showErrorDialog(this, errorNodeInfo);
            }
            else if (PRICE_OBJECT_FAIL == errorNode)
            {
                DialogUtil.showErrorDialog(this, errorNodeInfo);
            }
            dismissProgressDialog();
        }
    }

    /**
     * 下拉加载更多
     */
    private void loadVodMoreData()
    {
        // Takes up to vodpageCount ids starting at vodoffset and requests their details, which
        // come back through showVodContentDetail.
        if (!isVodHasMore)
        {
            return;
        }
        List<String> vodContentIdList = new ArrayList<String>();
        if (!vodIds.isEmpty())
        {
            for (int i = vodoffset; i < vodoffset + vodpageCount
                && i < vodIds.size(); i++)
            {
                vodContentIdList.add(vodIds.get(i));
            }
        }
        if (!vodContentIdList.isEmpty())
        {
            subPackDetailController.queryVideoVod(vodContentIdList);
            checkNoDataVod(false);
        }
        // The no-data view is shown only when the first page is empty, meaning the package has no
        // VOD ids.
        if (vodoffset == 0 && vodContentIdList.isEmpty())
        {
            checkNoDataVod(true);
        }
        // The offset advances even when nothing was requested, and once it reaches the list size
        // no later call makes a request. Example: with 24 ids the first call requests ids 0-23 and
        // moves the offset to 24, so isVodHasMore is cleared.
        vodoffset += vodpageCount;
        if (vodoffset >= vodIds.size())
        {
            isVodHasMore = false;
        }
    }

    /**
     * 下拉加载更多
     */
    private void loadChannelMoreData()
    {
        // Mirrors loadVodMoreData using channelIds, channeloffset and queryVideoChannel, with
        // replies through showChannelDetail.
        if (!isChannelHasMore)
        {
            return;
        }
        List<String> channelContentIdList = new ArrayList<String>();
        if (!channelIds.isEmpty())
        {
            for (int i = channeloffset; i < channeloffset + channelpageCount
                && i < channelIds.size(); i++)
            {
                channelContentIdList.add(channelIds.get(i));
            }
        }

        if (!channelContentIdList.isEmpty())
        {
            subPackDetailController.queryVideoChannel(channelContentIdList);
            checkNoDataChannel(false);
        }
        if (channeloffset == 0 && channelContentIdList.isEmpty())
        {
            checkNoDataChannel(true);
        }
        channeloffset += channelpageCount;
        if (channeloffset >= channelIds.size())
        {
            isChannelHasMore = false;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        DebugLog.debug(TAG, "onActivityResult=" + requestCode + "resultCode="
            + resultCode);

        // The result carries VOD ids and their new scores as parallel lists, and each VOD in the
        // grid whose id matches gets the score at the same index. Example: VOD_ID [a, b] with
        // VOD_SCORE [7, 9] sets a's score to 7 and b's to 9.
        if (data != null)
        {
            List<String> idList = data
                .getStringArrayListExtra("VOD_ID");
            // scoreList must be at least as long as idList, since a score is read at each matching
            // id's index.
            List<Integer> scoreList = data
                .getIntegerArrayListExtra("VOD_SCORE");

            if (idList != null)
            {
                for (int i = 0; i < vods.size(); i++)
                {
                    for (int j = 0; j < idList.size(); j++)
                    {
                        Vod mvod = vods.get(i);
                        if (idList.get(j).equals(mvod.getId()))
                        {
                            // Removing the VOD and adding it back at index i keeps it in the same
                            // grid position.
                            vods.remove(i);
                            mvod.setAverageScore(scoreList.get(j));
                            vods.add(i, mvod);
                        }
                    }
                }
                subPdVodAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The profile and subscriber callbacks required by the interfaces have no use in this screen.
     */
    @Override
    public void getAllProfile(List<MultiProfile> multiProfiles)
    {

    }

    @Override
    public void getAllSubscriber(List<VivacomSubscriber> vivaSubscribers)
    {

    }

    @Override
    protected void onDestroy()
    {
        // Hides and drops the dialog, then cancels pending tasks on both controllers before the
        // activity is torn down.
        dismissProgressDialog();
        progressDialog = null;
        subPackController.cancelAllTask();
        subPackDetailController.cancelAllTask();
        super.onDestroy();
    }
}

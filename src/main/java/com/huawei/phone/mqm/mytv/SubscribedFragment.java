/*
 * Shows the user's subscriptions in two switchable tabs: rented VOD items in a grid, and
 * subscribed packages in a list (phone) or grid (tablet), wired by doPhoneView or doPadView. A tab
 * click is debounced, then the query for that tab is sent while a main-thread message clears and
 * swaps the visible view. Results come back through the SubPackOrderCallbackInterface methods,
 * which fill the shared vods, mContentList and myPackageList that the adapters draw. Rental
 * content has expired items removed before its VOD details are fetched. Tapping an item goes
 * through VodLockControl or opens a package activity, and auto-renewal changes go through
 * SubscriptionListener, which re-queries the packages on success.
 */
package com.huawei.phone.mqm.mytv;

import android.content.Intent;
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
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.mytv.SubPackOrderCallbackInterface;
import com.huawei.ott.controller.mytv.SubPackOrderController;
import com.huawei.ott.controller.ntp.NtpTimeService;
import com.huawei.ott.controller.right.subscribe.CancelSubscribeCallbackInterface;
import com.huawei.ott.controller.right.subscribe.CancelSubscribeController;
import com.huawei.ott.controller.right.subscribe.SubscribeCallbackInterface;
import com.huawei.ott.controller.right.subscribe.SubscribeController;
import com.huawei.ott.controller.right.subscribe.SubscribeControllerInterface;
import com.huawei.ott.controller.vod.controller.FatherVodController;
import com.huawei.ott.controller.vod.controller.ISeriesBookmarkCallback;
import com.huawei.ott.controller.vod.controller.SeriesVodBookmarkSerivce;
import com.huawei.ott.controller.vod.view.IFatherVodView;
import com.huawei.ott.model.mem.node.Content;
import com.huawei.ott.model.mem.node.ContentType;
import com.huawei.ott.model.mem.node.SubscriptionInfo;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.model.mem.request.CancelSubscribeRequest;
import com.huawei.ott.model.mem.request.SubscribeRequest;
import com.huawei.ott.model.mem.response.CancelSubscribeResponse;
import com.huawei.ott.utils.DateCalendarUtils;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.BaseFragment;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.commom.VodLockControl;
import com.huawei.phone.mqm.mytv.adapter.SubPackOrderAdapter;
import com.huawei.phone.mqm.mytv.adapter.SubVodAdapter;
import com.huawei.phone.mqm.utils.CancelProgressDialog;
import com.huawei.phone.mqm.utils.DealSecondClickUtil;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.huawei.phone.mqm.utils.VodHelper;
import com.cylara.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import roboguice.inject.InjectView;

/**
 * 我订阅的内容
 *
 */
public class SubscribedFragment extends BaseFragment implements
        AdapterView.OnItemClickListener, View.OnClickListener, SubPackOrderCallbackInterface,
        IFatherVodView, ISeriesBookmarkCallback {
    private static final String TAG = SubscribedFragment.class.getName();

    /**
     * Used both as Handler message codes and as the keys isFastDoubleClick uses to pick which
     * tab's last-click time to check.
     */
    private static final int VIEW_RENT = 1;
    private static final int VIEW_PACKAGE = 2;

    // query subscription package
    private SubPackOrderAdapter subPackOrderAdapter;
    ListView subPackageList;
    TextView tvMypackages;

    GridView gridsubPackageList;
    Button btnMypackages;

    @InjectView(R.id.no_data_layout)
    private LinearLayout nodataLayout;

    @InjectView(R.id.nodata_txt) private TextView nodataTxt;

    // query vodList
    private SubVodAdapter subVodAdapter;
    GridView subVodList;
    TextView tvMyRentals;

    GridView gridsubVodList;
    Button btnMyRentals;

    /**
     * Filled by showContentDetail and cleared on each switch to the rentals tab; the rental item
     * click listener reads it by grid position.
     */
    private List<Vod> vods = new ArrayList<Vod>();
    /**
     * Holds only subscriptions of price object type 3 or 4, merged by id. It is shared with
     * subPackOrderAdapter, and its order matches the positions the package click listener reads.
     */
    private List<SubscriptionInfo> myPackageList = new ArrayList<SubscriptionInfo>();
    /**
     * Unexpired rental contents from showMyContent, handed to SubVodAdapter alongside vods.
     */
    private List<Content> mContentList = new ArrayList<Content>();
    private SubPackOrderController subPackOrderController;
    
    private SubscribeControllerInterface subscribeControllerInterface;
    private CancelSubscribeController cancelSubscribeControllerInterface;

    private CancelProgressDialog progressDialog;
    /**
     * Time of the last tab click, in milliseconds, whether that click was accepted or rejected.
     * Zero means no click yet, so the first click always gives a large gap and is never taken as a
     * double click.
     */
    private long lastClickRenetTime = 0;
    private long lastClickPackageTime = 0;

    /**
     * One listener serves both the subscribe and the cancel-subscribe controllers.
     */
    private SubscriptionListener listener = new SubscriptionListener();

    SeriesVodBookmarkSerivce vodBookmarkSerivce;

    /**
     * Created on the main thread, so the tab view swap runs after the current click handling
     * returns, which is after the query for that tab has been sent.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case VIEW_RENT:
                viewClickMyRent();
                break;
            case VIEW_PACKAGE:
                viewClickMyPackage();
                break;
            default:
                break;
            }
        }
    };

    /**
     * Routes a tap by series kind. A father series goes to VodLockControl with itself as both
     * father and item. A child series first asks FatherVodController for its father, with this
     * fragment as the view that receives showVod. Any other VOD goes to VodLockControl with no
     * father. Taps within 1000 ms of the previous one are ignored, and a position past the end of
     * vods does nothing.
     */
    private AdapterView.OnItemClickListener mVodItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                int position, long id) {
            if (!DealSecondClickUtil.isFastDoubleClick(1000)) {
                if (position < vods.size()) {
                    Vod vod = vods.get(position);
                    if (VodHelper.isFatherSeries(vod)) {
                        Vod mFatherVod = vod;
                        VodLockControl control = new VodLockControl(
                                getActivity(), mFatherVod,
                                vod,
                                VodLockControl.ActionType.GOTO_DETAIL,
                                 getParentFragment());
                        control.checkVodIsLock();
                    } else if (VodHelper.isChildSeries(vod)) {
                        FatherVodController vodDetailController = new FatherVodController(
                                SubscribedFragment.this, getActivity());
                        vodDetailController.getFatherVod(vod);
                    } else {
                        new VodLockControl(getActivity(), null,
                                vod, 
                                VodLockControl.ActionType.GOTO_DETAIL,
                                 getParentFragment()).checkVodIsLock();
                    }
                }
            }
        }
    };

    /**
     * Gathers the tapped subscription's ids, type, name and time/price text into extras for the
     * package content activity, phone or tablet. The price object type becomes a String by
     * concatenation, and a null name is replaced by the unknown string resource. isAutoRenewable
     * is true only when the subscription is continuable and the adapter also reports it as
     * auto-continuable.
     */
    private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                int position, long id) {
            if (position < myPackageList.size()) {
                String contentId = myPackageList.get(position).getContentId();
                String priceObjectId = myPackageList.get(position)
                        .getPriceObjectId();
                String priceObjectType = myPackageList.get(position)
                        .getPriceObjectType() + "";
                String priceObjectName = myPackageList.get(position).getName();
                if (priceObjectName == null) {
                    priceObjectName = getActivity().getString(R.string.unknown_string);
                }
                String pOTimeAndPrice = subPackOrderAdapter
                        .getTimeDetail(myPackageList.get(position));
                boolean isAutoRenewable = false;
                SubscriptionInfo subscriptionInfo = myPackageList
                        .get(position);
                if (subscriptionInfo.isContinueable()
                        && subPackOrderAdapter
                                .isAutoContinueable(subscriptionInfo)) {
                    isAutoRenewable = true;
                }
                if (!Settings.isTablet()) {
                    Intent intent = new Intent(getActivity(),
                            PhonePackageContentActivity.class);
                    intent.putExtra("contentId", contentId);
                    intent.putExtra("priceObjectId", priceObjectId);
                    intent.putExtra("priceObjectType", priceObjectType);
                    intent.putExtra("priceObjectName", priceObjectName);
                    intent.putExtra("pOTimeAndPrice", pOTimeAndPrice);
                    intent.putExtra("isAutoRenewable", isAutoRenewable);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(),
                            TabPackageContentActivity.class);
                    intent.putExtra("contentId", contentId);
                    intent.putExtra("priceObjectId", priceObjectId);
                    intent.putExtra("priceObjectType", priceObjectType);
                    intent.putExtra("priceObjectName", priceObjectName);
                    intent.putExtra("pOTimeAndPrice", pOTimeAndPrice);
                    intent.putExtra("isAutoRenewable", isAutoRenewable);
                    startActivity(intent);

                }
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mytvgo_sub, container, false);
    }

    /**
     * The controllers, the progress dialog and both subscribe controllers are built before the
     * layout is wired. This order is needed because clickMyrent at the end at once shows the
     * dialog and starts the rentals query, which makes rentals the first tab shown.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        subPackOrderController = new SubPackOrderController(getActivity(),
                this);
        vodBookmarkSerivce = new SeriesVodBookmarkSerivce(getActivity(), this);
        progressDialog = new CancelProgressDialog(getActivity());
        cancelSubscribeControllerInterface = new CancelSubscribeController(getContext(), listener);
        subscribeControllerInterface = new SubscribeController(getContext(), listener);
        nodataTxt.setText(getActivity().getString(R.string.no_data_found));
        if (!Settings.isTablet()) {
            doPhoneView(view);
        } else {
            doPadView(view);

        }

        clickMyrent();
    }

    /**
     * With isEmpty true, both adapters' lists are cleared and the empty-state layout is shown;
     * with false, only the empty-state layout is hidden.
     */
    private void checkNoData(boolean isEmpty) {
        if (isEmpty) {
            if (null != subPackOrderAdapter) {
                subPackOrderAdapter.clearAdapterList();
            }
            if (null != subVodAdapter) {
                subVodAdapter.clearAdapterList();
            }
            nodataLayout.setVisibility(View.VISIBLE);
        } else {
            nodataLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Phone layout: TextView tabs and a ListView for packages. Both adapters get the fragment's
     * own lists, so later changes to those lists show up after notifyDataSetChanged.
     */
    private void doPhoneView(View view) {
        tvMyRentals = (TextView) view.findViewById(R.id.mytvgo_subVodNameTv);
        tvMypackages = (TextView) view.findViewById(R.id.mytvgo_subPackageTv);

        subVodList = (GridView) view.findViewById(R.id.subVodList);
        subVodAdapter = new SubVodAdapter(getActivity(), vods, mContentList);
        subVodList.setAdapter(subVodAdapter);
        subVodList.setOnItemClickListener(mVodItemClickListener);

        subPackageList = (ListView) view.findViewById(R.id.subPackageList);
        subPackOrderAdapter = new SubPackOrderAdapter(getActivity(),
                myPackageList, this);
        subPackageList.setAdapter(subPackOrderAdapter);
        subPackageList.setOnItemClickListener(mItemClickListener);
        tvMyRentals.setOnClickListener(this);
        tvMypackages.setOnClickListener(this);
    }

    /**
     * Tablet layout: Button tabs whose selected state marks the current tab, and a GridView for
     * packages. The view ids are the same as in the phone layout, so onClick handles both.
     */
    private void doPadView(View view) {
        btnMyRentals = (Button) view.findViewById(R.id.mytvgo_subVodNameTv);
        btnMypackages = (Button) view.findViewById(R.id.mytvgo_subPackageTv);

        gridsubVodList = (GridView) view.findViewById(R.id.subVodList);
        subVodAdapter = new SubVodAdapter(getActivity(), vods, mContentList);
        gridsubVodList.setAdapter(subVodAdapter);
        gridsubVodList.setOnItemClickListener(mVodItemClickListener);

        gridsubPackageList = (GridView) view.findViewById(R.id.subPackageList);
        subPackOrderAdapter = new SubPackOrderAdapter(getActivity(),
                myPackageList, this);
        gridsubPackageList.setAdapter(subPackOrderAdapter);
        gridsubPackageList.setOnItemClickListener(mItemClickListener);
        btnMyRentals.setOnClickListener(this);
        btnMypackages.setOnClickListener(this);
    }

    /**
     * progressDialog is set to null after dismissing, so any callback that arrives later finds
     * showProgressDialog and dismissProgressDialog to be no-ops.
     */
    @Override
    public void onDestroy() {
        dismissProgressDialog();
        progressDialog = null;
        subPackOrderController.cancelAllTask();
        super.onDestroy();
    }

    /**
     * Ignored when the previous rentals click was under 500 ms ago. The view switch is queued, the
     * dialog is shown and the content query is sent at once; its result arrives in showMyContent
     * or onQueryMyContentException.
     */
    private void clickMyrent() {
        if (!isFastDoubleClick(500, VIEW_RENT)) {
            handler.sendMessage(handler.obtainMessage(VIEW_RENT));
            showProgressDialog();
            subPackOrderController.getMyContent(ContentType.VOD,
                    1,
                    -1,
                    0, 3);
        }
    }

    /**
     * Empties the rental data so the new query's results are not appended to old ones. It then
     * shows the rentals view and marks its tab: amber text on phone, selected state on tablet.
     */
    private void viewClickMyRent() {
        if (vods != null) {
            vods.clear();
        }
        if (subVodAdapter != null) {
            subVodAdapter.notifyDataSetChanged();
        }
        if (mContentList != null) {
            mContentList.clear();
        }

        // clear no data when toggle views
        checkNoData(false);
        if (!Settings.isTablet()) {
            subVodList.setVisibility(View.VISIBLE);
            subPackageList.setVisibility(View.GONE);
            tvMypackages.setTextColor(getResources().getColor(
                    R.color.mytvgo_sub_noneclick_vodpack));
            tvMyRentals.setTextColor(getResources()
                    .getColor(R.color.amber));

        } else {
            gridsubVodList.setVisibility(View.VISIBLE);
            gridsubPackageList.setVisibility(View.GONE);
            btnMyRentals.setSelected(true);
            btnMypackages.setSelected(false);
        }
    }

    /**
     * Mirror of viewClickMyRent for the packages tab; mContentList is left unchanged.
     */
    private void viewClickMyPackage() {
        if (myPackageList != null) {
            myPackageList.clear();
        }
        if (subPackOrderAdapter != null) {
            subPackOrderAdapter.notifyDataSetChanged();
        }
        // clear no data when toggle views
        checkNoData(false);
        if (!Settings.isTablet()) {
            subVodList.setVisibility(View.GONE);
            subPackageList.setVisibility(View.VISIBLE);
            tvMypackages.setTextColor(getResources()
                    .getColor(R.color.amber));
            tvMyRentals.setTextColor(getResources().getColor(
                    R.color.mytvgo_sub_noneclick_vodpack));
        } else {
            gridsubVodList.setVisibility(View.GONE);
            gridsubPackageList.setVisibility(View.VISIBLE);
            btnMyRentals.setSelected(false);
            btnMypackages.setSelected(true);
        }
    }

    /**
     * Same debounce and ordering as clickMyrent, with its own 500 ms window; results arrive in
     * QueryOrderSecceed or QueryOrderFailed.
     */
    private void clickMypackage() {
        if (!isFastDoubleClick(500, VIEW_PACKAGE)) {
            handler.sendMessage(handler.obtainMessage(VIEW_PACKAGE));
            showProgressDialog();
            sendQueryOrder();
        }
    }

    /**
     * Sends the query with fixed arguments. It is also called after a successful subscribe or
     * cancel, so the package list reflects the change; the dialog shown by that request stays up
     * until the query callback dismisses it.
     */
    private void sendQueryOrder() {
        String profileId = "-1";
        int offset = 0;
        int count = 0;
        int istoken = 0;
        int orderType = 0;
        int status = 1;
        subPackOrderController.QueryOrder(profileId,
                -1,
                offset, count, istoken, orderType, status);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Both layouts use the same view ids for their tabs, so one switch covers the TextViews and
     * the Buttons.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.mytvgo_subVodNameTv:
            clickMyrent();
            break;
        case R.id.mytvgo_subPackageTv:
            clickMypackage();
            break;
        default:
            break;
        }
    }

    /**
     * Updates the average score of each listed VOD whose id appears in the VOD_ID extra, using the
     * score at the same index in VOD_SCORE. Removing and reinserting at index i keeps the grid
     * order. Example: VOD_ID ["a"], VOD_SCORE [4] and vods[2] with id "a" set vods[2]'s score to
     * 4. Nothing changes when the result has no data or no VOD_ID list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        DebugLog.debug(TAG, "onActivityResult=" + requestCode
                + "resultCode=" + resultCode);
        if (data != null) {
            List<String> vodIdList = data
                    .getStringArrayListExtra("VOD_ID");
            List<Integer> vodScoreList = data
                    .getIntegerArrayListExtra("VOD_SCORE");
            if (vodIdList != null) {
                for (int i = 0; i < vods.size(); i++) {
                    for (int j = 0; j < vodIdList.size(); j++) {
                        Vod mvod = vods.get(i);
                        if (vodIdList.get(j).equals(mvod.getId())) {
                            vods.remove(i);
                            mvod.setAverageScore(vodScoreList.get(j));
                            vods.add(i, mvod);
                        }
                    }
                }
                subVodAdapter.notifyDataSetChanged();
            }
        }
    }
    
    /**
     * 
     * <filter out expired vod>。
     * 
     * @param contents
     * @return
     * 
     */
    public List<Content> filterExpiryDate(List<Content>  contents) {
        List<Content>  retContents = new ArrayList<Content> ();
                
        // The NTP-based server time is read once, so every content is compared against the same
        // instant.
        long serverTime =NtpTimeService.queryNtpTime();
        for (Content c : contents) {
            long endDate = 0;
            String endTime = c.getSerendtime();
            // An end time with no dash goes through the UTC-to-local converter. One with a dash is
            // parsed as "yyyy-MM-dd HH:mm:ss" and shifted by the raw offset of the configured time
            // zone.
            if (endTime.indexOf("-") == -1) {
                endDate = DateCalendarUtils.converUtcToLocalDate(
                                c.getSerendtime()).getTime();
            } else {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                format.setTimeZone(TimeZone.getTimeZone("GMT00:00"));
                TimeZone timezone = TimeZone.getTimeZone(
                        DateCalendarUtils.getTimeZone());
                try {
                    endDate = format.parse(c.getSerendtime()).getTime()
                            + timezone.getRawOffset();
                } catch (ParseException e) {
                    // If parsing fails, endDate stays 0, so the item counts as expired and is
                    // dropped.
                    DebugLog.printException(e);
                }       
            }
            // Dividing by the milliseconds in a day does not change the sign, so an item is kept
            // exactly when its end is after serverTime. Example: an end one hour later gives
            // 3600000 / 86400000 ≈ 0.04 > 0, so it is kept. An end equal to serverTime gives 0, so
            // it is logged and dropped.
            long diff = endDate - serverTime;
            if((diff/ (3600 * 24 * 1000f)) > 0) {
                retContents.add(c);
            }else{
                DebugLog.info(TAG, c.getId()+" "+c.getName()+" "+ endTime+" "
                        +endDate+ " "+serverTime);
            }                
        }
        return retContents;
    }

    /**
     * The unexpired contents are appended to mContentList, then their ids are sent for VOD
     * details, which come back in showContentDetail. The dialog is dismissed as soon as the detail
     * request is sent. An empty filtered list shows the empty state instead.
     */
    @Override
    public void showMyContent(List<Content>  myContentList) {
        List<String> list = new ArrayList<String>();
        List<Content>  contents = new ArrayList<Content> ();
        contents = filterExpiryDate(myContentList);
        if (null == contents || contents.isEmpty()) {
            checkNoData(true);
            dismissProgressDialog();
        } else {
            for (int i = 0; i < contents.size(); i++) {
                Content content = contents.get(i);
                list.add(content.getId());
            }
            mContentList.addAll(contents);
            subPackOrderController.getVodContentDetail(list);
            dismissProgressDialog();
        }
    }

    /**
     * Appends to vods rather than replacing it; viewClickMyRent is what clears it between queries.
     * The empty state follows the combined list.
     */
    @Override
    public void showContentDetail(List<Vod> vodList) {
        DebugLog.info(TAG, "vodList" + vodList);
        vods.addAll(vodList);
        subVodAdapter.setDatas(vods);
        subVodAdapter.notifyDataSetChanged();
        checkNoData(vods.isEmpty());
    }

    /**
     * progressDialog is null after onDestroy, and then nothing is shown.
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            return;
        }
        progressDialog.show();
    }

    private void dismissProgressDialog() {
        if (progressDialog == null) {
            return;
        }
        progressDialog.dismiss();
    }

    @Override
    public void onPause() {
        dismissProgressDialog();
        super.onPause();
    }

    /**
     * Error codes for which QueryOrderFailed shows the error dialog.
     */
    private static final int DB_EXCEPTION = 117833984;

    private static final int NET_EXCEPTION = 117834240;

    private static final int NO_OBJECTS = 117833729;

    private static final int QUERY_FAILED = 117833730;

    private static final int DATA_KEYID_EMPTY = 85983449;

    /**
     * The price object types QueryOrderSecceed keeps; subscriptions of other types are not shown.
     */
    private static final int L_THREE = 3;

    private static final int T_FOUR = 4;

    // PLAYREADY license not configured.
    private static final int PLAYREADY_NO_CONFIG = 85983454;

    private static final int TRIGGER_EXCEPTION = 85983455;

    private static final int NO_PRI = 85983514;

    /**
     * Rebuilds myPackageList from scratch, keeping types 3 and 4 and merging entries that share an
     * id through addToSubscriptionList. If filtering leaves nothing, the empty state is shown even
     * though the server returned items.
     */
    @Override
    public void QueryOrderSecceed(List<SubscriptionInfo> subscriptionInfoList) {

        if (null == subscriptionInfoList || subscriptionInfoList.isEmpty()) {
            checkNoData(true);
            dismissProgressDialog();

        } else {
            if (myPackageList != null) {
                myPackageList.clear();
            }
            for (int i = 0; i < subscriptionInfoList.size(); i++) {
                SubscriptionInfo info = subscriptionInfoList.get(i);
                if (info.getPriceObjectType() == L_THREE
                        || info.getPriceObjectType() == T_FOUR) {
                    addToSubscriptionList(info);
                }
            }
            subPackOrderAdapter.setList(myPackageList);
            subPackOrderAdapter.notifyDataSetChanged();
            dismissProgressDialog();
            checkNoData(myPackageList.isEmpty());
        }
    }

    /**
     * Only the listed codes get an error dialog; other codes only end the wait. With a null node,
     * the progress dialog is not dismissed here.
     */
    @Override
    public void QueryOrderFailed(int errorType, ErrorStringNode errorNode) {
        if (null != errorNode) {
            if (NO_OBJECTS == errorNode.getErrorCode()) {
                DialogUtil.showErrorDialog(getActivity(), errorNode);

            } else if (QUERY_FAILED == errorNode.getErrorCode()) {
                DialogUtil.showErrorDialog(getActivity(), errorNode);
                
            } else if (DB_EXCEPTION == errorNode.getErrorCode()) {
                DialogUtil.showErrorDialog(getActivity(), errorNode);

            } else if (NET_EXCEPTION == errorNode.getErrorCode()) {
                DialogUtil.showErrorDialog(getActivity(), errorNode);

            } else if (TRIGGER_EXCEPTION == errorNode.getErrorCode()) {
                DialogUtil.showErrorDialog(getActivity(), errorNode);

            } else if (PLAYREADY_NO_CONFIG == errorNode.getErrorCode()) {
                DialogUtil.showErrorDialog(getActivity(), errorNode);
            } else if (DATA_KEYID_EMPTY == errorNode.getErrorCode()) {
                DialogUtil.showErrorDialog(getActivity(), errorNode);

            } else if (NO_PRI == errorNode.getErrorCode()) {
                DialogUtil.showErrorDialog(getActivity(), errorNode);
            }
            dismissProgressDialog();
        }

    }

    /**
     * Ends the wait; no message is shown.
     */
    @Override
    public void onOrderException(int errorId) {
        dismissProgressDialog();
        
    }

    /**
     * Returns true when the same tab was clicked more than 0 and fewer than time milliseconds ago.
     * The stored time is updated even for a rejected click, so a run of quick clicks stays
     * rejected until a gap of at least time passes. Example with time 500: clicks at t and t+300
     * give a gap of 300, so the second is rejected; a third at t+900 gives 600 and is accepted. An
     * ix other than the two view codes gives a gap of 0 and returns false.
     */
    public boolean isFastDoubleClick(long time, int ix) {
        long curTime = System.currentTimeMillis();
        long timeSpace = 0;
        if (ix == VIEW_RENT) {
            timeSpace = curTime - lastClickRenetTime;
            lastClickRenetTime = curTime;
        } else if (ix == VIEW_PACKAGE) {
            timeSpace = curTime - lastClickPackageTime;
            lastClickPackageTime = curTime;
        }
        if (0 < timeSpace && timeSpace < time) {
            return true;
        }

        return false;
    }

    @Override
    public void onQueryMyContentException(int errorId) {
        dismissProgressDialog();
        
    }

    @Override
    public void onGetVodContentDetailException(int errorId) {
        dismissProgressDialog();
        
    }

    /**
     * 查询子集的书签
     * 
     * @param vod
     *            子集vod
     * @param fatherVod
     *            父vod
     * 
     */
    @Override
    public void showVod(Vod vod, Vod fatherVod) {
        // Receives the child and its father from FatherVodController; the bookmark query's result
        // arrives in onQueryChildSeries.
        vodBookmarkSerivce.queryBookmarkForChildSeries(vod, fatherVod);
    }

    @Override
    public void onException(String cause) {

    }

    /**
     * Last step of the child-series route: the lock check runs with the real father and the tapped
     * child.
     */
    @Override
    public void onQueryChildSeries(Vod childVod, Vod fatherVod) {
        VodLockControl control = new VodLockControl(
                getActivity(), fatherVod, childVod,
                VodLockControl.ActionType.GOTO_DETAIL,
                 getParentFragment());
        control.checkVodIsLock();
    }

    @Override
    public void onQueryBookmarkException(Exception e) {
    }

    /**
     * An item whose id matches a stored one, ignoring case, is merged into that entry. The years
     * are compared, read as integers from the first four characters of each end time, so both end
     * times must start with four digits. If the new item ends in a later year, its end time
     * replaces the stored one; otherwise the stored entry takes the new item's start time.
     */
    private void addToSubscriptionList(SubscriptionInfo item) {
        for (SubscriptionInfo tempItem : myPackageList) {
            if (tempItem.getId().equalsIgnoreCase(item.getId())) {
                if((Integer.parseInt(tempItem.getEndTime().substring(0,4))<
                        Integer.parseInt(item.getEndTime().substring(0,4)))){
                    tempItem.setEndTime(item.getEndTime());
                }else{
                    tempItem.setStartTime(item.getStartTime());
                }
                return;
            }
        }
        myPackageList.add(item);
    }
    
    /**
     * Sends a subscribe request with continue type 1 for the product. The outcome arrives in
     * SubscriptionListener, which re-queries the packages on success.
     */
    public void autoRenewalbyProductId(String productId) {
        showProgressDialog();
        SubscribeRequest subscribeRequest = new SubscribeRequest();
        subscribeRequest.setContinueType(1);
        subscribeRequest.setProductId(productId);
        subscribeControllerInterface.subscribe((subscribeRequest));
    }
    
    

    /**
     * Cancel counterpart, with subscribe continue type 1; outcomes arrive in the same listener.
     */
    public void cancelAutoRenewalbyProductId(String productId) {
        showProgressDialog();
        CancelSubscribeRequest cancelSubscribeRequest = new CancelSubscribeRequest();
        cancelSubscribeRequest.setSubscribeContinueType(1);
        cancelSubscribeRequest.setProductId(productId);
        cancelSubscribeControllerInterface.cancelSubscribe((cancelSubscribeRequest));
    }
    
    
    /**
     * On success, re-queries the package list. On each failure, shows a dialog, ends the wait and
     * redraws the package adapter from its unchanged data.
     */
    class SubscriptionListener implements SubscribeCallbackInterface,
            CancelSubscribeCallbackInterface {

        @Override
        public void onSubscribeSuccess(boolean isShowPwd) {
            sendQueryOrder();
        }

        @Override
        public void onSubscribeFailed(ErrorStringNode errorNode) {
            DialogUtil.showErrorDialog(getActivity(), errorNode);
            DebugLog.debug(TAG, "onSubscribeFailed()---------");
            dismissProgressDialog();
            subPackOrderAdapter.notifyDataSetChanged();
        }


        @Override
        public void onSubscribeBalanceFailed(ErrorStringNode errorNode) {
            DialogUtil.showErrorDialog(getActivity(), errorNode);
            DebugLog.debug(TAG, "onSubscribeFailed()---------");
            dismissProgressDialog();
            subPackOrderAdapter.notifyDataSetChanged();

        }

        /**
         * Builds a prompt from a string resource, since no error node is given.
         */
        @Override
        public void onSubscribedOriginFailed() {
            String errorMessage = getString(R.string.origin_info_error);
            DialogUtil.createPromptDialog(getActivity(), errorMessage);
            DebugLog.debug(TAG, "onSubscribeFailed()---------");
            dismissProgressDialog();
            subPackOrderAdapter.notifyDataSetChanged();
        }

        @Override
        public void onCancelSubscribeSuccess(CancelSubscribeResponse response) {
            sendQueryOrder();
        }

        @Override
        public void onCancelSubscribeFailed(ErrorStringNode errorNode) {
            DialogUtil.showErrorDialog(getActivity(), errorNode);
            DebugLog.debug(TAG, "onCancelSubscribeFailed()---------");
            dismissProgressDialog();
            subPackOrderAdapter.notifyDataSetChanged();
        }

        /**
         * Only logged; the progress dialog is not dismissed here.
         */
        @Override
        public void onException(int errorno) {
            DebugLog.info(TAG, "errorId" + errorno);
        }

    }
}

/*
 * Builds the tablet recommendations screen: an auto-scrolling poster banner at the top, and a
 * horizontal tab strip whose selected tab swaps a child fragment into a container below.
 * onViewCreated first checks the server parameters from the session. Only when they pass does it
 * show the scroll view, parse the parameters, build the two fixed tabs, create the controller and
 * fire the poster and category requests. Results come back through the inner callback, which may
 * insert a recommendation label into the poster list and appends one tab per returned category.
 * Reaching the bottom of the scroll view asks the current child fragment to load more, and pause
 * and resume stop and restart banner auto-scroll only while poster data is shown.
 */
package com.huawei.phone.mqm.recommended.tablet;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.ott.controller.recommended.RecommendedCallbackInterface;
import com.huawei.ott.controller.recommended.RecommendedController;
import com.huawei.ott.controller.recommended.RecommendedControllerInterface;
import com.huawei.ott.controller.vod.bean.VodCategory;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.Picture;
import com.huawei.ott.model.mem.node.RecommendationLabel;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.BaseFragment;
import com.huawei.phone.mqm.home.banner.AdsBanner;
import com.huawei.phone.mqm.recommended.ui.util.HorizontalListView;
import com.huawei.phone.mqm.recommended.util.ParsedServerParams;
import com.huawei.phone.mqm.recommended.util.PosterUtils;
import com.huawei.phone.mqm.recommended.util.ServerParams;
import com.huawei.phone.mqm.recommended.util.ServerParamsUtils;
import com.huawei.phone.mqm.right.subtask.PlayChannelTask;
import com.huawei.phone.mqm.utils.AnalyticsUtil;
import com.huawei.phone.mqm.utils.BroadCastNotificationUtil;
import com.huawei.phone.mqm.vod.activity.PadVodDetailActivity;
import com.cylara.R;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;

public class TabletRecommendedFragment extends BaseFragment
{
    private static final String TAG = "TabletRecommendedFragment";
    /**
     * Type string set on the synthetic Vod built from the recommendation label. Poster clicks and
     * image URL building compare against it to tell the label apart from real VOD items.
     */
    private static final String TABLET_RECOMMENDATION_LABEL_TYPE = "RECOMMENDATION_LABEL";
    @InjectView(R.id.tablet_recommended_scroll_view)
    private NewStickyScrollView mNewStickyScrollView;
    @InjectView(R.id.horiz_tab_list_view)
    private HorizontalListView mTabHorListView;
    
    @InjectView(R.id.tv_for_big_poster)
    private TextView mTvPoster;
    @InjectView(R.id.progressbar_for_bigposter)
    private ProgressBar mPbPoster;
    @InjectView(R.id.ads_banner_for_big_poster)
    private AdsBanner mAdsBannerForPoster;
    @InjectView(R.id.server_params_process_layout)
    private View mServerParamsProcessLayout;
    @InjectView(R.id.server_params_process_textview)
    private TextView mServerParamsProcessTextView;
    
    @InjectView(R.id.tv_bigposter_name)
    private TextView mTvBigPosterName;
    
    @InjectView(R.id.tv_bigposter_description)
    private TextView mTvBigPosterDescription;

    @InjectView(R.id.poster_layout)
    private View mPosterLayout;

    @InjectView(R.id.poster_no_result_layout)
    private LinearLayout posterNoResult;

    /**
     * Child fragment currently shown in the container. It is replaced on every tab selection and
     * set to null for an unknown tab type. The scroll listener forwards load-more requests to it.
     */
    private TabletRecommendedBasicItemFragment mTabletRecommendedBasicItemFragment;
    
    /**
     * Created in initController only after the server parameters pass validation. It stays null
     * when validation fails, which is why controllerCancelAllTask checks it before use.
     */
    private RecommendedControllerInterface mRecommendedControllerInterface;
    
    /**
     * True only between a successful loadPosterToData and a later loadPosterToMessage. It lets
     * onPause and onResume touch auto-scroll only when the banner is actually showing posters.
     */
    private boolean mBigPosterIsBeingStartAutoScroll = false;
    
    /**
     * Category id taken from the parsed server parameters. When it is empty, no category request
     * is sent and only the two fixed tabs appear.
     */
    private String mVodRecommendedCategoryId;
    
    private int mVodRecommendedFeaturedNumber;
    
    /**
     * Page size of 14, stored under "key_request_count" in the bundle of every tab, fixed or
     * category.
     */
    private static final int DEFAULT_REQUEST_COUNT = 14;
    
    private ParsedServerParams mParsedServerParams;

    /**
     * Read from the session's custom config. When non-null, the poster callback inserts one extra
     * banner item at the label's order.
     */
    private RecommendationLabel recommendationLabel;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        
        View rootView = inflater.inflate(R.layout.fragment_tablet_recommended,container,false);
        return rootView;
        
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        
        super.onViewCreated(view, savedInstanceState);
        BroadCastNotificationUtil.readyForNotification();
        ServerParams serverParams = getServerParams();

        boolean processResult = processServerParams(serverParams);
        
        DebugLog.debug(TAG, "onViewCreated() processResult:" + processResult);
        // On failed validation the message layout stays visible and nothing else is initialised,
        // so the controller, adapter data and request fields all stay unset.
        if (!processResult) {
            return;
        }
        mServerParamsProcessLayout.setVisibility(View.GONE);
        mNewStickyScrollView.setVisibility(View.VISIBLE);
        recommendationLabel = SessionService.getInstance().
                getSession().
                getCustomConfig().
                getRecommendationLabels();
        
        
        // Order matters: initView attaches the first tab's fragment, and initController must run
        // before sendRequest because both requests go through the controller.
        mParsedServerParams = ServerParamsUtils.parseServerParams(serverParams);
        initView();
        initController();
        
        // Fills mVodRecommendedCategoryId and mVodRecommendedFeaturedNumber, which sendRequest
        // reads next.
        initReqeustParams();
        sendRequest();
        
    }

    @Override
    public void onDestroy() {
        
        DebugLog.debug(TAG, "onDestroy()");
        
        super.onDestroy();
        
        // Cancels outstanding controller requests when the fragment goes away. The helper skips
        // this when validation failed and no controller exists.
        controllerCancelAllTask();
        
    }

    @Override
    public void onResume() {
        DebugLog.debug(TAG, "onResume()");
        
        super.onResume();
        DebugLog.debug(TAG, ("onResume(),null != mAdsBannerBigPoster:" + (null != mAdsBannerForPoster) + ",mBigPosterIsBeingStartAutoScroll:" + mBigPosterIsBeingStartAutoScroll));
        // Auto-scroll is restarted only if posters were loaded. After a no-data message the flag
        // is false and the banner is left alone.
        if (null != mAdsBannerForPoster && mBigPosterIsBeingStartAutoScroll) {
            
            mAdsBannerForPoster.startAutoScroll();
        }
    }

    @Override
    public void onPause() {
        
        DebugLog.debug(TAG, "onPause()");
        
        super.onPause();
        
        DebugLog.debug(TAG, ("onPause(),null != mAdsBannerBigPoster:" + (null != mAdsBannerForPoster) + ",mBigPosterIsBeingStartAutoScroll:" + mBigPosterIsBeingStartAutoScroll));
        
        // Mirrors onResume: stops the banner only when it was started with poster data.
        if (null != mAdsBannerForPoster && mBigPosterIsBeingStartAutoScroll) {
            
            mAdsBannerForPoster.stopAutoScroll();
        }
    }
    
    private void controllerCancelAllTask() {
        
        DebugLog.debug(TAG, "controllerCancelAllTask()");
        
        if (null != mRecommendedControllerInterface) {
            
            mRecommendedControllerInterface.cancelAllTask();
        }
    }

    /**
     * Copies the featured count and category id into fields for sendRequest. The list number is
     * read here but only logged.
     */
    private void initReqeustParams() {

        mVodRecommendedCategoryId = mParsedServerParams.getVodRecommendedCategoryId();
        mVodRecommendedFeaturedNumber = mParsedServerParams.getVodRecommendedFeaturedNumber();
        int mVodRecommendedListNumber = mParsedServerParams.getVodRecommendedListNumber();
        
        DebugLog.debug(TAG, "initReqeustParams(),VodRecommendedCategoryId:" + mVodRecommendedCategoryId + ",mVodRecommendedFeaturedNumber:" + mVodRecommendedFeaturedNumber + ",mVodRecommendedListNumber:"
                + mVodRecommendedListNumber);
    }

    /**
     * The poster request is always sent. The category request is added only when a category id was
     * configured, and its result appends extra tabs.
     */
    private void sendRequest() {
        
        requestVodListForPoster(mVodRecommendedFeaturedNumber);
        if (!TextUtils.isEmpty(mVodRecommendedCategoryId)) {
            
            requestForItems(mVodRecommendedCategoryId);
        }
    }

    /**
     * @param count The number of vodlist for poster
     */
	private void requestVodListForPoster(int count) {
        
        // The action code and the fixed offset 0 are passed unchanged to the controller together
        // with the requested count.
        int action = 6;
        DebugLog.debug(TAG, "requestVodListForPoster() count:" + count + ",action:" + action + ",offset:" + 0);
        mRecommendedControllerInterface.getPosterForRecmVodList(count, 0, action);
    }

    private void requestForItems(String categoryId) {
        
        DebugLog.debug(TAG, "requestForItems() categoryId:" + categoryId);
        mRecommendedControllerInterface.getItemsForCategoryList(categoryId);
    }
    
    private ServerParams getServerParams() {

        SessionService sessionService = SessionService.getInstance();

        return ServerParamsUtils.getServerParamsFromSession(sessionService);
    }

    /**
     * Returns true only when the parameters are non-null and checkServerParams accepts them. A
     * null value clears the message text, and a mismatch shows the server-parameter error string.
     * In both cases the result is false.
     */
    private boolean processServerParams(ServerParams serverParams) {

        boolean result = false;
        if (null == serverParams) {

            DebugLog.debug(TAG, "onViewCreated() null == serverParams[session or customConfig is null]");
            mServerParamsProcessTextView.setText("");
        } else {

            boolean serverParamsIsMatchers = ServerParamsUtils.checkServerParams(serverParams);
            DebugLog.debug(TAG, "onViewCreated(),serverParamsIsMatchers:" + serverParamsIsMatchers);
            if (!serverParamsIsMatchers) {

                CharSequence text = getResources().getText(R.string.phone_recommended_msg_server_parameter_error);
                mServerParamsProcessTextView.setText(text);
            } else {

                result = true;
            }
        }

        return result;
    }
    
    /**
     * Builds the tab adapter from the two fixed tabs, attaches the first tab's fragment, and
     * installs the tab click and scroll listeners.
     */
    private void initView() {

        DebugLog.debug(TAG, "initView()");

        Context context = getActivity();
        TabItemAdapter itemAdapter = new TabItemAdapter(context);
        List<TabItemData> data = getTabItems();

        itemAdapter.setData(data);

        mTabHorListView.setAdapter(itemAdapter);

        // Index 0 is the "you may also like" tab, so its fragment is attached as soon as the view
        // is built.
        int selectIndex = 0;
        
        loadTabItemAndAttrachFragment(itemAdapter, selectIndex);

        mTabHorListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                DebugLog.debug(TAG, "mTabHorListView onItemClick() position:" + position);

                // Guards against a missing or foreign adapter and a non-TabItemData item before
                // moving the highlight and swapping in the tab's fragment.
                Adapter obj = parent.getAdapter();

                if (null == obj) {

                    DebugLog.debug(TAG, "mTabHorListView onItemClick() null == obj,return");
                    return;
                }

                if (!(obj instanceof TabItemAdapter)) {

                    DebugLog.debug(TAG, "mTabHorListView onItemClick() !(obj instanceof TabItemAdapter),return");
                    return;
                }

                TabItemAdapter itemAdapter = (TabItemAdapter) obj;
                Object object = itemAdapter.getItem(position);
                
                if (null == object || !(object instanceof TabItemData)) {
                    
                    DebugLog.debug(TAG, "mTabHorListView itemAdapter.getItem(position) " + "(null == object || !(object instanceof TabItemData),return");
                    return;
                }
                
                // Moves the highlight first; setSelectedIndex ignores out-of-range positions and
                // redraws the strip otherwise.
                itemAdapter.setSelectedIndex(position);
                TabItemData tabItemData = (TabItemData)object;
                
                attrachFragmentAndPassArgs(tabItemData);
            }
        });

        /** Listen to scroll */
        mNewStickyScrollView.setOnTouchListener(new View.OnTouchListener() {
            
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                
                // Only drag events are checked, so a tap or fling end alone does not trigger
                // load-more.
                int action = event.getAction();
                if (MotionEvent.ACTION_MOVE == action) {
                    
                    int scrollY = v.getScrollY();
                    int height = v.getHeight();
                    int scrollViewMeasuredHeight = ((ViewGroup)v).getChildAt(0).getMeasuredHeight();
                    // Bottom is reached when the scroll offset plus the visible height covers the
                    // content height. For example, scrollY 1200 plus height 800 against content
                    // 2000 fires. Every further move at the bottom fires again.
                    if ((scrollY + height) >= scrollViewMeasuredHeight) {
                        
                        if (null != mTabletRecommendedBasicItemFragment) {
                            
                            mTabletRecommendedBasicItemFragment.callbackLoadMore();
                        }
                    }
                }
                
                // Returning false leaves the touch unconsumed, so the scroll view still scrolls
                // normally.
                return false;
            }
        });
    }

    private void loadTabItemAndAttrachFragment(TabItemAdapter tabItemAdapter, int selectIndex) {
        
        // With no adapter or no tabs there is nothing to attach, so the container stays empty.
        if (null == tabItemAdapter || (null != tabItemAdapter && 0 == tabItemAdapter.getCount())) {
            
            return;
        }
        
        // If selectIndex is out of range the stored index is unchanged, so the previous (initially
        // 0) selection is used instead.
        tabItemAdapter.setSelectedIndex(selectIndex);
        int index = tabItemAdapter.getSelectedIndex();
        Object object = tabItemAdapter.getItem(index);
        
        if (null == object || !(object instanceof TabItemData)) {
            
            DebugLog.debug(TAG, "loadData() == (null == object || !(object instanceof TabItemData),return");
            return;
        }
        
        TabItemData tabItemData = (TabItemData)object;
        
        attrachFragmentAndPassArgs(tabItemData);
    }

    /**
     * Returns the two fixed tabs in display order: "you may also like", then "everyone is
     * watching". Each gets its own bundle holding only the request count, with no category id.
     */
    private List<TabItemData> getTabItems() {

        List<TabItemData> data = new ArrayList<TabItemData>();
        
        int requestCount = DEFAULT_REQUEST_COUNT;
        TabItemData item = new TabItemData();
        Bundle bundle = new Bundle();
        bundle.putInt("key_request_count", requestCount);
        item.setBundle(bundle);
        String itemName = getActivity().getResources().getString(R.string.tablet_recommended_item_you_may_also_like);
        item.setName(itemName);
        item.setType(TabItemData.TYPE_YOU_MAY_LIKE);
        data.add(item);
        TabItemData everyoneIsWatchingItem = new TabItemData();
        bundle = new Bundle();
        bundle.putInt("key_request_count", requestCount);
        everyoneIsWatchingItem.setBundle(bundle);
        itemName = getActivity().getResources().getString(R.string.tablet_recommended_item_everyone_is_watching);
        everyoneIsWatchingItem.setName(itemName);
        everyoneIsWatchingItem.setType(TabItemData.TYPE_EVERY_ONE_IS_WATCHING);
        data.add(everyoneIsWatchingItem);
        
        return data;
    }

    private void initController() {
        
        DebugLog.debug(TAG, "initController()");
        
        Context context = getActivity();
        mRecommendedControllerInterface = new RecommendedController(context, new RecommendedCallback());
    }

    /**
     * Builds a category tab whose bundle carries the count, the category id and the name, for the
     * normal item fragment to read as arguments.
     */
    private TabItemData getTabItemData(String categoryName, String categoryId, int requestCount) {
        
        TabItemData item = new TabItemData();
        Bundle bundle = new Bundle();
        bundle.putInt("key_request_count", requestCount);
        bundle.putString("key_category_id", categoryId);
        bundle.putString("key_category_name", categoryName);
        item.setBundle(bundle);
        item.setName(categoryName);
        item.setType(TabItemData.TYPE_NORMAL);
        
        return item;
    }

    /**
     * Switches the poster area to the no-result view with the given text and clears the flag, so
     * later resume and pause calls skip the banner.
     */
    private void loadPosterToMessage(CharSequence msg) {

        DebugLog.debug(TAG, "loadPosterToMessage(),msg:" + msg);

        mPbPoster.setVisibility(View.GONE);
        mPosterLayout.setVisibility(View.GONE);
        posterNoResult.setVisibility(View.VISIBLE);
        mTvPoster.setVisibility(View.VISIBLE);
        mTvPoster.setText(msg);

        mBigPosterIsBeingStartAutoScroll = false;
    }

    /**
     * Shows the banner, starts auto-scroll, and sets the flag that pause and resume rely on. Then
     * it wires click and selection handling and feeds the image URLs by list position.
     */
    private void loadPosterToData(List<Vod> list) {

        DebugLog.debug(TAG, "loadPosterToData()");

        mPbPoster.setVisibility(View.GONE);
        mPosterLayout.setVisibility(View.VISIBLE);
        mTvPoster.setVisibility(View.GONE);
        posterNoResult.setVisibility(View.GONE);
        mAdsBannerForPoster.setVisibility(View.VISIBLE);
        mAdsBannerForPoster.startAutoScroll();
        
        mBigPosterIsBeingStartAutoScroll = true;

        // The callback captures the list, so banner positions map one-to-one to list indexes,
        // including the inserted label item.
        mAdsBannerForPoster.setPosterSize(list.size(), new AdsBanner.CallBack() {
            public void onItemClick(int position) {

                DebugLog.debug(TAG, "loadPosterToData() onItemClick() position:" + position + ",vodList.size():" + list.size());

                Vod vod = list.get(position);
                
                // Real VOD items open the detail page. The synthetic label item instead runs the
                // label action chosen by the label's type.
                if(!vod.getType().equals(TABLET_RECOMMENDATION_LABEL_TYPE)){
                	//onItemClick going to the detail page, add analytics
                	AnalyticsUtil.updateAnalytics(TabletRecommendedFragment.this.getActivity(), "[RECOMMENDATION]", 
							AnalyticsUtil.getRecommendationSliderLabel(vod.getName(), position + 1));
                	goToVodDetail(vod);
                }else {
                     showRecommendationLabelActivity(position);
                }
            }

            @Override
            public void onItemSelected(int position) {
                /** If the list is not empty, update the poster*/
                if (!list.isEmpty() && list.size() > position) {

                    Vod vod = list.get(position);

                    if (null != vod) {

                        String posterName = vod.getName();
                        String posterDescription = vod.getIntroduce();
                        
                        mTvBigPosterName.setText(posterName);
                        mTvBigPosterDescription.setText(posterDescription);
                    }
                }
            }
        });

        /** Get and set image urls */
        SparseArray<String> urlMap = new SparseArray<String>();
        /** Left empty */
        SparseArray<String> nameMap = new SparseArray<String>();
        /** Left empty */
        SparseArray<String> introduceMap = new SparseArray<String>();

        // Entries are keyed by list index. A null Vod gets no entry, while a Vod without a picture
        // gets an empty-string URL.
        for (int i = 0; i < list.size(); i++) {

            Vod vod = list.get(i);
            String urlString = "";

            if (null != vod) {

                Picture picture = vod.getPicture();

                if (null != picture) {

                    // Real VOD ads are turned into a tablet poster URL by PosterUtils. The label's
                    // image string was stored as the ad raw value and is used directly as the URL.
                    if(!vod.getType().equals(TABLET_RECOMMENDATION_LABEL_TYPE)){
                    String strAd = picture.getAdRaw();
                    urlString = PosterUtils.getPictureAdUrl(PosterUtils.Terminal.Tablet, strAd);
                    }else {
                    	urlString = picture.getAdRaw();
                    }

                }

                urlMap.put(i, urlString);
            }
        }

        // Name and introduce maps are passed empty. The title and description come from
        // onItemSelected instead.
        mAdsBannerForPoster.updateImageUrl(urlMap, nameMap, introduceMap);
    }


    /**
     * Only reached for the label item, which is inserted only when recommendationLabel is
     * non-null. Type 1 opens the label id as a URI in a viewer; type 2 starts channel playback for
     * the id; any other type does nothing.
     */
    private void showRecommendationLabelActivity(int position) {
        switch (recommendationLabel.getType()) {
           case 1:
               AnalyticsUtil.updateAnalytics(getActivity(), "[RECOMMENDATION]",
                    AnalyticsUtil.getRecommendationSliderLabel(recommendationLabel.getId(), position+1));
                 // Parse or launch failures, such as no activity handling the URI, are caught and
                 // only logged.
                 try {
                     Intent browserActivity = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(recommendationLabel.getId())); 
                     startActivity(browserActivity);
                 } catch (Exception e) {
                     Log.d("PhoneRecmFragment", "Uri parse error");
                 }
                 break;
           case 2:
               PlayChannelTask task = new PlayChannelTask(getActivity(), recommendationLabel.getId(), true,
                            position);
                    task.startPlayer();
                 break;
        }
    }

    /**
     * Nothing happens for a null tab or a tab without a bundle. Otherwise a new fragment of the
     * class matching the tab type replaces the current one, and the tab's bundle becomes its
     * arguments.
     */
    private void attrachFragmentAndPassArgs(TabItemData tabItemData) {

        if (null == tabItemData) {
            return;
        }

        Bundle bundle = tabItemData.getBundle();
        if (null != bundle) {

            int type = tabItemData.getType();

            switch (type) {
            case TabItemData.TYPE_YOU_MAY_LIKE:
                mTabletRecommendedBasicItemFragment = new TabletRecommendedYouMayLikeItemFragment();
                break;
            case TabItemData.TYPE_EVERY_ONE_IS_WATCHING:
                mTabletRecommendedBasicItemFragment = new TabletRecommendedEveryOneIsWatchItemFragment();
                break;
            case TabItemData.TYPE_NORMAL:
                mTabletRecommendedBasicItemFragment = new TabletRecommendedNormalItemFragment();
                break;
            default:
                mTabletRecommendedBasicItemFragment = null;
                break;
            }

            if (null != mTabletRecommendedBasicItemFragment) {

                addFragmentToStack(mTabletRecommendedBasicItemFragment, bundle);
            }
        }
    }

    /**
     * Replaces whatever is in the container, so only one tab fragment exists at a time.
     * commitAllowingStateLoss lets the swap happen even after state was saved. Any failure is
     * printed and the old fragment stays.
     */
    private void addFragmentToStack(Fragment fragment, Bundle args) {

        try {

            FragmentTransaction ft = getChildFragmentManager().beginTransaction();

            fragment.setArguments(args);
            ft.replace(R.id.framgment_container, fragment);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }
    
    /** Navigation to details of movie page */
    private void goToVodDetail(Vod vod) {

        DebugLog.debug(TAG, "goToVodDetail() null == vod:" + (null == vod));

        if (null != vod) {

            Intent intent = new Intent(getActivity(), PadVodDetailActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Bundle extras = new Bundle();
            extras.putSerializable("mvod", vod);
            intent.putExtras(extras);
            getActivity().startActivity(intent);
        }
    }

    /**
     * Receives controller results and feeds them into the poster banner and the tab strip. Only
     * the poster and category results are handled; the item callbacks are left empty.
     */
    private class RecommendedCallback implements RecommendedCallbackInterface {

        @Override
        public void onGetPosterForRecmVodListSuccess(int countTotal, List<Vod> vodList) {

            DebugLog.debug(TAG, "$RecommendedCallback onGetPosterForRecmVodListSuccess(),countTotal:" + countTotal + ", null == vodList:" + (null == vodList));

            // Inserts the label using its 1-based order. For example, order 3 in a list of 5 goes
            // to index 2, while order 3 in a list of 2 is appended because 2 <= 2. An empty or
            // null list becomes just the label.
            if( null != recommendationLabel){
                Vod vod = new Vod();
                vod.setId(recommendationLabel.getId());
                vod.setType(TABLET_RECOMMENDATION_LABEL_TYPE);
                Picture pic = new Picture();
                pic.setAd(recommendationLabel.getImg());
                vod.setPicture(pic);
                if(null == vodList){
                    vodList = new ArrayList<Vod>();
                }
                if(vodList.size() <= recommendationLabel.getOrder() - 1){
                    vodList.add(vod);
                }else {
                    vodList.add(recommendationLabel.getOrder() - 1, vod);
                }
                // Counting the label keeps the check below from showing the no-data message when
                // the server returned nothing but a label exists.
                countTotal = countTotal + 1 ;
            }
            // Falls back to the no-data message when both the count and the list are empty.
            if (countTotal > 0 && null != vodList && !vodList.isEmpty()) {

                loadPosterToData(vodList);
            } else { // show the data is empty

                CharSequence msg = getResources().getText(R.string.tablet_recommended_msg_no_data);

                loadPosterToMessage(msg);
            }
        }

        @Override
        public void onGetPosterForRecmVodListException(Exception e) {
            
            DebugLog.debug(TAG, "onGetPosterForRecmVodListException() e:" + e);
            
          //show the data is empty
            CharSequence msg = getResources().getText(R.string.tablet_recommended_msg_no_data);

            loadPosterToMessage(msg);
        }

        @Override
        public void onGetItemsForCategoryListSuccess(int countTotal, List<VodCategory> listVodCategory) {
            
            
            DebugLog.debug(TAG, "onGetItemsForCategoryListSuccess(),countTotal:" + countTotal + ",null == listVodCategory:" + (null == listVodCategory));
            
            // A count of -1 or 0 is treated as no data, and the tab strip is left with its two
            // fixed tabs.
            if (null != listVodCategory 
                    && -1 != countTotal 
                    && 0 != countTotal 
                    && !listVodCategory.isEmpty()) {

                List<TabItemData> list = new ArrayList<TabItemData>();
                int requestCount = DEFAULT_REQUEST_COUNT;
                
                for (VodCategory vodCategory : listVodCategory) {
                    
                    // Categories with an empty id are skipped, since the id is what the normal tab
                    // fragment loads. A missing name becomes an empty tab label.
                    if (null != vodCategory && !TextUtils.isEmpty(vodCategory.getId())) {
                        
                        String name = vodCategory.getName();
                        
                        if (TextUtils.isEmpty(name)) {
                            
                            name = "";
                        }
                        
                        String categoryId = vodCategory.getId();

                        TabItemData tabItemData = getTabItemData(name, categoryId,requestCount);
                        list.add(tabItemData);
                    }
                }
                
                if (!list.isEmpty()) {
                    
                    // New category tabs are appended after the fixed tabs in the adapter's own
                    // list. The current selection index is unchanged.
                    TabItemAdapter itemAdapter = (TabItemAdapter)mTabHorListView.getAdapter(); 
                    List<TabItemData> data = itemAdapter.getData();
                    data.addAll(list);
                    itemAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onGetItemsForCategoryListException(Exception e) {
            
            DebugLog.debug(TAG, "onGetItemsForCategoryListException(),e:" + e);
        }

        /**
         * Item results are not used by this screen, so these handlers do nothing.
         */
        @Override
        public void onGetItemYouMayLikeForDynamicRecmFilmSuccess(int countTotal, List<Vod> listVod) {
            
        }

        @Override
        public void onGetItemYouMayLikeForDynamicRecmFilmException(Exception e) {
            
        }

        @Override
        public void onGetItemEveryoneIsWatchingForRecmVodListSuccess(int countTotal, List<Vod> listVod) {
            
        }

        @Override
        public void onGetItemEveryoneIsWatchingForRecmVodListException(Exception e) {
            
        }

        @Override
        public void onGetSubItemForVodListSuccess(int countTotal, List<Vod> listVod) {
            
        }

        @Override
        public void onGetSubItemForVodListException(Exception e) {
            
        }
    }
    
    /**
     * Describes one tab: the display name, the argument bundle passed to its fragment, and a type
     * that picks the fragment class in attrachFragmentAndPassArgs.
     */
    private class TabItemData {
        
        private String name;
        
        private Bundle bundle;
        
        private int type;
        
        /**
         * Category tabs built from server categories use this type.
         */
        public static final int TYPE_NORMAL = 0;
        
        public static final int TYPE_YOU_MAY_LIKE = 1;
        
        public static final int TYPE_EVERY_ONE_IS_WATCHING = 2;
        
        public String getName() {
            return name;
        }
        public void setName(String name) {
            this.name = name;
        }
        public Bundle getBundle() {
            return bundle;
        }
        public void setBundle(Bundle bundle) {
            this.bundle = bundle;
        }

        public int getType() {
            return type;
        }
        public void setType(int type) {
            this.type = type;
        }
    }
    
    /**
     * Backs the horizontal tab strip. It holds the shared tab list, which the category callback
     * appends to directly, and the selected index that controls highlighting.
     */
    private class TabItemAdapter extends BaseAdapter {
        
        private Context context;
        
        public TabItemAdapter(Context context) {
            
            this.context = context;
        }

        private List<TabItemData> data;
        
        private int selectedIndex;

        public void setData(List<TabItemData> data) {
            this.data = data;
        }

        public List<TabItemData> getData() {
            return data;
        }

        @Override
        public int getCount() {

            return data == null ? 0 : data.size();
        }

        @Override
        public Object getItem(int position) {

            // Out-of-range positions are not checked here, so callers must pass an index below
            // getCount().
            return data == null ? null : data.get(position);
        }

        @Override
        public long getItemId(int position) {

            // Every item reports id 0; callers work with positions instead.
            return 0;
        }

        public void setSelectedIndex(int index) {
            
            
            // Requires setData to have been called first, because data.size() is read without a
            // null check. Out-of-range indexes are logged and ignored.
            if (index < 0 || index >= data.size()) { 
                DebugLog.debug(TAG, "$TabItemAdapter setSelectedIndex() index < 0 || index >= data.size(),index:" + index + ",return...");
                return;
            }
            
            this.selectedIndex = index;
            // Redraws so the highlight moves to the new tab at once.
            this.notifyDataSetChanged();
        }

        public int getSelectedIndex() {
            return selectedIndex;
        }

        /**
         * Reuses recycled views through the holder. The selected tab shows its indicator and amber
         * text, and the others hide the indicator and use the normal color.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            View view = null;

            if (null == convertView) {

                holder = new ViewHolder();

                view = LayoutInflater.from(context).inflate(R.layout.list_item_tablet_recommended_tab_layout,
                        parent, false);

                holder.tvName = (TextView) view.findViewById(R.id.category_name);
                holder.tabSelected = view.findViewById(R.id.tab_selected);
                view.setTag(holder);
            } else {

                view = convertView;
                holder = (ViewHolder) convertView.getTag();
            }

            TabItemData tabItem = data.get(position);
            String name = tabItem.getName();
            holder.tvName.setText(name);

            if (selectedIndex == position) {

                holder.tabSelected.setVisibility(View.VISIBLE);
                holder.tvName.setTextColor(context.getResources().getColor(R.color.amber));
                
            } else {

                holder.tabSelected.setVisibility(View.GONE);
                holder.tvName.setTextColor(context.getResources().getColor(R.color.mytv_bb));
            }
            
            return view;
        }
        
        private class ViewHolder {

            TextView tvName;
            View tabSelected;
        }
    }
}

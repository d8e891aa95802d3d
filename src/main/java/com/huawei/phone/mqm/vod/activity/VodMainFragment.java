/*
 * Shows a paged grid of video-on-demand items for one title category, with order tabs (latest,
 * hot, top) and a genre, area and year filter popup. On view creation it reads category ids from
 * the session's custom config and turns them into SUBJECT contents. It then asks the controller
 * for produce zones, category details, genres and the first page. Results come back through the
 * IVodMainView callbacks. For the first unfiltered page it chains two more fetches for configured
 * "row" categories and moves their items into fixed grid positions. Paging state (offset,
 * isLoadingMore, thereIsProbablyMoreContent, totalVodList) and curVodFilter are shared by every
 * query path. Each new tab, title or filter choice resets them so the next query starts again at
 * offset 0.
 */
package com.huawei.phone.mqm.vod.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.controller.base.SettingLanguageUtil;
import com.huawei.ott.controller.ntp.NtpTimeService;
import com.huawei.ott.controller.util.PersianCalendar;
import com.huawei.ott.controller.util.PersianDate;
import com.huawei.ott.controller.vod.bean.VodCategory;
import com.huawei.ott.controller.vod.controller.IVodMain;
import com.huawei.ott.controller.vod.controller.VodControllerFactory;
import com.huawei.ott.controller.vod.controller.VodFilter;
import com.huawei.ott.controller.vod.view.IVodMainView;
import com.huawei.ott.model.http.Session;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.Category;
import com.huawei.ott.model.mem.node.Content;
import com.huawei.ott.model.mem.node.ContentType;
import com.huawei.ott.model.mem.node.Genre;
import com.huawei.ott.model.mem.node.ProduceZone;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.utils.DateCalendarUtils;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.BaseFragment;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.utils.AnalyticsUtil;
import com.huawei.phone.mqm.utils.CancelProgressDialog;
import com.huawei.phone.mqm.utils.ConstantUtil;
import com.huawei.phone.mqm.utils.DealSecondClickUtil;
import com.huawei.phone.mqm.utils.DensityUtil;
import com.huawei.phone.mqm.utils.LayoutUtil;
import com.huawei.phone.mqm.vod.adpter.VodGridAdapter;
import com.huawei.phone.mqm.vod.service.VodMovieListener;
import com.huawei.phone.mqm.vod.view.VodFilterPopWindow;
import com.huawei.phone.mqm.vod.view.VodTitlePopWindow;
import com.cylara.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import roboguice.inject.InjectView;

/**
 * Acts as the controller's view, the grid adapter's item listener, the click and scroll listener,
 * and the listener for both popups, so every callback below mutates the same paging and filter
 * fields.
 */
public class VodMainFragment extends BaseFragment implements IVodMainView, VodMovieListener, View.OnClickListener,
        VodTitlePopWindow.OnTitleClickListen, VodFilterPopWindow.FilterPopListen,
        AbsListView.OnScrollListener {
    private static final String TAG = VodMainFragment.class.getName();

    /**
     * Shown before each query and dismissed when a result or error arrives; set to null in
     * onDestroy, after which the null checks in show and dismiss make both calls do nothing.
     */
    private CancelProgressDialog progressDialog;

    /**
     * Task id returned by the latest main-list query; updateVodListData drops a first-page result
     * with a different id unless a load-more is in progress.
     */
    private int taskId;

    @InjectView(R.id.vod_gridview)
    private AbsListView vodGridView;

    private TextView vodFragmentTitle;

    private ImageView upIcon;

    private RelativeLayout vodFragmentTitleLayout;

    @InjectView(R.id.vod_category_layout)
    private LinearLayout vodCategoryLayout;

    @InjectView(R.id.filter_textview)
    private TextView filterTextView;

    @InjectView(R.id.filter_layout)
    private ViewGroup filterLayout;

    @InjectView(R.id.no_result_textview)
    private LinearLayout noResultTextView;

    /**
     * Created in onCreateView; every query goes through it and its results return through the
     * IVodMainView methods of this fragment.
     */
    private IVodMain vodMainController;

    /**
     * Filled by showCategoryDetail; when details come back empty it is replaced by a single
     * Category carrying the default title.
     */
    private List<Category> titleCategoryList = new ArrayList<Category>();

    private LayoutInflater inflater;

    /**
     * Id of the selected order tab, which is the localized latest, hot or top string; a tab click
     * whose id matches it is ignored.
     */
    private String currentOrderType;
    // grid offset
    private int offset = 0;

    // number of items per load
    private int count = 21;

    /**
     * Its category id is what queryVodList sends. It starts as the first configured content id,
     * then becomes the first detail result or the user's title pick.
     */
    private Category currentTitleCategory;

    /**
     * Order-tab view currently marked selected, kept so setSequenceClick can unmark it when
     * another tab is chosen.
     */
    private RelativeLayout currentSequenceLayout;

    /**
     * Order type, genre, zone, year and filter type sent with every query; isFilterAtInitialState
     * reads it to decide whether the row categories are merged in.
     */
    private VodFilter curVodFilter = new VodFilter();

    /**
     * True from loadMoreData until the next main-list result or error, so a second scroll trigger
     * cannot start an overlapping page request.
     */
    private boolean isLoadingMore = false;

    /**
     * Cleared once a page returns fewer than count items or a load-more fails; resetLoadMoreData
     * sets it back to true.
     */
    private boolean thereIsProbablyMoreContent = true;

    private VodTitlePopWindow vodTitlePopWindow;

    /**
     * Genre, area and year lists feed the filter popup; each starts with an "all" entry whose id
     * is empty, which is the same empty value resetFilter writes into curVodFilter.
     */
    private List<VodCategory> genreList = new ArrayList<VodCategory>();

    private List<VodCategory> areaList = new ArrayList<VodCategory>();

    private List<VodCategory> yearList = new ArrayList<VodCategory>();

    /**
     * Order tabs whose id and name are both the localized latest, hot and top strings; the tab
     * click handler compares ids against those strings.
     */
    private List<VodCategory> filterList = new ArrayList<VodCategory>();

    private VodCategory currentGenreCategory;

    private VodCategory currentAreaCategory;

    private VodCategory currentYearCategory;

    private VodFilterPopWindow vodFilterPopWindow;

    private Drawable drawableUp;

    private Drawable drawableDown;

    /**
     * Items the adapter shows after the first page, including row-category items moved into place
     * and later pages appended.
     */
    private List<Vod> totalVodList = new ArrayList<Vod>();

    private Session session;

    /**
     * Raw config value, either one id or several ids joined by commas.
     */
    private String categoryID;

    /**
     * Decides whether a title click opens the title popup or retries the category detail request.
     */
    private boolean isGetCategorySuccess = false;

    private VodGridAdapter mVodItemAdapter;

    /**
     * Ids of the two configured row categories; results whose category id matches one of them go
     * to dedicated handlers instead of the main grid logic.
     */
    private String onDemandFirstRowCategoryId;

    private String onDemandSecondRowCategoryId;

    /**
     * Row items kept for two uses: filtering duplicates out of later pages and subtracting their
     * counts from scroll indices.
     */
    private List<Vod> onDemandFirstRowCategoryVods = new ArrayList<Vod>();

    private List<Vod> onDemandSecondRowCategoryVods = new ArrayList<Vod>();

    /**
     * One SUBJECT content per configured id; when it ends up empty, no list query is ever sent.
     */
    private List<Content> contentList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vod_main, container, false);
        // The session is read here so onViewCreated can take the category ids from its config.
        session = SessionService.getInstance().getSession();
        vodMainController = VodControllerFactory.newVodMainController(this, getActivity());
        progressDialog = new CancelProgressDialog(getActivity());
        return view;
    }

    @InjectView(R.id.nodata_txt)
    private TextView nodataTxt;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The nodata text view is injected, so it is only usable from onViewCreated onward.
        nodataTxt.setText(getActivity().getString(R.string.no_data_found));

        // Without a session or config, the ids stay null, contentList stays empty and the page
        // shows only the empty view.
        if (session != null && session.getCustomConfig() != null) {
            // get category list from config
            categoryID = session.getCustomConfig().getVodCategoryIdList();

            // fetch on demand first and second row category id
            onDemandFirstRowCategoryId = session.getCustomConfig().getOnDemandFirstRowCategoryId();
            onDemandSecondRowCategoryId = session.getCustomConfig().getOnDemandSecondRowCategoryId();
        }

        contentList = new ArrayList<Content>();
        if (categoryID != null) {
            // convert category id to content list
            if (categoryID.contains(",")) {
                // For example "10,20" gives two contents with ids "10" and "20"; a value without a
                // comma becomes one content.
                String[] ids = categoryID.split(",");
                for (String id : ids) {
                    Content content = new Content();
                    content.setId(id);
                    content.setContentType(ContentType.SUBJECT);
                    contentList.add(content);
                }
            } else {
                Content content = new Content();
                content.setId(categoryID);
                content.setContentType(ContentType.SUBJECT);
                contentList.add(content);
            }
        }

        // initial data
        curVodFilter.setmOderType(IVodMain.VodOrder.DEFAULT);
        // Must be set before initData, because setVodCategoryView inflates the order tabs with it.
        inflater = LayoutInflater.from(getActivity());
        // The up arrow and title live in the hosting activity's layout, not in this fragment's
        // view, so they are looked up through getActivity.
        upIcon = (ImageView) getActivity().findViewById(R.id.up);
        upIcon.setVisibility(View.INVISIBLE);
        vodFragmentTitle = (TextView) getActivity().findViewById(R.id.main_top_title);
        vodFragmentTitle.setText("");
        vodFragmentTitleLayout = (RelativeLayout) getActivity().findViewById(R.id.main_top_layout);

        // Listeners and tab views are set up before any query, so the first result already finds
        // the grid and tabs in place.
        initListen();
        initData();

        if (contentList != null && !contentList.isEmpty()) {
            // initial filter
            currentGenreCategory = new VodCategory("", getString(R.string.all));
            // Order matters: resetFilter reads yearList, which initData has already filled, and it
            // clears totalVodList before the first page can be appended.
            showProgressDialog();
            vodMainController.queryProduceZone();
            vodMainController.getContentDetail(contentList);
            resetFilter();
            // Placeholder title category from the first configured id, used by the first
            // queryVodList until showCategoryDetail replaces it.
            currentTitleCategory = new Category(contentList.get(0).getId());
            vodMainController.getGenreList(2);
            // query vod
            queryVodList();
        } else {
            // if category is empty, then no need to query vod.
            currentGenreCategory = new VodCategory("", getString(R.string.all));
            // With no categories only the "all" genre exists, and passing null makes
            // showDataVisible show the no-result view.
            genreList.add(currentGenreCategory);
            showDataVisible(null);
        }
    }

    /**
     * Builds the order tabs and the year list. With current year Y the list is All, Y, Y-1 down to
     * Y-9, then Earlier, whose id is those ten years joined by commas.
     */
    private void initData() {
        drawableUp = ContextCompat.getDrawable(getActivity(), R.drawable.ic_arrow_detail_up_white);
        drawableDown = ContextCompat.getDrawable(getActivity(), R.drawable.ic_arrow_detail_down_white);
        // initial year, year + earlier
        yearList.clear();
        GregorianCalendar calendar = new GregorianCalendar();
        // The year comes from NtpTimeService time in the configured time zone rather than from a
        // default-zone calendar.
        long queryNtpTime = NtpTimeService.queryNtpTime();
        calendar.setTimeInMillis(queryNtpTime);
        calendar.setTimeZone(TimeZone.getTimeZone(DateCalendarUtils.getTimeZone()));
        int currentYear = calendar.get(Calendar.YEAR);
        StringBuilder earlierValue = new StringBuilder();
        yearList.add(new VodCategory("", getString(R.string.all)));
        for (int i = 0; i < 10; i++) {
            String year = String.valueOf(currentYear - i);
            earlierValue.append(year);
            // Adds a comma after each of the first nine years only, so the Earlier id has ten
            // years and nine separators.
            if (i < 9) {
                earlierValue.append(",");
            }
            VodCategory tempCategory = new VodCategory(year, year);
            yearList.add(tempCategory);
        }
        // Earlier is told apart by its name in the filter click handler, which then switches the
        // filter type to EXCLUDE.
        yearList.add(new VodCategory(earlierValue.toString(), getString(R.string.earlier)));
        // Default year selection is the "all" entry, which has an empty id.
        currentYearCategory = yearList.get(0);

        // initial filter category view
        filterList.add(new VodCategory(getString(R.string.latest), getString(R.string.latest)));
        filterList.add(new VodCategory(getString(R.string.hot), getString(R.string.hot)));
        filterList.add(new VodCategory(getString(R.string.top), getString(R.string.top)));
        // Start 0 makes the first tab (latest) the selected one and sets currentOrderType to its
        // id.
        setVodCategoryView(filterList, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        DebugLog.debug(TAG, "onPause()");
    }

    /**
     * 
     * initial listen
     * 
     */
    private void initListen() {
        vodFragmentTitle.setOnClickListener(this);
        filterTextView.setOnClickListener(this);
        vodGridView.setOnScrollListener(this);
    }

    /**
     * 
     * init VodGridAdapter
     * 
     */
    private VodGridAdapter getVodItemAdapter() {
        // Created lazily once. It uses 3 columns on phones and 7 on tablets, the same numbers
        // onGetSecondCategoryVodsSuccess uses to place an item at the start of the second grid
        // row.
        if (mVodItemAdapter == null) {
            int columnNum;
            if (!Settings.isTablet()) {
                columnNum = 3;
            } else {
                columnNum = 7;
            }
            mVodItemAdapter = new VodGridAdapter(getActivity(), vodGridView, columnNum, this);
        }
        return mVodItemAdapter;
    }

    /**
     * 
     * query vod by category
     * 
     */
    private void queryVodList() {
        if (contentList != null && !contentList.isEmpty()) {
            // The returned id is kept so updateVodListData can tell the latest first-page result
            // from a stale one.
            taskId = vodMainController.getVodListByCategory(currentTitleCategory.getCategoryId(), curVodFilter, offset,
                    count);
        }
    }

    /**
     * set up category menu
     */
    private void setVodCategoryView(List<VodCategory> categoryList, int start) {
        // Rebuilds every tab from scratch. The tab at index 0 becomes selected, which also resets
        // paging through setSequenceClick, and the last tab hides its divider line.
        vodCategoryLayout.removeAllViews();
        int categorySize = categoryList.size();
        for (int i = start; i < categorySize; i++) {
            RelativeLayout cv = (RelativeLayout) inflater.inflate(R.layout.vod_category_item, null);
            TextView tv = (TextView) cv.findViewById(R.id.vod_category_item_textview);
            ImageView image = (ImageView) cv.findViewById(R.id.vod_category_line);
            ImageView imageBottom = (ImageView) cv.findViewById(R.id.image_category_bottom);
            VodCategory vodCategory = categoryList.get(i);
            if (vodCategory != null) {
                String categoryName = vodCategory.getName();
                tv.setText(categoryName);
            }
            if (i == 0) {
                currentOrderType = vodCategory.getId();
                // Called before currentSequenceLayout is replaced, so the previously selected tab
                // is unmarked first.
                setSequenceClick(cv);
                currentSequenceLayout = cv;
                imageBottom.setVisibility(View.VISIBLE);
            } else {
                imageBottom.setVisibility(View.GONE);
            }
            if (i == categorySize - 1) {
                image.setVisibility(View.GONE);
            }
            // Sizes the underline to the text width and a 2dp height, so it spans only the label.
            setImageBottem(imageBottom, tv);
            cv.setOnClickListener(getCategoryViewOnClickListener(vodCategory));
            // Each tab is added at its list index, keeping the layout in list order.
            vodCategoryLayout.addView(cv, i);
        }
    }

    /**
     * set image bottom below text
     */
    private void setImageBottem(ImageView image, TextView text) {
        int width = getTextWidth(text);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) image.getLayoutParams();
        lp.width = width;
        lp.height = DensityUtil.dip2px(getActivity(), 2f);
        image.setLayoutParams(lp);
    }

    /**
     * get text view's width
     */
    private int getTextWidth(TextView textView) {
        // UNSPECIFIED specs let the label report its natural width even before it has been laid
        // out.
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(width, height);
        return textView.getMeasuredWidth();
    }

    /**
     * set sequence click effect
     */
    private void setSequenceClick(RelativeLayout view) {
        // Selecting any tab clears totalVodList and restarts paging at offset 0 before the new
        // order is queried.
        resetLoadMoreData();
        if (currentSequenceLayout != null) {
            currentSequenceLayout.findViewById(R.id.vod_category_item_textview).setSelected(false);
            currentSequenceLayout.findViewById(R.id.image_category_bottom).setVisibility(View.GONE);
        }
        view.findViewById(R.id.image_category_bottom).setVisibility(View.VISIBLE);
        view.findViewById(R.id.vod_category_item_textview).setSelected(true);
        currentSequenceLayout = view;
    }

    /**
     * get vod category on click listen
     */
    private View.OnClickListener getCategoryViewOnClickListener(final VodCategory vodCategory) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks within 500 ms of the previous one are dropped through
                // DealSecondClickUtil.
                long clickTime = 500L;
                if (DealSecondClickUtil.isFastDoubleClick(clickTime)) {
                    return;
                }
                // Re-tapping the selected tab does nothing.
                if (!vodCategory.getId().equals(currentOrderType)) {
                    setSequenceClick((RelativeLayout) view);
                    // Ids are localized strings, so they are compared against getString. Any id
                    // other than latest or hot maps to TOP.
                    if (vodCategory.getId().equals(getString(R.string.latest))) {
                        curVodFilter.setmOderType(IVodMain.VodOrder.DEFAULT);
                    } else if (vodCategory.getId().equals(getString(R.string.hot))) {
                        curVodFilter.setmOderType(IVodMain.VodOrder.HOT);
                    } else {
                        curVodFilter.setmOderType(IVodMain.VodOrder.TOP);
                    }
                    currentOrderType = vodCategory.getId();
                    totalVodList.clear();
                    // With no configured categories the tab still changes, but no query is sent.
                    if (contentList != null && !contentList.isEmpty()) {
                        showProgressDialog();
                        // query vod on click
                        queryVodList();
                    }
                }
            }
        };
    }

    /**
     * load more data
     */
    private void loadMoreData() {
        // Advances the offset by one page before querying. With count 21 the offsets go 0, 21, 42,
        // and the flags keep a second call from running while one is pending.
        DebugLog.info(TAG, "loadMoreData:");
        if (!isLoadingMore && thereIsProbablyMoreContent) {
            offset = offset + count;
            isLoadingMore = true;
            getVodList();
        }
    }

    /**
     * 
     * get vod list
     * 
     */
    private void getVodList() {
        // The loading footer is shown only for load-more pages; first pages use the progress
        // dialog instead.
        if (isLoadingMore && offset != 0) {
            getVodItemAdapter().setFooterViewEnable(true);
            getVodItemAdapter().notifyDataSetChanged();
        }
        String selectedCategoryId = currentTitleCategory.getCategoryId();
        DebugLog.info(TAG, "selectedVodCategory ID" + selectedCategoryId);
        queryVodList();
    }

    /**
     * control loading view visible
     */
    private void controlLoadingViewVisible() {
        // Hides both the grid and the empty view while a first page loads; showDataVisible or the
        // row handlers make one of them visible again.
        vodGridView.setVisibility(View.GONE);
        noResultTextView.setVisibility(View.GONE);
    }

    @Override
    public void showCategoryDetail(List<Category> categoryList) {
        // update category card data, set title text view and listen
        if (categoryList != null && !categoryList.isEmpty()) {
            // Only a non-empty result makes title clicks open the popup; otherwise they retry the
            // detail request.
            isGetCategorySuccess = true;
            titleCategoryList = categoryList;
        } else {
            isGetCategorySuccess = false;
            if (titleCategoryList != null && !titleCategoryList.isEmpty()) {
                titleCategoryList.clear();
            }
            // Fallback entry has only a name, so the title shows the default text.
            Category category = new Category();
            String defaultTitle = getString(R.string.vod_default_title);
            category.setName(defaultTitle);
            titleCategoryList.add(category);
        }
        if (titleCategoryList != null && !titleCategoryList.isEmpty()) {
            // Always switches to the first entry, which may differ from the placeholder made from
            // the configured id.
            currentTitleCategory = titleCategoryList.get(0);
            vodFragmentTitle.setText(currentTitleCategory.getName());
            upIcon.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void showVodCategory(List<VodCategory> categoryList) {

    }

    /**
     * Called when got data, bind data to the view.
     */
    @Override
    public void updateVodListData(List<Vod> vodList, String categoryId, int taskId) {
        // if it is a request for first or second hot category
        if (onDemandFirstRowCategoryId != null && categoryId.equals(onDemandFirstRowCategoryId)) {
            // Row-category results are routed first and skip all main-list paging logic below.
            onGetFirstCategoryVodsSuccess(vodList);
            return;
        }

        if (onDemandSecondRowCategoryId != null && categoryId.equals(onDemandSecondRowCategoryId)) {
            onGetSecondCategoryVodsSuccess(vodList);
            return;
        }

        // In the initial state the dialog stays up, because the row fetches that follow still need
        // it.
        if (!isPageAtInitialState()) {
            dismissProgressDialog();
        }
        // A first-page result whose task id is not the latest one is ignored.
        if (!isLoadingMore && offset == 0 && this.taskId != taskId) {
            return;
        }
        if (getVodItemAdapter().isFooterViewEnable()) {
            getVodItemAdapter().setFooterViewEnable(false);
            getVodItemAdapter().notifyDataSetChanged();
        }
        // A load-more result only clears the flag. In the initial state, visibility is left to the
        // row handlers, so the grid appears only after the rows are merged.
        if (isLoadingMore) {
            isLoadingMore = false;
        } else if (!isPageAtInitialState()) {
            showDataVisible(vodList);
        }
        // For example, with count 21 a page of 15 items marks the end, and loadMoreData stops
        // sending requests.
        if (vodList != null && vodList.size() < count) {
            thereIsProbablyMoreContent = false;
        }
        if (vodList != null && !vodList.isEmpty()) {
            // For the first page, totalVodList was just cleared by a reset, so addAll makes it
            // equal to this page.
            if (offset == 0) {
                totalVodList.addAll(vodList);
                getVodItemAdapter().setList(vodList);
                // on the first load, the first and second row categories are fetched first
                if (isPageAtInitialState()) {
                    // The unfiltered first page starts the row-category chain, and the adapter is
                    // attached only when that chain finishes or fails.
                    getFirstCategoryVods();
                } else {
                    vodGridView.setAdapter(getVodItemAdapter());
                }
            } else {
                // Later pages drop items already placed from the row categories before being
                // appended.
                totalVodList.addAll(filterListFromByCategoryVods(vodList));
                getVodItemAdapter().setList(totalVodList);
            }
        }
    }

    /**
     * removes vods that are already shown from the first and second row categories
     */
    private List<Vod> filterListFromByCategoryVods(List<Vod> vodList) {
        // Matches by id against both row lists. It walks the page backward so removing an element
        // does not shift indices not yet visited, and it changes and returns the passed list.
        if (!onDemandFirstRowCategoryVods.isEmpty() || !onDemandSecondRowCategoryVods.isEmpty()) {
            List<Vod> categoryVods = new ArrayList<Vod>(onDemandFirstRowCategoryVods);
            categoryVods.addAll(onDemandSecondRowCategoryVods);
            for (int i = vodList.size() - 1; i >= 0; i--) {
                for (Vod vod : categoryVods) {
                    if (vod.getId().equals(vodList.get(i).getId())) {
                        vodList.remove(i);
                    }
                }
            }
        }
        return vodList;
    }

    private void getFirstCategoryVods() {
        showProgressDialog();

        // get first row vods if exists, else get the second row vods
        if (!TextUtils.isEmpty(onDemandFirstRowCategoryId)) {
            // Requested with offset 0 and count -1. The result comes back through
            // updateVodListData and a failure through onException with the category id, and both
            // are matched by this id.
            vodMainController.getVodListByCategory(onDemandFirstRowCategoryId, curVodFilter, 0, -1);
        } else {
            // Without a first-row id the chain moves straight to the second row.
            getSecondCategoryVods();
        }
    }

    private void getSecondCategoryVods() {
        showProgressDialog();
        if (!TextUtils.isEmpty(onDemandSecondRowCategoryId)) {
            vodMainController.getVodListByCategory(onDemandSecondRowCategoryId, curVodFilter, 0, -1);
        } else {
            // Without a second-row id the chain ends here: the grid gets its adapter and
            // visibility from the merged totalVodList.
            dismissProgressDialog();
            vodGridView.setAdapter(getVodItemAdapter());
            showDataVisible(totalVodList);
        }
    }

    private void removeSameVodExistInList(String vodId) {
        for (Vod v : totalVodList) {
            if (v.getId().equals(vodId)) {
                // Only the first matching item is removed, and breaking right after the removal
                // means the loop never continues over the changed list.
                totalVodList.remove(v);
                break;
            }
        }
    }

    private boolean isFilterAtInitialState() {
        // Initial means DEFAULT order with empty genre, zone and year, which is what resetFilter
        // writes.
        return curVodFilter.getmOderType().equals(IVodMain.VodOrder.DEFAULT) && curVodFilter.getmGenreId().isEmpty()
                && curVodFilter.getmZoneId().isEmpty() && curVodFilter.getmYear().isEmpty();
    }

    private boolean isPageAtInitialState() {
        // Only the first page with no filter or non-default order gets the row categories merged
        // in.
        return offset == 0 && isFilterAtInitialState();
    }

    private void onGetFirstCategoryVodsSuccess(List<Vod> firstCategoryVods) {
        onDemandFirstRowCategoryVods.clear();
        onDemandFirstRowCategoryVods = firstCategoryVods;
        // The first two items of the first row go to grid positions 0 and 1, each moved rather
        // than duplicated if it is already in the list.
        if (firstCategoryVods != null && !firstCategoryVods.isEmpty()) {
            // add two vods into main grid at first and second place
            removeAndAddSameVod(0, firstCategoryVods.get(0));
            if (firstCategoryVods.size() > 1 && firstCategoryVods.get(1) != null) {
                removeAndAddSameVod(1, firstCategoryVods.get(1));
            }
        }
        getVodItemAdapter().setList(totalVodList);

        // get the second category specified in configFile
        getSecondCategoryVods();
    }

    private void onGetSecondCategoryVodsSuccess(List<Vod> secondCategoryVods) {
        onDemandSecondRowCategoryVods.clear();
        onDemandSecondRowCategoryVods = secondCategoryVods;
        if (secondCategoryVods != null && !secondCategoryVods.isEmpty()) {
            // Position 3 on phones or 7 on tablets is the first cell of the second grid row,
            // matching the adapter's column count.
            removeAndAddSameVod(Settings.isTablet() ? 7 : 3, secondCategoryVods.get(0));
        }
        // End of the chain, so the dialog is dismissed and the grid is attached and shown with the
        // merged list.
        dismissProgressDialog();

        getVodItemAdapter().setList(totalVodList);
        showDataVisible(totalVodList);
        vodGridView.setAdapter(getVodItemAdapter());
        getVodItemAdapter().notifyDataSetChanged();
    }

    /**
     * Moves an item to a position. For example, [A,B,C] with B at 0 becomes [A,C] then [B,A,C]. A
     * position past the end, such as 7 in a list of 5, appends instead.
     */
    private void removeAndAddSameVod(int position, Vod vodToBeAdded) {
        // remove the vod from main grid
        removeSameVodExistInList(vodToBeAdded.getId());
        // add the vod into main grid at the given position, or at the end
        if (position >= totalVodList.size()) {
            totalVodList.add(vodToBeAdded);
        } else {
            totalVodList.add(position, vodToBeAdded);
        }
    }

    /**
     * show information
     */
    private void showDataVisible(List<Vod> vodList) {
        // Null or empty shows the no-result view in place of the grid.
        if (vodList == null || vodList.isEmpty()) {
            noResultTextView.setVisibility(View.VISIBLE);
            vodGridView.setVisibility(View.GONE);
        } else {
            DebugLog.info(TAG, "vodList size" + vodList.size());
            noResultTextView.setVisibility(View.GONE);
            vodGridView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onQueryAllSitcom(Vod fatherVod, List<Vod> sitcomList) {
    }

    @Override
    public void showMyContent(List<Content> myContentList) {
    }

    @Override
    public void showContentDetail(List<Vod> vodList) {
    }

    @Override
    public void showCategoryList(List<Category> categoryList) {
    }

    @Override
    public void onException(String msg, int taskId) {
        DebugLog.info(TAG, "onException:" + msg);
        // The dialog is dismissed for every main-list failure, but paging state changes only when
        // a load-more failed.
        dismissProgressDialog();
        if (!isLoadingMore) {
            return;
        }
        isLoadingMore = false;
        // A failed load-more stops further paging until the next reset and hides the footer.
        thereIsProbablyMoreContent = false;
        getVodItemAdapter().setFooterViewEnable(false);
        getVodItemAdapter().notifyDataSetChanged();
    }

    @Override
    public void onException(final String msg, int taskId, String vodCategoryId) {
        // A first-row failure continues the chain as success would, but without merging any items.
        if (!TextUtils.isEmpty(onDemandFirstRowCategoryId) && vodCategoryId.equals(onDemandFirstRowCategoryId)) {
            // when first row failed, get the second row
            getVodItemAdapter().setList(totalVodList);
            getSecondCategoryVods();
        } else if (!TextUtils.isEmpty(onDemandSecondRowCategoryId) && vodCategoryId.equals(onDemandSecondRowCategoryId)) {
            // A second-row failure ends the chain, showing whatever totalVodList already holds.
            dismissProgressDialog();
            showDataVisible(totalVodList);
            vodGridView.setAdapter(getVodItemAdapter());
        } else {
            // otherwise, handle as a main list exception
            onException(msg, taskId);
        }
    }

    @Override
    public void onPreExecute() {
        // Only first-page loads clear the screen; load-more pages keep the current grid visible.
        if (!isLoadingMore && offset == 0) {
            controlLoadingViewVisible();
        }
    }

    @Override
    public void onItemClick(Vod mVod, int position) {
        gotoVodDetail(mVod);
    }

    private void gotoVodDetail(Vod vod) {
        Intent intent;
        // Tablets open the pad detail screen and phones the phone one; the item is passed as a
        // Serializable under "mvod".
        if (Settings.isTablet()) {
            intent = new Intent(getActivity(), PadVodDetailActivity.class);
        } else {
            intent = new Intent(getActivity(), PhoneVodDetailActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle extras = new Bundle();
        extras.putSerializable("mvod", vod);
        intent.putExtras(extras);
        // The request code brings the detail screen's result back to onActivityResult.
        startActivityForResult(intent, ConstantUtil.REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DebugLog.debug(TAG, "onActivityResult=" + requestCode + "resultCode=" + resultCode);
        if (data != null) {
            // The two extras are parallel lists: the score at index j belongs to the id at index
            // j.
            List<String> vodIdList = data.getStringArrayListExtra("VOD_ID");
            List<Integer> vodScoreList = data.getIntegerArrayListExtra("VOD_SCORE");
            if (vodIdList != null) {
                for (int i = 0; i < totalVodList.size(); i++) {
                    for (int j = 0; j < vodIdList.size(); j++) {
                        Vod mvod = totalVodList.get(i);
                        if (vodIdList.get(j).equals(mvod.getId())) {
                            // Removing and re-adding at the same index keeps the item in its grid
                            // position while updating its score.
                            totalVodList.remove(i);
                            mvod.setAverageScore(vodScoreList.get(j));
                            totalVodList.add(i, mvod);
                        }

                    }
                }
                mVodItemAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onPlayClick(Vod mVod) {

    }

    private void showProgressDialog() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        DebugLog.debug(TAG, "onMainDestroy");
        // Cancels controller tasks, then dismisses and drops the dialog, and detaches the title
        // click listener from the activity's view.
        vodMainController.cancelAllTask();
        dismissProgressDialog();
        progressDialog = null;
        vodFragmentTitle.setOnClickListener(null);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // show the title layout pop window or request vod category card data
            case R.id.main_top_title:
                // Before category details load, a title click re-requests them instead of opening
                // an empty popup.
                if (isGetCategorySuccess) {
                    showTitlePopWindow();
                } else {
                    vodMainController.getContentDetail(contentList);
                }
                break;
            // show filter pop window
            case R.id.filter_textview:
                showFilterPopWindow();
                break;
            default:
                break;
        }
    }

    /**
     * show vod title pop window
     */
    private void showTitlePopWindow() {
        View view = getActivity().getLayoutInflater().inflate(R.layout.vod_title_pop_window, null, false);
        // Height is 200 for more than three categories; otherwise size*50 plus size-1, so three
        // give 152 and one gives 50. Tablets add 25 more when there are over two.
        int height = 0;
        if (titleCategoryList != null) {
            if (titleCategoryList.size() > 3) {
                height = 200;
            } else {
                height = titleCategoryList.size() * 50 + titleCategoryList.size() - 1;
            }
        }
        if (Settings.isTablet()) {
            // vod title pop window height
            if (titleCategoryList.size() > 2) {
                height += 25;
                vodTitlePopWindow = new VodTitlePopWindow(getActivity(), view, titleCategoryList,
                        currentTitleCategory, this, true, height);
            } else {
                vodTitlePopWindow = new VodTitlePopWindow(getActivity(), view, titleCategoryList,
                        currentTitleCategory, this, true, height);
            }
            // show window location
            int xoff = vodFragmentTitle.getWidth() / 2 - vodTitlePopWindow.getWidth() / 2;
            vodTitlePopWindow.showAsDropDown(vodFragmentTitle, xoff, 0);
        } else {
            vodTitlePopWindow = new VodTitlePopWindow(getActivity(), view, titleCategoryList, currentTitleCategory,
                    this, height);
            vodTitlePopWindow.showAsDropDown(vodFragmentTitleLayout);
        }
    }

    /**
     * show vod filter pop window
     */
    private void showFilterPopWindow() {
        // On tablets the arrow is drawn on the left in RTL and on the right otherwise. It points
        // up when opening and down if a popup is already showing.
        if (Settings.isTablet()) {
            // if the icon is RTL
            if (LayoutUtil.isRTL()) {
                if (vodFilterPopWindow != null && vodFilterPopWindow.isShowing()) {
                    filterTextView.setCompoundDrawablesWithIntrinsicBounds(drawableDown, null, null, null);
                } else {
                    filterTextView.setCompoundDrawablesWithIntrinsicBounds(drawableUp, null, null, null);
                }
            } else {
                if (vodFilterPopWindow != null && vodFilterPopWindow.isShowing()) {
                    filterTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableDown, null);
                } else {
                    filterTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableUp, null);
                }
            }
        }

        View view = getActivity().getLayoutInflater().inflate(R.layout.vod_filter_pop_window, null, false);
        // A new popup is built on every click, seeded with the current selections so it can mark
        // them.
        vodFilterPopWindow = new VodFilterPopWindow(getActivity(), view, genreList, areaList, yearList, this);
        vodFilterPopWindow.setCurrentGenre(currentGenreCategory);
        vodFilterPopWindow.setCurrentYear(currentYearCategory);
        vodFilterPopWindow.setCurrentArea(currentAreaCategory);
        vodFilterPopWindow.initData();
        vodFilterPopWindow.showAsDropDown(filterLayout);
        // Listen off filter pop window when dismiss
        vodFilterPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (Settings.isTablet()) {
                    // if the icon is RTL
                    if (LayoutUtil.isRTL()) {
                        filterTextView.setCompoundDrawablesWithIntrinsicBounds(drawableDown, null, null, null);
                    } else {
                        filterTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableDown, null);
                    }
                }
            }
        });

    }

    @Override
    public void onTitleClick(Category category, int position) {
        // Analytics is logged on every pick, including a re-pick of the current category, which
        // then returns early.
        AnalyticsUtil.updateAnalytics(getActivity(), "[ONDEMAND]",
                category.getCategoryId() + "_" + category.getName());
        if (currentTitleCategory.getCategoryId().equals(category.getCategoryId())) {
            return;
        }
        if (vodTitlePopWindow != null) {
            vodTitlePopWindow.dismiss();
            vodTitlePopWindow = null;
        }
        currentTitleCategory = category;
        // Rebuilding the tabs reselects latest and resets paging. resetFilter then clears the
        // filter so the new category starts unfiltered at offset 0.
        setVodCategoryView(filterList, 0);
        vodFragmentTitle.setText(currentTitleCategory.getName());
        resetFilter();
        resetLoadMoreData();
        showProgressDialog();
        queryVodList();
    }

    @Override
    public void showProduceZone(List<ProduceZone> produceZoneList) {
        // The area list is rebuilt with an "all" entry first, then one entry per zone using the
        // zone id as id and its code as label.
        if (produceZoneList != null && !produceZoneList.isEmpty()) {
            areaList.clear();
            areaList.add(new VodCategory("", getString(R.string.all)));
            for (int i = 0; i < produceZoneList.size(); i++) {
                ProduceZone temp = produceZoneList.get(i);
                VodCategory category = new VodCategory(temp.getId(), temp.getCode());
                areaList.add(category);
            }
            currentAreaCategory = areaList.get(0);
        } else {
            areaList.add(new VodCategory("", getString(R.string.all)));
            currentAreaCategory = areaList.get(0);
            DebugLog.debug(TAG, "produceZoneList == null");
        }
    }

    @Override
    public void onClick(int selectId, VodCategory category) {
        // selectId 0 is genre, 1 is area and 2 is year. Picking the already selected entry returns
        // without querying.
        switch (selectId) {
            // genre
            case 0:
                if (!category.getId().equals(currentGenreCategory.getId())) {
                    currentGenreCategory = category;
                    curVodFilter.setmGenreId(category.getId());
                } else {
                    return;
                }
                break;
            // area
            case 1:
                if (!category.getId().equals(currentAreaCategory.getId())) {
                    currentAreaCategory = category;
                    curVodFilter.setmZoneId(category.getId());
                } else {
                    return;
                }
                break;
            // year
            case 2:
                if (!category.getId().equals(currentYearCategory.getId())) {
                    currentYearCategory = category;
                    // Earlier uses EXCLUDE with its list of ten years, and any single year or
                    // "all" uses INCLUDE.
                    if (currentYearCategory.getName().equals(getString(R.string.earlier))) {
                        curVodFilter.setFilterType(IVodMain.FilterType.EXCLUDE);
                    } else {
                        curVodFilter.setFilterType(IVodMain.FilterType.INCLUDE);
                    }
                    String year = category.getId();
                    // When the app language is fa and the filter is not EXCLUDE, the entry's name
                    // is read as a Persian year, and the Gregorian year of that year's first day
                    // is sent.
                    if (SettingLanguageUtil.getLanguage().equalsIgnoreCase("fa")
                            && !curVodFilter.getFilterType().equals(IVodMain.FilterType.EXCLUDE)) {
                        PersianDate persianDate = new PersianDate(Integer.parseInt(category.getName()), 1, 1);
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(PersianCalendar.jalaliToGregorian(persianDate));
                        year = String.valueOf(cal.get(Calendar.YEAR));
                    }
                    curVodFilter.setmYear(year);
                } else {
                    return;
                }
            default:
                break;
        }
        // Any accepted change restarts paging at offset 0 before querying with the updated filter.
        if (contentList != null && !contentList.isEmpty()) {
            resetLoadMoreData();
            showProgressDialog();
            queryVodList();
        }
    }

    /**
     * reset data
     */
    private void resetLoadMoreData() {
        // Clears the list and paging flags so the next query is treated as a first page.
        totalVodList.clear();
        offset = 0;
        thereIsProbablyMoreContent = true;
        isLoadingMore = false;
    }

    /**
     * reset filter
     */
    private void resetFilter() {
        // Does not touch offset or the paging flags, so callers pair it with resetLoadMoreData or
        // run it while offset is still 0.
        totalVodList.clear();
        currentOrderType = getString(R.string.latest);
        curVodFilter.setmOderType(IVodMain.VodOrder.DEFAULT);
        curVodFilter.setFilterType(null);
        curVodFilter.setmYear("");
        curVodFilter.setmZoneId("");
        curVodFilter.setmGenreId("");
        currentGenreCategory = new VodCategory("", getString(R.string.all));
        if (areaList != null && !areaList.isEmpty()) {
            currentAreaCategory = areaList.get(0);
        }
        // Needs yearList filled by initData, or get(0) would fail on an empty list.
        currentYearCategory = yearList.get(0);
    }

    /**
     * Last visible grid index set by onScroll, with the row item counts subtracted.
     */
    private int visibleLastIndex;

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Both indices subtract the same row sizes, so equality means the last item is visible.
        // For example, 24 items and rows of 2 and 1 give 20; first 15 plus 9 visible gives
        // 15+9-1-3=20, which triggers a load.
        int lastIndex = getVodItemAdapter().getCount() - 1 - onDemandFirstRowCategoryVods.size()
                - onDemandSecondRowCategoryVods.size();
        if ((scrollState == SCROLL_STATE_FLING || scrollState == SCROLL_STATE_IDLE) && visibleLastIndex == lastIndex) {
            loadMoreData();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        visibleLastIndex = firstVisibleItem + visibleItemCount - 1 - onDemandFirstRowCategoryVods.size()
                - onDemandSecondRowCategoryVods.size();
    }

    @Override
    public void showGenreList(List<Genre> genreList) {
        // Genre names serve as both id and label, and the "all" entry with an empty id is placed
        // first.
        VodCategory allCategory = new VodCategory("", getString(R.string.all));
        this.genreList.add(allCategory);
        if (genreList == null || genreList.isEmpty()) {
            return;
        }
        this.genreList.clear();
        this.genreList.add(allCategory);
        for (Genre genre : genreList) {
            VodCategory category = new VodCategory(genre.getGenreName(), genre.getGenreName());
            this.genreList.add(category);
        }
    }
}

/*
 * A tablet search screen: the user types a keyword, taps a hot or recent keyword, or arrives with
 * one in the launching intent, and results appear in a pager with one page per category tab.
 * Typing is debounced through mHandler, which after a pause asks the SearchController for
 * suggestions; these return through onQueryHotKeySuccess and fill the dropdown list. goToSearch
 * builds a fresh pager adapter for the trimmed keyword. Each page reports its result count through
 * the count callback, which caches it in mArray by position so the header can show the count of
 * the current page. Tabs and pages stay in step through currentSelect, which both tab clicks and
 * page changes update.
 */
package com.huawei.phone.mqm.search.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.controller.search.SearchCallbackInterface;
import com.huawei.ott.controller.search.SearchController;
import com.huawei.ott.controller.search.SearchResults;
import com.huawei.ott.model.http.Session;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.mem.node.ReminderContent;
import com.huawei.ott.model.mem.node.VivacomSubscriber;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.BaseActivity;
import com.huawei.phone.base.ViewHandler;
import com.huawei.phone.mqm.commom.FunctionSwitch;
import com.huawei.phone.mqm.search.adapter.SearchAutoCompleteAdapter;
import com.huawei.phone.mqm.search.adapter.SearchFragmentPagerAdapter;
import com.huawei.phone.mqm.search.utils.RecentSearches;
import com.huawei.phone.mqm.search.view.HotSearchText;
import com.huawei.phone.mqm.utils.DealSecondClickUtil;
import com.huawei.phone.mqm.utils.DensityUtil;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.huawei.phone.mqm.utils.GuideConstant;
import com.huawei.phone.mqm.utils.GuidePopupWindow;
import com.huawei.phone.mqm.utils.GuideSharedPreferenceUtil;
import com.huawei.phone.mqm.utils.ViewUtils;
import com.cylara.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import roboguice.inject.InjectView;

/**
 * Serves as its own click, text-change, search-controller, tag-click and list-scroll listener; the
 * scroll callbacks and several controller callbacks are left empty.
 */
public class SearchActivityPad extends BaseActivity
        implements View.OnClickListener, TextWatcher, SearchCallbackInterface,
        HotSearchText.OnTVItemClickListener, AbsListView.OnScrollListener {

    private static final String TAG = "SearchActivityPad";

    @InjectView(R.id.history_search)
    private HotSearchText historyContent;

    @InjectView(R.id.hot_search)
    private HotSearchText hotkeyContent;

    @InjectView(R.id.hot_searchs_text)
    private TextView hotSearchsText;

    @InjectView(R.id.autokey_listview)
    private ListView autokeyListview;

    @InjectView(R.id.et_search_input)
    private AutoCompleteTextView searchTextView;

    @InjectView(R.id.translucent_layout)
    private RelativeLayout translucentLayout;

    @InjectView(R.id.search_button)
    private Button searchButton;

    @InjectView(R.id.clear)
    private LinearLayout clearTextImageView;

    @InjectView(R.id.search_back)
    private ImageView imageBack;

    @InjectView(R.id.clear_history_img)
    private ImageView clearHistoryImage;

    @InjectView(R.id.search_history_title)
    private RelativeLayout historySearchLayout;

    @InjectView(R.id.view_pager)
    private ViewPager viewPager;

    @InjectView(R.id.search_category_layout)
    private LinearLayout searchCategory;

    @InjectView(R.id.progress_bar)
    private ProgressBar progressbar;

    @InjectView(R.id.layout)
    private RelativeLayout layout;

    @InjectView(R.id.search_result_layout)
    private RelativeLayout searchResultLayout;

    @InjectView(R.id.search_result_count)
    private TextView searchCountText;

    @InjectView(R.id.search_result_word)
    private TextView searchWordText;

    /**
     * Created in onCreate and set to null in onDestroy after its tasks are cancelled.
     */
    private SearchController searchController;

    private InputMethodManager inm;

    /**
     * Trimmed keyword of the last search that actually ran; given to each new pager adapter and
     * shown in the result header.
     */
    private String searchWord;

    /**
     * Trimmed current input, refreshed on every edit; it starts as an empty string so the
     * comparison in showAutoKeyWord never meets null.
     */
    private String searchKeyStr = "";

    private SearchAutoCompleteAdapter autoCompleteAdapter;

    /**
     * Suggestion list, created on the first suggestion reply; the dropdown's item click reads from
     * it by position.
     */
    private List<String> autokeywords;

    private List<String> hotSearchList;

    private List<String> historySearchList;

    private Timer mTimer;

    private RecentSearchPersistenceAdapter mRecentSearchPersistenceAdapter = new RecentSearchPersistenceAdapter(this);

    private List<String> categoryItem;

    /**
     * Index of the selected tab, which is also the pager page to show.
     */
    private int currentSelect = 0;

    /**
     * Both limits default to 5 and are replaced by initAttrs only when the session config gives
     * digit-only values for both.
     */
    private int hotSearchNum = 5;

    private int autoCompleteNumber = 5;

    /**
     * Result count per pager position for the current keyword, filled by the adapter callback and
     * cleared on every new search.
     */
    private SparseArray<Integer> mArray = new SparseArray<Integer>();

    /**
     * Id returned by queryHotKey; while it is 0 no suggestion query has started, so
     * cancelAutoComplete has nothing to cancel.
     */
    private int getHotKeyTaskId;

    public static final int categoryVod = 0;

    public static final int categoryProgram = 1;

    public static final int categoryChannel = 2;

    public static final int categorySeries = 3;

    public static final int categoryCatchUpTv = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity_pad_layout);
        searchController = new SearchController(SearchActivityPad.this, this);
        initView();
        // initAttrs must run before getIntentData, because fetchHotKeyWord there reads
        // hotSearchNum.
        initAttrs();
        getIntentData();
    }

    /**
     * With a keyword in the intent, the tabs are built first so currentSelect is 0, then the
     * search runs at once and no hot keywords or history are loaded. Without one, hot keywords and
     * history load and no search runs.
     */
    private void getIntentData() {
        String wordFromIntent = getIntent().getStringExtra("searchWord");
        if (!TextUtils.isEmpty(wordFromIntent)) {
            getCategory();
            setSearchTextIndex(wordFromIntent);
            goToSearch();
        } else {
            fetchHotKeyWord();
            reloadRecentSearches();
            getCategory();
        }
        // The help guide is queued for 1000 ms later in both branches.
        setGuideMessage(GuideConstant.HELP_SEARCH, 1000);
    }

    /**
     * msg.obj carries the guide id passed to setGuideMessage. When the activity is finishing,
     * queued guide messages are dropped so no popup opens on a closing window.
     */
    private Handler mGuideHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // obj holds the Integer passed to setGuideMessage and is read back through its string
            // form.
            Integer guideType = Integer.parseInt(String.valueOf(msg.obj));
            if (SearchActivityPad.this.isFinishing()) {
                DebugLog.info(TAG, "Activity is Null !");
                mGuideHandler.removeMessages(0);
            } else {
                guideView(guideType);
            }
        }
    };

    /**
     * Every guide message uses what 0, so removeMessages(0) in the handler drops all pending guide
     * messages at once.
     */
    @Override
    public void setGuideMessage(Integer guideType,long time) {
        Message msg = new Message();
        msg.what = 0;
        msg.obj = guideType;
        mGuideHandler.sendMessageDelayed(msg, time);
    }

    /**
     * The stored flag is keyed by the guide's layout id; the popup, anchored to the search box,
     * appears only while that flag is false.
     */
    private void guideView(Integer guideType) {
        GuideSharedPreferenceUtil guideSharedPreferenceUtil = GuideSharedPreferenceUtil.getInstance();
        String layoutKey = String.valueOf(GuidePopupWindow.getGuideLayout(guideType));
        boolean isShow = guideSharedPreferenceUtil.getGuideSharedPre(layoutKey);
        if (!isShow) {
            GuidePopupWindow guidePopupWindow = new GuidePopupWindow(this, guideType);
            guidePopupWindow.setPadVodSearchView(searchTextView);
            guidePopupWindow.showPopupWindow();
        }
    }

    /**
     * Both values must be non-empty and digit-only. If either fails, both keep their default of 5;
     * for example hot "8" with auto "" leaves hot at 5.
     */
    private void initAttrs() {
        Session session = SessionService.getInstance().getSession();
        if (session != null && session.getCustomConfig() != null) {
            String hotNum = session.getCustomConfig().getSearchHotNumber();
            String autoNumber = session.getCustomConfig().getSearchAutoCompleteNumber();
            if (!TextUtils.isEmpty(hotNum) && !TextUtils.isEmpty(autoNumber) && TextUtils.isDigitsOnly(hotNum) && TextUtils
                    .isDigitsOnly(autoNumber)) {
                hotSearchNum = Integer.parseInt(session.getCustomConfig().getSearchHotNumber());
                autoCompleteNumber = Integer.parseInt(session.getCustomConfig().getSearchAutoCompleteNumber());
            }
            DebugLog.debug(TAG, "initAttrs:hot_search_num" + hotSearchNum + "auto_complete:" + autoCompleteNumber);
        }
    }

    /**
     * get category
     */
    private void getCategory() {
        if (categoryItem == null) {
            categoryItem = new ArrayList<String>();
        }
        String[] category = null;
        // The tab labels come from one of two string arrays, chosen by the catch-up TV switch.
        if (FunctionSwitch.isDisableCatchUpTv()) {
            category = getResources().getStringArray(R.array.search_withOut_catch_up);
        } else {
            category = getResources().getStringArray(R.array.search);
        }
        for (String item : category) {
            categoryItem.add(item);

        }
        setCategory();
    }

    /**
     * Rebuilds the tab strip. Each tab is inflated, tagged with its index and given its own click
     * listener. The first tab is underlined and selected, which resets currentSelect to 0.
     */
    private void setCategory() {

        searchCategory.removeAllViews();

        for (int i = 0; i < categoryItem.size(); i++) {

            RelativeLayout categoryView = (RelativeLayout) LayoutInflater.from(this).inflate(R
                    .layout.search_category_item, null);

            TextView categoryText = (TextView) categoryView.findViewById(R.id
                    .search_category_item_textview);
            ImageView imageBottom = (ImageView) categoryView.findViewById
                    (R.id.image_category_bottom);
            String item = categoryItem.get(i);
            categoryView.setTag(i);

            if (item != null) {
                categoryText.setText(item);
            }

            if (i == 0) {
                currentSelect = i;
                imageBottom.setVisibility(View.VISIBLE);
                categoryText.setSelected(true);
            } else {
                imageBottom.setVisibility(View.GONE);
            }

            // The underline is sized here, before the tab is attached, from the label's own
            // measured width.
            setImageBottem(imageBottom, categoryText);

            categoryView.setOnClickListener(getCategoryViewOnClickListener(i));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            searchCategory.addView(categoryView, i, layoutParams);

        }
    }

    public void setTranslucentLayout(boolean isShow) {
        if (isShow) {
            translucentLayout.setVisibility(View.VISIBLE);
        } else {
            translucentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The underline is as wide as the label and 2 dp high, converted to pixels for this display.
     */
    private void setImageBottem(ImageView image, TextView text) {
        int width = getTextWidth(text);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) image.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = DensityUtil.dip2px(this, 2f);
        image.setLayoutParams(layoutParams);
    }

    /**
     * UNSPECIFIED specs let the label report its natural width without a parent, so this works
     * before layout.
     */
    private int getTextWidth(TextView textView) {
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(w, h);
        return textView.getMeasuredWidth();
    }

    private View.OnClickListener getCategoryViewOnClickListener(final int position) {

        return new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // A click that DealSecondClickUtil reports as a fast repeat within 500 ms is
                // ignored.
                if (DealSecondClickUtil.isFastDoubleClick(500)) {
                    return;
                }

                // Clicking the tab that is already selected does nothing. Otherwise the underline
                // moves and the pager switches page, which also fires onPageSelected.
                if (position != currentSelect) {
                    showHideBottem(position);
                    currentSelect = position;
                    viewPager.setCurrentItem(currentSelect);
                }
            }
        };

    }

    /**
     * Every tab is cleared first and then only the one at position is highlighted; a position
     * outside the strip leaves none highlighted.
     */
    private void showHideBottem(int position) {
        int count = searchCategory.getChildCount();
        TextView text;

        for (int i = 0; i < count; i++) {
            View view = searchCategory.getChildAt(i).findViewById(R.id
                    .image_category_bottom);
            text = (TextView) searchCategory.getChildAt(i).findViewById(R.id
                    .search_category_item_textview);
            view.setVisibility(View.GONE);
            text.setSelected(false);
            if (i == position) {
                view.setVisibility(View.VISIBLE);
                text.setSelected(true);
            }
            DebugLog.debug("searchlog", "view id:" + view.getId());
        }
    }

    /**
     * The history header is hidden when storage returns null or no entries; the display order is
     * whatever sortByTime returns.
     */
    private void reloadRecentSearches() {
        List<RecentSearches> list = mRecentSearchPersistenceAdapter.queryCurrentHistory();
        list = mRecentSearchPersistenceAdapter.sortByTime(list);

        if (list != null && !list.isEmpty()) {
            historySearchLayout.setVisibility(View.VISIBLE);
            loadHistoryToList(list);
        } else {
            historySearchLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The same list instance is cleared and refilled, because onTVItemClick reads from it by the
     * tapped position.
     */
    private void loadHistoryToList(List<RecentSearches> list) {
        if (historySearchList == null) {
            historySearchList = new ArrayList<String>();
        }
        historySearchList.clear();
        for (RecentSearches recentSearch : list) {
            historySearchList.add(recentSearch.getWord());
        }

        historyContent.setData(historySearchList);
    }

    private void initView() {
        initViewListener();

        autoCompleteAdapter = new SearchAutoCompleteAdapter(SearchActivityPad.this,
                searchTextView);
        // Picking a suggestion puts it in the input and searches at once.
        autoCompleteAdapter.setItemClickListener(new SearchAutoCompleteAdapter.ItemClickListener() {

            @Override
            public void onClick(int position) {
                setSearchTextIndex(autokeywords.get(position));
                goToSearch();
            }
        });
        autokeyListview.setAdapter(autoCompleteAdapter);
        ViewUtils.togglePlaceHolderOfAutoComplete(searchTextView);
    }

    private void initViewListener() {
        searchTextView.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        clearTextImageView.setOnClickListener(this);
        hotkeyContent.setOnTVItemClickListener(this);
        historyContent.setOnTVItemClickListener(this);
        imageBack.setOnClickListener(this);
        searchTextView.addTextChangedListener(this);
        searchTextView.setOnEditorActionListener(editorActionListener);
        clearHistoryImage.setOnClickListener(this);

        setViewPagerListener();
    }

    /**
     * The keyboard is hidden one second later on the Timer's background thread; flag 2 is
     * InputMethodManager.HIDE_NOT_ALWAYS. The Timer is reused and is cancelled in onDestroy.
     */
    private void hideKeyboard() {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        mTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                inm = (InputMethodManager) searchTextView.getContext().getSystemService
                        (Context.INPUT_METHOD_SERVICE);
                inm.hideSoftInputFromWindow(searchTextView.getWindowToken(), 2);
            }
        }, 1000);

    }

    private void fetchHotKeyWord() {
        searchController.getHotKeywords(hotSearchNum);
    }

    /**
     * Pending debounce messages and controller tasks are dropped so no suggestion reply arrives
     * after teardown, and the Timer is cancelled so no pending keyboard task runs.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeMessages(0);
        if (searchController != null) {
            searchController.cancelAllTask();
            searchController = null;
        }

        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * The keyword is XML-escaped before it is sent, and the task id is kept so the next edit can
     * cancel this query.
     */
    private void searchAutokeyWords() {
        String searchKeyTran = translation(searchKeyStr);
        getHotKeyTaskId = searchController.queryHotKey(autoCompleteNumber, searchKeyTran);
    }

    /**
     * Escapes XML special characters in the keyword.
     */
    private String translation(String original) {
        // The ampersand must be replaced first; otherwise the entities added for the other
        // characters would be escaped again, e.g. "<" would become "&lt;" and then "&amp;lt;".
        return original.replaceAll("&", "&amp;").replaceAll("\"", "&quot;")
                .replaceAll("<", "&lt;").replaceAll(">", "&gt;").replaceAll("'", "&apos;");
    }

    /**
     * The list appears only when the input is non-empty, suggestions exist and the box still has
     * focus. A reply that arrives after focus has left the box hides the list instead.
     */
    private void showAutoKeyWord() {

        if (searchTextView.getText() != null && !("").equals(searchKeyStr) && !autokeywords
                .isEmpty() && searchTextView.isFocused()) {
            autoCompleteAdapter.setAutoText(autokeywords);

            if (autokeyListview.getVisibility() == View.GONE) {
                autokeyListview.setVisibility(View.VISIBLE);
            }
        } else {
            autokeyListview.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Any handled click closes the suggestion dropdown first; a click on the search box itself
        // reaches only this step.
        autokeyListview.setVisibility(View.GONE);

        switch (v.getId()) {
        case R.id.search_button:
            goToSearch();
            break;

        case R.id.search_back:
            this.finish();
            break;

        case R.id.clear:
            clearSearchContent();
            break;

        case R.id.clear_history_img:
            deleteHistory();
            break;

        default:
            break;
        }
    }

    /**
     * Clearing the text also fires afterTextChanged, which cancels any pending suggestion query.
     */
    private void clearSearchContent() {
        searchTextView.setText("");
        clearTextImageView.setVisibility(View.GONE);
    }

    private SearchFragmentPagerAdapter getFragmentAdapter() {
        return new SearchFragmentPagerAdapter(getSupportFragmentManager(),
                searchWord, getCallBackInterface());
    }

    /**
     * Pending and running suggestion queries are cancelled first, so a late reply cannot reopen
     * the dropdown over the results. Empty or whitespace-only input shows a prompt dialog and
     * leaves the screen unchanged.
     */
    private void goToSearch() {
        cancelAutoComplete();
        autokeyListview.setVisibility(View.GONE);

        String text = searchTextView.getText().toString().trim();

        if (!TextUtils.isEmpty(text)) {
            searchWord = text;
            // Counts from the previous keyword are dropped before the new pages report theirs.
            mArray.clear();
            hideKeyboard();

            setResultForSearching();
            DebugLog.debug(TAG, "isfristSearch:yes");
            // A new adapter is made for every search so each page loads for the new word. The
            // pager then returns to the tab the user had selected, and the hot/history area is
            // swapped for the results.
            SearchFragmentPagerAdapter pagerAdapter = getFragmentAdapter();
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(currentSelect);
            searchResultLayout.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);
        } else {
            DialogUtil.createPromptDialog(this, R.string.search_content_no_work).show();
        }
    }

    /**
     * Every editor action, whatever its id or key event, runs goToSearch and is reported as
     * handled.
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            goToSearch();
            return true;
        }
    };

    private void setViewPagerListener() {
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Selecting a page moves the underline and resets the header to only the keyword; the
            // cached count comes back when scrolling settles.
            @Override
            public void onPageSelected(int position) {
                showHideBottem(position);
                if (viewPager.getCurrentItem() == position) {
                    setResultForSearching();
                }
                currentSelect = position;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                DebugLog.debug(TAG, "onPageScrollStateChanged(),state:" + state);

                // State 0 is ViewPager.SCROLL_STATE_IDLE. Once the pager rests on currentSelect
                // and that page has already reported a count, the count is shown.
                int position = currentSelect;
                if (state == 0 && viewPager.getCurrentItem() == position && mArray.get(position)
                        != null) {
                    DebugLog.debug(TAG, "**onPageScrollStateChanged(),state:" + state
                            + ",setResultText(),position:" + position);
                    setResultText(mArray.get(position));
                }
            }
        });
    }

    /**
     * The count uses US grouping, so 12345 becomes "12,345". searchCountText shows the keyword and
     * searchWordText shows the count in brackets.
     */
    private void setResultText(int num) {

        String resultnum = String.format(Locale.US, "%,d", num);
        String resultText = searchWord;
        searchCountText.setText(" " + resultText + " ");
        searchWordText.setText("(" + resultnum + ")");
    }

    /**
     * Shows only the keyword with an empty count while a page's results are still pending.
     */
    private void setResultForSearching() {
        DebugLog.debug(TAG, "setResultForSearching()");
        String word = searchWord;
        searchCountText.setText(word);
        searchWordText.setText("");
    }

    /**
     * Removes the stored history and hides the history header.
     */
    private void deleteHistory() {
        mRecentSearchPersistenceAdapter.deleteCurrentHistory();
        historySearchLayout.setVisibility(View.GONE);
    }

    /* AutoCompleteTextView */

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Debounce: every edit removes pending message 0 and cancels any running query, then posts
     * message 0 with a 300 ms delay. Only input that rests 300 ms reaches the controller, so
     * typing "abc" quickly yields a single query for "abc". Empty input hides the clear button
     * while keeping its space, and closes the dropdown.
     */
    @Override
    public void afterTextChanged(Editable s) {

        searchKeyStr = searchTextView.getText().toString().trim();
        DebugLog.info(TAG, "afterTextChanged---->searchKeyStr=" + searchKeyStr);
        if (searchKeyStr.length() <= 0) {
            clearTextImageView.setVisibility(View.INVISIBLE);
            autokeyListview.setVisibility(View.GONE);
            cancelAutoComplete();
        } else {
            clearTextImageView.setVisibility(View.VISIBLE);
            cancelAutoComplete();
            mHandler.sendEmptyMessageDelayed(0, 300);
        }
    }

    /**
     * Removing message 0 stops a debounce that has not fired yet; the task cancel covers a query
     * already sent.
     */
    private void cancelAutoComplete() {
        mHandler.removeMessages(0);
        if (getHotKeyTaskId != 0) {
            searchController.cancelTask(getHotKeyTaskId);
        }
    }

    /**
     * Only message 0, posted by afterTextChanged, is acted on.
     */
    private ViewHandler mHandler = new ViewHandler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                searchAutokeyWords();
            }
        }
    };

    /**
     * The keyword title is hidden when the reply is null or empty. The list reference is kept
     * because onTVItemClick reads from it by position.
     */
    @Override
    public void onGetHotKeywordsSuccess(int counttotal, List<String> keylist) {
        DebugLog.info(TAG, "onGetHotKeywordsSuccess--->");
        hotSearchList = keylist;

        if (hotSearchList != null && hotSearchList.size() > 0) {
            hotSearchsText.setVisibility(View.VISIBLE);
            hotkeyContent.setData(hotSearchList);
        } else {
            hotSearchsText.setVisibility(View.GONE);
        }

    }

    /**
     * The same list object is cleared and refilled, since the dropdown's click listener reads from
     * it. A null reply leaves the list empty and the dropdown as it was.
     */
    @Override
    public void onQueryHotKeySuccess(List<String> list) {
        DebugLog.info(TAG, "onQueryHotKeySuccess--->");
        if (autokeywords == null) {
            autokeywords = new ArrayList<String>(0);
        } else {
            autokeywords.clear();
        }
        if (list != null) {
            DebugLog.info(TAG, "onQueryHotKeySuccess--->list.size()=" + list.size());
            autokeywords.addAll(list);
            showAutoKeyWord();
        }
    }

    @Override
    public void onSearchedSuccess(String contentType, SearchResults searchResults) {

    }

    @Override
    public void onQueryChannel(Map<String, Channel> channelDetailsMap) {

    }

    @Override
    public void onQueryRemindContent(Map<String, ReminderContent> vod) {

    }

    /**
     * The error id is only logged; the sole visible effect is hiding the progress bar.
     */
    @Override
    public void onException(int errorId) {
        DebugLog.info(TAG, "onException--->" + "errorId=" + errorId);
        progressbar.setVisibility(View.GONE);
    }

    /**
     * The parent's id tells which keyword group was tapped. An unknown parent leaves the input
     * unchanged, but a search still runs.
     */
    @Override
    public void onTVItemClick(View view, int position) {
        int id = ((View) view.getParent()).getId();
        switch (id) {
        case R.id.history_search:
            setSearchTextIndex(historySearchList.get(position));
            break;
        case R.id.hot_search:
            setSearchTextIndex(hotSearchList.get(position));
            break;
        default:
            break;
        }
        goToSearch();
    }

    /**
     * The cursor goes to the end of the new text. setText also fires afterTextChanged, whose
     * suggestion query the following goToSearch cancels at once.
     */
    private void setSearchTextIndex(String search) {
        searchTextView.setText(search);
        searchTextView.setSelection(search.length());
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {

    }

    /**
     * count caches each page's result size in mArray and shows it right away only when that page
     * is current; other pages' counts are shown later from mArray when the pager settles on them.
     */
    private SearchFragmentPagerAdapter.IAdapterInterface getCallBackInterface() {

        return new SearchFragmentPagerAdapter.IAdapterInterface() {

            @Override
            public void setBackGround() {

            }

            @Override
            public void count(int position, int size) {
                mArray.put(position, size);
                DebugLog.debug(TAG, "**count() getCurrentItem:" + viewPager.getCurrentItem() + "," +
                        "position:" + position + ",size:" + size);
                if (viewPager.getCurrentItem() == position) {
                    setResultText(size);
                }
            }
        };
    }

    @Override
    public void getAllProfile(List<MultiProfile> list) {
    }

    @Override
    public void getAllSubscriber(List<VivacomSubscriber> list) {
    }
}

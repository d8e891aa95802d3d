/*
 * Runs a search screen where typed text brings up debounced suggestions, and past and popular
 * terms can be tapped to run a search at once. Each submitted search builds a new pager of result
 * pages, one per category tab. Callbacks from SearchController fill the popular-term chips and the
 * suggestion list. The pager adapter reports a result count per page, and the count for the
 * visible page is shown in the header. Handler message 0, the suggestion request id and the
 * current tab index are shared by text input, submit and paging, and goToSearch must cancel
 * pending suggestions before it shows results.
 */
package com.huawei.phone.mqm.search.activity;

import android.content.Context;
import android.os.Bundle;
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
import com.huawei.phone.mqm.utils.ViewUtils;
import com.cylara.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import roboguice.inject.InjectView;

public class SearchActivity extends BaseActivity implements View.OnClickListener, TextWatcher,
    SearchCallbackInterface, HotSearchText.OnTVItemClickListener, AbsListView.OnScrollListener {
    private static final String TAG = "SearchActivity";

    public static final int categoryVod = 0;

    public static final int categoryProgram = 1;

    public static final int categoryCatchUpTv = 2;

    @InjectView(R.id.layout) private RelativeLayout layout;

    @InjectView(R.id.view_pager) private ViewPager viewPager;

    //search input
    @InjectView(R.id.et_search_input) private AutoCompleteTextView searchTextView;

    @InjectView(R.id.clear) private LinearLayout clearTextImageView;

    // search history and hot search
    @InjectView(R.id.search_history_title) private RelativeLayout historySearchLayout;

    @InjectView(R.id.history_search) private HotSearchText historyContent;

    @InjectView(R.id.hot_search) private HotSearchText hotkeyContent;

    @InjectView(R.id.hot_searchs_text) private TextView hotSearchsText;

    @InjectView(R.id.clear_history_img) private ImageView clearHistoryImage;

    // used for header search result number
    @InjectView(R.id.search_result_layout) private RelativeLayout searchResultLayout;

    @InjectView(R.id.search_result_count) private TextView searchCountText;

    @InjectView(R.id.search_result_word) private TextView searchWordText;

    // used for on click search
    @InjectView(R.id.search_button) private Button searchButton;

    private InputMethodManager mInputMethodManager;

    @InjectView(R.id.progress_bar) private ProgressBar progressbar;

    @InjectView(R.id.search_back) private ImageView imageBack;

    @InjectView(R.id.autokey_listview) private ListView autokeyListview;

    @InjectView(R.id.search_category_layout) private LinearLayout searchCategory;

    private String searchWord;

    private List<String> categoryItem;

    private String searchKeyStr = "";

    private SearchController searchController;

    /**
     * Reads the saved search words, sorts them by time and deletes them for reloadRecentSearches
     * and deleteHistory.
     */
    private RecentSearchPersistenceAdapter mRecentSearchPersistenceAdapter =
        new RecentSearchPersistenceAdapter(this);

    /**
     * Id of the latest suggestion request, kept so cancelAutoComplete can cancel that request when
     * the text changes again or a search is submitted.
     */
    private int getHotKeyTaskId;

    /**
     * Index of the selected category tab and pager page, shared by the tab clicks, the page
     * listener and goToSearch so a new search opens on the same tab.
     */
    private int currentSelect = 0;

    /**
     * Defaults used unless initAttrs finds valid numbers in the session's custom config.
     */
    private int hotSearchNum = 5;

    private int autoSearchNum = 5;

    // result count of each page
    private SparseArray<Integer> mArray = new SparseArray<Integer>();

    private SearchAutoCompleteAdapter autoCompleteAdapter;

    private List<String> historySearchList;

    private List<String> hotSearchList;

    private List<String> autokeywords;

    private Timer mTimer;

    /**
     * Message 0 is the debounced suggestion request. afterTextChanged posts it 300 ms ahead and
     * cancelAutoComplete removes it, so typing "abc" quickly sends one query for "abc" and none
     * for "a" or "ab".
     */
    private ViewHandler mHandler = new ViewHandler() {
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                searchAutokeyWords();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity_layout);
        searchController = new SearchController(this, this);
        initView();
        initAttrs();
        hideKeyboard();
        // Comes after initAttrs so the request uses the configured count rather than the default
        // 5.
        fetchHotKeyWord();
        reloadRecentSearches();
        getCategory();
        setGuideMessage(GuideConstant.HELP_SEARCH, 1000L);

    }

    /**
     * Both config strings must be non-empty and digits-only, or both defaults stay. For example
     * "10" and "" keeps 5 and 5, because one bad value rejects the pair.
     */
    private void initAttrs() {
        Session session = SessionService.getInstance().getSession();
        if (null != session && null != session.getCustomConfig()) {
            String hotNum = session.getCustomConfig().getSearchHotNumber();
            String autoNumber = session.getCustomConfig().getSearchAutoCompleteNumber();
            if (!TextUtils.isEmpty(hotNum) && !TextUtils.isEmpty(autoNumber)
                && TextUtils.isDigitsOnly(hotNum)
                && TextUtils.isDigitsOnly(autoNumber)) {
                hotSearchNum = Integer.parseInt(session.getCustomConfig().getSearchHotNumber());
                autoSearchNum =
                    Integer.parseInt(session.getCustomConfig().getSearchAutoCompleteNumber());
            }
            DebugLog.debug(TAG, "initAttrs:hot_search_num" + hotSearchNum + "auto_complete:"
                + autoSearchNum);
        }
    }

    /**
     * Entries are appended, so this relies on running once, from onCreate. When catch-up TV is
     * disabled a shorter string array is used, and the tab count must match the pages the pager
     * adapter builds.
     */
    private void getCategory() {
        if (null == categoryItem) {
            categoryItem = new ArrayList<>();
        }
        String[] category;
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
     * Inflates one tab per category and tags it with its index. Tab 0 starts selected with its
     * underline shown, and currentSelect is reset to 0.
     */
    private void setCategory() {
        searchCategory.removeAllViews();
        for (int i = 0; i < categoryItem.size(); i++) {
            RelativeLayout cv =
                (RelativeLayout) LayoutInflater.from(this)
                    .inflate(R.layout.search_category_item, null);
            TextView tv = (TextView) cv.findViewById(R.id.search_category_item_textview);
            ImageView imageBottom = (ImageView) cv.findViewById(R.id.image_category_bottom);
            String item = categoryItem.get(i);
            cv.setTag(i);
            if (null != item) {
                tv.setText(item);
            }
            if (i == 0) {
                tv.setSelected(true);
                currentSelect = i;
                imageBottom.setVisibility(View.VISIBLE);
            } else {
                imageBottom.setVisibility(View.GONE);
            }
            // Called on every tab, including hidden ones, so each underline already has its text's
            // width when it becomes visible.
            setImageBottem(imageBottom, tv);
            cv.setOnClickListener(getCategoryViewOnClickListener(i));
            LinearLayout.LayoutParams lp =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            searchCategory.addView(cv, i, lp);
        }
    }

    /**
     * Sizes the underline to the label's natural text width and 2 dp high, with dip2px converting
     * dp to pixels for the screen density.
     */
    private void setImageBottem(ImageView image, TextView text) {
        int width = getTextWidth(text);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) image.getLayoutParams();
        lp.width = width;
        lp.height = DensityUtil.dip2px(this, 2.0F);
        image.setLayoutParams(lp);
    }

    /**
     * Measuring with UNSPECIFIED specs puts no bound on the text, so the measured width is the
     * label's full unwrapped width.
     */
    private int getTextWidth(TextView textView) {
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(width, height);
        return textView.getMeasuredWidth();
    }

    /**
     * A click reported as a fast double click within 500 ms is dropped. Clicking the tab already
     * selected does nothing. Otherwise the underline moves and the pager turns to that page, which
     * also fires onPageSelected.
     */
    private View.OnClickListener getCategoryViewOnClickListener(final int position) {

        View.OnClickListener clickListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                long clickTime = 500L;
                if (DealSecondClickUtil.isFastDoubleClick(clickTime)) {
                    return;
                } else if (position != currentSelect) {
                    showHideBottem(position);
                    currentSelect = position;
                    viewPager.setCurrentItem(currentSelect);
                }
            }
        };
        return clickListener;

    }

    /**
     * Clears the underline and selected state on every tab, then sets them on the tab at position.
     * It relies on every child having been inflated from search_category_item in setCategory.
     */
    private void showHideBottem(int position) {
        int count = searchCategory.getChildCount();
        for (int i = 0; i < count; i++) {
            View view =
                searchCategory.getChildAt(i).findViewById(R.id.image_category_bottom);
            view.setVisibility(View.GONE);
            TextView textView =
                (TextView) searchCategory.getChildAt(i).findViewById(
                    R.id.search_category_item_textview);
            textView.setSelected(false);
            if (i == position) {
                view.setVisibility(View.VISIBLE);
                textView.setSelected(true);
            }
            DebugLog.debug("searchlog", "view id:" + view.getId());
        }
    }

    /**
     * With no saved words the whole history section is hidden. Otherwise the words are shown in
     * the order sortByTime gives.
     */
    private void reloadRecentSearches() {
        List<RecentSearches> list = mRecentSearchPersistenceAdapter.queryCurrentHistory();
        list = mRecentSearchPersistenceAdapter.sortByTime(list);
        if (list == null || list.isEmpty()) {
            historySearchLayout.setVisibility(View.GONE);
        } else {
            historySearchLayout.setVisibility(View.VISIBLE);
            loadHistoryToList(list);
        }
    }

    /**
     * Reuses the same list object each time. onTVItemClick indexes this list by chip position, so
     * it must stay in step with the chips given to historyContent.
     */
    private void loadHistoryToList(List<RecentSearches> list) {
        if (historySearchList == null) {
            historySearchList = new ArrayList<String>();
        }
        historySearchList.clear();
        for (RecentSearches rs : list) {
            historySearchList.add(rs.getWord());
        }
        historyContent.setData(historySearchList);
    }

    private void initView() {
        initViewListener();
        autoCompleteAdapter = new SearchAutoCompleteAdapter(this, searchTextView);
        // Suggestion rows index autokeywords, which onQueryHotKeySuccess fills before the list is
        // made visible.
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
     * mInputMethodManager is assigned only inside showKeyboard's timer task, so until the input
     * field has been tapped once this does nothing.
     */
    private void hideKeyboard() {
        if (null != mInputMethodManager && mInputMethodManager.isActive()) {
            mInputMethodManager.hideSoftInputFromWindow(searchTextView.getWindowToken(), 0);
        }
    }

    private void fetchHotKeyWord() {
        searchController.getHotKeywords(hotSearchNum);
    }

    /**
     * Drops any pending suggestion message and cancels the controller's tasks and the keyboard
     * timer so nothing runs after the screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != searchTextView) {
            searchTextView.removeTextChangedListener(this);
        }
        mHandler.removeMessages(0);
        if (null != searchController) {
            searchController.cancelAllTask();
            searchController = null;
        }
        if (null != mTimer) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * The typed text is entity-escaped before it is sent, so a query for "a&b" goes out as
     * "a&amp;b".
     */
    private void searchAutokeyWords() {
        String searchKeyTran = translation(searchKeyStr);
        getHotKeyTaskId = searchController.queryHotKey(autoSearchNum, searchKeyTran);
    }

    /**
     * The ampersand must be replaced first. Otherwise the entities added by the later steps would
     * be escaped again: "a<b" gives "a&lt;b", but with & last it would become "a&amp;lt;b".
     */
    private String translation(String original) {
        String charactor = original;
        charactor = charactor.replaceAll("&", "&amp;");
        charactor = charactor.replaceAll("\"", "&quot;");
        charactor = charactor.replaceAll("<", "&lt;");
        charactor = charactor.replaceAll(">", "&gt;");
        charactor = charactor.replaceAll("'", "&apos;");
        return charactor;
    }

    /**
     * Shows the suggestion list in place of both the history and hot-term section and the results
     * header.
     */
    private void showAutoKeyWord() {
        autoCompleteAdapter.setAutoText(autokeywords);
        autokeyListview.setVisibility(View.VISIBLE);
        layout.setVisibility(View.GONE);
        searchResultLayout.setVisibility(View.GONE);
    }

    /**
     * The keyboard is toggled from a TimerTask run 1 ms later on the Timer's own thread, and the
     * input method manager is fetched there, which is the only place it is set.
     */
    private void showKeyboard() {
        if (null == mTimer) {
            mTimer = new Timer();
        }
        long delay = 1L;
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mInputMethodManager =
                    (InputMethodManager) searchTextView.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                mInputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                    InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        }, delay);
    }

    /**
     * Every click first hides the suggestion list, whatever view was clicked.
     */
    @Override
    public void onClick(View v) {
        autokeyListview.setVisibility(View.GONE);
        switch (v.getId()) {
            case R.id.search_button:
                goToSearch();
                break;
            case R.id.search_back:
                finish();
                break;
            case R.id.et_search_input:
                showKeyboard();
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
     * Setting empty text fires afterTextChanged, which restores the history and hot-term section
     * and cancels pending suggestions.
     */
    private void clearSearchContent() {
        searchTextView.setText("");
        clearTextImageView.setVisibility(View.GONE);
    }

    /**
     * A new adapter is built for each search because the search word is passed in when it is
     * created.
     */
    private SearchFragmentPagerAdapter getFragmentAdapter() {
        SearchFragmentPagerAdapter searchFragmentPagerAdapter =
            new SearchFragmentPagerAdapter(getSupportFragmentManager(), searchWord,
                getCallBackInterface());
        return searchFragmentPagerAdapter;
    }

    /**
     * count runs when a page reports its result size. The header is updated at once only if that
     * page is showing; otherwise the size waits in mArray until onPageScrollStateChanged settles
     * on that page.
     */
    private SearchFragmentPagerAdapter.IAdapterInterface getCallBackInterface() {
        SearchFragmentPagerAdapter.IAdapterInterface adapterInterface =
            new SearchFragmentPagerAdapter.IAdapterInterface() {
            @Override
            public void count(int position, int size) {
                mArray.put(position, size);
                DebugLog.debug("SearchActivity", "**count() getCurrentItem:"
                    + viewPager.getCurrentItem() + ",position:" + position
                    + ",size:" + size);
                if (viewPager.getCurrentItem() == position) {
                    setResultText(size);
                }
            }

            @Override
            public void setBackGround() {
            }
        };
        return adapterInterface;
    }

    /**
     * Any editor action, such as the keyboard's search or enter key, submits the search and is
     * consumed by returning true.
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

            goToSearch();
            return true;
        }
    };

    /**
     * Pending suggestions are cancelled first, because a late onQueryHotKeySuccess would call
     * showAutoKeyWord and hide the results header. Blank or whitespace-only text shows a prompt
     * dialog instead of searching.
     */
    private void goToSearch() {
        cancelAutoComplete();
        autokeyListview.setVisibility(View.GONE);
        String text = searchTextView.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            searchWord = text;
            mArray.clear();
            hideKeyboard();
            // Shows the word with an empty count until the current page reports its size through
            // the count callback.
            setResultForSearching();
            DebugLog.debug(TAG, "isfristSearch:yes");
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
     * Selecting a page moves the tab underline and clears the count. When scrolling goes idle
     * (state 0), the count stored in mArray for the current page is shown again, if that page has
     * reported one.
     */
    private void setViewPagerListener() {
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                DebugLog.debug(TAG, "onPageSelected(),position:" + position);
                showHideBottem(position);
                if (viewPager.getCurrentItem() == position) {
                    setResultForSearching();
                }
                currentSelect = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                DebugLog.debug(TAG, "onPageScrollStateChanged(),state:" + state);
                int position = currentSelect;
                if (0 == state && (viewPager.getCurrentItem() == position)
                    && (null != mArray.get(position))) {
                    DebugLog.debug(TAG, "**onPageScrollStateChanged(),state:" + state
                        + ",setResultText(),position:" + position);
                    setResultText(mArray.get(position));
                }
            }
        });
    }

    /**
     * Locale.US grouping formats 12345 as "12,345". For the word "news" the first view shows "
     * news " and the second "(12,345)".
     */
    private void setResultText(final int num) {
        String resultnum = String.format(Locale.US, "%,d", num);
        String resultText = searchWord;
        searchCountText.setText(" " + resultText + " ");
        searchWordText.setText("(" + resultnum + ")");
    }

    private void setResultForSearching() {
        DebugLog.debug(TAG, "setResultForSearching()");
        String s = searchWord;
        searchCountText.setText(s);
        searchWordText.setText("");
    }

    private void deleteHistory() {
        mRecentSearchPersistenceAdapter.deleteCurrentHistory();
        historySearchLayout.setVisibility(View.GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Text that trims to empty restores the history and hot-term section and hides results and
     * suggestions. Any other text cancels the pending request and posts a new one 300 ms ahead.
     */
    @Override
    public void afterTextChanged(Editable s) {
        searchKeyStr = searchTextView.getText().toString().trim();
        DebugLog.info(TAG, "afterTextChanged---->searchKeyStr=" + searchKeyStr);
        if (null == searchKeyStr || searchKeyStr.length() <= 0 || searchKeyStr.equals("")) {
            clearTextImageView.setVisibility(View.INVISIBLE);
            autokeyListview.setVisibility(View.GONE);
            layout.setVisibility(View.VISIBLE);
            searchResultLayout.setVisibility(View.GONE);
            cancelAutoComplete();
        } else {
            clearTextImageView.setVisibility(View.VISIBLE);
            cancelAutoComplete();
            mHandler.sendEmptyMessageDelayed(0, 300);
        }
    }

    /**
     * Removes the queued message and cancels the request recorded in getHotKeyTaskId. Both are
     * needed because the query may still be waiting or may already be in progress.
     */
    private void cancelAutoComplete() {
        mHandler.removeMessages(0);
        searchController.cancelTask(getHotKeyTaskId);
    }

    @Override
    public void onSearchedSuccess(final String contentType, final SearchResults searchResultNodes) {
    }

    @Override
    public void onException(final int errorId) {
        DebugLog.info(TAG, "onException--->errorId=" + errorId);
        progressbar.setVisibility(View.GONE);
    }

    @Override
    public void getAllProfile(final List<MultiProfile> profileList) {
    }

    @Override
    public void getAllSubscriber(final List<VivacomSubscriber> subscriberList) {
    }

    /**
     * The popular-terms heading is shown only when at least one keyword arrives. A null or empty
     * list hides it.
     */
    @Override
    public void onGetHotKeywordsSuccess(final int counttotal, final List<String> keylist) {
        DebugLog.info(TAG, "onGetHotKeywordsSuccess--->");
        hotSearchList = keylist;
        if (null != hotSearchList && hotSearchList.size() > 0) {
            hotSearchsText.setVisibility(View.VISIBLE);
            hotkeyContent.setData(hotSearchList);
        } else {
            hotSearchsText.setVisibility(View.GONE);
        }
    }

    /**
     * The same list object is cleared and refilled each time. A null result leaves it empty and
     * does not open the suggestion list.
     */
    @Override
    public void onQueryHotKeySuccess(final List<String> list) {
        DebugLog.info(TAG, "onQueryHotKeySuccess--->");
        if (null == autokeywords) {
            autokeywords = new ArrayList<String>(0);
        } else {
            autokeywords.clear();
        }
        if (null != list) {
            DebugLog.info(TAG, "onQueryHotKeySuccess--->list.size()=" + list.size());
            autokeywords.addAll(list);
            showAutoKeyWord();
        }
    }

    @Override
    public void onQueryChannel(Map<String, Channel> map) {

    }

    @Override
    public void onQueryRemindContent(Map<String, ReminderContent> map) {

    }

    /**
     * The chip's source is found from its parent's id, and position indexes the list last given to
     * that view. The search runs for any id, using whatever text the field then holds.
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
     * setText fires afterTextChanged, which posts a suggestion request. Callers run goToSearch
     * right after, and its cancelAutoComplete drops that request. The cursor is moved to the end
     * of the text.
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
}

package com.huawei.phone.mqm.search.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.controller.search.SearchCallbackInterface;
import com.huawei.ott.controller.search.SearchController;
import com.huawei.ott.controller.search.SearchResults;
import com.huawei.ott.model.http.Session;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.ReminderContent;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.commom.BasePopWindow;
import com.huawei.phone.mqm.commom.FancyTextView;
import com.huawei.phone.mqm.search.activity.RecentSearchPersistenceAdapter;
import com.huawei.phone.mqm.search.activity.SearchActivityPad;
import com.huawei.phone.mqm.search.adapter.SearchPopWindowAdapter;
import com.huawei.phone.mqm.search.utils.RecentSearches;
import com.huawei.phone.mqm.utils.LayoutUtil;
import com.cylara.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * the searchActivity below pop window,show the hot search key and the user search history.
 */
public class SearchPulDownlPop extends BasePopWindow implements View.OnClickListener, SearchCallbackInterface, 
                AdapterView.OnItemClickListener {

    private static final String TAG = "SearchPulDownlPop";

    private View view;

    private Context context;

    private SearchController mSearchController;

    private ListView listViewHot;

    private LinearLayout listViewHistory;

    private ImageView deleteImg;

    private RelativeLayout historyLayout;

    private RelativeLayout hotKeyLayout;

    private List<String> hotStringList;

    private SearchPopWindowAdapter hotAdapter;

    private RecentSearchPersistenceAdapter mRecentSearchPersistenceAdapter;

    private List<String> historyStringList;

    private View.OnClickListener onclick;

    /**
     * The default is a no-op, so getOnListItemListener returns a usable listener until one is
     * replaced.
     */
    private AdapterView.OnItemClickListener onSelectListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        }
    };

    /**
     * When get search hot number failure from controller, we use this number 5
     */
    private final int mDefaultSearchHotNumber = 5;

    /**
     * It will request the hot search list, this on behalf of this number that want to request how much hot.
     * the number comes from the session's custom config.
     */
    private int mSearchHotNumber;

    /**
     * @return OnclickListener
     */
    public View.OnClickListener getOnclick() {
        return onclick;
    }

    /**
     * @return list view item click listener
     */
    public AdapterView.OnItemClickListener getOnListItemListener() {
        return onSelectListener;
    }

    /**
     * @param listener OnItemClickListener
     */
    public void setonListItemListener(AdapterView.OnItemClickListener listener) {
        onSelectListener = listener;
    }

    /**
     * @param onclick OnclickListener
     */
    public void setOnclick(View.OnClickListener onclick) {
        // getTextView gives history views the onclick value current at creation. The constructor
        // builds them before this setter can run, so the existing children are updated here.
        this.onclick = onclick;
        for (int i = 0; i < listViewHistory.getChildCount(); i++) { 
            listViewHistory.getChildAt(i).setOnClickListener(onclick);
        }
    }

    /**
     * initiate PopupWindow
     */
    private void initAttrs() {
        // initialize the properties
        setOutsideTouchable(true);
        int width = this.context.getResources().getDimensionPixelOffset(R.dimen.search_input_width2_282px);
        // set the popup width
        setWidth(width);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background lets the PopupWindow close on outside touches together with
        // setOutsideTouchable.
        setBackgroundDrawable(new BitmapDrawable());
        setTouchable(true);
        // The popup is meant to work while the soft keyboard is open, and the window resizes
        // rather than pans for it.
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // This applies the attributes just set.
        update();
    }

    /**
     * Constructor.
     * when the searchHotNumber in the CustomConfig is missing, mDefaultSearchHotNumber is used to request
     * 
     * @param context context
     */
    public SearchPulDownlPop(Context context) {
        // Order matters here. The controller and persistence adapter must exist before getHotKey
        // and getHistory. initView must come before initData attaches hotAdapter to listViewHot,
        // and before getHistory adds views. mSearchHotNumber must be read before getHotKey uses
        // it.
        super(context);
        this.context = context;
        mSearchController = new SearchController(context, this);
        mRecentSearchPersistenceAdapter = new RecentSearchPersistenceAdapter(context);
        initAttrs();
        mSearchHotNumber = getSearchHotNumber();
        initView();
        initData();
        // get hot key from service layer.
        getHotKey();
        // try to load search history
        getHistory();
    }

    /**
     * @return get the number that want request the hot search key.
     */
    private int getSearchHotNumber() {
        StringBuilder msg = new StringBuilder();
        int num = mDefaultSearchHotNumber;
        msg.append("getSearchHotNumber()-->");
        Session session = SessionService.getInstance().getSession();
        if (session != null && session.getCustomConfig() != null) {
            String numStr = session.getCustomConfig().getSearchHotNumber();
            // isDigitsOnly rejects signs and spaces, so only non-negative values are parsed.
            // Example: "10" gives 10, "0" gives 0, and null, "" or "-3" give 5.
            if (!TextUtils.isEmpty(numStr) && TextUtils.isDigitsOnly(numStr)) {
                num = Integer.parseInt(numStr);
                msg.append("getCustomConfig() is success,searchHotNumber:" + mDefaultSearchHotNumber);
            } else {
                msg.append("getCustomConfig() is success,but SearchHotNumber is null,"
                                + "empty or not digits,us mDefaultSearchHotNumber:" 
                                + num);
            }
        } else {
            msg.append("session or session.getCustomConfig() is null,use mDefaultSearchHotNumber:" + num);
        }
        DebugLog.debug(TAG, msg.toString());
        return num;
    }

    /**
     * initiate view
     */
    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.search_pull_layout, null);
        setContentView(view);
        listViewHot = (ListView) view.findViewById(R.id.hot_search_list);
        listViewHistory = (LinearLayout) view.findViewById(R.id.history_list);
        deleteImg = (ImageView) view.findViewById(R.id.delete);
        historyLayout = (RelativeLayout) view.findViewById(R.id.history);
        hotKeyLayout = (RelativeLayout) view.findViewById(R.id.hot_key);
        deleteImg.setOnClickListener(this);
    }

    /**
     * initiate data
     */
    private void initData() {
        historyStringList = new ArrayList<String>();
        hotStringList = new ArrayList<String>();
        hotAdapter = new SearchPopWindowAdapter(hotStringList, context, this);
        listViewHot.setAdapter(hotAdapter);
    }

    /**
     * get recent search history.
     */
    private void getHistory() {
        // Only the words are kept; their order is whatever sortByTime returns.
        List<RecentSearches> list = mRecentSearchPersistenceAdapter.queryCurrentHistory();
        list = mRecentSearchPersistenceAdapter.sortByTime(list);
        // A null or empty history hides the whole history section.
        if(list!=null&&!list.isEmpty()){
        for (RecentSearches recentSearch : list) {
            historyStringList.add(recentSearch.getWord());
        }
        setHistoryData();
        }else{
            historyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * show history data to view, if historyStringList is empty ,hide all the view
     */
    private void setHistoryData() {
        if (historyStringList.isEmpty()) {
            historyLayout.setVisibility(View.GONE);
        } else {
            for (String historyKey : historyStringList) {
                // Each word becomes one FancyTextView appended to the history LinearLayout.
                listViewHistory.addView(getTextView(historyKey));
                DebugLog.debug(TAG, "history data:" + historyKey);
            }
            historyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * show hot data to view, if hotStringList is empty ,hide all the view
     */
    private void setHotKeyData() {
        if (hotStringList.isEmpty()) {
            hotKeyLayout.setVisibility(View.GONE);
        } else {
            hotAdapter.notifyDataSetChanged();
        }
    }

    /**
     * when set list view some data on it, it's necessary to transfer the TextView.
     * 
     * @param text text to show
     * @return TextView showing the text
     */
    private TextView getTextView(String text) {
        FancyTextView textView = new FancyTextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        context.getResources().getDimensionPixelSize(R.dimen.search_text_size_14px));
        textView.setText(text);
        // Under RTL the view is mirrored and right-aligned, otherwise left-aligned.
        if (LayoutUtil.isRTL()) {
            textView.setRotationY(180);
            textView.setGravity(Gravity.RIGHT);
        } else {
            textView.setGravity(Gravity.LEFT);
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        layoutParams.topMargin = context.getResources().getDimensionPixelSize(R.dimen.search_grid_top_5px);
        textView.setLayoutParams(layoutParams);

        textView.setTextColor(context.getResources().getColor(android.R.color.black));

        // onclick is captured at this point. A listener set later reaches this view only through
        // setOnclick.
        textView.setOnClickListener(onclick);
        return textView;
    }

    /***
     * 从业务层获得热播key
     */
    private void getHotKey() {
        // The count comes from getSearchHotNumber. Results arrive through onGetHotKeywordsSuccess
        // or onException.
        mSearchController.getHotKeywords(mSearchHotNumber);
    }

    @Override
    public void onClick(View view) {
        // This is registered on the delete icon in initView. It hides the history section and
        // deletes the stored current history.
        historyLayout.setVisibility(View.GONE);
        mRecentSearchPersistenceAdapter.deleteCurrentHistory();
    }

    /**
     * When service return hot search success, but there may be meet empty problem, so we do check in the first step.
     * 
     * @param counttotal total number of hot search
     * @param keylist hot search key list
     */
    @Override
    public void onGetHotKeywordsSuccess(int counttotal, List<String> keylist) {
        // The list is cleared before the check, so a null or empty result leaves no stale keys in
        // hotStringList.
        hotStringList.clear();
        if (keylist != null && !keylist.isEmpty()) {
            hotStringList.addAll(keylist);
            hotAdapter.notifyDataSetChanged();
            DebugLog.debug(TAG, "listlength:" + hotAdapter.getCount());
        }
    }

    @Override
    public void onQueryHotKeySuccess(List<String> list) {

    }

    @Override
    public void onSearchedSuccess(String key, SearchResults searchResults) {

    }

    @Override
    public void onQueryChannel(Map<String, Channel> channel) {

    }

    @Override
    public void onQueryRemindContent(Map<String, ReminderContent> reminderContent) {

    }

    /**
     * if come to exception call back,
     * we don't update the ui,and dismiss the PopupWindow
     * 
     * @param errorId error id
     */
    @Override
    public void onException(int errorId) {
        DebugLog.debug(TAG, "onException,errorId:" + errorId);
        // dismiss also cancels all controller tasks.
        dismiss();
    }

    /**
     * when dismiss,we should destroy all the thing that we can't use,cancel all the job.
     */
    @Override
    public void dismiss() {
        // The controller is nulled after cancelling, so a second dismiss skips the cancel. A
        // dismissed popup cannot request hot keys again.
        if (mSearchController != null) {
            mSearchController.cancelAllTask();
            mSearchController = null;
        }
        super.dismiss();
    }

    /**
     * if the item in hot list is click, then go to the search result page. 
     * @param parent parent
     * @param view view
     * @param position position
     * @param id row id of the clicked item
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes hotStringList, the same list that backs hotAdapter.
        goSearch(hotStringList.get(position));
        dismiss();
    }

    /**
     * jump to search result page
     * @param key Key to search
     */
    private void goSearch(String key) {
        Intent intent = new Intent(context, SearchActivityPad.class);
        intent.putExtra("searchWord", key);
        context.startActivity(intent);
    }

}

/*
 * Tablet main screen that shows one content fragment per tab and runs an inline search box in the
 * title bar. clickTab sets title-bar visibility and places a fresh fragment in the main content
 * area, or for the search tab moves the current fragment into the container that includes the
 * title; guest sessions take separate removal transactions and cannot open My TV. The search icon
 * opens an input with a suggestion popup that shows while the text is empty and hides once
 * something is typed. Submitting the search closes the popup and the keyboard, then starts the
 * search activity 500 ms later. isInputShow lets dispatchTouchEvent close the search when a touch
 * lands outside the input box, and the login callbacks either show a poor-network notice, finish
 * the activity or do nothing.
 */
package com.huawei.phone.mqm.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.controller.errorcode.ErrorCode;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.http.TurcellTrustManager;
import com.huawei.ott.model.mem.node.LiveTvLabel;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.mem.node.VivacomSubscriber;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.BaseActivity;
import com.huawei.phone.mqm.App;
import com.huawei.phone.mqm.live.tablet.TabletChannelFragment;
import com.huawei.phone.mqm.mytv.MyTvGoFragment;
import com.huawei.phone.mqm.recommended.tablet.TabletRecommendedFragment;
import com.huawei.phone.mqm.right.subtask.PlayChannelTask;
import com.huawei.phone.mqm.right.util.PinSessionCountDownTimer;
import com.huawei.phone.mqm.search.activity.SearchActivityPad;
import com.huawei.phone.mqm.search.view.SearchPulDownlPop;
import com.huawei.phone.mqm.utils.ActivityStore;
import com.huawei.phone.mqm.utils.AnalyticsUtil;
import com.huawei.phone.mqm.utils.ConstantUtil;
import com.huawei.phone.mqm.utils.DensityUtil;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.huawei.phone.mqm.utils.DisplayUtil;
import com.huawei.phone.mqm.utils.GuestUserUtil;
import com.huawei.phone.mqm.utils.LayoutUtil;
import com.huawei.phone.mqm.vod.activity.PadVodDetailActivity;
import com.huawei.phone.mqm.vod.activity.VodMainFragment;
import com.cylara.R;

import java.util.List;

import roboguice.inject.InjectView;

public class TabletMainActivity extends BaseMainActivity implements View.OnClickListener {

    private static final String TAG = "TabletMainActivity";

    @InjectView(R.id.search)
    private ImageView searchImgView;

    @InjectView(R.id.history)
    private ImageView historyImgView;

    /**
     * Set to this in onCreate and pushed into ActivityStore there.
     */
    protected BaseActivity activity;

    @InjectView(R.id.search_title)
    private LinearLayout searchLayout;

    @InjectView(R.id.search_title_line)
    private View mViewSearchTitleLine;// 顶部的线

    @InjectView(R.id.input_search_layout)
    private RelativeLayout searchInputLayout;

    @InjectView(R.id.input_search)
    private EditText searchText;

    @InjectView(R.id.search_input_btn)
    private ImageView searchBtn;

    @InjectView(R.id.main_layout)
    private LinearLayout mainLayout;

    @InjectView(R.id.main_layout_contain_title)
    private LinearLayout mainLayoutContainTitle;

    @InjectView(R.id.live_edit_title)
    private LinearLayout liveEditTitle;

    @InjectView(R.id.main_top_title)
    private TextView topTitle;

    @InjectView(R.id.up)
    private ImageView upIcon;

    @InjectView(R.id.channel_list_icon)
    private ImageView channelListIcon;

    /**
     * Suggestion popup under the search input. showSearchPop replaces it whenever it is null or no
     * longer showing.
     */
    private SearchPulDownlPop searcgPop;

    /**
     * Set by showSoftInput and cleared by hideSoftInput. While true, dispatchTouchEvent checks
     * every touch-down against the search box area.
     */
    private boolean isInputShow = false;

    /**
     * Read once in onCreate. dispatchTouchEvent measures the search box's horizontal bounds back
     * from this right edge.
     */
    private int screenWidth = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recoverStateAfterLanguageChange();
        showUpGrade();
        searchImgView.setOnClickListener(this);
        historyImgView.setOnClickListener(this);
        activity = this;
        // popAllActivity runs before pushActivity, so this activity is pushed after the store's
        // pop.
        ActivityStore.getInstance().popAllActivity();
        ActivityStore.getInstance().pushActivity(activity);
        DisplayUtil displayUtil = new DisplayUtil(this);
        screenWidth = displayUtil.getScreenWidth();
        DebugLog.debug(TAG, "TabletMainActivity==>onCreate");
        // Acts on the live-TV label's type. Type 1 opens the label id as a URI with ACTION_VIEW,
        // type 2 plays the channel with that id, and type 3 opens the VOD detail screen for that
        // id with CLEAR_TOP and waits for a result under REQUEST_CODE. Any other type does
        // nothing.
        channelListIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveTvLabel liveTvLabel = SessionService.getInstance().getSession().getCustomConfig()
                        .getLiveTvLabels();
                DebugLog.debug("liveTvLabel:" + liveTvLabel.toString());
                Intent intent;
                switch (liveTvLabel.getType()) {
                    case 1:
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(liveTvLabel.getId()));
                        startActivity(intent);
                        break;
                    case 2:
                        PlayChannelTask playChanneTask = new PlayChannelTask(TabletMainActivity.this, liveTvLabel.getId());
                        playChanneTask.startPlayer();
                        break;
                    case 3:
                        intent = getVodDetailIntent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("VOD_ID", liveTvLabel.getId());
                        intent.putExtras(bundle);
                        startActivityForResult(intent, ConstantUtil.REQUEST_CODE);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Used by the type-3 branch of the channel list icon to build the detail screen intent.
     */
    public Intent getVodDetailIntent() {
        return new Intent(this, PadVodDetailActivity.class);
    }

    @Override
    protected void onResume() {
        // initSearchListener removes the watcher before adding it, so repeated resumes never
        // attach it twice.
        initSearchListener();
        super.onResume();
    }

    private void showChannelListIcon() {
        // A null label leaves the icon as it was, so it stays hidden after hideChannelListIcon.
        LiveTvLabel liveTvLabel = SessionService.getInstance().getSession().getCustomConfig().getLiveTvLabels();
        if (liveTvLabel != null) {
            // Type 2 gets the live-TV icon, type 3 the VOD icon, and every other type the URL
            // icon.
            switch (liveTvLabel.getType()) {
                case 2:
                    channelListIcon.setImageResource(R.drawable.home_livetv_normal);
                    break;
                case 3:
                    channelListIcon.setImageResource(R.drawable.home_vod_normal);
                    break;
                default:
                    channelListIcon.setImageResource(R.drawable.channel_list_url_icon);
                    break;
            }
            channelListIcon.setVisibility(View.VISIBLE);
        }
    }

    private void hideChannelListIcon() {
        channelListIcon.setVisibility(View.GONE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When both extras are true, setFocus(Tab.MYTV) runs last, so My TV ends up focused.
        boolean isFromRemote = intent.getBooleanExtra("isFromRemote", false);
        if (isFromRemote) {
            mMainGridViewAdapter.setFocus(Tab.RECOMMENDED);
        }
        boolean isFromPlayer = intent.getBooleanExtra("isFromPlayer", false);
        if (isFromPlayer) {
            mMainGridViewAdapter.setFromPlayer(true);
            mMainGridViewAdapter.setFocus(Tab.MYTV);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search:
                AnalyticsUtil.updateAnalytics(this, "[SEARCH]", "[SEARCH]");
                showSearchInput();
                break;
            case R.id.history:
                showHistoryPopupWindow();
                break;
            case R.id.input_search:
                showSoftInput();
                break;
            case R.id.search_input_btn:
                String key = searchText.getText().toString().trim();
                gotoSearch(key);
                break;
            default:
                break;
        }
    }

    public void gotoSearch(String key) {
        final Intent intent = new Intent(this, SearchActivityPad.class);
        // An empty or blank key adds no searchWord extra, so the search screen opens without a
        // word.
        if (!TextUtils.isEmpty(key)) {
            intent.putExtra("searchWord", key);
        }
        hideSearchWindow();
        hideSoftInput();

        // The input closes and the search icon returns, and the search activity starts, only 500
        // ms after the popup and keyboard were told to close.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                searchInputLayout.setVisibility(View.GONE);
                searchLayout.setVisibility(View.VISIBLE);
                startActivity(intent);
            }
        }, 500);
    }

    private void showSearchInput() {
        DebugLog.debug(TAG, "TabletMainActivity==>showSearchInput");
        // The watcher is detached so that clearing the text does not run afterTextChanged, which
        // would open the popup while the input is still hidden. showSearchPop is called explicitly
        // at the end instead.
        searchText.removeTextChangedListener(mTextWatcher);
        searchText.setText("");
        searchInputLayout.setVisibility(View.VISIBLE);
        searchLayout.setVisibility(View.GONE);
        searchText.requestFocus();
        searchText.addTextChangedListener(mTextWatcher);
        showSoftInput();
        showSearchPop();
    }

    private void showHistoryPopupWindow() {
        int[] mSearch = new int[2];
        int[] mHistory = new int[2];
        historyImgView.getLocationOnScreen(mHistory);
        searchImgView.getLocationOnScreen(mSearch);
        // A login occasion of "1" shows a prompt dialog in place of the history popup.
        if ("1".equalsIgnoreCase(SessionService.getInstance().getSession().getLoginOccasion())) {
            DialogUtil.createPromptDialog(this,
                    ErrorCode.getCallNumberStr(getResources().getString(R.string.open_occasion))).show();
        } else {
            View view = getLayoutInflater().inflate(R.layout.main_popup_history, null, false);
            HistoryPopupWindow popupWindow = new HistoryPopupWindow(this, view, getResources()
                    .getDimensionPixelSize(R.dimen.history_popupwindow_width), getResources()
                    .getDimensionPixelSize(R.dimen.history_popupwindow_height));

            int xoff = 0;
            if (LayoutUtil.isRTL()) {
                // In right-to-left layouts the popup shifts by the horizontal distance between the
                // search and history icons.
                xoff = mSearch[0] - mHistory[0];
            } else {
                // For a 48 px icon, a 400 px popup width and a 20 px offset, this gives 24 - 400 +
                // 20 = -356, moving the popup left so it ends near the icon's center.
                xoff = (historyImgView.getWidth() / 2 - getResources()
                        .getDimensionPixelSize(R.dimen.history_popupwindow_width) + getResources()
                        .getDimensionPixelSize(R.dimen.history_popupwindow_x_offset));
            }

            int yoff = getResources().getDimensionPixelSize(R.dimen.history_popupwindow_y_offset);
            popupWindow.showAsDropDown(historyImgView, xoff, yoff);
        }
    }

    @Override
    protected void clickTab(Tab tab) {
        boolean isCurrentUserGuest = SessionService.getInstance().getSession().isGuestUser();
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        // For non-guests the old fragment is removed in the same transaction as the replace.
        // Guests go through removeFragmentIfCurrentUserGuest, or for RECOMMENDED through this
        // transaction further down.
        if (fragment != null && !isCurrentUserGuest) {
            trans.remove(fragment);
        }
        if (tab == Tab.RECOMMENDED) {
            hideChannelListIcon();
            liveEditTitle.setVisibility(View.GONE);
            mViewSearchTitleLine.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.VISIBLE);
            topTitle.setVisibility(View.GONE);
            upIcon.setVisibility(View.GONE);
            if (isCurrentUserGuest && fragment != null) {
                trans.remove(fragment);
            }
            fragment = new TabletRecommendedFragment();
        } else if (tab == Tab.LIVE_TV) {
            showChannelListIcon();

            searchLayout.setVisibility(View.GONE);
            liveEditTitle.setVisibility(View.VISIBLE);
            searchInputLayout.setVisibility(View.GONE);
            topTitle.setVisibility(View.VISIBLE);
            topTitle.setText("");
            upIcon.setVisibility(View.VISIBLE);
            removeFragmentIfCurrentUserGuest(fragment);
            fragment = new TabletChannelFragment();
        } else if (tab == Tab.VOD) {
            hideChannelListIcon();
            liveEditTitle.setVisibility(View.GONE);
            searchLayout.setVisibility(View.GONE);
            topTitle.setText("");
            topTitle.setVisibility(View.VISIBLE);
            upIcon.setVisibility(View.VISIBLE);
            removeFragmentIfCurrentUserGuest(fragment);
            fragment = new VodMainFragment();
        } else if (tab == Tab.SEARCH) {
            removeFragmentIfCurrentUserGuest(fragment);
            hideChannelListIcon();
            liveEditTitle.setVisibility(View.GONE);
            searchLayout.setVisibility(View.VISIBLE);
            topTitle.setVisibility(View.GONE);
            upIcon.setVisibility(View.GONE);
        } else if (tab == Tab.MYTV) {
            // Guests get a dialog, and fragment keeps its current value, which is still re-placed
            // below if it is not null.
            if (SessionService.getInstance().getSession().isGuestUser()) {
                GuestUserUtil.showGuestUserDialog(this);
            } else {
                hideChannelListIcon();
                liveEditTitle.setVisibility(View.GONE);
                mViewSearchTitleLine.setVisibility(View.INVISIBLE);
                searchLayout.setVisibility(View.VISIBLE);
                topTitle.setVisibility(View.GONE);
                upIcon.setVisibility(View.GONE);
                fragment = new MyTvGoFragment();
            }
        }

        // When fragment is still null, no transaction is committed and the layouts keep their
        // visibility.
        if (fragment != null) {

            if (tab == Tab.SEARCH) {
                // The pending removal is committed and executed at once, before a second
                // transaction places the same fragment in the other container.
                trans.commitAllowingStateLoss();
                getSupportFragmentManager().executePendingTransactions();
                trans = getSupportFragmentManager().beginTransaction();
                trans.replace(R.id.main_layout_contain_title, fragment).commitAllowingStateLoss();
                mainLayout.setVisibility(View.GONE);
                mainLayoutContainTitle.setVisibility(View.VISIBLE);
            } else {
                trans.replace(R.id.main_context_layout, fragment).commitAllowingStateLoss();
                mainLayout.setVisibility(View.VISIBLE);
                mainLayoutContainTitle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * remove fragment if current user is guest 
     * @param fragment 
     */
    private void removeFragmentIfCurrentUserGuest(Fragment fragment) {
        // Commits its own transaction, separate from the one clickTab builds and commits later.
        if (SessionService.getInstance().getSession().isGuestUser() && fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction trans = fm.beginTransaction();
            trans.remove(fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result = true;
        // While the keyboard is shown, a touch-down is dispatched only inside x between
        // width-366dp and width-13dp and y between 21dp and 57dp. At density 2 on a 1280 px screen
        // that is x 548–1254 px and y 42–114 px. Touches outside close the search and are
        // consumed, returning true without dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && isInputShow) {
            if (ev.getX() < screenWidth - DensityUtil.dip2px(this, 13)
                    && ev.getX() > (screenWidth - DensityUtil.dip2px(this, 366))
                    && ev.getY() < DensityUtil.dip2px(this, 57) && ev.getY() > DensityUtil.dip2px(this, 21)) {
                result = super.dispatchTouchEvent(ev);
            } else {
                hideSearchLayout();
            }
        } else {
            result = super.dispatchTouchEvent(ev);
        }
        return result;
    }

    private void hideSearchLayout() {
        hideSearchWindow();
        // The input is swapped back for the search icon 500 ms after the popup is told to close.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                searchInputLayout.setVisibility(View.GONE);
                searchLayout.setVisibility(View.VISIBLE);
            }
        }, 500);
        hideSoftInput();
    }

    private void hideSearchWindow() {
        if (searcgPop != null && searcgPop.isShowing()) {
            searcgPop.dismiss();
        }
    }

    // search listener
    private void initSearchListener() {
        searchBtn.setOnClickListener(this);
        searchText.setOnClickListener(this);
        // Removing the watcher before adding it keeps a single copy attached across repeated
        // calls.
        searchText.removeTextChangedListener(mTextWatcher);
        searchText.addTextChangedListener(mTextWatcher);
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // Every editor action, whatever actionId, runs the search with the trimmed text and is
            // reported as handled.
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String key = v.getText().toString().trim();
                gotoSearch(key);
                return true;
            }
        });
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void afterTextChanged(Editable s) {
            DebugLog.debug(TAG, "length:" + searchText.getText().length());
            // Any text hides the suggestions, and deleting back to empty shows them again.
            if (searchText.getText().length() > 0) {
                hideSearchWindow();
            } else {
                showSearchPop();
            }
        }
    };

    private void showSearchPop() {
        // A new popup is built only when none is showing, so repeated calls never stack popups.
        if (searcgPop == null || !searcgPop.isShowing()) {
            searcgPop = new SearchPulDownlPop(TabletMainActivity.this);
            searcgPop.setOnclick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The clicked suggestion view's text becomes the search key untrimmed.
                    String key = ((TextView) v).getText().toString();
                    gotoSearch(key);
                }
            });
            searcgPop.showAsDropDown(searchInputLayout, 0, 0);
        }
    }

    @Override
    public void checkUpgrade() {

    }

    @Override
    public void logoutSuccess() {
        // On logout this broadcasts a flush, cancels and drops the PIN session timer, and requires
        // the PIN again. It then clears the trust manager's continue flag and finishes the
        // activity.
        SessionService.getAppContext().sendBroadcast(new Intent("com.mqm.flushBroad"));

        PinSessionCountDownTimer countDownTimer = App.getContext().getPinSessionCountDownTimer();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            App.getContext().setPinSessionCountDownTimer(null);
        }

        App.getContext().setNeedInputPinCode(true);
        TurcellTrustManager.setContinue(false);
        finish();
    }

    @Override
    public void onLoginSuccess(String jsonData) {
    }

    @Override
    public void onLoginFinalSuccess(String jsonData) {
    }

    @Override
    protected void onStop() {
        DebugLog.debug(TAG, "TabletMainActivity==>onStop");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        DebugLog.debug(TAG, "TabletMainActivity==>onDestroy");
        // searchText is null-checked before the watcher is detached. The watcher field is then
        // nulled.
        if(searchText!=null){
            searchText.removeTextChangedListener(mTextWatcher);
        }
        mTextWatcher = null;
        super.onDestroy();
    }

    @Override
    public void onLoginFail(final ErrorStringNode errorNode) {
        // Every login failure or exception callback shows the poor-network notice, while
        // onException finishes the activity instead.
        showPoorNetwork();
    }

    @Override
    public void onLoginFail(final ErrorStringNode errorNode, final String accountName) {
        showPoorNetwork();
    }

    @Override
    public void onLoginException(final int exceptionCode) {
        showPoorNetwork();
    }

    @Override
    public void getAllProfile(final List<MultiProfile> allProfile) {

    }

    @Override
    public void getAllSubscriber(final List<VivacomSubscriber> allSubscriber) {

    }

    @Override
    public void onVivaSsoAuthSuccess() {
    }

    @Override
    public void onException(final int type) {
        finish();
    }

    @Override
    public void onLocationFail() {
    }

    @Override
    public void onQueryLocationFail(final ErrorStringNode errorNode) {
    }

    private void hideSoftInput() {
        InputMethodManager imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        // The keyboard is hidden through the search field's window token, and isInputShow is
        // cleared so dispatchTouchEvent stops filtering touches.
        imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
        isInputShow = false;
    }

    private void showSoftInput() {
        InputMethodManager imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        // SHOW_IMPLICIT asks for the keyboard. isInputShow is set regardless of whether it
        // actually appears.
        imm.showSoftInput(searchText, InputMethodManager.SHOW_IMPLICIT);
        isInputShow = true;
    }

}

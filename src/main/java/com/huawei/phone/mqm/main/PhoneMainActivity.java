/*
 * Runs the phone home screen. Each tab choice builds a new content fragment, shows or hides the
 * top-bar controls for that tab, and commits the fragment into the main content layout. A sliding
 * side menu maps list positions to tabs or to settings. A profile popup slides in from the bottom
 * and dims the window to 0.4; every dismissal path here except the toggle in showProfileDialog
 * sets alpha back to 1. The popup only opens after a profile query succeeds, and while it is
 * showing, touches and the back key close it instead of reaching the screen.
 */
package com.huawei.phone.mqm.main;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.profile.ProfileController;
import com.huawei.ott.controller.profile.ProfileOperatorListener;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.image.UrlImageViewHelper;
import com.huawei.ott.model.mem.node.LiveTvLabel;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.mem.node.VivacomSubscriber;
import com.huawei.ott.model.mem.request.QueryProfileRequest;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.live.ChannelFragment;
import com.huawei.phone.mqm.main.adapter.MyMenuAdapter;
import com.huawei.phone.mqm.mytv.MyTvGoFragment;
import com.huawei.phone.mqm.profile.activity.ProfileActivity;
import com.huawei.phone.mqm.profile.activity.SwitchProfileListActivity;
import com.huawei.phone.mqm.recommended.phone.PhoneRecommendedFragment;
import com.huawei.phone.mqm.right.subtask.PlayChannelTask;
import com.huawei.phone.mqm.search.activity.SearchActivity;
import com.huawei.phone.mqm.settings.SettingsActivity;
import com.huawei.phone.mqm.utils.ActivityStore;
import com.huawei.phone.mqm.utils.AnalyticsUtil;
import com.huawei.phone.mqm.utils.BlockedProgressDialog;
import com.huawei.phone.mqm.utils.ConstantUtil;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.huawei.phone.mqm.utils.GMKProfileUtil;
import com.huawei.phone.mqm.utils.GuestUserUtil;
import com.huawei.phone.mqm.utils.SlidingMenu;
import com.huawei.phone.mqm.utils.SlidingMenu.OnClosedListener;
import com.huawei.phone.mqm.utils.SlidingMenu.OnOpenedListener;
import com.huawei.phone.mqm.vod.activity.PhoneVodDetailActivity;
import com.huawei.phone.mqm.vod.activity.VodMainFragment;
import com.cylara.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Phone Main page
 * 
 * 
 */
public class PhoneMainActivity extends BaseMainActivity implements OnClickListener,
        OnOpenedListener, OnClosedListener, OnItemClickListener
{

    /**
     * Log tag passed to DebugLog calls in this class.
     */
    private static final String TAG = "PhoneMainActivity";

    /**
     * Built once in onCreate and reused. It is not focusable, so key handling for it is done in
     * onKeyDown.
     */
    private PopupWindow profilePopWindow;

    /**
     * Set only when the session has a profile, so a null profile keeps the value from the previous
     * onResume.
     */
    private String logourl = null;

    /**
     * Same rule as logourl: it keeps its last value when the session has no profile, and it is
     * null until a profile is first seen.
     */
    private String name = null;

    private Button menuBtn;

    private SlidingMenu menu;

    private MyMenuAdapter menuAdapter;

    /**
     * Last side-menu position acted on. It starts at -1 so the first tap at any position is
     * handled; onItemClick ignores a repeat tap at the same position.
     */
    private int currentPos = -1;

    private TextView switchProfile;

    private ImageView switchProfileImage;

    private TextView titleTextView;

    private ImageView searchImageView;

    private ImageView channelListIcon;

    private ImageView upIcon;

    private ImageView profileAvatar;

    private TextView profileName;

    private FrameLayout settingsIv;

    private RelativeLayout topViewLayout;

    private Button favouriteEditBtn;

    /**
     * Each registered listener gets every touch event dispatched while the profile popup is
     * hidden, in registration order.
     */
    private List<MyTouchListener> myTouchListeners = new ArrayList<MyTouchListener>();

    /**
     * A new controller is created on each avatar or name tap, in initData.
     */
    private ProfileController profileController;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ActivityStore.getInstance().popAllActivity();
        ActivityStore.getInstance().pushActivity(PhoneMainActivity.this);
        titleTextView = (TextView) findViewById(R.id.main_top_title);
        favouriteEditBtn = (Button) findViewById(R.id.edit_favourite_btn);
        showUpGrade();
        searchImageView = (ImageView) findViewById(R.id.search);
        searchImageView.setOnClickListener(this);
        channelListIcon = (ImageView) findViewById(R.id.channel_list_icon);
        channelListIcon.setOnClickListener(this);
        upIcon = (ImageView) findViewById(R.id.up);

        profileAvatar = (ImageView) findViewById(R.id.avatar);
        profileAvatar.setOnClickListener(this);

        profileName = (TextView) findViewById(R.id.profile_name);
        profileName.setOnClickListener(this);
        settingsIv = (FrameLayout) findViewById(R.id.settings);
        settingsIv.setOnClickListener(this);
        // Inflated with a null root, so its size comes from the PopupWindow constructor below:
        // full width and content height.
        View conentView = LayoutInflater.from(PhoneMainActivity.this).inflate(
                R.layout.profile_popwindow, null);
        RelativeLayout profileManagementLayout = (RelativeLayout) conentView
                .findViewById(R.id.profile_management_layout);
        RelativeLayout switchProfileLayout = (RelativeLayout) conentView
                .findViewById(R.id.switch_profile_layout);
        LinearLayout profileLogOutLayout = (LinearLayout) conentView
                .findViewById(R.id.profile_log_out);
        switchProfileImage = (ImageView) conentView
                .findViewById(R.id.switch_profile_image);
        switchProfile = (TextView) conentView.findViewById(R.id.profile_switch);
        // popwindow
        profilePopWindow = new PopupWindow(conentView, LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, false);
        profilePopWindow.setAnimationStyle(R.style.profile_pop_style);
        // Outside taps are also caught by dispatchTouchEvent, which closes the popup and restores
        // the window alpha.
        profilePopWindow.setOutsideTouchable(true);
        profileManagementLayout.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Dismissing does not undo the 0.4 dim set in showProfileDialog, so alpha is reset
                // to 1 before the next screen starts.
                profilePopWindow.dismiss();
                setAlpha(1f);
                Intent intent = new Intent(PhoneMainActivity.this,
                        ProfileActivity.class);
                startActivity(intent);
            }
        });

        switchProfileLayout.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                profilePopWindow.dismiss();
                setAlpha(1f);
                Intent intent = new Intent(PhoneMainActivity.this,
                        SwitchProfileListActivity.class);
                startActivity(intent);

            }
        });
        profileLogOutLayout.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Logout runs only while the popup is showing; a click after it has closed does
                // nothing.
                if (profilePopWindow.isShowing())
                {
                    profilePopWindow.dismiss();
                    setAlpha(1f);
                    logoutAcount(false);

                }
            }
        });
        topViewLayout = (RelativeLayout) findViewById(R.id.main_top_layout);
        // initSlidingMenu assigns menuBtn, which clickTab dereferences, so it runs before
        // recoverStateAfterLanguageChange.
        initSlidingMenu();
        recoverStateAfterLanguageChange();
    }

    @Override
    protected void onResume()
    {
        // Refreshes avatar and name before the base resume on every return, so changes made in the
        // profile screens show up at once.
        initProfileInfo();
        super.onResume();
    }

    private void initProfileInfo()
    {
        // Logo index defaults to 0. For example, "7" parses to 7, while an empty, null or
        // non-numeric value such as a URL leaves it at 0. The isEmpty check comes first because
        // isDigitsOnly returns true for an empty string.
        int logo = 0;
        if (SessionService.getProfile() != null)
        {
            logourl = SessionService.getProfile().getLogoUrl();
        }
        if (!TextUtils.isEmpty(logourl) && TextUtils.isDigitsOnly(logourl))
        {
            logo = Integer.parseInt(logourl);
        }
        // A non-empty URL for the index is loaded with default_icon as the placeholder; a null or
        // empty one falls back to default_icon as the background.
        if (GMKProfileUtil.getProfileLogourl(logo) != null
                && !"".equals(GMKProfileUtil.getProfileLogourl(logo)))
        {
            UrlImageViewHelper.setUrlDrawable(profileAvatar,
                    GMKProfileUtil.getProfileLogourl(logo),
                    R.drawable.default_icon);
        }
        else
        {
            profileAvatar.setBackgroundResource(R.drawable.default_icon);
        }

        if (SessionService.getProfile() != null)
        {
            // A super profile shows its login name and other profiles show their profile name. If
            // there is no profile, name keeps its last value, and a null name leaves the text
            // empty.
            name = SessionService.getProfile().isSuper() == true ? SessionService
                    .getProfile().getLoginName() : SessionService.getProfile()
                    .getName();
        }
        profileName.setText(name);
    }

    @Override
    protected void clickTab(final Tab tab)
    {
        // Guest state is read once and decides whether the old fragment is removed in this same
        // transaction.
        boolean isCurrentUserGuest = SessionService.getInstance().getSession()
                .isGuestUser();
        final FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // For a non-guest, the old fragment is removed in the transaction that the replace below
        // commits; guest removal goes through removeFragmentIfCurrentUserGuest.
        if (fragment != null)
        {
            if (!isCurrentUserGuest)
            {
                transaction.remove(fragment);
            }
        }
        // The favourite edit button belongs to LIVE_TV only, so it is hidden whenever another tab
        // is chosen.
        if (tab != Tab.LIVE_TV && (favouriteEditBtn.getVisibility() == View.VISIBLE))
        {

            favouriteEditBtn.setVisibility(View.GONE);
        }
        // RECOMMENDED hides every top-bar control except search.
        if (tab == Tab.RECOMMENDED)
        {
            titleTextView.setText(R.string.label_featured);
            hideChannelListIcon();
            searchImageView.setVisibility(View.VISIBLE);
            menuBtn.setVisibility(View.GONE);
            titleTextView.setVisibility(View.GONE);
            upIcon.setVisibility(View.GONE);
            profileAvatar.setVisibility(View.GONE);
            profileName.setVisibility(View.GONE);
            settingsIv.setVisibility(View.GONE);
            removeFragmentIfCurrentUserGuest(fragment);
            fragment = new PhoneRecommendedFragment();

        }
        else if (tab == Tab.LIVE_TV)
        {
            removeFragmentIfCurrentUserGuest(fragment);
            fragment = new ChannelFragment();
            showChannelListIcon();
            searchImageView.setVisibility(View.GONE);
            menuBtn.setVisibility(View.GONE);
            titleTextView.setText(R.string.label_live_tv);
            titleTextView.setVisibility(View.VISIBLE);
            upIcon.setVisibility(View.VISIBLE);
            profileAvatar.setVisibility(View.GONE);
            profileName.setVisibility(View.GONE);
            settingsIv.setVisibility(View.GONE);
        }
        else if (tab == Tab.VOD)
        {
            if(favouriteEditBtn.getVisibility() == View.VISIBLE)
            {
                favouriteEditBtn.setVisibility(View.GONE);
            }
            removeFragmentIfCurrentUserGuest(fragment);
            fragment = new VodMainFragment();
            hideChannelListIcon();
            searchImageView.setVisibility(View.GONE);
            menuBtn.setVisibility(View.GONE);
            titleTextView.setVisibility(View.VISIBLE);
            upIcon.setVisibility(View.VISIBLE);
            profileAvatar.setVisibility(View.GONE);
            profileName.setVisibility(View.GONE);
            settingsIv.setVisibility(View.GONE);
        }
        else if (tab == Tab.MYTV)
        {
            boolean isGuset = SessionService.getInstance().getSession()
                    .isGuestUser();
            
            if (isGuset)
            {
                GuestUserUtil.showGuestUserDialog(this);
            }
            else
            {
                if(favouriteEditBtn.getVisibility() == View.VISIBLE)
                {
                    favouriteEditBtn.setVisibility(View.GONE);
                }
                fragment = new MyTvGoFragment();
                hideChannelListIcon();
                searchImageView.setVisibility(View.GONE);
                menuBtn.setVisibility(View.GONE);
                titleTextView.setText(R.string.label_more);
                titleTextView.setVisibility(View.GONE);
                upIcon.setVisibility(View.GONE);
                profileAvatar.setVisibility(View.VISIBLE);
                profileName.setVisibility(View.VISIBLE);
                settingsIv.setVisibility(View.VISIBLE);
            }
        }
        // The commit is scheduled on the fragment manager, so the new fragment is not attached yet
        // when this method returns.
        if (fragment != null)
        {
            transaction.replace(R.id.main_context_layout, fragment).commit();
        }
    }

    private void removeFragmentIfCurrentUserGuest(Fragment fragment)
    {
        boolean isGuset = SessionService.getInstance().getSession()
                .isGuestUser();
        if (isGuset && fragment != null)
        {
            getSupportFragmentManager().beginTransaction().remove(fragment);
        }
    }

    private void showChannelListIcon()
    {
        // Picks the icon from the label type: 2 gives the live TV drawable, 3 the VOD drawable,
        // and any other type, for example 1, keeps channel_list_url_icon. These types match the
        // actions in onClick. With no label, the icon's visibility is left unchanged.
        LiveTvLabel liveTvLabel = SessionService
                .getInstance().getSession().getCustomConfig().getLiveTvLabels();
        if (liveTvLabel != null)
        {
            int drawResId = R.drawable.channel_list_url_icon;
            switch (liveTvLabel.getType())
            {
                case 2:
                    drawResId = R.drawable.home_livetv_normal;
                    break;
                case 3:
                    drawResId = R.drawable.home_vod_normal;
                default:
                    break;
            }
            channelListIcon.setImageResource(drawResId);
            channelListIcon.setVisibility(View.VISIBLE);
        }
    }

    private void hideChannelListIcon()
    {
        channelListIcon.setVisibility(View.GONE);
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // An intent with isFromRemote set to true moves grid focus to RECOMMENDED. Any open popup
        // is closed either way.
        boolean isFromRemote = intent.getBooleanExtra("isFromRemote", false);
        if (isFromRemote)
        {
            mMainGridViewAdapter.setFocus(Tab.RECOMMENDED);
        }

        if (profilePopWindow != null && profilePopWindow.isShowing())
        {
            profilePopWindow.dismiss();
        }
        // Alpha is reset even when no popup was showing, so a reused activity never stays dimmed.
        setAlpha(1f);
    }

    @Override
    public void logoutSuccess()
    {
        // A successful logout moves straight to the login page.
        gotoLoginPage();
    }

    @Override
    public void onException(int ErrorCode)
    {
        // Any exception code, whatever its value, ends this activity.
        finish();
    }

    /**
     * Left empty: this screen takes no action on these login, location, upgrade and profile-list
     * events.
     */
    @Override
    public void onLoginFinalSuccess(String serviceFlag)
    {
    }

    @Override
    public void onLoginSuccess(String serviceFlag)
    {
    }

    @Override
    public void onLoginFail(ErrorStringNode errorNode)
    {
        // Each login failure variant, with or without a service flag, shows the same poor-network
        // notice.
        showPoorNetwork();
    }

    @Override
    public void onLoginFail(ErrorStringNode errorNode, String serviceFlag)
    {
        showPoorNetwork();
    }

    @Override
    public void onQueryLocationFail(ErrorStringNode error)
    {
    }

    @Override
    public void onLoginException(int msg)
    {
        showPoorNetwork();
    }

    @Override
    public void onVivaSsoAuthSuccess()
    {

    }

    @Override
    public void onLocationFail()
    {

    }

    @Override
    public void checkUpgrade()
    {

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
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // The menu button marks position 1 (RECOMMENDED) as selected and records it in
            // currentPos, so a later menu tap on item 1 is ignored by onItemClick.
            case R.id.menuBtn:
                if (menuAdapter != null)
                {
                    menuAdapter.changeState(1);
                    currentPos = 1;

                }
                // Shows the content when the menu is open, and the menu otherwise.
                if (menu.isMenuShowing())
                {
                    menu.showContent();
                }
                else
                {
                    menu.showMenu();
                }
                break;
            case R.id.channel_list_icon:
                // Dispatches on the label type: 1 opens the label id as a URI with ACTION_VIEW, 2
                // plays the channel with that id, and 3 opens the VOD detail for that id. Other
                // types do nothing.
                LiveTvLabel liveTvLabel = SessionService
                        .getInstance().getSession().getCustomConfig().getLiveTvLabels();
                DebugLog.debug("liveTvLabel:" + liveTvLabel.toString());
                switch (liveTvLabel.getType())
                {
                    case 1:
                        Intent urlIntent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(liveTvLabel.getId()));
                        startActivity(urlIntent);
                        break;
                    case 2:
                        new PlayChannelTask(PhoneMainActivity.this,
                                liveTvLabel.getId()).startPlayer();
                        break;
                    case 3:
                        Intent intent = new Intent(this,
                                PhoneVodDetailActivity.class);
                        // CLEAR_TOP reuses an existing detail activity in the task and closes the
                        // activities above it. The VOD id travels under the key "VOD_ID", and the
                        // result comes back to onActivityResult.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("VOD_ID",
                                liveTvLabel.getId());
                        intent.putExtras(bundle);
                        PhoneMainActivity.this.startActivityForResult(
                                intent, ConstantUtil.REQUEST_CODE);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.search:
                // The search analytics event is recorded before the search screen starts.
                AnalyticsUtil.updateAnalytics(this, "[SEARCH]", "[SEARCH]");
                Intent intentSearch = new Intent(PhoneMainActivity.this,
                        SearchActivity.class);
                startActivity(intentSearch);
                break;
            case R.id.settings:
                goSettingsFragment();
                break;
            // Avatar and name share a handler. It starts the profile query and shows a blocking
            // progress dialog; the popup appears later, in queryProfileRoleSuccess.
            case R.id.avatar:
            case R.id.profile_name:
                initData();
                BlockedProgressDialog.showProgress(this);
                break;

            default:
                break;
        }
    }

    private void setAlpha(float alp)
    {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 1 is fully opaque; showProfileDialog uses 0.4 to dim the screen behind the popup.
        lp.alpha = alp; // 0.0-1.0
        getWindow().setAttributes(lp);
    }

    private void initSlidingMenu()
    {
        View view = LayoutInflater.from(this).inflate(
                R.layout.slidingmenu_list, null);
        ListView menuList = (ListView) view.findViewById(android.R.id.list);
        menuBtn = (Button) findViewById(R.id.menuBtn);
        menuBtn.setOnClickListener(this);
        // The adapter starts with state 0; menu taps later move the highlight through changeState.
        menuAdapter = new MyMenuAdapter(0, this);
        menuList.setAdapter(menuAdapter);
        menuList.setOnItemClickListener(this);
        menu = new SlidingMenu(this);
        menu.setTouchModeAbove(2);
        menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        menu.setBehindScrollScale(0.0f);
        // The menu is attached to this activity before its content view and listeners are set. The
        // empty onOpened and onClosed below are registered here.
        menu.attachToActivity(PhoneMainActivity.this, 1);
        menu.setMenu(view);
        menu.setOnOpenedListener(this);
        menu.setOnClosedListener(this);
    }

    private void showProfileDialog()
    {

        // Toggles the popup. A second call while it is showing closes it; otherwise the popup is
        // shown at the bottom and the window is dimmed.
        if (profilePopWindow.isShowing())
        {
            DebugLog.debug(TAG,
                    "profilePopWindow.isShowing():" + profilePopWindow);
            profilePopWindow.dismiss();
        }
        else
        {
            DebugLog.debug(TAG,
                    "profilePopWindow.is not Showing():" + profilePopWindow);
            profilePopWindow.showAtLocation(LayoutInflater.from(
                    PhoneMainActivity.this).inflate(R.layout.phone_activity_main,
                    null, false), Gravity.BOTTOM, 0, 0);
            setAlpha(0.4f);
        }
    }

    @Override
    public void onClosed()
    {
    }

    @Override
    public void onOpened()
    {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id)
    {
        // Repeat taps at the current position are ignored. Position 4 opens settings, and 0 to 3
        // map to MYTV, RECOMMENDED, LIVE_TV and VOD. For example, tapping 2 after 1 focuses
        // LIVE_TV, shows the grid and top bar, highlights row 2, closes the menu and sets
        // currentPos to 2.
        if (position != currentPos)
        {
            if (position == 4)
            {
                goSettingsFragment();
            }
            else
            {
                DebugLog.info(TAG, "onItemClick");
                switch (position)
                {
                    case 0:
                        mMainGridViewAdapter.setFocus(Tab.MYTV);
                        break;
                    case 1:
                        // Only position 1 also calls clickTab directly before moving focus; the
                        // other positions only call setFocus.
                        clickTab(Tab.RECOMMENDED);
                        mMainGridViewAdapter.setFocus(Tab.RECOMMENDED);
                        break;
                    case 2:
                        mMainGridViewAdapter.setFocus(Tab.LIVE_TV);
                        break;
                    case 3:
                        mMainGridViewAdapter.setFocus(Tab.VOD);
                        break;

                    default:
                        break;
                }
                // Shows the tab grid and top bar again when returning from the menu.
                mainGridView.setVisibility(View.VISIBLE);
                topViewLayout.setVisibility(View.VISIBLE);
            }
            // Runs for settings too, so currentPos becomes 4 and a second settings tap in a row is
            // ignored.
            menuAdapter.changeState(position);
            menu.showContent();
            currentPos = position;
        }
    }

    private void goSettingsFragment()
    {
        Intent intent = new Intent(PhoneMainActivity.this,
                SettingsActivity.class);
        startActivity(intent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {

        // Touches that no view consumed close the popup and undim the window before default
        // handling.
        if (profilePopWindow != null && profilePopWindow.isShowing())
        {
            profilePopWindow.dismiss();
            setAlpha(1f);
        }

        return super.onTouchEvent(event);
    }

    /**
     * description:mapping touch
     * 
     * 
     */
    public interface MyTouchListener
    {
        /**
         * Receives each touch event before the view hierarchy does, as long as the profile popup
         * is hidden.
         */
        void onTouchEvent(MotionEvent event);
    }

    /**
     * description:registered touch
     * 
     * @param listener
     */
    public void registerMyTouchListener(MyTouchListener listener)
    {
        // Duplicates are allowed; a listener added twice is called twice for each event.
        myTouchListeners.add(listener);
    }

    /**
     * description: unbind touch event
     * 
     * @param listener
     */
    public void unRegisterMyTouchListener(MyTouchListener listener)
    {
        // Removes one occurrence, the first match by equals; an unregistered listener is ignored.
        myTouchListeners.remove(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // While the popup is showing, the event is consumed (returns true) and reaches neither the
        // listeners nor the views, so the tap that closes the popup has no other effect.
        boolean flag = false;
        if (profilePopWindow != null && profilePopWindow.isShowing())
        {
            profilePopWindow.dismiss();
            setAlpha(1f);
            flag = true;
        }
        else
        {
            for (MyTouchListener listener : myTouchListeners)
            {
                listener.onTouchEvent(ev);
            }
            // The listeners run first, then normal dispatch decides the return value.
            flag = super.dispatchTouchEvent(ev);
        }
        return flag;
    }

    private void initData()
    {
        profileController = new ProfileController(PhoneMainActivity.this,
                profileOperatorListener);
        getListData();
    }

    private void getListData()
    {
        // Asks for the first page (0) of up to 10 profiles of every type.
        int pageNo = 0;
        int pageSize = 10;
        profileController.queryProfile(
                QueryProfileRequest.QUERY_PROFILE_TYPE_ALL, pageSize, pageNo);
    }

    /**
     * Results of the profile query started from initData. Each path ends the blocking progress
     * dialog, except a successful query that returns a null list.
     */
    private ProfileOperatorListener profileOperatorListener = new ProfileOperatorListener()
    {

        @Override
        public void queryProfileRoleSuccess(List<MultiProfile> profileList)
        {
            if (profileList != null)
            {
                // Makes the switch-profile row look enabled before the popup is shown.
                switchProfileImage.setVisibility(View.VISIBLE);
                switchProfile.setTextColor(getResources().getColor(
                        R.color.black));
                showProfileDialog();
                BlockedProgressDialog.dismissProgress();
            }
        }

        @Override
        public void queryProfileRoleFail()
        {
            // A failed query shows a prompt with the fixed text "queryProfileRoleFail".
            Dialog dialog = DialogUtil.createPromptDialog(
                    PhoneMainActivity.this, "queryProfileRoleFail");
            dialog.show();
            BlockedProgressDialog.dismissProgress();
        }

        @Override
        public void queryProfileRoleException(int msg)
        {
            // An exception only ends the progress dialog; no message is shown.
            BlockedProgressDialog.dismissProgress();
        }
    };

    /**
     * Lets callers outside this class close the popup; it does nothing when the popup is not
     * showing.
     */
    public void hideProfilePopWindow()
    {
        if (profilePopWindow != null && profilePopWindow.isShowing())
        {
            profilePopWindow.dismiss();
            setAlpha(1f);
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean flag = false;
        // Because the popup is not focusable, BACK arrives here: it closes the popup and is
        // consumed. Otherwise the key goes to default handling.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)
                && (profilePopWindow != null && profilePopWindow.isShowing()))
        {
            profilePopWindow.dismiss();
            setAlpha(1f);
            flag = true;
        }
        else
        {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Logs the codes before base handling; VOD detail screens started from onClick return with
        // ConstantUtil.REQUEST_CODE.
        DebugLog.debug(TAG, "onActivityResult=" + requestCode + "resultCode="
                + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
    }
}

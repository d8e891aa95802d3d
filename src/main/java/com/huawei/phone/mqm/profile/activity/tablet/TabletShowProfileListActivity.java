/*
 * Lets the user pick a profile from a looping cover-flow carousel and log in to it with a PIN.
 * onCreate reads the "isFromWhere" extra to pick the source of the list: a list passed from login,
 * which may skip straight to the main screen; an asynchronous ProfileController query when coming
 * from "more"; or a list passed after a failed profile login. initView builds the views and the
 * adapter, and initData then chooses the starting item. The item-selected listener keeps
 * currMultiProfile, the name, the admin label and the auto-login box in step with the carousel.
 * The login button checks the PIN and calls switchProfile; on success with code 0, the listener
 * queries the PIN session, opens the main screen, starts fetching favorites and bookmarks, and
 * resets the PIN timer.
 */
package com.huawei.phone.mqm.profile.activity.tablet;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.controller.base.MemCacheData;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.profile.ProfileController;
import com.huawei.ott.controller.profile.ProfileOperatorListener;
import com.huawei.ott.controller.right.parentcontrol.PinSessionCallBack;
import com.huawei.ott.controller.right.parentcontrol.PinSessionController;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.mem.node.VivacomSubscriber;
import com.huawei.ott.model.mem.request.QueryProfileRequest;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.BaseActivity;
import com.huawei.phone.mqm.App;
import com.huawei.phone.mqm.commom.PinFilter;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.heartbeat.UpgradeService;
import com.huawei.phone.mqm.login.LoginActivity;
import com.huawei.phone.mqm.player.util.SharedPreferenceUtil;
import com.huawei.phone.mqm.profile.adapter.ImageAdapter;
import com.huawei.phone.mqm.profile.view.CoverFlow;
import com.huawei.phone.mqm.right.util.PinSessionCountDownTimer;
import com.huawei.phone.mqm.utils.BlockedProgressDialog;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.huawei.phone.mqm.utils.GMKProfileUtil;
import com.huawei.phone.mqm.utils.ViewUtils;
import com.cylara.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示profile的list界面
 */

public class TabletShowProfileListActivity extends BaseActivity {

    private final static String TAG = "TabletShowProfileListActivity";

    /**
     * A login click within 800 ms of the previous click is ignored, and even an ignored click
     * resets the timestamp. Example: clicks at 0, 500 and 1000 ms let only the first through,
     * since 500 and 1000-500 are both under 800.
     */
    private final static long CLICK_TIME = 800L;
    private ProfileController switchProfileControl;
    private ArrayList<MultiProfile> profileList;
    /**
     * Raw carousel position, which can be far larger than the list size because of firstSelect;
     * the profile index is this value modulo the list size.
     */
    private int currPos = 0; // current position of coverflow item
    RelativeLayout topLayout;
    TextView topTitle;
    private CoverFlow flow;
    private TextView admin;
    private EditText pinText;
    private String pinPassWord;
    private Button profileLogin;
    private ImageAdapter adapter;
    private ImageView leftImageView;
    private ImageView rightImageView;
    private ImageView mImageView;
    /**
     * Profile that startSwitchProfile sends and that the success callback stores as the auto-login
     * or setting login id.
     */
    private MultiProfile currMultiProfile;
    /**
     * Starting at -1 makes the first click's time difference far above CLICK_TIME, so the first
     * click always passes.
     */
    long preTimeStamp = -1;
    private View mViewBack;

    /**
     * shows the login name of the selected profile
     */
    private TextView tvName;

    /**
     * checkbox indicate auto login
     */
    private CheckBox checkAutoLogin;

    /**
     * Taken from the intent on the login path and passed on in the main screen's intent.
     */
    private String loginOccasion;

    private String intentTo;

    /**
     * getFromMoreProfile looks this id up in profileList; while it is null no match is found and
     * calInitPos chooses the start item.
     */
    private String profileId;

    /**
     * the profile count select
     */
    private int count = 10;

    /**
     * the profile offset select
     */
    private int offset = 0;

    /**
     * Receives every ProfileController result; only the switch, query, logout and generic
     * exception callbacks act, and the others are empty.
     */
    private ProfileOperatorListener switchProfileInterface = new ProfileOperatorListener() {
        @Override
        public void switchProfileSuccess(int retCode) {
            DebugLog.debug(TAG,
                    "Switcher Profile is Success!!! And RetCode is === "
                            + retCode);
            BlockedProgressDialog.dismissProgress();
            // This runs before retCode is checked, so the auto-login choice is stored even when
            // the code is not 0.
            if (checkAutoLogin.isChecked()) {
                SharedPreferenceUtil.getInstance().saveProfileAutoLoginId(
                        currMultiProfile.getId());
            } else {
                // When unchecked, the stored auto-login id is cleared only if it belongs to this
                // profile, so another profile's auto-login stays set.
                if (currMultiProfile.getId().equals(
                        SharedPreferenceUtil.getInstance()
                                .getAutoProfileLoginId())) {
                    SharedPreferenceUtil.getInstance().saveProfileAutoLoginId(
                            "");
                }
                SharedPreferenceUtil.getInstance()
                        .saveSettingProfileLoginId(currMultiProfile.getId());
            }
           

            // Only code 0 goes on to the main screen; any other code leaves the user on this
            // screen with the progress dialog closed.
            if (retCode == 0) {
                savePinSession(currMultiProfile);
                startMainActvitiy();

                MemCacheData.getInstance().fetchAllFavorites();
                MemCacheData.getInstance().fetchAllBookMarks();

                // Any running PIN session countdown is cancelled and removed from App before the
                // App's need-input-PIN flag is set.
                PinSessionCountDownTimer countDownTimer = App.getContext()
                        .getPinSessionCountDownTimer();
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    App.getContext().setPinSessionCountDownTimer(null);
                }

                App.getContext().setNeedInputPinCode(true);
            }
        }

        @Override
        public void switchProfileFail(ErrorStringNode errorNode) {
            // The PIN field is cleared so the user has to type it again after the error dialog.
            pinText.setText("");
            DialogUtil.showErrorDialog(
                    TabletShowProfileListActivity.this, errorNode);
            BlockedProgressDialog.dismissProgress();
        }

        @Override
        public void switchProfileException(int retCode) {
            BlockedProgressDialog.dismissProgress();
        }

        public void modifyProfileRoleSuccess(int retCode) {

        };

        public void modifyProfileRoleFail(int ret) {

        };

        public void modifyProfileRoleException(int exception) {

        };

        public void deleteProfileRoleSuccess(int retCode) {

        };

        public void deleteProfileRoleFail(int retCode) {

        };

        public void deleteProfileRoleException(int retCode) {

        };

        public void addProfileRoleSuccess(int ret) {

        };

        public void addProfileRoleFail(int ret) {

        };

        public void addProfileRoleException(int exception) {

        };

        // Result of the "more" path query: the list is refilled in place, through
        // GMKProfileUtil.getProfileList, and the views are rebuilt. A null or empty result only
        // closes the progress dialog.
        public void queryProfileRoleSuccess(List<MultiProfile> pList) {
            BlockedProgressDialog.dismissProgress();
            if (pList != null && !pList.isEmpty()) {
                if(profileList != null){
                    profileList.clear();
                    profileList.addAll(GMKProfileUtil.getProfileList(pList));
                }
                showTheProfileDefault();
                
            }

        };

        public void queryProfileRoleFail() {
            BlockedProgressDialog.dismissProgress();
        };

        public void queryProfileRoleException(int exception) {
            BlockedProgressDialog.dismissProgress();
        };

        public void logoutFailed(int ret) {

        };

        public void logoutSucceed(int ret) {
            // A successful logout just finishes this activity.
            backLoginActivity();
        };

        public void onException(int ret) {
            BlockedProgressDialog.dismissProgress();
        };

        public void updataPassWordSuccess(int ret){
            
        };
        public void updataPassWordFail(int ret){
            
        };
        public void updataPassWordException(int ret){
            
        };

    };

    /**
     * Shared by the login button and the back button; the two ids differ, so at most one branch
     * runs per click.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.profile_login_login_btn) {
                if(System.currentTimeMillis() - preTimeStamp < CLICK_TIME){
                    preTimeStamp = System.currentTimeMillis();
                    return;
                }
                preTimeStamp = System.currentTimeMillis();

                // The trimmed PIN must be non-empty and at least 6 characters, while the input
                // filter caps it at 12, so 6 to 12 characters reach startSwitchProfile. Example:
                // "12345" shows the profile_twelve prompt.
                pinPassWord = pinText.getText().toString().trim();

                if (TextUtils.isEmpty(pinPassWord)) {
                    DialogUtil.createPromptDialog(
                            TabletShowProfileListActivity.this,
                            R.string.empty_password).show();
                    
                } else if (pinPassWord.length() < 6) {
                    DialogUtil.createPromptDialog(
                            TabletShowProfileListActivity.this,
                            getString(R.string.profile_twelve)).show();
                } else {
                    startSwitchProfile();
                }
            }
            if(viewId == R.id.back_btn){
                goLoginActivity();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The controller is created first because the "more" path queries through it right away.
        switchProfileControl = new ProfileController(this,
                switchProfileInterface);
        profileList = new ArrayList<MultiProfile>();

        Intent intent = getIntent();
        if (intent != null) {
            intentTo = (String) intent
                    .getCharSequenceExtra("isFromWhere");
            if ("isFromLogin".equals(intentTo)) {

                loginOccasion = (String) intent
                        .getCharSequenceExtra("loginOccasion");
                // Login path: the list comes from the "profileList" serializable extra and is
                // passed through GMKProfileUtil.getProfileList.
                profileList.clear();
                @SuppressWarnings("unchecked")
                List<MultiProfile> list = (List<MultiProfile>) intent
                        .getSerializableExtra("profileList");
                profileList.addAll(GMKProfileUtil
                        .getProfileList(list));

                // The selection screen is skipped when GMKProfileUtil reports an auto-login
                // profile, or when the list holds exactly one super profile; the PIN session is
                // then queried for the list's first profile. The return comes before
                // setContentView, so no views are built.
                if (GMKProfileUtil.isAutoLoginProfile(profileList) || (profileList.size() == 1 && profileList.get(0).isSuper())) {
                    savePinSession(profileList.get(0));
                    startMainActvitiy();
                    return;
                } else {
                    showUpGrade();
                }
            } else if ("isFromMore".equals(intentTo)) {
                // On this path the list is still empty, so initData below is skipped;
                // queryProfileRoleSuccess fills the list later and calls showTheProfileDefault.
                getProfileListFromMore();
            } else if ("isProfileLoginFail"
                    .equals(intentTo)) {
                @SuppressWarnings("unchecked")
                List<MultiProfile> list = (List<MultiProfile>) intent
                        .getSerializableExtra("profileList");
                profileList.addAll(GMKProfileUtil
                        .getProfileList(list));
            }
            // Any other "isFromWhere" value still gets the layout, with an empty list, and
            // initData is skipped. When the intent is null, no content view is set.
            setContentView(R.layout.show_profile_list_layout);
            initView();
            if (profileList != null && !profileList.isEmpty()) {
                initData();
            }
        } else {
            DebugLog.debug(TAG, "The Intent is null ");
        }
    }

    private void getProfileListFromMore() {
        DebugLog.debug(TAG, "getProfileListFromMore ..............");
        BlockedProgressDialog.showProgress(this);
        // Asks for all profile types, 10 at a time from offset 0, given the count and offset
        // fields.
        switchProfileControl.queryProfile(
                QueryProfileRequest.QUERY_PROFILE_TYPE_ALL, count, offset);
    }
    /**
     * Calls initView before initData, so initData works on the new views and the selection it
     * sets is not reset by initView.
     */
    private void  showTheProfileDefault(){
        if (profileList != null && !(profileList.isEmpty())) {
            initView();
            initData();
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * Linear search for profileId; returns -1 when the list is empty, profileId is null or no id
     * matches.
     */
    private int getFromMoreProfile(){
        int n;
        if (profileList != null && !(profileList.isEmpty())) {
            for(n=0;n<profileList.size();n++){
                MultiProfile profile = profileList.get(n);
                if((profileId != null)&&(profileId.equals(profile.getId()))){
                    return n; 
                }
            }
        }
        return -1;
    }
    /**
     * The upgrade service starts only on the login path. The main screen is chosen by
     * Settings.isTablet and addressed by class name string, and this activity finishes so Back
     * does not return to the profile picker.
     */
    private void startMainActvitiy() {
        if ("isFromLogin"
                .equals(intentTo)) {
            startUpgradeService();
        }
        Intent mainIntent = new Intent();
        if (Settings.isTablet()) {
            mainIntent.setClassName(this,
                    "com.huawei.phone.mqm.main.TabletMainActivity");
        } else {
            mainIntent.setClassName(this,
                    "com.huawei.phone.mqm.main.PhoneMainActivity");
        }
        mainIntent.putExtra("", loginOccasion);
        // Every start of the main screen from here sets isFromRemote to true.
        mainIntent.putExtra("isFromRemote", true);
        startActivity(mainIntent);
        finish();
    }

    /**
     * The start index is the profile matching profileId, or otherwise the first profile whose type
     * is 0, falling back to index 0.
     */
    private void initData() {
        int num = 0;
        if(getFromMoreProfile()!=-1){
            num = getFromMoreProfile();
        } else if (getFromMoreProfile() == -1) {
            num = calInitPos();
        }
        // firstSelect returns either 0 or size*1024, both a multiple of the size, so adding the
        // index keeps it modulo the size. Example: 4 profiles and num 3 give 4099, and 4099 % 4 = 3.
        num = firstSelect(profileList.size()) + num;
        flow.setSelection(num);
        tvName.setText(profileList.get(num % profileList.size())
                .getLoginName());

        // Set directly because the index is already known, rather than waiting for the selection
        // callback.
        currMultiProfile = profileList.get(num % profileList.size());

        profileLogin.setOnClickListener(listener);
        // currPos stores the offset carousel position, not the list index.
        currPos = num;
        // The box is set from GMKProfileUtil.isAutoLoginProfile over the whole list; the
        // item-selected listener later sets it for the selected profile alone.
        checkAutoLogin.setChecked(GMKProfileUtil
                .isAutoLoginProfile(profileList));

    }

    private void startSwitchProfile() {
        // The progress dialog stays up until one of the switch callbacks closes it.
        BlockedProgressDialog.showProgress(this);
        switchProfileControl.switchProfile(currMultiProfile, pinPassWord,
                false);
    }

    /**
     * Looks up all views again on each call, which showTheProfileDefault relies on after a query
     * result.
     */
    private void initView() {
        topLayout = (RelativeLayout) findViewById(R.id.top);
        mViewBack = findViewById(R.id.back_btn);
        mViewBack.setOnClickListener(listener);
        topTitle = (TextView) findViewById(R.id.top_title);
        topTitle.setText(getString(R.string.profile_selection));
        flow = (CoverFlow) findViewById(R.id.coverflow);
        mImageView = (ImageView) findViewById(R.id.flow_img);
        pinText = (EditText) findViewById(R.id.profile_login_psd_edt);
        profileLogin = (Button) findViewById(R.id.profile_login_login_btn);
        int num = profileList.size();
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) flow
                .getLayoutParams();
        // Every branch applies the same profile_cover_flow_margin on left and right with no
        // vertical margin, so the margin does not depend on the count.
        if (num == 3) {
            param.setMargins(
                    getResources().getDimensionPixelSize(
                            R.dimen.profile_cover_flow_margin), 0, getResources()
                            .getDimensionPixelSize(
                                    R.dimen.profile_cover_flow_margin), 0);
        } else if (num == 4) {
            param.setMargins(
                    getResources().getDimensionPixelSize(
                            R.dimen.profile_cover_flow_margin), 0, getResources()
                            .getDimensionPixelSize(
                                    R.dimen.profile_cover_flow_margin), 0);
        } else {
            param.setMargins(
                    getResources().getDimensionPixelSize(
                            R.dimen.profile_cover_flow_margin), 0, getResources()
                            .getDimensionPixelSize(
                                    R.dimen.profile_cover_flow_margin), 0);
        }
        // The adapter wraps this same profileList instance, so in-place clear and addAll are seen
        // by it.
        adapter = new ImageAdapter(this, profileList);
        flow.setOnItemSelectedListener(itemSelectorListener);
        flow.setAdapter(adapter);
        // Temporary start position; initData overrides it with the chosen profile's offset
        // position.
        flow.setSelection(firstSelect(profileList.size()));
        flow.setAnimationDuration(1000);
        checkAutoLogin = (CheckBox) findViewById(R.id.profile_auto_login_checkbox);
        admin = (TextView) findViewById(R.id.admin_name);
        tvName = (TextView) findViewById(R.id.tv_name);
        admin.setText(getString(R.string.administrator));
        setPassTextWatcher();
        ViewUtils.togglePlaceHolder(pinText);
    }
    /**
     * Lists with fewer than 3 profiles start at 0; larger lists start at size shifted left by 10,
     * size*1024, far from both ends so the carousel can scroll either way. Example: 5 profiles
     * give 5120, and 5120 % 5 = 0, the first profile.
     */
    private int firstSelect(int size){
        if(size < 3){
            return 0;
        }
        return profileList.size() << 10;
    }
    private void setPassTextWatcher() {
        InputFilter[] filters = {
                new PinFilter(this, true, "0"),
                new InputFilter.LengthFilter(12)};
        pinText.setFilters(filters);
    }

    /**
     * Each selection clears the PIN, maps position modulo size to a profile, shows the admin label
     * only for super profiles, shows the login name, and checks the box only if this profile's id
     * equals the stored auto-login id. Example: 4 profiles at position 4098 select index 2.
     */
    private AdapterView.OnItemSelectedListener itemSelectorListener = new AdapterView.OnItemSelectedListener() {

        public void onItemSelected(AdapterView<?> group, View view,
                int position, long arg3) {
            currPos = position;
            pinText.setText("");
            DebugLog.info(TAG, "The position is ======= " + position);
            if (profileList != null && !(profileList.isEmpty())) {
                currMultiProfile = profileList.get(position
                        % (profileList.size()));
                if (currMultiProfile.isSuper()) {
                    admin.setVisibility(View.VISIBLE);
                } else {
                    admin.setVisibility(View.INVISIBLE);
                }
                tvName.setText(profileList.get(position
                        % (profileList.size())).getLoginName());
                if (currMultiProfile.getId().equals(SharedPreferenceUtil
                        .getInstance().getAutoProfileLoginId())) {
                    checkAutoLogin.setChecked(true);
                } else {
                    checkAutoLogin.setChecked(false);
                }
            }

        }

        public void onNothingSelected(AdapterView<?> arg0) {
        }
    };

    /**
     * Returns the index of the first profile whose type is 0; 0 when none matches or the list is
     * null.
     */
    private int calInitPos() {
        if (profileList != null) {
            for (int i = 0; i < profileList.size(); i++) {
                MultiProfile profile = profileList.get(i);
                if (profile.getProfileType() == 0) {
                    return i;
                }
            }
        }
        return 0;
    }

    private void goLoginActivity() {
        Intent intent = new Intent(TabletShowProfileListActivity.this,
                LoginActivity.class);
        // Marks the login screen's start as a logout, then finishes this activity.
        intent.putExtra("LOGIN_TYPE", "logout");
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back always opens the login screen before the default back handling runs.
        goLoginActivity();
        super.onBackPressed();
    }

    /**
     * Called only from logoutSucceed; it closes this screen without starting any other.
     */
    private void backLoginActivity() {
        finish();
    }

    /**
     * query the pin session data of the given profile
     */
    public void savePinSession(MultiProfile profile) {
        // A new controller and callback are made on each call; results come back through the
        // callback, where query or update failures show an error dialog and successes only log or
        // do nothing.
        PinSessionController pinController = new PinSessionController(this,
                new PinSessionCallBack() {

                    @Override
                    public void querySubscriberExSuccess(String response) {

                    }

                    public void querySubscriberExFailed(ErrorStringNode errorNode) {
                        DialogUtil.showErrorDialog(
                                TabletShowProfileListActivity.this, errorNode);
                    }

                    @Override
                    public void updateSubscriberExSuccess() {
                        DebugLog.debug(TAG, "updateSubscriberExSuccess");

                    }

                    public void updateSubscriberExFailed(ErrorStringNode errorNode) {
                        DialogUtil.showErrorDialog(
                                TabletShowProfileListActivity.this, errorNode);
                    }

                    @Override
                    public void onException(String msg) {
                        DebugLog.debug(TAG, msg);

                    }
                });
        pinController.querySubscriberExByProfile(profile);

    }

    private void startUpgradeService() {
        Intent serviceIntent = new Intent();
        serviceIntent.setClass(this, UpgradeService.class);
        // Started only from startMainActvitiy on the login path.
        startService(serviceIntent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DebugLog.debug(TAG,"=======Tabletshowprofile onDestroy");

    }

    @Override
    public void getAllProfile(List<MultiProfile> profileList) {

    }

    @Override
    public void getAllSubscriber(List<VivacomSubscriber> subscriberList) {

    }

}

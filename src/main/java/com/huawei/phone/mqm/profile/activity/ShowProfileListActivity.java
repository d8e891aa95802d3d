/*
 * Lets the user pick a profile from a cover-flow carousel and enter its PIN to switch to that
 * profile. The list comes from intent extras when arriving from login or from a failed profile
 * login, or from an asynchronous ProfileController query when arriving from More. That query's
 * result comes back through the listener, which refills the list and rebuilds the views. Carousel
 * selection updates the current profile, the name and admin labels, and the auto-login checkbox.
 * The login button checks the PIN and calls switchProfile. On success the auto-login choice is
 * stored and the main activity starts. Back navigation returns to LoginActivity.
 */
package com.huawei.phone.mqm.profile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.controller.base.MemCacheData;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.profile.ProfileController;
import com.huawei.ott.controller.profile.ProfileOperatorListener;
import com.huawei.ott.model.http.SessionService;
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

public class ShowProfileListActivity extends BaseActivity {
    /**
     * Minimum gap in milliseconds between accepted login-button clicks.
     */
    private static final long CLICK_TIME = 800;

    private static final String TAG = "ShowProfileListActivity";

    private Button profileLogin;

    private EditText pinText;

    private String pinPassWord;

    private String loginOccasion;

    /**
     * Created once in onCreate and afterwards refilled in place. This same list object is passed
     * to each ImageAdapter.
     */
    private ArrayList<MultiProfile> profileList;

    private ImageAdapter adapter;

    private CoverFlow flow;

    private ProfileController switchProfileControl;

    private TextView admin;

    private TextView tvName;

    private CheckBox checkAutoLogin;

    /**
     * Raw carousel position, which can be far above the list size because of the firstSelect
     * offset. Indexing into the list always uses position modulo size.
     */
    private int currPos = 0;

    /**
     * Time of the last login-button click, or -1 before the first click.
     */
    long preTimeStamp = -1;

    private String intentTo;

    /**
     * Page size and start offset passed to queryProfile.
     */
    private int count = 10;
    private int offset = 0;

    private ImageView mImageView;
    RelativeLayout topLayout;
    ImageButton backBtn;
    TextView topTitle;

    /**
     * Callbacks from ProfileController. Only the switch, query, logout and onException handlers do
     * anything; the rest are empty.
     */
    private ProfileOperatorListener switchProfileInterface = new ProfileOperatorListener() {
        @Override
        public void switchProfileSuccess(int retCode) {
            DebugLog.debug(TAG, "Switcher Profile is Success!!! And RetCode is === " + retCode);
            BlockedProgressDialog.dismissProgress();
            // This runs before the retCode check, so the auto-login choice is stored even when
            // retCode is not 0. If unchecked, the stored auto-login id is cleared only when it
            // belongs to this profile.
            if (checkAutoLogin.isChecked()) {
                SharedPreferenceUtil.getInstance().saveProfileAutoLoginId(currMultiProfile.getId());
            } else {
                if (currMultiProfile.getId().equals(SharedPreferenceUtil.getInstance().getAutoProfileLoginId())) {
                    SharedPreferenceUtil.getInstance().saveProfileAutoLoginId("");
                }
                SharedPreferenceUtil.getInstance().saveSettingProfileLoginId(currMultiProfile.getId());

            }
            // Only retCode 0 moves on. It opens the main screen, refetches favorites and
            // bookmarks, cancels and drops any PIN session timer, and requires the PIN to be
            // entered again.
            if (retCode == 0) {
                startMainActvitiy();
                MemCacheData.getInstance().fetchAllFavorites();
                MemCacheData.getInstance().fetchAllBookMarks();
                PinSessionCountDownTimer countDownTimer = App.getContext().getPinSessionCountDownTimer();
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    App.getContext().setPinSessionCountDownTimer(null);
                }
                App.getContext().setNeedInputPinCode(true);
            }
        }

        @Override
        public void switchProfileFail(ErrorStringNode errorNode) {
            // Clears the PIN so a retry starts from an empty field.
            pinText.setText("");
            DialogUtil.showErrorDialog(ShowProfileListActivity.this, errorNode);
            BlockedProgressDialog.dismissProgress();
        }

        @Override
        public void switchProfileException(int retCode) {
            BlockedProgressDialog.dismissProgress();
        }

        @Override
        public void modifyProfileRoleSuccess(int retCode) {
        }

        @Override
        public void modifyProfileRoleFail(int ret) {
        }

        @Override
        public void modifyProfileRoleException(int exception) {
        }

        @Override
        public void deleteProfileRoleSuccess(int retCode) {
        }

        @Override
        public void deleteProfileRoleFail(int retCode) {
        }

        @Override
        public void deleteProfileRoleException(int retCode) {
        }

        @Override
        public void addProfileRoleSuccess(int ret) {
        }

        @Override
        public void addProfileRoleFail(int ret) {
        }

        @Override
        public void addProfileRoleException(int exception) {
        }

        @Override
        public void queryProfileRoleSuccess(List<MultiProfile> pList) {
            BlockedProgressDialog.dismissProgress();
            // A null or empty result leaves the current list and views unchanged.
            if (pList == null || pList.isEmpty()) {
                return;
            }
            // Refills the list in place so the list object the adapter was built with stays the
            // same.
            if (profileList != null) {
                profileList.clear();
                profileList.addAll(GMKProfileUtil.getProfileList(pList));
            }
            showTheProfileDefault();
        }

        @Override
        public void queryProfileRoleFail() {
            BlockedProgressDialog.dismissProgress();
        }

        @Override
        public void queryProfileRoleException(int exception) {
            BlockedProgressDialog.dismissProgress();
        }

        @Override
        public void logoutFailed(int ret) {
        }

        @Override
        public void logoutSucceed(int ret) {
            // A successful logout leads back to the login screen.
            backLoginActivity();
        }

        @Override
        public void onException(int ret) {
            BlockedProgressDialog.dismissProgress();
        }

        @Override
        public void updataPassWordSuccess(int ret) {
        }

        @Override
        public void updataPassWordFail(int ret) {
        }

        @Override
        public void updataPassWordException(int ret) {
        }
    };

    private View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.profile_login_login_btn) {
                // A click inside the window is dropped but still restarts it. For example, clicks
                // at 1000 and 1500 ms: 500 < 800, so the second is dropped and preTimeStamp
                // becomes 1500. A third click at 2100 is also dropped (600 < 800).
                if (System.currentTimeMillis() - preTimeStamp < CLICK_TIME) {
                    preTimeStamp = System.currentTimeMillis();
                    return;
                }
                preTimeStamp = System.currentTimeMillis();
                pinPassWord = pinText.getText().toString().trim();
                // The trimmed PIN must be at least 6 characters, and the input filter caps it at
                // 12, so only lengths 6 to 12 reach startSwitchProfile.
                if (TextUtils.isEmpty(pinPassWord)) {
                    DialogUtil.createPromptDialog(ShowProfileListActivity.this, R.string.empty_password).show();
                } else if (pinPassWord.length() < 6) {
                    DialogUtil.createPromptDialog(ShowProfileListActivity.this, getString(R.string.profile_twelve)).show();
                } else {
                    startSwitchProfile();
                }
            }
            // The header back button opens LoginActivity with a "logout" extra and no extra flags
            // or broadcast, unlike the system back path through backLoginActivity.
            if (v.getId() == R.id.back_btn) {
                Intent intent = new Intent(ShowProfileListActivity.this, LoginActivity.class);
                intent.putExtra("LOGIN_TYPE", "logout");
                startActivity(intent);
                finish();
            }
        }

    };

    private AdapterView.OnItemSelectedListener itemSelectorListener = new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> group, View view, int position, long arg3) {
            // The PIN field is cleared on every selection, even when the list is empty.
            currPos = position;
            DebugLog.info(TAG, "The position is ======= " + position);
            pinText.setText("");
            if (profileList == null || profileList.isEmpty()) {
                return;
            }
            // Maps the virtual position to a list index. For example, with 4 profiles, position
            // 4098 gives 4098 % 4 = 2.
            currMultiProfile = profileList.get(position % profileList.size());
            if (currMultiProfile.isSuper()) {
                admin.setVisibility(View.VISIBLE);
            } else {
                admin.setVisibility(View.INVISIBLE);
            }
            tvName.setText(profileList.get(position % profileList.size()).getName());

            // The checkbox shows whether this profile is the stored auto-login profile.
            if (currMultiProfile.getId().equals(SharedPreferenceUtil.getInstance().getAutoProfileLoginId())) {
                checkAutoLogin.setChecked(true);
            } else {
                checkAutoLogin.setChecked(false);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    };

    /**
     * The profile that startSwitchProfile sends. It is set by initData and by the selection
     * listener, and stays null until one of them runs.
     */
    private MultiProfile currMultiProfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any branch below, because the More path queries through it immediately.
        switchProfileControl = new ProfileController(this, switchProfileInterface);
        profileList = new ArrayList<>();
        Intent intent = getIntent();
        if (intent != null) {
            // The isFromWhere extra picks the list source. Any other value, including null,
            // reaches setContentView with an empty list.
            intentTo = (String) intent.getCharSequenceExtra("isFromWhere");
            if ("isFromLogin".equals(intentTo)) {
                loginOccasion = (String) intent.getCharSequenceExtra("loginOccasion");
                profileList.clear();
                List<MultiProfile> list = (List<MultiProfile>) intent.getSerializableExtra("profileList");
                profileList.addAll(GMKProfileUtil.getProfileList(list));

                // Skips the picker when GMKProfileUtil reports an auto-login profile or when the
                // only profile is super. The return skips setContentView, so no views are ever
                // built.
                if (GMKProfileUtil.isAutoLoginProfile(profileList) || (profileList.size() == 1 && profileList.get(0).isSuper())) {
                    //if current is auto login you will come here
                    startMainActvitiy();
                    return;
                } else {
                    showUpGrade();
                }
            } else if ("isFromMore".equals(intentTo)) {
                // The query is asynchronous, so the views are built below with an empty list and
                // initData is skipped. queryProfileRoleSuccess later fills the list and rebuilds
                // the views through showTheProfileDefault.
                getProfileListFromMore();
            } else if ("isProfileLoginFail".equals(intentTo)) {
                List<MultiProfile> list = (List<MultiProfile>) intent.getSerializableExtra("profileList");
                profileList.addAll(GMKProfileUtil.getProfileList(list));
            }
            setContentView(R.layout.show_profile_list_layout);
            initView();
            // initData indexes modulo the list size, so it must not run on an empty list.
            if (profileList != null && !profileList.isEmpty()) {
                initData();
                DebugLog.debug(TAG, "profile list size:" + profileList.size());
            }

            ViewUtils.togglePlaceHolder(pinText);
        } else {
            DebugLog.debug(TAG, "The Intent is null ");
        }
    }

    /**
     * Requests all profiles, a page of count (10) starting at offset (0). The progress dialog
     * stays up until a query or exception callback dismisses it.
     */
    private void getProfileListFromMore() {
        DebugLog.debug(TAG, "getProfileListFromMore ..............");
        BlockedProgressDialog.showProgress(this);
        switchProfileControl.queryProfile(QueryProfileRequest.QUERY_PROFILE_TYPE_ALL, count, offset);
    }

    private void showTheProfileDefault() {
        if (profileList == null || profileList.isEmpty()) {
            return;
        }
        // initView runs before initData, so the selection initData sets is not reset by initView.
        initView();
        initData();
        adapter.notifyDataSetChanged();
    }

    /**
     * Id of the profile to preselect. While it is null, getFromMoreProfile never matches.
     */
    private String profileId;

    /**
     * Returns the index of the profile whose id equals profileId. Returns -1 when the list is
     * empty, profileId is null or no id matches.
     */
    private int getFromMoreProfile() {
        if (profileList == null || profileList.isEmpty()) {
            return -1;
        }
        for (int i = 0; i < profileList.size(); i++) {
            MultiProfile profile = profileList.get(i);
            if (profileId != null && profileId.equals(profile.getId())) {
                return i;
            }
        }
        return -1;
    }

    private void startMainActvitiy() {
        // The upgrade service is started only on the login path.
        if ("isFromLogin".equals(intentTo)) {
            startUpgradeService();
        }
        Intent intent = new Intent();
        // The main activity class is chosen by Settings.isTablet. finish() then removes this
        // picker from the back stack.
        if (Settings.isTablet()) {
            intent.setClassName(this, "com.huawei.phone.mqm.main.TabletMainActivity");
        } else {
            intent.setClassName(this, "com.huawei.phone.mqm.main.PhoneMainActivity");
        }
        intent.putExtra("", loginOccasion);
        intent.putExtra("isFromRemote", true);
        startActivity(intent);
        finish();
    }

    private void initData() {
        int num = 0;
        // Preselection order: first the profileId match, then the first profile with profileType
        // 0, then index 0.
        if (getFromMoreProfile() != -1) {

            num = getFromMoreProfile();
        } else if (getFromMoreProfile() == -1) {

            num = calInitPos();
        }

        // firstSelect returns either 0 or size << 10, both a multiple of the size, so adding the
        // index keeps it modulo the size.
        num = firstSelect(profileList.size()) + num;
        flow.setSelection(num);
        tvName.setText(profileList.get(num % profileList.size()).getName());
        currMultiProfile = profileList.get(num % profileList.size());

        // The login button gets its listener only here, so it does nothing until a non-empty list
        // has been shown.
        profileLogin.setOnClickListener(listener);

        currPos = num;

        // Set from GMKProfileUtil's check on the whole list, not on the selected profile. A later
        // onItemSelected call resets it for the profile selected.
        checkAutoLogin.setChecked(GMKProfileUtil.isAutoLoginProfile(profileList));
    }

    private void startSwitchProfile() {
        BlockedProgressDialog.showProgress(this);
        // The outcome arrives in switchProfileSuccess, switchProfileFail or
        // switchProfileException, and each of these dismisses the progress dialog.
        switchProfileControl.switchProfile(currMultiProfile, pinPassWord, false);
    }

    /**
     * Looks up the views and attaches a new ImageAdapter over profileList. It runs once from
     * onCreate and again on each successful query.
     */
    private void initView() {
        topLayout = (RelativeLayout) findViewById(R.id.top);
        backBtn = (ImageButton) findViewById(R.id.back_btn);
        backBtn.setOnClickListener(listener);
        topTitle = (TextView) findViewById(R.id.top_title);
        topTitle.setText(R.string.profile_selection);

        flow = (CoverFlow) findViewById(R.id.coverflow);
        mImageView = (ImageView) findViewById(R.id.flow_img);

        pinText = (EditText) findViewById(R.id.profile_login_psd_edt);
        profileLogin = (Button) findViewById(R.id.profile_login_login_btn);

        int num = profileList.size();
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) flow.getLayoutParams();
        if (num == 3) {
            param.setMargins(getResources().getDimensionPixelSize(R.dimen.profile_cover_flow_margin), 0,
                    getResources().getDimensionPixelSize(R.dimen.profile_cover_flow_margin), 0);
        } else if (num == 4) {
            param.setMargins(getResources().getDimensionPixelSize(R.dimen.profile_cover_flow_margin), 0,
                    getResources().getDimensionPixelSize(R.dimen.profile_cover_flow_margin), 0);
        } else {
            param.setMargins(getResources().getDimensionPixelSize(R.dimen.profile_cover_flow_margin), 0,
                    getResources().getDimensionPixelSize(R.dimen.profile_cover_flow_margin), 0);
        }
        adapter = new ImageAdapter(this, profileList);
        flow.setOnItemSelectedListener(itemSelectorListener);
        flow.setAdapter(adapter);
        // Starts the carousel at the firstSelect offset. initData then moves it to the chosen
        // profile.
        flow.setSelection(firstSelect(profileList.size()));
        flow.setAnimationDuration(1000);
        checkAutoLogin = (CheckBox) findViewById(R.id.profile_auto_login_checkbox);
        admin = (TextView) findViewById(R.id.admin_name);
        tvName = (TextView) findViewById(R.id.tv_name);
        admin.setText(getString(R.string.administrator));
        setPassTextWatcher();
    }

    /**
     * With 3 or more profiles, starts at size × 1024, a large multiple of the size, so it maps
     * back to index 0. For example, 5 profiles give 5120, and 5120 % 5 = 0. Fewer than 3 profiles
     * start at 0.
     */
    private int firstSelect(int size) {
        return size < 3 ? 0 : profileList.size() << 10;
    }

    private void setPassTextWatcher() {
        // Combines PinFilter with a 12-character cap. The 6-character minimum is checked on click.
        InputFilter[] filters = new InputFilter[]{new PinFilter(this, true, "0"), new InputFilter.LengthFilter(12)};
        pinText.setFilters(filters);
    }

    /**
     * Returns the index of the first profile whose profileType is 0, or 0 when none matches or the
     * list is null or empty.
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

    @Override
    public void onBackPressed() {
        // backLoginActivity already finishes this activity; super.onBackPressed then performs the
        // default back handling.
        backLoginActivity();
        super.onBackPressed();
    }

    /**
     * Starts LoginActivity for logout with NEW_TASK and CLEAR_TOP. It sends the app broadcast
     * through SessionService's context, then finishes. Both system back and logoutSucceed use it.
     */
    private void backLoginActivity() {
        Intent intentToLogin = new Intent(ShowProfileListActivity.this, LoginActivity.class);
        intentToLogin.putExtra("LOGIN_TYPE", LoginActivity.LoginType.LOGOUT.getValue());
        intentToLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intentToLogin);
        SessionService.getAppContext().sendBroadcast(new Intent("com.suburban.flushBroad"));
        ShowProfileListActivity.this.finish();
    }

    private void startUpgradeService() {
        Intent serviceIntent = new Intent();
        serviceIntent.setClass(ShowProfileListActivity.this, UpgradeService.class);
        startService(serviceIntent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DebugLog.debug(TAG, "=======LoginActivity onDestroy");
    }

    /**
     * BaseActivity requires these callbacks, and this screen ignores them.
     */
    @Override
    public void getAllProfile(List<MultiProfile> profileList) {
    }

    @Override
    public void getAllSubscriber(List<VivacomSubscriber> subscriberList) {
    }
}

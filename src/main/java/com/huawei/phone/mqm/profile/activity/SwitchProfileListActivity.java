/*
 * Lists the account's profiles in a cover-flow gallery, lets the user pick one and switches the
 * session to it. onCreate builds a ProfileController that reports back through
 * switchProfileInterface, binds the views and starts an asynchronous profile query.
 * queryProfileRoleSuccess refills profileList, and initData binds the adapter and selects the
 * session profile or a default one. Gallery selection, or on phones the arrow layouts, update
 * currPos and currMultiProfile, which the login button hands to switchProfile. A PIN is checked
 * only when the session profile is not super. On success the activity stores auto-login choices,
 * caches account names, queries the PIN session and opens the main screen.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.controller.base.MemCacheData;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.profile.ProfileController;
import com.huawei.ott.controller.profile.ProfileOperatorListener;
import com.huawei.ott.controller.right.parentcontrol.PinSessionCallBack;
import com.huawei.ott.controller.right.parentcontrol.PinSessionController;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.cache.ParameterHelper;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.mem.node.VivacomSubscriber;
import com.huawei.ott.model.mem.request.QueryProfileRequest;
import com.huawei.ott.model.store.LocalCacheData;
import com.huawei.ott.utils.DESUtil;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.BaseActivity;
import com.huawei.phone.mqm.App;
import com.huawei.phone.mqm.commom.PinFilter;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.login.LoginActivity;
import com.huawei.phone.mqm.player.util.SharedPreferenceUtil;
import com.huawei.phone.mqm.profile.adapter.ShowProfileAdapter;
import com.huawei.phone.mqm.profile.view.CoverFlow;
import com.huawei.phone.mqm.utils.BlockedProgressDialog;
import com.huawei.phone.mqm.utils.CommonTextUtil;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.huawei.phone.mqm.utils.GMKProfileUtil;
import com.huawei.phone.mqm.utils.SubUserNode;
import com.huawei.phone.mqm.utils.UserNode;
import com.huawei.phone.mqm.utils.ViewUtils;
import com.cylara.R;

import java.util.ArrayList;
import java.util.List;

public class SwitchProfileListActivity extends BaseActivity
{
    /**
     * Log tag for every DebugLog call in the class.
     */
    private static final String TAG = "ShowProfileListActivity";
    private EditText pinText;
    private Button profileLogin;
    private ImageView leftImageView;
    private ImageView rightImageView;
    private CoverFlow showProfileGallery;
    private ShowProfileAdapter profileAdapter;
    TextView topTitle;
    ImageButton backBtn;
    RelativeLayout topLayout;
    private LinearLayout leftLayout;
    private LinearLayout rightLayout;
    private LinearLayout pswLayout;
    
    /**
     * The profile shown in the gallery. initData and onItemSelected set it; jugeTextView, the
     * switch call and the success callback read it. It stays null until a query succeeds.
     */
    private MultiProfile currMultiProfile;
    
    /**
     * Runs the remote query and switch calls; their results arrive asynchronously through
     * switchProfileInterface.
     */
    private ProfileController switchProfileControl;
    
    /**
     * Gallery index of the selected profile. onItemSelected and showDirectImg keep it in the range
     * 0 to size-1, and the arrow visibility is derived from where it sits in that range.
     */
    private int currPos = 0;
    
    // id of the current session profile
    private String profileId;
    
    private CheckBox checkAutoLogin;
    
    private List<MultiProfile> profileList;
    
    /**
     * login identity
     */
    private String loginOccasion;
    
    /**
     * entered pin password
     */
    private String pinPassWord;
    
    /**
     * Time of the last accepted or ignored click on login or either arrow. All three share it, so
     * a tap on one within CLICK_TIME of a tap on another is ignored; -1 means no click yet.
     */
    long preTimeStamp = -1;
    
    /**
     * Debounce window in milliseconds for the login and arrow clicks.
     */
    private static final long CLICK_TIME = 800;
    
    // the number of profiles of every request
    private int count = 10;
    
    // query offset
    private int offset = 0;

    /**
     * Passed to switchProfile. onItemSelected sets it to true whenever the session profile is
     * super, and to false otherwise.
     */
    private boolean isAdminToChild = false;
    
    public static final int SWITCH_PROFILE_RESULT_CODE = 20;
    
    private TextView admin;
    
    private TextView tvName;
    
    /**
     * The controller and the empty list must exist, and the views must be bound, before
     * getProfileList runs, because its callbacks write into both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        switchProfileControl = new ProfileController(this, switchProfileInterface);
        profileList = new ArrayList<MultiProfile>();
        setContentView(R.layout.switch_profile_list_layout);
        initView();
        getProfileList();
    }
    
    /**
     * The blocking progress shown here is dismissed by each of the query callbacks: success, fail
     * and exception. count and offset are 10 and 0 as initialised, and nothing in the class
     * changes them.
     */
    private void getProfileList()
    {
        DebugLog.debug(TAG, "getProfileList ..............");
        BlockedProgressDialog.showProgress(this);
        switchProfileControl.queryProfile(QueryProfileRequest.QUERY_PROFILE_TYPE_ALL, count, offset);
    }
    
    /**
     * show the profiles when the list is not empty
     */
    
    private void showTheProfileDefault()
    {
        // GMKProfileUtil may hand back an empty list even for a non-empty reply. Stopping here
        // keeps initData from taking num % 0 on an empty list.
        if (null == profileList || profileList.isEmpty())
        {
            return;
        }
        initData();
    }
    
    /**
     * find the id of the current session profile in all profiles
     * 
     * @return the index of that profile, or -1 if it is not in the list
     */
    private int getFromMoreProfile()
    {
        // Also stores the session profile id in profileId as a side effect. Example: ids [a, b, c]
        // with session b returns 1; session d returns -1.
        profileId = (SessionService.getProfile().getId());
        if (null != profileList && !profileList.isEmpty())
        {
            for (int i = 0; i < profileList.size(); i++)
            {
                MultiProfile profile = profileList.get(i);
                if (profileId != null && profileId.equals(profile.getId()))
                {
                    return i;
                }
            }
        }
        return -1;
    }
    
    /**
     * Start the interface after login
     */
    private void startMainActvitiy()
    {
        // Chooses the tablet or phone main activity by class name. finish() below removes this
        // screen from the back stack, so Back from the main screen does not return here.
        Intent intent = new Intent();
        if (Settings.isTablet())
        {
            intent.setClassName(this, "com.huawei.phone.mqm.main.TabletMainActivity");
        }
        else
        {
            intent.setClassName(this, "com.huawei.phone.mqm.main.PhoneMainActivity");
        }
        intent.putExtra("", loginOccasion);
        intent.putExtra("isFromRemote", true);
        startActivity(intent);
        finish();
        
    }

    private int fristSelect(int num)
    {
        return 0;
    }
    
    /**
     * set the show Profile Galley
     */
    private void initData()
    {
        // set the adapter
        profileAdapter = new ShowProfileAdapter(this, profileList);
        // The adapter wraps profileList itself, so later clear/addAll calls change the data it
        // shows.
        showProfileGallery.setAdapter(profileAdapter);
        // The listener is attached before setSelection below, so selection changes from here on
        // update currPos, currMultiProfile, the name labels and the PIN field.
        showProfileGallery.setOnItemSelectedListener(itemSelectorListener);
        
        // select the current profile, otherwise the first profile of type 0
        int num = 0;
        // Picks the session profile's index if it is listed, otherwise calInitPos. Example: the
        // session profile at index 2 gives 2; an unlisted session profile with types [1, 0] gives
        // 1.
        if (getFromMoreProfile() != -1)
        {
            num = getFromMoreProfile();
        }
        else if (getFromMoreProfile() == -1)
        {
            num = calInitPos();
        }
        showProfileGallery.setSelection(num);
        DebugLog.error(TAG,
                "Position: " + showProfileGallery.getSelectedItemPosition() + "\n" + "id=" + showProfileGallery.getSelectedItemId());
        // Both helpers return an index below size, so this yields num. The same form in
        // onItemSelected folds a larger gallery position back onto the list.
        currMultiProfile = profileList.get(num % profileList.size());
        // Super profiles are labelled by login name and others by profile name, the same rule
        // onItemSelected applies.
        String s = currMultiProfile.isSuper() ? currMultiProfile.getLoginName() : currMultiProfile.getName();
        tvName.setText(s);
        // The login button gets its listener only here, so a login click always finds
        // currMultiProfile set.
        profileLogin.setOnClickListener(listener);
        // currPos must match the selection before refreshImgVisible reads it.
        currPos = num;
        if (!Settings.isTablet())
        {
            // show the left and right imageview
            refreshImgVisible();
            leftLayout.setOnClickListener(listener);
            rightLayout.setOnClickListener(listener);
        }
        // The initial box state comes from the whole list. onItemSelected later sets it per
        // profile from the stored auto-login id.
        checkAutoLogin.setChecked(GMKProfileUtil.isAutoLoginProfile(profileList));
    }
    
    /**
     * call the switch profile
     */
    private void startSwitchProfile()
    {

        // The progress is dismissed by switchProfileSuccess, switchProfileFail or
        // switchProfileException. For a super session pinPassWord may be empty.
        BlockedProgressDialog.showProgress(this);
        switchProfileControl.switchProfile(currMultiProfile, pinPassWord, isAdminToChild);

    }
    
    /**
     * jude profile login or go to main interface actions according to pinTextView
     */
    private void jugeTextView()
    {
        // Nothing happens without a session profile. Otherwise the same profile closes the screen
        // and a super session switches with no PIN check. Any other case needs a PIN of at least 6
        // characters; for example "1234" shows the profile_twelve prompt and does not switch.
        if (SessionService.getProfile() != null)
        {
            if (SessionService.getProfile().getId().equals(currMultiProfile.getId()))
            {
                // the chosen profile is the current one, finish without switching
                finish();
                return;
            }
            if (SessionService.getProfile().isSuper())
            {
                // super profile switches profile directly
                startSwitchProfile();
            }
            else if (TextUtils.isEmpty(pinPassWord))
            {
                // pin password is empty warn login again
                DialogUtil.createPromptDialog(this, R.string.empty_password).show();
            }
            else if (pinPassWord.length() < 6)
            {
                // pin password length is short than 6 warn login again
                DialogUtil.createPromptDialog(this, getString(R.string.profile_twelve)).show();
            }
            else
            {
                startSwitchProfile();
            }
        }
    }
    
    /**
     * Dispatches on the clicked view id. The login button and both arrows share one debounce
     * timestamp, and the back button closes the screen.
     */
    private final View.OnClickListener listener = new View.OnClickListener()
    {
        public void onClick(View v)
        {
            if (v.getId() == R.id.profile_login_login_btn)
            {
                // ignore repeated clicks within CLICK_TIME
                if (System.currentTimeMillis() - preTimeStamp < CLICK_TIME)
                {
                    // An ignored click still moves the timestamp, so taps kept closer than 800 ms
                    // apart are all dropped. Example: clicks at 0, 500 and 1400 ms run the first,
                    // drop the second, and run the third because 1400-500=900.
                    preTimeStamp = System.currentTimeMillis();
                }
                else
                {
                    preTimeStamp = System.currentTimeMillis();
                    // The PIN is read only when the button is pressed, trimmed of surrounding
                    // spaces.
                    pinPassWord = pinText.getText().toString().trim();
                    jugeTextView();
                }
            }
            else if (v.getId() == R.id.show_left_img_layout)
            {
                // ignore repeated clicks within CLICK_TIME
                if (System.currentTimeMillis() - preTimeStamp < CLICK_TIME)
                {
                    preTimeStamp = System.currentTimeMillis();
                }
                else
                {
                    preTimeStamp = System.currentTimeMillis();
                    showDirectImg(true);
                }
                
            }
            else if (v.getId() == R.id.show_rigth_img_layout)
            {
                
                // Same debounce as the left arrow.
                if (System.currentTimeMillis() - preTimeStamp < CLICK_TIME)
                {
                    preTimeStamp = System.currentTimeMillis();
                }
                else
                {
                    preTimeStamp = System.currentTimeMillis();
                    showDirectImg(false);
                    
                }
            }
            else if (v.getId() == R.id.back_btn)
            {
                finish();
            }
        }
    };
    
    /**
     * The left or right indicates
     * 
     * @param isLeft
     *            jude left and right show
     */
    
    private void showDirectImg(boolean isLeft)
    {
        // Left at index 0 changes nothing; left at 1 moves to 0 and hides the left arrow. Right at
        // the last index only sets the arrows; below it, currPos advances and the right arrow
        // hides on reaching the end. Example: with 3 profiles at 1, right moves to 2 and hides the
        // right arrow.
        if (isLeft)
        {
            if (currPos == 1)
            {
                currPos--;
                leftImageView.setVisibility(View.INVISIBLE);
                rightImageView.setVisibility(View.VISIBLE);
            }
            else if (currPos > 1 && currPos <= profileList.size() - 1)
            {
                currPos--;
                leftImageView.setVisibility(View.VISIBLE);
                rightImageView.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            if (currPos == profileList.size() - 1)
            {
                leftImageView.setVisibility(View.VISIBLE);
                rightImageView.setVisibility(View.INVISIBLE);
            }
            else if (currPos < profileList.size() - 1)
            {
                currPos++;
                leftImageView.setVisibility(View.VISIBLE);
                rightImageView.setVisibility(currPos == profileList.size() - 1 ? View.INVISIBLE : View.VISIBLE);
            }
        }
        // setSelection moves the gallery. currMultiProfile changes only when the gallery reports
        // the new selection through itemSelectorListener.
        if (currPos < profileList.size())
        {
            showProfileGallery.setSelection(currPos);
        }
        
    }
    
    /**
     * Refresh img visibel
     */
    
    private void refreshImgVisible()
    {
        
        // A list of 0 profiles matches no branch and leaves the arrows unchanged. For more than
        // one profile, both arrows show unless currPos is an end. Example: 4 profiles at 0 hide
        // only the left arrow.
        if (profileList == null)
        {
            
            leftImageView.setVisibility(View.INVISIBLE);
            rightImageView.setVisibility(View.INVISIBLE);
        }
        else if (profileList.size() == 1)
        {
            
            leftImageView.setVisibility(View.INVISIBLE);
            rightImageView.setVisibility(View.INVISIBLE);
        }
        else if (profileList.size() > 1)
        {
            leftImageView.setVisibility(View.VISIBLE);
            rightImageView.setVisibility(View.VISIBLE);
            // the last profile hides the right arrow, the first one the left arrow
            if (currPos == profileList.size() - 1)
            {
                rightImageView.setVisibility(View.INVISIBLE);
            }
            else if (currPos == 0)
            {
                leftImageView.setVisibility(View.INVISIBLE);
            }
        }
        
    }
    
    /**
     * set the xml show
     */
    private void initView()
    {
        // The arrow views exist only in the phone layout, so on tablets these fields stay null.
        // The code that uses them is reached only from phone-only paths.
        if (!Settings.isTablet())
        {
            leftImageView = (ImageView)findViewById(R.id.left_show_profile_img);
            rightImageView = (ImageView)findViewById(R.id.right_show_profile_img);
            leftLayout = (LinearLayout)findViewById(R.id.show_left_img_layout);
            rightLayout = (LinearLayout)findViewById(R.id.show_rigth_img_layout);
            leftLayout.setOnClickListener(listener);
            rightLayout.setOnClickListener(listener);
        }
        topLayout = (RelativeLayout)findViewById(R.id.top);        
        backBtn = (ImageButton)findViewById(R.id.back_btn);
        backBtn.setOnClickListener(listener);
        topTitle = (TextView)findViewById(R.id.top_title);
        topTitle.setText(getString(R.string.profile_selection));
        pswLayout = (LinearLayout)findViewById(R.id.input_code);
        pinText = (EditText)findViewById(R.id.profile_login_psd_edt);
        profileLogin = (Button)findViewById(R.id.profile_login_login_btn);
        showProfileGallery = (CoverFlow)findViewById(R.id.showProfileGallery);
        checkAutoLogin = (CheckBox)findViewById(R.id.profile_auto_login_checkbox);
        admin = (TextView) findViewById(R.id.admin_name);
        tvName = (TextView) findViewById(R.id.tv_name);
        admin.setText(getString(R.string.administrator));
        ViewUtils.togglePlaceHolder(pinText);
    }
    
    /**
     * set the input filters of the pin EditText
     */
    private void setPassTextWatcher()
    {
        // Filters run in array order: PinFilter first, then a limit of 12 characters.
        InputFilter[] filters = {new PinFilter(SwitchProfileListActivity.this, true, "0"), new InputFilter.LengthFilter(12)};
        pinText.setFilters(filters);
    }
    
    /*
     * get the position of the first profile of type 0, or 0
     */
    private int calInitPos()
    {
        
        // Example: types [1, 0, 0] return 1; a list with no type 0 returns 0, as does a null list.
        if (profileList != null)
        {
            for (int i = 0; i < profileList.size(); i++)
            {
                MultiProfile profile = profileList.get(i);
                if (profile.getProfileType() == 0)
                {
                    return i;
                }
            }
            
            return 0;
        }
        return 0;
        
    }
    
    /**
     * Only the switch, query, logout and generic exception callbacks act; the rest are empty.
     */
    private ProfileOperatorListener switchProfileInterface = new ProfileOperatorListener()
    {
        
        @Override
        public void switchProfileSuccess(int retCode)
        {
            DebugLog.debug(TAG,
                    "Switcher Profile is Success!!! And RetCode is === " + retCode);
            BlockedProgressDialog.dismissProgress();
            // The auto-login choice is saved before retCode is checked, so it is written for every
            // success callback. Unchecking clears the stored auto-login id only if it belonged to
            // this profile, then records this profile as the setting profile.
            if(checkAutoLogin.isChecked())
            {
                SharedPreferenceUtil.getInstance().saveProfileAutoLoginId(currMultiProfile.getId());
            }
            else
            {
                if(currMultiProfile.getId().equals(SharedPreferenceUtil.getInstance().getAutoProfileLoginId()))
                {
                    SharedPreferenceUtil.getInstance().saveProfileAutoLoginId("");
                }
                SharedPreferenceUtil.getInstance().saveSettingProfileLoginId(currMultiProfile.getId());
            }
            // Only retCode 0 completes the switch. The name cache and the PIN session read
            // currMultiProfile and pinPassWord before startMainActvitiy finishes this activity.
            // The memory cache is then cleared and favourites and bookmarks are fetched again.
            if (retCode == 0)
            {
                ParameterHelper.setBoolData("autoLogin", false);
                saveLoginNameToCache();
                savePinSession(currMultiProfile);
                startMainActvitiy();
                MemCacheData.getInstance().clearSomeData();
                MemCacheData.getInstance().fetchAllFavorites();
                MemCacheData.getInstance().fetchAllBookMarks();
                // Flags the app to ask for a PIN code again.
                App.getContext().setNeedInputPinCode(true);
            }
        }
        
        @Override
        public void switchProfileFail(ErrorStringNode errorNode)
        {
            // Clears the entered PIN so a rejected PIN must be typed again before retrying.
            pinText.setText("");
            DialogUtil.showErrorDialog(SwitchProfileListActivity.this, errorNode);
            BlockedProgressDialog.dismissProgress();
        }
        
        @Override
        public void switchProfileException(int retCode)
        {
            BlockedProgressDialog.dismissProgress();
        }
        
        @Override
        public void modifyProfileRoleSuccess(int retCode)
        {
            
        }
        
        @Override
        public void modifyProfileRoleFail(int ret)
        {
            
        }
        
        @Override
        public void modifyProfileRoleException(int exception)
        {
            
        }
        
        @Override
        public void deleteProfileRoleSuccess(int retCode)
        {
            
        }
        
        @Override
        public void deleteProfileRoleFail(int retCode)
        {
            
        }
        
        @Override
        public void deleteProfileRoleException(int retCode)
        {
            
        }
        
        @Override
        public void addProfileRoleSuccess(int ret)
        {
            
        }
        
        @Override
        public void addProfileRoleFail(int ret)
        {
            
        }
        
        @Override
        public void addProfileRoleException(int exception)
        {
            
        }
        
        @Override
        public void queryProfileRoleSuccess(List<MultiProfile> profiles)
        {
            BlockedProgressDialog.dismissProgress();
            
            // A null or empty reply leaves the list and the gallery unchanged.
            if (profiles != null && !profiles.isEmpty())
            {
                if (profileList != null)
                {
                    profileList.clear();
                    // The contents are replaced, not appended, with the list GMKProfileUtil
                    // derives from the reply. profileList is never null after onCreate.
                    profileList.addAll(GMKProfileUtil.getProfileList(profiles));
                }
                showTheProfileDefault();
            }
        }

        @Override
        public void queryProfileRoleFail()
        {
            BlockedProgressDialog.dismissProgress();
        }


        @Override
        public void queryProfileRoleException(int exception)
        {
            BlockedProgressDialog.dismissProgress();
        }
        
        @Override
        public void logoutFailed(int ret)
        {
            
        }
        
        @Override
        public void logoutSucceed(int ret)
        {
            // A successful logout returns to the login screen.
            backLoginActivity();
        }
        
        @Override
        public void onException(int ret)
        {
            BlockedProgressDialog.dismissProgress();
        }
        
        @Override
        public void updataPassWordSuccess(int ret)
        {
            
        }
        
        @Override
        public void updataPassWordFail(int ret)
        {
            
        }
        
        @Override
        public void updataPassWordException(int ret)
        {
            
        }
    };
    
    /**
     * the item selected listener
     */
    private final AdapterView.OnItemSelectedListener itemSelectorListener = new AdapterView.OnItemSelectedListener()
    {
        
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
        {
            // Keeps currPos in step with the gallery after swipes as well as arrow clicks.
            currPos = position;
            DebugLog.info(TAG, "The position is ======= " + position);
            // Clearing the PIN on every selection change keeps a PIN typed for one profile from
            // being sent for another.
            pinText.setText("");
            if (null != profileList && !profileList.isEmpty())
            {
                // Maps the gallery position onto the list. Example: position 7 with 5 profiles
                // selects index 2.
                currMultiProfile = profileList.get(position % profileList.size());
                if(currMultiProfile.isSuper())
                {
                	admin.setVisibility(View.VISIBLE);
                	tvName.setText(currMultiProfile.getLoginName());
                }
                else
                {
                	admin.setVisibility(View.INVISIBLE);
                	tvName.setText(currMultiProfile.getName());
                }
                // The box shows whether this profile's id is the stored auto-login id.
                if(currMultiProfile.getId().equals(SharedPreferenceUtil.getInstance().getAutoProfileLoginId()))
                {
                    checkAutoLogin.setChecked(true);
                }
                else
                {
                    checkAutoLogin.setChecked(false);
                }
            }
            // A super session hides the PIN field and marks isAdminToChild. Selecting the
            // session's own profile also hides it. Any other profile shows it, matching the PIN
            // rules in jugeTextView.
            if(SessionService.getProfile() != null)
            {
                if(SessionService.getProfile().isSuper())
                {
                    isAdminToChild = true;
                    pinText.setVisibility(View.GONE);
                }
                else if(currMultiProfile.getId().equals(SessionService.getProfile().getId()))
                {
                    isAdminToChild = false;
                    pinText.setVisibility(View.GONE);
                }
                else
                {
                    isAdminToChild = false;
                    pinText.setVisibility(View.VISIBLE);
                }

            }
        }
        
        @Override
        public void onNothingSelected(AdapterView<?> parent)
        {
        }
        
    };
    
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
    }
    
    /**
     * Opens LoginActivity in logout mode. CLEAR_TOP drops the activities above an existing login
     * screen. The flush broadcast goes out before this screen finishes.
     */
    private void backLoginActivity()
    {
        Intent intentToLogin = new Intent(SwitchProfileListActivity.this, LoginActivity.class);
        intentToLogin.putExtra("LOGIN_TYPE", LoginActivity.LoginType.LOGOUT.getValue());
        intentToLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP); 
        startActivity(intentToLogin);
        SessionService.getAppContext().sendBroadcast(new Intent("com.suburban.flushBroad"));
        finish();
    }
    
    /**
     * save pinSession
     */
    public void savePinSession(MultiProfile profile)
    {
        // The callback only reports failures, by dialog or log. The success callbacks do nothing
        // beyond logging.
        PinSessionController pinController = new PinSessionController(this, new PinSessionCallBack()
        {
            
            @Override
            public void querySubscriberExSuccess(String result)
            {
                
            }
            
            @Override
            public void querySubscriberExFailed(ErrorStringNode errorNode)
            {
                DialogUtil.showErrorDialog(SwitchProfileListActivity.this, errorNode);
            }
            
            @Override
            public void updateSubscriberExSuccess()
            {
                DebugLog.debug(TAG, "updateSubscriberExSuccess");
            }
            
            @Override
            public void updateSubscriberExFailed(ErrorStringNode errorNode)
            {
                DialogUtil.showErrorDialog(SwitchProfileListActivity.this, errorNode);
            }
            
            @Override
            public void onException(String msg)
            {
                DebugLog.debug(TAG, msg);
            }
        });
        
        // A null profile skips the query entirely.
        if (profile != null)
        {
            pinController.querySubscriberExByProfile(profile);
        }
    }
    
    /**
     * No-op implementations of BaseActivity hooks; this screen gets its profiles from the
     * controller query instead.
     */
    @Override
    public void getAllProfile(List<MultiProfile> profileList)
    {
    }
    
    @Override
    public void getAllSubscriber(List<VivacomSubscriber> subscriberList)
    {
        
    }


    /**
     * Records whether the session is super and the encrypted login name, then looks up the stored
     * account whose name matches the parsed login name. For a non-super session, a sub-user with
     * this profile name is moved to the front; otherwise a new one is added with the encrypted
     * PIN, or "" when the PIN is empty. If no stored account matches, the local store is left
     * unchanged.
     */
    private void saveLoginNameToCache()
    {
        String subAccountName = currMultiProfile.getName();
        String password = pinPassWord;
        LocalCacheData<UserNode> localData = new LocalCacheData<UserNode>(UserNode.class, this);
        List<UserNode> accountList = localData.getAll();
        String accountString = CommonTextUtil.parseToLoginName(currMultiProfile.getLoginName());
        ParameterHelper.setBoolData("isLastLoginAdmin", SessionService.getProfile().isSuper());
        ParameterHelper.setStringData("account",
                DESUtil.encrypt(currMultiProfile.getLoginName(), "VptiOTT*#&201309"));
        for (UserNode userNode : accountList)
        {
            if (accountString.equals(userNode.getName()))
            {
                if(!SessionService.getProfile().isSuper())
                {
                    if(userNode.getSubUserNodeList() != null && !userNode.getSubUserNodeList().isEmpty())
                    {
                        for(int i=0; i<userNode.getSubUserNodeList().size(); i++)
                        {
                            if(((SubUserNode) userNode.getSubUserNodeList().get(i)).getName().equals(subAccountName))
                            {
                                userNode.moveSubUsertoFirst((SubUserNode) userNode.getSubUserNodeList().get(i));
                                localData.updateOne(userNode);
                                // Returning here skips the outer updateOne, since the moved node
                                // has just been saved.
                                return;
                            }
                        }
                        
                    }
                    userNode.addSubUser(new SubUserNode(subAccountName, TextUtils.isEmpty(password) ? "" : DESUtil.encrypt(password, "VptiOTT*#&201309"), accountString,
                            false, false));
                }
                // For a super session the matched node is written back without changes to its
                // sub-users.
                localData.updateOne(userNode);
                break;
            }
        }
        
    }
}

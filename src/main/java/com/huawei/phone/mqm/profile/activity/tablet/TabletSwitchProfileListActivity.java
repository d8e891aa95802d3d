/*
 * Shows the account's profiles in a cover-flow carousel, lets the user pick one, checks the PIN
 * where needed, and switches the session to the chosen profile. onCreate builds a
 * ProfileController around switchProfileInterface, binds the views and starts a profile query.
 * queryProfileRoleSuccess refills profileList and calls initData, which sets the adapter, the
 * first selection and the login listener. Carousel selection and the arrow buttons keep currPos,
 * currMultiProfile, the auto-login checkbox and isAdminToChild in step. The login button goes
 * through jugeTextView to startSwitchProfile, and on success the screen stores preferences and
 * cached user data, then opens the main screen.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.controller.base.MemCacheData;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.profile.ProfileController;
import com.huawei.ott.controller.profile.ProfileOperatorListener;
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

@SuppressWarnings("deprecation")
public class TabletSwitchProfileListActivity extends BaseActivity
{
    private static final String TAG = "ShowProfileListActivity";
    
    /**
     * Created in onCreate with switchProfileInterface, so every query and switch result comes back
     * through that listener.
     */
    private ProfileController switchProfileControl;
    
    /**
     * Created empty in onCreate and then cleared and refilled by each successful query, so it is
     * not null once the screen exists.
     */
    private List<MultiProfile> profileList;
    
    private CoverFlow showProfileGallery;
    
    private ShowProfileAdapter profileAdapter;
    
    private EditText pinText;
    
    private ImageView leftImageView;
    
    private ImageView rightImageView;
    
    /**
     * Stays null until initData runs after a non-empty query result; the switch, the preference
     * saving and the user cache all read it.
     */
    private MultiProfile currMultiProfile;
    
    /**
     * Index into profileList that the arrow buttons move; onItemSelected overwrites it whenever
     * the carousel reports a new selection.
     */
    private int currPos = 0;
    
    private TextView tvName;
    
    private String profileId;
    
    private LinearLayout leftLayout, rightLayout;
    
    private LinearLayout pswLayout;
    
    /**
     * Time of the last click on the login or arrow buttons, shared by all three so a click on one
     * also debounces the others.
     */
    long preTimeStamp = -1;
    
    private static final long CLICK_TIME = 800;
    
	/**
	 * Passed unchanged as the count and offset arguments of the single queryProfile call.
	 */
	private int count = 10; 
	private int offset = 0; 
    
    /**
     * Set only in onItemSelected: true when the current session profile is a super profile, then
     * handed to switchProfile.
     */
    private boolean isAdminToChild = false;
    
    private String loginOccasion;
    
    private CheckBox checkAutoLogin;
    
    private TextView admin;
    
    private Button profileLogin;
    
    /**
     * Copy of the PIN field taken when the login button is accepted; jugeTextView checks it and
     * the switch and user cache use it.
     */
    private String pinPassWord;
    
    public static final int SWITCH_PROFILE_RESULT_CODE = 20;
    
    RelativeLayout topLayout;
    
    TextView backBtn;
    
    TextView topTitle;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Field initializers run before onCreate, so switchProfileInterface already exists when
        // the controller receives it.
        switchProfileControl = new ProfileController(this, switchProfileInterface);
        profileList = new ArrayList<MultiProfile>();
        setContentView(R.layout.switch_profile_list_layout);
        // Views must be bound before the query starts, because its callbacks write to pinText,
        // tvName and the carousel.
        initView();
        getProfileList();
    }
    
    private void getProfileList()
    {
        DebugLog.debug(TAG, "getProfileList ..............");
		// The query callbacks (success, fail or exception) are what dismiss this progress dialog.
		BlockedProgressDialog.showProgress(this);
		switchProfileControl.queryProfile(QueryProfileRequest.QUERY_PROFILE_TYPE_ALL, count, offset);
    }
    
    private void showTheProfileDefault()
    {
        // initData indexes into the list, so an empty result leaves the carousel without an
        // adapter.
        if (profileList != null && !profileList.isEmpty())
        {
            initData();
        }
    }
    
    private int getFromMoreProfile()
    {
        // 当前登录的是哪个profile，则位置显示哪个profile
        int fristSelect = -1;
        // The session profile is dereferenced with no null check; its id is matched against each
        // list entry.
        profileId = SessionService.getProfile().getId();
        if (profileList != null && !profileList.isEmpty())
        {
            // Returns the index of the first profile whose id equals the session profile's id, or
            // -1 when there is no match.
            for (int i = 0; i < profileList.size(); i++)
            {
                MultiProfile profile = profileList.get(i);
                if (profileId != null && profileId.equals(profile.getId()))
                {
                    
                    fristSelect = i;
                    return fristSelect;
                }
            }
        }
        return -1;
    }
    
    // 跳转到MainActivity中
    private void startMainActvitiy()
    {
        Intent intent = new Intent();
        // The main screen is started by class name, and which one depends on whether the device is
        // treated as a tablet.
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
        // Finishing removes this screen from the back stack, so Back from the main screen does not
        // return here.
        finish();
    }
    
    /**
     * Controller callbacks for this screen; only logout, profile switch and profile query results
     * do any work, and the rest are empty.
     */
    private ProfileOperatorListener switchProfileInterface = new ProfileOperatorListener()
    {
        public void logoutFailed(int ret)
        {
        }
        
        public void logoutSucceed(int ret)
        {
            // A successful logout sends the user back to the login screen.
            backLoginActivity();
        }
        
        // 切换profile成功返回
        public void switchProfileSuccess(int retCode)
        {
            // 隐藏掉切换profile等待提示框
            DebugLog.debug(TAG, "Switcher Profile is Success!!! And RetCode is === " + retCode);
            // These preferences are written before retCode is checked, so they change even when
            // retCode is not zero.
            BlockedProgressDialog.dismissProgress();
            // 保存以后自动登陆的profile
            if (checkAutoLogin.isChecked())
            {
                // If checked, this profile becomes the auto-login profile.
                SharedPreferenceUtil.getInstance().saveProfileAutoLoginId(currMultiProfile.getId());
            }
            else
            {
                // 清除该profile的自动登录id
                if (currMultiProfile.getId().equals(SharedPreferenceUtil.getInstance().getAutoProfileLoginId()))
                {
                    SharedPreferenceUtil.getInstance().saveProfileAutoLoginId("");
                }
                // 保存setting中选择的profile
                SharedPreferenceUtil.getInstance().saveSettingProfileLoginId(currMultiProfile.getId());
            }
            // 0成功
            if (retCode == 0)
            {   
                // 关闭自动登录标记
                ParameterHelper.setBoolData("autoLogin", false);
                
                // 保存用户
                saveLoginNameToCache();
                // finish() inside startMainActvitiy does not stop this method, so the cache reset
                // and refetch below still run after the main screen is started.
                startMainActvitiy();
                
                // 清缓存数据
                MemCacheData.getInstance().clearSomeData();
                MemCacheData.getInstance().fetchAllFavorites();
                MemCacheData.getInstance().fetchAllBookMarks();
                //进入首页默认需要密码锁屏
                App.getContext().setNeedInputPinCode(true);
            }
        }
        
        public void onException(int ret)
        {
            // 隐藏掉切换profile等待提示框
            BlockedProgressDialog.dismissProgress();
        }
        
        // 切换profile失败返回
        public void switchProfileFail(ErrorStringNode errorNode)
        {
            // 清空PIN码输入框，弹出错误提示
            pinText.setText("");
            DialogUtil.showErrorDialog(TabletSwitchProfileListActivity.this, errorNode);
            // 隐藏掉切换profile等待提示框
            BlockedProgressDialog.dismissProgress();
        }
        
        // 切换profile异常返回
        public void switchProfileException(int retCode)
        {
            // 隐藏掉切换profile等待提示框
            BlockedProgressDialog.dismissProgress();
        }
        
        public void modifyProfileRoleSuccess(int retCode)
        {
        }
        
        public void modifyProfileRoleFail(int ret)
        {
        }
        
        public void modifyProfileRoleException(int exception)
        {
        }
        
        public void deleteProfileRoleSuccess(int retCode)
        {
        }
        
        public void deleteProfileRoleFail(int retCode)
        {
        }
        
        public void deleteProfileRoleException(int retCode)
        {
        }
        
        public void addProfileRoleSuccess(int ret)
        {
        }
        
        public void addProfileRoleFail(int ret)
        {
        }
        
        public void addProfileRoleException(int exception)
        {
        }
        
        public void queryProfileRoleSuccess(List<MultiProfile> pList)
        {
            BlockedProgressDialog.dismissProgress();
            // An empty or null result keeps the previous list and skips initData.
            if (pList == null || pList.isEmpty())
            {
                return;
            }
            if (profileList != null)
            {
                profileList.clear();
                // The list is replaced rather than appended to, so repeated queries do not
                // duplicate entries.
                profileList.addAll(GMKProfileUtil.getProfileList(pList));
            }
            // 初始化数据
            showTheProfileDefault();
        }
        
        public void queryProfileRoleFail()
        {
            BlockedProgressDialog.dismissProgress();
        }
        
        public void queryProfileRoleException(int exception)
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
    
    private int fristSelect(int firstSelect)
    {
        return 0;
    }
    
    private void initData()
    {
        // A new adapter is built on each call, so the carousel always reflects the current
        // profileList.
        profileAdapter = new ShowProfileAdapter(this, profileList);
        showProfileGallery.setAdapter(profileAdapter);
        showProfileGallery.setOnItemSelectedListener(itemSelectorListener);
        int num = 0;
        // 判断当后台有多个profile返回时需要显示的profile
        if (getFromMoreProfile() != -1)
        {
            num = getFromMoreProfile();
        }
        else if (getFromMoreProfile() == -1)
        {
            num = calInitPos();
        }
        showProfileGallery.setSelection(num);
        DebugLog.error(TAG, "Position: " + showProfileGallery.getSelectedItemPosition() + "\n" + "id="
            + showProfileGallery.getSelectedItemId());
        // num always comes from an index below the list size, so the modulo leaves it unchanged
        // here; it matches the indexing in onItemSelected.
        currMultiProfile = profileList.get(num % profileList.size());
        String name = "";
        // Super profiles are labelled by login name, and other profiles by profile name.
        if (currMultiProfile.isSuper())
        {
            name = currMultiProfile.getLoginName();
        }
        else
        {
            name = currMultiProfile.getName();
        }
        tvName.setText(name);
        
        // 确定登陆按钮监听
        profileLogin.setOnClickListener(listener);
        currPos = num;
        // The arrow views are only bound on non-tablet layouts and stay null on tablets, so this
        // guard must stay in place.
        if (!Settings.isTablet())
        {
            refreshImgVisible();
            // 左右两边的img点击监听
            leftLayout.setOnClickListener(listener);
            rightLayout.setOnClickListener(listener);
        }
        // 是否自动登陆勾选框的查看
        checkAutoLogin.setChecked(GMKProfileUtil.isAutoLoginProfile(profileList));
    }
    
    private void startSwitchProfile()
    {
        // 打开等待提示框
		BlockedProgressDialog.showProgress(this);
        // The progress dialog is dismissed by the switch success, fail or exception callbacks, or
        // by onException.
        switchProfileControl.switchProfile(currMultiProfile, pinPassWord, isAdminToChild);
    }
    
    private void jugeTextView()
    {
        // Without a session profile the login click does nothing.
        if (SessionService.getProfile() != null)
        {
            // 本身Profile和被选中Profile一样，则关闭当前界面
            if (SessionService.getProfile().getId().equals(currMultiProfile.getId()))
            {
                finish();
            }
            else if (SessionService.getProfile().isSuper())
            {
                // A super session profile may switch without a PIN, which matches the hidden PIN
                // box in onItemSelected.
                startSwitchProfile();
            }
            else if (TextUtils.isEmpty(pinPassWord))
            {
                DialogUtil.createPromptDialog(this, R.string.empty_password).show();
            }
            else if (pinPassWord.length() < 6)
            {
                DialogUtil.createPromptDialog(this, getString(R.string.profile_twelve)).show();
            }
            else
            {
                startSwitchProfile();
            }
        }
    }
    
    /**
     * 点击左右两边图片切换profile
     * 
     * @param isLeftDirect 是否向左切换
     */
    private void showDirectImg(boolean isLeftDirect)
    {
        // Moving left from index 1 reaches 0 and hides the left arrow. From 2 up to the last index
        // it simply decrements. At 0 nothing moves.
        if (isLeftDirect)
        {
            if (currPos == 1)
            {
                currPos--;
                leftImageView.setVisibility(View.INVISIBLE);
                rightImageView.setVisibility(View.VISIBLE);
            }
            else if (currPos <= (profileList.size() - 1) && currPos > 1)
            {
                currPos--;
                leftImageView.setVisibility(View.VISIBLE);
                rightImageView.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            // Moving right from below the last index increments; at the last index it only hides
            // the right arrow. With three profiles, a right press at 1 goes to 2 with both arrows
            // shown, and the next press at 2 hides the right arrow.
            if (currPos == profileList.size() - 1)
            {
                leftImageView.setVisibility(View.VISIBLE);
                rightImageView.setVisibility(View.INVISIBLE);
            }
            else if (currPos < profileList.size() - 1)
            {
                currPos++;
                leftImageView.setVisibility(View.VISIBLE);
                rightImageView.setVisibility(View.VISIBLE);
            }
        }
        
        if (currPos < profileList.size())
        {
            // setSelection makes the carousel fire onItemSelected, which sets currPos again,
            // clears the PIN and updates the name and checkbox.
            showProfileGallery.setSelection(currPos);
        }
    }
    
    /**
     * 设置左右图片的显示隐藏
     */
    private void refreshImgVisible()
    {
        // The arrows are hidden unless there is more than one profile. An empty list matches no
        // branch, so the arrows keep their previous state.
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
            // With two or more profiles, only the arrow pointing past an end is hidden: the right
            // one at the last index, the left one at index 0.
            if (currPos == (profileList.size() - 1))
            {
                rightImageView.setVisibility(View.INVISIBLE);
            }
            else if (currPos == 0)
            {
                leftImageView.setVisibility(View.INVISIBLE);
            }
        }
    }
    
    private void initView()
    {
        // The arrow views exist only in the non-tablet layout; their listeners are set here and
        // set again in initData.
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
        backBtn = (TextView)findViewById(R.id.back_btn);
        backBtn.setOnClickListener(listener);
        
        topTitle = (TextView)findViewById(R.id.top_title);
        topTitle.setText(getString(R.string.profile_selection));
        
        // 登陆密码布局
        pswLayout = (LinearLayout)findViewById(R.id.input_code);
        pinText = (EditText)findViewById(R.id.profile_login_psd_edt);
        // 确认登陆登录
        profileLogin = (Button)findViewById(R.id.profile_login_login_btn);
        showProfileGallery = (CoverFlow)findViewById(R.id.showProfileGallery);
        checkAutoLogin = (CheckBox)findViewById(R.id.profile_auto_login_checkbox);
        admin = (TextView)findViewById(R.id.admin_name);
        tvName = (TextView)findViewById(R.id.tv_name);
        
        admin.setText(getString(R.string.administrator));
        // ViewUtils.togglePlaceHolder is applied to the PIN field once, when the views are bound.
        ViewUtils.togglePlaceHolder(pinText);
    }
    
    /**
     * 设置密码输入框的过滤器
     */
    private void setPassTextWatcher()
    {
        // Input passes through PinFilter and is then capped at 12 characters.
        InputFilter[] filters = {new PinFilter(this, true, "0"), new InputFilter.LengthFilter(12)};
        pinText.setFilters(filters);
    }
    
    /**
     * 计算初始默认的profile位置
     * 
     * @return 第一个类型为0的profile的位置，没有则为0
     */
    private int calInitPos()
    {
        int index = 0;
        if (profileList != null)
        {
            // Returns the first index whose profile type is 0; otherwise index stays 0.
            for (int i = 0; i < profileList.size(); i++)
            {
                MultiProfile p = profileList.get(i);
                if (p.getProfileType() == 0)
                {
                    index = i;
                    return index;
                }
            }
        }
        return index;
    }
    
    // 滑动页选中事件
    private AdapterView.OnItemSelectedListener itemSelectorListener = new AdapterView.OnItemSelectedListener()
    {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
        {
            // Keeping currPos in step with the carousel lets the arrow buttons continue from a
            // swiped position.
            currPos = position;
            DebugLog.info(TAG, "The position is ======= " + position);
            // The PIN is cleared on every selection, so a PIN typed for one profile is never sent
            // for another.
            pinText.setText("");
            // 更新选中的profile
            if (profileList != null && !profileList.isEmpty())
            {
                // The modulo keeps the index inside the list even if the carousel reports a
                // position at or beyond its size.
                currMultiProfile = profileList.get(position % profileList.size());
                if (currMultiProfile.isSuper())
                {
                    admin.setVisibility(View.VISIBLE);
                    tvName.setText(currMultiProfile.getLoginName());
                }
                else
                {
                    admin.setVisibility(View.INVISIBLE);
                    
                    tvName.setText(currMultiProfile.getName());
                }
                
                // The checkbox shows whether this profile's id is the stored auto-login id.
                if (currMultiProfile.getId().equals(SharedPreferenceUtil.getInstance().getAutoProfileLoginId()))
                {
                    checkAutoLogin.setChecked(true);
                }
                else
                {
                    checkAutoLogin.setChecked(false);
                }
            }
            
            // 根据当前登录的Profile和选中的Profile判断是否显示密码框
            if (null != SessionService.getProfile())
            {
                // 当前登录的是管理员，不需要输入密码
                if (SessionService.getProfile().isSuper())
                {
                    isAdminToChild = true;
                    pswLayout.setVisibility(View.INVISIBLE);
                }
                
                else if (currMultiProfile.getId().equals(SessionService.getProfile().getId()))
                {
                    isAdminToChild = false;
                    // 隐藏密码框
                    pswLayout.setVisibility(View.INVISIBLE);
                }
                else
                {
                    isAdminToChild = false;
                    pswLayout.setBackgroundResource(R.drawable.login_input_bg);
                    pswLayout.setVisibility(View.VISIBLE);
                }
            }
        }
        
        @Override
        public void onNothingSelected(AdapterView<?> arg0)
        {
            
        }
    };
    
    /**
     * 监听
     */
    private View.OnClickListener listener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if (v.getId() == R.id.profile_login_login_btn)
            {
                // A click within 800 ms of the previous one is ignored, and it still moves the
                // timestamp forward. With clicks at 0, 500 and 1100 ms, the second is ignored, and
                // so is the third, since 1100 - 500 = 600.
                if ((System.currentTimeMillis() - preTimeStamp) < CLICK_TIME)
                {
                    preTimeStamp = System.currentTimeMillis();
                    return;
                }
                preTimeStamp = System.currentTimeMillis();
                // The PIN is read only for the login button and only after the debounce check.
                pinPassWord = pinText.getText().toString();
                jugeTextView();
            }
            else if (v.getId() == R.id.show_left_img_layout)
            {
                if ((System.currentTimeMillis() - preTimeStamp) < CLICK_TIME)
                {
                    preTimeStamp = System.currentTimeMillis();
                    return;
                }
                preTimeStamp = System.currentTimeMillis();
                showDirectImg(true);
            }
            else if (v.getId() == R.id.show_rigth_img_layout)
            {
                if ((System.currentTimeMillis() - preTimeStamp) < CLICK_TIME)
                {
                    preTimeStamp = System.currentTimeMillis();
                    return;
                }
                preTimeStamp = System.currentTimeMillis();
                showDirectImg(false);
            }
            else if (v.getId() == R.id.back_btn)
            {
                finish();
            }
        }
    };
    
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
    }
    
    /**
     * back To Login Activity
     */
    private void backLoginActivity()
    {
        // Login is opened in logout mode with CLEAR_TOP, so activities above it in its task are
        // removed.
        Intent intentToLogin = new Intent(this, LoginActivity.class);
        intentToLogin.putExtra("LOGIN_TYPE", LoginActivity.LoginType.LOGOUT.getValue());
        intentToLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intentToLogin);
        // The broadcast is sent through the application context, then this screen closes.
        SessionService.getAppContext().sendBroadcast(new Intent("com.suburban.flushBroad"));
        finish();
    }
    
    /**
     * Left empty; the profile list for this screen arrives through queryProfileRoleSuccess.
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
     * Saves whether the session profile is super and stores the encrypted login name. In the
     * cached UserNode whose name matches the parsed login name, it then moves an existing sub-user
     * with this profile's name to the front, or adds one with the encrypted PIN, or an empty
     * string when there is no PIN. A super session saves the node unchanged, and when no node
     * matches, nothing is written to the local cache.
     */
    private void saveLoginNameToCache() {
        String profileName = currMultiProfile.getName();
        String pinCode = pinPassWord;
        LocalCacheData<UserNode> localUserData = new LocalCacheData<UserNode>(UserNode.class, this);
        List<UserNode> alluser = localUserData.getAll();
        String userName = CommonTextUtil.parseToLoginName(currMultiProfile.getLoginName());
        
        // 保存当前登录是否为管理员，保存用户名
        if (SessionService.getProfile().isSuper())
            ParameterHelper.setBoolData("isLastLoginAdmin", true);
        else
            ParameterHelper.setBoolData("isLastLoginAdmin", false);
        // The account name is encrypted with the same key string that is used for the stored
        // sub-user PIN below.
        ParameterHelper.setStringData("account", DESUtil.encrypt(currMultiProfile.getLoginName(), "VptiOTT*#&201309"));
        
        for (UserNode userNode : alluser)
        {
            if (userName.equals(userNode.getName()))
            {
                // Sub-user entries are only recorded when the session profile is not super.
                if (!SessionService.getProfile().isSuper())
                {
                    if (userNode.getSubUserNodeList() != null && !userNode.getSubUserNodeList().isEmpty())
                    {
                        // 已存在的子用户移到最前面
                        for (int i = 0; i < userNode.getSubUserNodeList().size(); i++)
                        {
                            if (((SubUserNode)userNode.getSubUserNodeList().get(i)).getName().equals(profileName))
                            {
                                // Once an existing sub-user is moved to the front and saved, the
                                // method returns, so no duplicate entry is added.
                                userNode.moveSubUsertoFirst((SubUserNode)userNode.getSubUserNodeList().get(i));
                                localUserData.updateOne(userNode);
                                return;
                            }
                        }
                    }
                    userNode.addSubUser(new SubUserNode(profileName, TextUtils.isEmpty(pinCode) ? ""
                        : DESUtil.encrypt(pinCode, "VptiOTT*#&201309"), userName, false, false));
                }
                localUserData.updateOne(userNode);
                return;
            }
        }
    }
}

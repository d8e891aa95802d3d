/*
 * Runs the account settings screen: subscriber id, language label, current device name, an
 * optional balance, and links to the password, language, device, about, top-up and logout actions.
 * getData fills the name and language, then starts an asynchronous chain that requests device
 * groups by terminal type. getDeviceGroup then requests the device list, and showDeviceList names
 * the entry whose physical id matches this device's OTT id. A progress dialog covers that chain;
 * each of its terminal callbacks dismisses it. Logout goes through AccountController, and its
 * success, failure and exception callbacks all end in gotoLoginPage. Opening the device screen
 * sets isRefresh, so onResume reloads the data on return.
 */
package com.huawei.phone.mqm.settings;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.controller.base.SettingLanguageUtil;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.more.account.AccountController;
import com.huawei.ott.controller.more.account.AccountControllerInterface;
import com.huawei.ott.controller.more.account.AccountNode;
import com.huawei.ott.controller.mytv.GetDuesCallBackInterface;
import com.huawei.ott.controller.mytv.GetDuesController;
import com.huawei.ott.controller.right.getdevicegroupbytype.GetDeviceCallbackInterface;
import com.huawei.ott.controller.right.getdevicegroupbytype.GetDeviceGroupByTypeController;
import com.huawei.ott.model.http.HttpUtils;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.cache.ParameterHelper;
import com.huawei.ott.model.mem.node.CustomConfig;
import com.huawei.ott.model.mem.node.Device;
import com.huawei.ott.model.mem.node.DeviceGroup;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.mem.node.VivacomSubscriber;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.BaseActivity;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.login.LoginActivity;
import com.huawei.phone.mqm.profile.AbstractAccountCallback;
import com.huawei.phone.mqm.utils.CancelProgressDialog;
import com.huawei.phone.mqm.utils.DealSecondClickUtil;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.huawei.phone.mqm.utils.RegisterUtils;
import com.huawei.phone.mqm.utils.VodUtil;
import com.cylara.R;

import java.util.List;

import roboguice.inject.InjectView;

public class SettingsActivity extends BaseActivity implements View.OnClickListener,
        GetDeviceCallbackInterface, CompoundButton.OnCheckedChangeListener {
    private static final String TAG = "SettingsFragment";
    private static final long MIN_CLICK_INTERVAL = 1000;
    /**
     * Static, so it is shared by every instance of this activity; it starts at -1 and only
     * judgeClickTime writes it.
     */
    static long timeStep = -1;
    
    @InjectView(R.id.settings_account_password_layout)
    RelativeLayout accountPwdLayout;
    
    @InjectView(R.id.settings_account_name)
    TextView nameTv;
    
    @InjectView(R.id.settings_account_language_layout)
    RelativeLayout langaugeLayout;
    
    @InjectView(R.id.settings_account_language)
    TextView languageTv;
    
    @InjectView(R.id.settings_account_device_layout)
    RelativeLayout deviceLayout;
    
    @InjectView(R.id.settings_account_device)
    TextView deviceTv;
    @InjectView(R.id.settings_account_about)
    RelativeLayout aboutBtn;
    @InjectView(R.id.settings_logout)
    TextView logoutBtn;
    @InjectView(R.id.settings_send_btn)
    TextView sendBtn;
    @InjectView(R.id.settings_main_title_btn)
    TextView titleIcon;
    @InjectView(R.id.settings_account_balance_enquiry)
    RelativeLayout balanceEnquiryBtn;
    @InjectView(R.id.settings_balance_amount)
    TextView balanceAmount;
    @InjectView(R.id.settings_issend)
    CheckBox isSendCb;
    @InjectView(R.id.settings_topup_layout)
    RelativeLayout topupLayout;
    @InjectView(R.id.balance_enqiry_arrow)
    ImageView balanceEnquiryArrow;
    private AccountControllerInterface controller;
    /**
     * This device's OTT id, compared against each returned device's physical id in showDeviceList.
     */
    private String curDeviceMac = "";
    /**
     * Set from the first device group whose type is "1". It is not cleared between loads.
     */
    private String groupId;
    private GetDeviceGroupByTypeController getDeviceController;
    private CancelProgressDialog progressDialog;
    private Dialog noticeDialog;
    private String terminalType; // 可以取值为AndroidPhone（手机），AndroidPad（Pad）
    /**
     * True only after the device screen is opened; onResume consumes and resets it.
     */
    private boolean isRefresh = false;
    /**
     * Filled by getData from the current profile. It stays null when there is no profile, and is
     * then passed as null to the device screen and to getDevice.
     */
    private String subscriberId = null;
    private SessionService sessionService = null;
    private GetDuesController getDuesController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_layout);
        DebugLog.debug(TAG, "onCreate");
        bindListener();
        // Postpaid users get no balance row, amount or top-up entry.
        if (RegisterUtils.isPostPaidUser()) {
        	balanceEnquiryBtn.setVisibility(View.GONE);
        	balanceAmount.setVisibility(View.GONE);
        	topupLayout.setVisibility(View.GONE);
        }

        if (Settings.isTablet()) {
            terminalType = "AndroidPad";
        } else {
            terminalType = "AndroidPhone";
        }
        curDeviceMac = HttpUtils.getOttDeviceId(this);
        progressDialog = new CancelProgressDialog(this);

        sessionService = SessionService.getInstance();
        // The activity is both context and callback, so device results come back through
        // showDeviceList, getDeviceGroup and getDeviceListFailed.
        getDeviceController = new GetDeviceGroupByTypeController(this, this);
        noticeDialog = DialogUtil.createPromptDialog(this,
                R.string.quick_msg);
        noticeDialog.setCanceledOnTouchOutside(false);
        // Restores the stored "isSendLog" flag, defaulting to false. setChecked notifies the
        // listener only when the state changes, so a stored true also enables the send button
        // through onCheckedChanged.
        isSendCb.setChecked(ParameterHelper.getBoolData("isSendLog", false));

        // setNode must run before any click, because it creates the account and dues controllers
        // used by logout and the balance row.
        setNode();
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first onResume after onCreate sees isRefresh false, so the data is not loaded twice.
        if (isRefresh) {
            getData();
            isRefresh = false;
        }
    }

    private void getData() {
        if (SessionService.getProfile() != null) {
            nameTv.setText(SessionService.getProfile().getSubscriberId());
            subscriberId = SessionService.getProfile().getSubscriberId();
        }
        // Only "en" and "fa" map to labels; any other language leaves languageTv with its layout
        // text.
        if (!TextUtils.isEmpty(SettingLanguageUtil.getLanguage())
                && "en".equals(SettingLanguageUtil.getLanguage())) {
            languageTv
                    .setText(getResources().getString(R.string.settings_english));
        } else if (!TextUtils.isEmpty(SettingLanguageUtil.getLanguage())
                && "fa".equals(SettingLanguageUtil.getLanguage())) {
            languageTv
                    .setText(getResources().getString(R.string.settings_farsi));
        }
        DebugLog.debug("SettingsFragment", "language = " + SettingLanguageUtil.getLanguage());
        // The device request is asynchronous; the progress dialog shown next is dismissed by
        // whichever device callback finishes the chain.
        getDeviceController.getDeviceGroupByType(terminalType);
        showProgressDialog();
        DebugLog.debug(TAG, "getData++++++++++++++++++");
    }

    private void bindListener() {
        titleIcon.setOnClickListener(this);
        langaugeLayout.setOnClickListener(this);
        deviceLayout.setOnClickListener(this);
        aboutBtn.setOnClickListener(this);
        logoutBtn.setOnClickListener(this);
        accountPwdLayout.setOnClickListener(this);
        balanceEnquiryBtn.setOnClickListener(this);
        balanceAmount.setOnClickListener(this);
        isSendCb.setOnCheckedChangeListener(this);
        sendBtn.setOnClickListener(this);
        topupLayout.setOnClickListener(this);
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

    private void gotoLoginPage() {
        // Sends the logout broadcast, then marks the session out and commits it before starting
        // LoginActivity. That activity starts with the LOGOUT type, CLEAR_TOP and NEW_TASK. A
        // flush broadcast is then sent from the application context, and this screen finishes.
        sendBroadcast(new Intent("com.irancell.logoutSucceed"));
        sessionService.getSession().setInSession(false);
        sessionService.commitSession();
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        intent.putExtra("LOGIN_TYPE",
                LoginActivity.LoginType.LOGOUT.getValue());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        Intent flushIntent = new Intent("com.mqm.flushBroad");
        SessionService.getAppContext().sendBroadcast(flushIntent);
        finish();
    }

    private void setNode() {

        // Only the logout-related callbacks touch the UI beyond logging or error dialogs. Success,
        // failure and exception all dismiss the progress dialog and go to the login page, so a
        // failed server logout still signs the user out locally.
        this.controller = new AccountController(this, new AbstractAccountCallback() {

            @Override
            public void getAccountSucceed(AccountNode node) {
                DebugLog.debug(TAG, "getAccountSucceed");
            }

            @Override
            public void changeRentPassrwordSucceed() {
                DebugLog.debug(TAG, "changeRentPassrwordSucceed");
            }

            @Override
            public void logoutSucceed() {
                DebugLog.debug(TAG, "logoutSucceed");
                SettingsActivity.this.dismissProgressDialog();
                SettingsActivity.this.gotoLoginPage();
            }

            @Override
            public void changeAutoLoginSucceed() {
                DebugLog.debug(TAG, "changeAutoLoginSucceed");
            }

            @Override
            public void logoutFailed(int errorType, ErrorStringNode error) {
                SettingsActivity.this.dismissProgressDialog();
                DialogUtil.showErrorDialog(SettingsActivity.this,
                        error);
                SettingsActivity.this.gotoLoginPage();
            }

            @Override
            public void getAccountFailed(int errorType, ErrorStringNode error) {
                DialogUtil.showErrorDialog(SettingsActivity.this,
                        error);
            }

            @Override
            public void changeAutoLoginFailed(int errorType, ErrorStringNode error) {
                DialogUtil.showErrorDialog(SettingsActivity.this,
                        error);
            }

            @Override
            public void changeRentPasswordFailed(int errorType, ErrorStringNode error) {
                DialogUtil.showErrorDialog(SettingsActivity.this,
                        error);
            }

            @Override
            public void onException(int errorId) {
                DebugLog.debug(TAG, "errorId = " + errorId);
                SettingsActivity.this.dismissProgressDialog();
                SettingsActivity.this.gotoLoginPage();
            }
        });
        this.getDuesController = new GetDuesController(this, new GetDuesCallBackInterface() {
            @Override
            public void getDuesSuccessed(String billDetail) {
                // The bill detail is a colon-separated list of amounts to be summed
                int balancePrice = 0;
                // Example: "1200: 300:50" splits into three pieces, each trimmed, for a sum of
                // 1550. Two adjacent colons give an empty piece, and any non-numeric piece makes
                // Integer.parseInt throw; nothing here catches that.
                String[] billMessage = billDetail.split(":");
                for (String message : billMessage) {
                    String price = message.trim();
                    balancePrice = balancePrice + Integer.parseInt(price);
                }
                // The summed integer is formatted by VodUtil and followed by a space and the
                // currency unit string.
                String balanceAmountText = VodUtil.getInstance().getBalancePrice(balancePrice)
                        + " " + getString(R.string.currency_unit_tomans);
                balanceAmount.setVisibility(View.VISIBLE);
                balanceAmount.setText(balanceAmountText);
                // The up arrow marks the amount as expanded; the collapse branch in onClick
                // switches it back to down.
                balanceEnquiryArrow.setImageDrawable(
                        getResources().getDrawable(R.drawable.ic_arrow_white_up));
            }

            @Override
            public void getDuesFailed(int errorType, ErrorStringNode errorNode) {
                DialogUtil.showErrorDialog(SettingsActivity.this, errorNode);
                dismissProgressDialog();
            }

            @Override
            public void onException(int errorId) {
                DebugLog.debug(TAG, String.valueOf(errorId));
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The time is read once per click and passed to judgeClickTime for the navigation rows.
        long currentTime = System.currentTimeMillis();
        switch (v.getId()) {
        case R.id.settings_main_title_btn:
            onBackClick();
            break;

        case R.id.settings_account_password_layout:
            DebugLog.debug(TAG, "modify pwd");
            // judgeClickTime only updates timeStep and returns nothing, so the navigation below
            // always follows.
            judgeClickTime(currentTime);
            Intent intent = new Intent(this, SettingsModifyPwdActivity.class);
            startActivity(intent);
            break;

        case R.id.settings_account_language_layout:
            DebugLog.debug(TAG, "setting langauge");
            judgeClickTime(currentTime);
            Intent langauageIntent = new Intent(this,
                    SettingsLanguageActivity.class);
            startActivity(langauageIntent);
            break;

        case R.id.settings_account_device_layout:
            DebugLog.debug(TAG, "setting device");
            judgeClickTime(currentTime);
            Intent deviceIntent = new Intent(this, SettingsDeviceActivity.class);
            // isRefresh is set before starting the device screen so that returning here reloads
            // the device name.
            deviceIntent.putExtra("userId", subscriberId);
            isRefresh = true;
            startActivity(deviceIntent);
            break;
        case R.id.settings_topup_layout:
            StringBuilder urlSB = new StringBuilder();
            // Session, custom config and profile are dereferenced without checks, so each must
            // exist when this row is tapped. The top-up URL is the validated base URL plus query
            // parameters actionCode, iptvUserName and iptvPassword, the last two URI-encoded.
            // subscriberId and language follow unencoded. The URL is opened with ACTION_VIEW.
            CustomConfig customConfig = SessionService.getInstance().getSession()
                    .getCustomConfig();
            String url = HttpUtils.getValidUrl(customConfig.getTopupURL());
            urlSB.append(url);
            urlSB.append("?actionCode=" + customConfig.getTopupActionCode());
            urlSB.append("&iptvUserName=" + Uri.encode(customConfig.getTtUserName()));
            urlSB.append("&iptvPassword=" + Uri.encode(customConfig.getTtPassword()));
            urlSB.append("&subscriberId=" + SessionService.getProfile().getSubscriberId());
            urlSB.append("&language=" + SettingLanguageUtil.getLanguage());
            Intent topupIntent = new Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse(urlSB.toString()));
            startActivity(topupIntent);
            break;
        case R.id.settings_account_balance_enquiry:
        case R.id.settings_balance_amount:
            // The balance row and the amount text share a toggle. When the amount is hidden, dues
            // are requested and getDuesSuccessed reveals it; when visible, it is hidden again and
            // the arrow points down.
            if (balanceAmount.getVisibility() == View.GONE) {
                getDuesController.getDues();
            } else {
                balanceAmount.setVisibility(View.GONE);
                balanceEnquiryArrow.setImageDrawable(
                        getResources().getDrawable(R.drawable.ic_arrow_white_down));
            }
            break;

        case R.id.settings_account_about:
            DebugLog.debug(TAG, "about us");
            judgeClickTime(currentTime);
            Intent aboutIntent = new Intent(this, SettingsAboutActivity.class);
            startActivity(aboutIntent);
            break;

        case R.id.settings_logout:
            logoutApp();
            break;

        default:
            break;
        }
    }

    private void onBackClick() {
        finish();
    }

    private void judgeClickTime(long nowTime) {
        // Both branches store nowTime in timeStep; the 1000 ms comparison changes nothing else.
        if (nowTime - SettingsActivity.timeStep < 1000L) {
            SettingsActivity.timeStep = nowTime;
            return;
        }
        SettingsActivity.timeStep = nowTime;
    }

    @Override
    public void showDeviceList(List<Device> deviceList) {

        // Each device whose physical id equals curDeviceMac updates deviceTv, preferring its name
        // and falling back to its terminal type. If several match, the last one wins. If none
        // match, the text is left as it was.
        if (!deviceList.isEmpty()) {
            for (Device device : deviceList) {

                if (!isEmpty(device.getPhysicalId())
                        && this.curDeviceMac.equals(device.getPhysicalId())) {
                    if (!isEmpty(device.getName())) {
                        deviceTv.setText(device.getName());
                    } else if (!isEmpty(device.getTerminalType())) {
                        deviceTv.setText(device.getTerminalType());
                    }
                }
            }
        }
        // The chain ends here on success, so the dialog is dismissed whatever the list held.
        dismissProgressDialog();
    }

    @Override
    public void getDeviceGroup(List<DeviceGroup> deviceGroup) {
        if (!deviceGroup.isEmpty()) {

            for (DeviceGroup group : deviceGroup) {

                // The first group of type "1" is taken and the search stops.
                if ("1".equals(group.getGroupType())) {
                    groupId = group.getGroupId();
                    break;
                }
            }
            // groupId acts only as a found flag here; getDeviceList sends subscriberId and not the
            // group id.
            if (groupId != null) {
                getDeviceList();
            } else {
                dismissProgressDialog();
            }
        } else {
            dismissProgressDialog();
        }

    }

    @Override
    public void getDeviceListFailed(ErrorStringNode error) {
        DialogUtil.showErrorDialog(this, error);
        dismissProgressDialog();
    }

    @Override
    public void onReplaceDeviceSuccess() {
        DebugLog.debug(TAG, "onReplaceDeviceSuccess");
    }

    @Override
    public void onReplaceDeviceFailed(ErrorStringNode error) {
        DialogUtil.showErrorDialog(this, error);
    }

    /**
     * These interface logout callbacks only log or show an error; real logout handling lives in
     * the AccountController callback built in setNode.
     */
    @Override
    public void logoutSucceed() {
        DebugLog.debug(TAG, "logoutSucceed");
    }

    @Override
    public void logoutFailed(int errorType, ErrorStringNode node) {
        DialogUtil.showErrorDialog(this, node);
    }

    @Override
    public void onException(String exception) {
        // A null message is skipped, but the dialog is dismissed either way so the device chain
        // cannot leave it open.
        if (exception != null) {
            DebugLog.debug(TAG, exception);
        }
        dismissProgressDialog();
    }

    private void getDeviceList() {
        // Asks for the subscriber's devices with a fixed "4" argument. The result arrives in
        // showDeviceList or getDeviceListFailed.
        this.getDeviceController.getDevice(this.subscriberId, "4");
        DebugLog.debug(TAG, "UserId:" + this.subscriberId);
    }

    private void logoutApp() {
        // Nothing happens when DealSecondClickUtil reports a fast double click for an 800 ms
        // window. Otherwise the dialog is shown before logout, and the setNode callbacks dismiss
        // it.
        if (!DealSecondClickUtil.isFastDoubleClick(800)) {
            showProgressDialog();
            this.controller.logout();
        }
    }

    private boolean isEmpty(String str) {
        // The literal text "null" counts as empty, so a device whose physical id or name is "null"
        // is treated as having none.
        if (str == null || "".equals(str) || "null".equals(str)) {
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels outstanding account and device requests started by this screen.
        if (this.controller != null) {
            this.controller.cancelAllTask();
        }
        if (this.getDeviceController != null) {
            this.getDeviceController.cancelAllTask();
        }
        DebugLog.debug(TAG, "onDestroy()-------");
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The choice is persisted immediately under "isSendLog". The send button's clickability
        // and background follow the checkbox state.
        ParameterHelper.setBoolData("isSendLog", isChecked);
        if (isChecked) {
            sendBtn.setClickable(true);
            sendBtn.setBackgroundResource(R.drawable.login_btn_normal);
        } else {
            sendBtn.setClickable(false);
            sendBtn.setBackgroundResource(R.drawable.login_btn_select);
        }
    }

	/**
	 * Does nothing; this screen ignores profile and subscriber lists.
	 */
	@Override
	public void getAllProfile(List<MultiProfile> profileList) {
	}

	@Override
	public void getAllSubscriber(List<VivacomSubscriber> subscriberList) {
	}
}

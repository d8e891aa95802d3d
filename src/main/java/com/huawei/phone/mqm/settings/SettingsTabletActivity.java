/*
 * Shows the user settings screen: the subscriber id, the chosen language, the name of this device,
 * an optional balance, and entries that open sub-screens, a top-up page or logout. onCreate binds
 * the listeners, hides the balance and top-up rows for post-paid users, builds the controllers,
 * then getData starts a chain: getDeviceGroupByType answers in getDeviceGroup, which asks
 * getDeviceList, which answers in showDeviceList. One progress dialog spans these async steps;
 * getData and logoutApp show it, and the callbacks dismiss it. Every logout outcome (success,
 * failure or exception) ends in gotoLoginPage, which closes the session and returns to the login
 * screen.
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

/**
 * User settings screen
 */
public class SettingsTabletActivity extends BaseActivity implements View.OnClickListener, GetDeviceCallbackInterface,
		CompoundButton.OnCheckedChangeListener
{
	private static final String TAG = "SettingsTabletActivity";
	
	@InjectView(R.id.settings_main_title_btn)
	TextView titleIcon;
	
	@InjectView(R.id.settings_account_name)
	TextView nameTv;
	
	@InjectView(R.id.settings_account_device)
	TextView deviceTv;
	
	@InjectView(R.id.settings_account_language)
	TextView languageTv;
	
	@InjectView(R.id.settings_account_about)
	RelativeLayout aboutBtn;
	
	@InjectView(R.id.settings_logout)
	TextView logoutBtn;
	
	@InjectView(R.id.settings_account_language_layout)
	RelativeLayout langaugeLayout;
	
	@InjectView(R.id.settings_account_device_layout)
	RelativeLayout deviceLayout;
	
	@InjectView(R.id.settings_account_password_layout)
	RelativeLayout accountPwdLayout;
	
	@InjectView(R.id.settings_issend)
	CheckBox isSendCb;
	
	@InjectView(R.id.settings_send_btn)
	TextView sendBtn;
	
	@InjectView(R.id.settings_account_balance_enquiry)
	RelativeLayout balanceEnquiryBtn;

	@InjectView(R.id.settings_balance_amount)
	TextView balanceAmount;

	@InjectView(R.id.balance_enqiry_arrow)
	ImageView balanceEnquiryArrow;
	
	@InjectView(R.id.settings_topup_layout)
	RelativeLayout topupLayout;
	
	private AccountControllerInterface controller;
	
	private GetDeviceGroupByTypeController getDeviceController;
	
	private GetDuesController getDuesController;
	
	/**
	 * Compared with each device's physical id in showDeviceList; empty until onCreate reads this
	 * device's id.
	 */
	private String curDeviceMac = "";
	
	/**
	 * Either "AndroidPad" or "AndroidPhone", sent with the device-group request.
	 */
	private String terminalType;
	
	/**
	 * Stays null when no profile exists, and is then passed on as null to SettingsDeviceActivity
	 * and to getDevice.
	 */
	private String subscriberId = null;
	
	private CancelProgressDialog progressDialog;
	
	private Dialog noticeDialog;
	
	/**
	 * Must match the literal 100 passed to startActivityForResult for the device screen, or
	 * onActivityResult never refreshes.
	 */
	private static final int REQUEST_CODE = 100;

	private static final long MIN_CLICK_INTERVAL = 1000;

	private static final String IS_REFRESH = "isRefresh";
	
	/**
	 * Static, so every instance of this screen shares it; -1 until the first click is recorded.
	 */
	static  long timeStep = -1;
	
	private SessionService sessionService = null;

	/**
	 * Kept across refreshes, so if a later group list has no type "1" entry, the id found earlier
	 * is still non-null and the device list is requested again.
	 */
	private String groupId;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_layout);
		bindListener();
		// Post-paid users get no balance enquiry, balance text or top-up entry.
		if (RegisterUtils.isPostPaidUser()) {
			balanceEnquiryBtn.setVisibility(View.GONE);
			balanceAmount.setVisibility(View.GONE);
			topupLayout.setVisibility(View.GONE);
		}
		
		if (Settings.isTablet())
		{
			terminalType = "AndroidPad";
		} else
		{
			terminalType = "AndroidPhone";
		}
		curDeviceMac = HttpUtils.getOttDeviceId(this);
		
		progressDialog = new CancelProgressDialog(this);
		sessionService = SessionService.getInstance();
		getDeviceController = new GetDeviceGroupByTypeController(this, this);
		
		noticeDialog = DialogUtil.createPromptDialog(this, R.string.quick_msg);
		noticeDialog.setCanceledOnTouchOutside(false);
		// The listener is bound already, and it runs only if the stored value changes the box's
		// state: a stored true enables the send button, while a stored false leaves the button as
		// the layout defines it.
		isSendCb.setChecked(ParameterHelper.getBoolData("isSendLog", false));
		// Must come before any click, since the logout and balance handlers use the controllers
		// built here.
		setNode();
		getData();
	}
	
	private void getData()
	{
		if (null != SessionService.getProfile())
		{
			subscriberId = SessionService.getProfile().getSubscriberId();
			nameTv.setText(SessionService.getProfile().getSubscriberId());
		}
		
		// Only "en" and "fa" change the label; any other language leaves the layout's text.
		if (!TextUtils.isEmpty(SettingLanguageUtil.getLanguage())&&
				"en".equals(SettingLanguageUtil.getLanguage()))
		{
			languageTv.setText(getResources().getString(R.string.settings_english));
		}
		else if(!TextUtils.isEmpty(SettingLanguageUtil.getLanguage())&&
				"fa".equals(SettingLanguageUtil.getLanguage()))
		{
			languageTv.setText(getResources().getString(R.string.settings_farsi));
		}
		
		// The device-group answer arrives in getDeviceGroup, and a callback there or later
		// dismisses the dialog shown next.
		getDeviceController.getDeviceGroupByType(terminalType);
		showProgressDialog();
	}
	
	private void bindListener()
	{
		titleIcon.setOnClickListener(this);
		deviceLayout.setOnClickListener(this);
		langaugeLayout.setOnClickListener(this);
		accountPwdLayout.setOnClickListener(this);
		aboutBtn.setOnClickListener(this);
		balanceEnquiryBtn.setOnClickListener(this);
		balanceAmount.setOnClickListener(this);
		logoutBtn.setOnClickListener(this);
		isSendCb.setOnCheckedChangeListener(this);
		sendBtn.setOnClickListener(this);
		topupLayout.setOnClickListener(this);
	}
	
	private void showProgressDialog()
	{
		if (null != progressDialog && !progressDialog.isShowing())
		{
			progressDialog.show();
		}
	}
	
	private void dismissProgressDialog()
	{
		if (null != progressDialog && progressDialog.isShowing())
		{
			progressDialog.dismiss();
		}
	}
	
	private void gotoLoginPage()
	{
		// Other parts of the app are told of the logout before the session is closed.
		sendBroadcast(new Intent("com.irancell.logoutSucceed"));
		
		// The session is marked as ended and committed before the login screen starts, so it opens
		// logged out.
		sessionService.getSession().setInSession(false);
		sessionService.commitSession();
		
		Intent intent = new Intent();
		intent.setClass(SettingsTabletActivity.this, LoginActivity.class);
		intent.putExtra("LOGIN_TYPE", LoginActivity.LoginType.LOGOUT.getValue());
		// CLEAR_TOP with NEW_TASK removes the screens above the login page from the back stack.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

		startActivity(intent);
		SessionService.getAppContext().sendBroadcast(new Intent("com.mqm.flushBroad"));
		finish();
	}
	
	private void setNode()
	{
		controller = new AccountController(this, new AbstractAccountCallback()
		{
			@Override
			public void getAccountSucceed(AccountNode node)
			{
				DebugLog.debug(TAG, "getAccountSucceed");
			}
			
			@Override
			public void changeRentPassrwordSucceed()
			{
				DebugLog.debug(TAG, "changeRentPassrwordSucceed");
			}
			
			@Override
			public void logoutSucceed()
			{
				DebugLog.debug(TAG, "logoutSucceed");
				dismissProgressDialog();
				gotoLoginPage();
			}
			
			@Override
			public void changeAutoLoginSucceed()
			{
				DebugLog.debug(TAG, "changeAutoLoginSucceed");
			}
			
			@Override
			public void logoutFailed(int errorType, ErrorStringNode error)
			{
				// A failed logout still ends the local session: the error is shown and the app
				// goes to the login page anyway.
				dismissProgressDialog();
				DialogUtil.showErrorDialog(SettingsTabletActivity.this, error);
				gotoLoginPage();
			}
			
			@Override
			public void getAccountFailed(int errorType, ErrorStringNode error)
			{
				DialogUtil.showErrorDialog(SettingsTabletActivity.this, error);
			}
			
			@Override
			public void changeAutoLoginFailed(int errorType, ErrorStringNode error)
			{
				DialogUtil.showErrorDialog(SettingsTabletActivity.this, error);
			}
			
			@Override
			public void changeRentPasswordFailed(int errorType, ErrorStringNode error)
			{
				DialogUtil.showErrorDialog(SettingsTabletActivity.this, error);
			}
			
			@Override
			public void onException(int errorId)
			{
				// An exception during an account call also ends in the login page.
				dismissProgressDialog();
				DebugLog.debug(TAG, "errorId = " + errorId);
				gotoLoginPage();
			}
		});
		getDuesController =  new GetDuesController(this, new GetDuesCallBackInterface() {
			
			@Override
			public void getDuesSuccessed(String billDetail) {
				// The bill detail is colon-separated integers that are summed: "120: 30" splits
				// into "120" and " 30", trimmed and added to 150. A part that is not an integer
				// throws NumberFormatException, and a null detail throws NullPointerException.
				int data = 0;
				String[] dataSplit = billDetail.split(":");
				for (String cost : dataSplit) {
					data += Integer.parseInt(cost.trim());
				}
				String tomansPrice=VodUtil.getInstance().getBalancePrice(data)+ " " + getString(R.string.currency_unit_tomans);
				balanceAmount.setVisibility(View.VISIBLE);
				balanceAmount.setText(tomansPrice);
				// The up arrow marks the balance as expanded; the click handler turns it back
				// down.
				balanceEnquiryArrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_up));
			}

			@Override
			public void getDuesFailed(int errorType, ErrorStringNode errorNode) {
				DialogUtil.showErrorDialog(SettingsTabletActivity.this, errorNode);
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
	public void onClick(View v)
	{
		// Captured before the switch so every branch uses the same time.
		long clickTime = System.currentTimeMillis();
		switch (v.getId())
		{
			case R.id.settings_main_title_btn:
			{
				onBackClick();
				break;
			}
			case R.id.settings_account_password_layout:
			{
				DebugLog.debug(TAG, "modify pwd");
				judgeClickTime(clickTime);
				Intent intent = new Intent(this, SettingsModifyPwdActivity.class);
				startActivity(intent);
				break;
			}
			case R.id.settings_account_language_layout:
			{
				DebugLog.debug(TAG, "setting langauge");
				judgeClickTime(clickTime);
				Intent languageIntent = new Intent(this, SettingsLanguageActivity.class);
				startActivity(languageIntent);
				break;
			}
			case R.id.settings_account_device_layout:
			{
				DebugLog.debug(TAG, "setting device");
				judgeClickTime(clickTime);
				Intent deviceIntent = new Intent(this, SettingsDeviceActivity.class);
				deviceIntent.putExtra("userId", subscriberId);
				// The device screen can report back in onActivityResult, which may reload this
				// screen's data.
				startActivityForResult(deviceIntent, 100);
				break;
			}
			case R.id.settings_topup_layout:
			{
				// The top-up URL is the configured base plus five query parameters; only the user
				// name and password go through Uri.encode, while the action code, subscriber id
				// and language are appended as they are.
				StringBuilder url = new StringBuilder();
				CustomConfig mCustomConfig = SessionService.getInstance().getSession().getCustomConfig();
				String baseUrl = HttpUtils.getValidUrl(mCustomConfig.getTopupURL());
				url.append(baseUrl);
				url.append("?actionCode="+mCustomConfig.getTopupActionCode())
				.append("&iptvUserName="+Uri.encode(mCustomConfig.getTtUserName()))
				.append("&iptvPassword="+Uri.encode(mCustomConfig.getTtPassword()))
				.append("&subscriberId="+SessionService.getProfile().getSubscriberId())
				.append("&language="+SettingLanguageUtil.getLanguage());
				
				// ACTION_VIEW hands the URL to whatever app handles it, usually a browser.
				Intent topupIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url.toString()));
				startActivity(topupIntent);
				break;
			}
			case R.id.settings_account_balance_enquiry:
			case R.id.settings_balance_amount:
				// The balance row works as a toggle: when hidden it fetches the dues, and
				// getDuesSuccessed makes it visible; when shown it hides it and points the arrow
				// down.
				if (balanceAmount.getVisibility() == View.GONE) {
					getDuesController.getDues();
				} else {
					balanceAmount.setVisibility(View.GONE);
					balanceEnquiryArrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_down));
				}
				break;
			case R.id.settings_account_about:
			{
				DebugLog.debug(TAG, "about us");
				
				judgeClickTime(clickTime);
				Intent aboutIntent = new Intent(this, SettingsAboutActivity.class);
				startActivity(aboutIntent);
				break;
			}
			
			case R.id.settings_logout:
			{
				logoutApp();
				break;
			}
			default:
				break;
		}
	}
	
	private void onBackClick()
	{
		// On a phone the title button does nothing here.
		if (Settings.isTablet())
		{
			finish();
		} 
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only a device-screen result with code 301 or 401 is examined, and data is reloaded only
		// when its "isRefresh" extra is "1".
		if ((REQUEST_CODE == requestCode) && (301== resultCode || 401 == resultCode))
		{
			String isRefresh = null;
			if (data.getStringExtra(IS_REFRESH) != null)
			{
				isRefresh = data.getStringExtra(IS_REFRESH);
			}
			if (null != isRefresh && "1".equals(isRefresh))
			{
				getData();
			}
		}
	}
	
	private void judgeClickTime(long clickTime)
	{
		if (clickTime - timeStep <MIN_CLICK_INTERVAL)
		{
			timeStep = clickTime;
		}
		else
		{
			timeStep = clickTime;
		}
	}
	
	@Override 
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		// Saved under "isSendLog", the key onCreate reads to restore the box.
		ParameterHelper.setBoolData("isSendLog", isChecked);
		boolean isSendLog = isChecked;
		// A checked box makes the send button clickable with the normal background; unchecked, it
		// is not clickable and gets the other background.
		if (isSendLog) 
		{
			sendBtn.setClickable(true);
			sendBtn.setBackgroundResource(R.drawable.login_btn_normal);
		}
		else
		{
			sendBtn.setClickable(false);
			sendBtn.setBackgroundResource(R.drawable.login_btn_select);
		}
	}
	
	@Override
	public void showDeviceList(List<Device> deviceList)
	{
		// Only a device whose physical id equals this device's id sets the label; its name is
		// preferred, and its terminal type is the fallback. If several devices match, the last one
		// wins. The dialog is dismissed whether or not any device matches.
		if (!deviceList.isEmpty()) 
		{
			for (Device device : deviceList)
			{
				if (!isEmpty(device.getPhysicalId()) && curDeviceMac.equals(device.getPhysicalId()))
				{
					if (!isEmpty(device.getName()))
					{
						deviceTv.setText(device.getName());
					}
					else if (!isEmpty(device.getTerminalType()))
					{
						deviceTv.setText(device.getTerminalType());
					}
				}
			}
		}
		dismissProgressDialog();
	}
	
	@Override
	public void getDeviceGroup(List<DeviceGroup> deviceGroup)
	{
		// An empty group list returns without requesting devices or dismissing the progress
		// dialog.
		if (!deviceGroup.isEmpty())
		{
			for (DeviceGroup group : deviceGroup) 
			{
				// The first group of type "1" supplies the id; later groups are not examined.
				if ("1".equals(group.getGroupType()))
				{
					groupId = group.getGroupId();
					break;
				}
			}
			if (groupId != null) 
			{
				getDeviceList();
			}else
			{
				dismissProgressDialog();
			}
		}
	}
	
	@Override
	public void getDeviceListFailed(ErrorStringNode errorNode)
	{
		DialogUtil.showErrorDialog(this, errorNode);
		dismissProgressDialog();
	}

	@Override
	public void onReplaceDeviceSuccess()
	{
		DebugLog.debug(TAG, "onReplaceDeviceSuccess");
	}
	
	@Override
	public void onReplaceDeviceFailed(ErrorStringNode errorNode)
	{
		DialogUtil.showErrorDialog(this, errorNode);
	}
	
	@Override
	public void getAllProfile(List<MultiProfile> profileList)
	{
	}
	
	@Override
	public void getAllSubscriber(List<VivacomSubscriber> subscriberList)
	{
	}

	/**
	 * Logout itself is handled by the account controller's callback in setNode; this
	 * device-callback version only logs.
	 */
	@Override
	public void logoutSucceed()
	{
		DebugLog.debug(TAG, "logoutSucceed");
	}
	
	@Override
	public void logoutFailed(int errorType, ErrorStringNode node)
	{
		DialogUtil.showErrorDialog(this, node);
	}

	@Override
	public void onException(String msg)
	{
		// A null message is not logged, but the dialog is still dismissed.
		if (null != msg)
		{
			DebugLog.debug(TAG, msg);
		}
		dismissProgressDialog();
	}
	
	private void getDeviceList()
	{
		// The value "4" is passed to getDevice as it stands.
		String iscurrentProfile = "4";
		getDeviceController.getDevice(subscriberId, iscurrentProfile);
		DebugLog.debug(TAG, "UserId:" + subscriberId);
	}
	
	private void logoutApp()
	{
		// Logout runs only when isFastDoubleClick(800) returns false, so a quick second tap does
		// not start a second logout.
		if (!DealSecondClickUtil.isFastDoubleClick(800))
		{
			showProgressDialog();
			controller.logout();
		}
	}
	
	private boolean isEmpty(String str)
	{
		// The literal text "null" counts as empty as well as null and "".
		return str == null || "".equals(str) || "null".equals(str);
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Each controller is null-checked before its pending tasks are cancelled.
		if (controller != null)
		{
			controller.cancelAllTask();
		}
		if (getDeviceController != null)
		{
			getDeviceController.cancelAllTask();
		}
		DebugLog.debug(TAG, "onDestroy()-------");
	}
}

/*
 * Lets the user change the account password through three six-character fields: old, new and
 * confirmation. onCreate builds the layout, and initData wires the submit control (a commit button
 * on tablets, an OK button on phones). initData also creates the AccountController with this
 * activity as its callback and attaches the input filters. On submit, upDatePwd runs the checks in
 * checkPasswordLimitOk; only if they pass does it show a blocking progress dialog and call
 * changePassword. The controller answers through the AccountCallbackInterface methods. Success
 * stores the new password in the session and closes the screen, while failure or an exception
 * dismisses the dialog and reports the error.
 */
package com.huawei.phone.mqm.settings;

import android.os.Bundle;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.more.account.AccountCallbackInterface;
import com.huawei.ott.controller.more.account.AccountController;
import com.huawei.ott.controller.more.account.AccountNode;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.mem.node.VivacomSubscriber;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.BaseActivity;
import com.huawei.phone.mqm.commom.AccountPasswordFilter;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.utils.BlockedProgressDialog;
import com.huawei.phone.mqm.utils.DealSecondClickUtil;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.huawei.phone.mqm.utils.ToastUtil;
import com.cylara.R;

import java.util.List;

import roboguice.inject.InjectView;

public class SettingsModifyPwdActivity extends BaseActivity implements
		View.OnClickListener, AccountCallbackInterface {

	public static final String TAG = "SettingsModifyPwdActivity";
	@InjectView(R.id.settings_title_btn)
	private TextView backTextView;
	@InjectView(R.id.settings_title)
	private TextView titleTextView;
	@InjectView(R.id.old_account_psd)
	private EditText oldPwdEditText;
	@InjectView(R.id.new_account_psd)
	private EditText newPwdEditText;
	@InjectView(R.id.confirm_account_psd)
	private EditText confirmPwdEditText;
	@InjectView(R.id.settings_commit)
	private TextView doneBtn;
	/**
	 * Found by id only on phones and stays null on tablets, where doneBtn is used instead.
	 */
	private Button okBtn; 
	private AccountController accountController;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!Settings.isTablet()) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);}
       setContentView(R.layout.setting_modify_account_password);
       initData();
	}

	private void initData() {
		if (Settings.isTablet()) {
			doneBtn.setVisibility(View.VISIBLE);
			doneBtn.setOnClickListener(this);
		} else {
			okBtn = (Button) findViewById(R.id.modifypsd_ok);
			okBtn.setOnClickListener(this);
		}
		accountController = new AccountController(SettingsModifyPwdActivity.this, this);
		titleTextView.setText(this.getResources().getString(R.string.change_account_pwd));
		Display mDisplay =getWindowManager().getDefaultDisplay(); 
		int width = mDisplay.getWidth();
		int height = mDisplay.getHeight();
		if (!Settings.isTablet()) {
			// Phone title size depends on the raw display size. Width under 720 and height under
			// 1280, for example 540x960, gives 20sp. Anything else, for example 720x1280 or
			// 600x1280, gives 22sp. Tablets keep the layout size.
			if (width < 720 && height < 1280) {
				titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
			} else {
				titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
			}
		}
		setPassTextWatcher();
		backTextView.setOnClickListener(this);
	}

	private void setPassTextWatcher() {
		String pwdMessage = "new";
		// This one array is shared by the new and confirmation fields. Each field caps input at 6
		// characters and also applies AccountPasswordFilter tagged "new".
		InputFilter[] accountFilter = { 
				new AccountPasswordFilter(this, pwdMessage),
				new InputFilter.LengthFilter(6), };
		newPwdEditText.setFilters(accountFilter);
		confirmPwdEditText.setFilters(accountFilter);
		// Reassigned only after the first array is built, so the old-password field gets its own
		// filter tagged "old" while the first array keeps "new".
		pwdMessage = "old";
		InputFilter[] oldPwdfilter = { 
				new AccountPasswordFilter(this, pwdMessage),
				new InputFilter.LengthFilter(6), };
		oldPwdEditText.setFilters(oldPwdfilter);
	}

	@Override
	public void onClick(View v) {
		// A click that DealSecondClickUtil.isFastDoubleClick(500) flags as a fast repeat is
		// ignored, which keeps a double tap from submitting twice.
		if (DealSecondClickUtil.isFastDoubleClick(500)) {
			return;
		}
		switch (v.getId()) {
		// Both submit controls share one path; only one of them gets a listener on a given device
		// type.
		case R.id.modifypsd_ok:
		case R.id.settings_commit:
			upDatePwd();
			break;
		case R.id.settings_title_btn:
			finish();
			break;
		}
	}

	private void upDatePwd() {
		String oldAccount = oldPwdEditText.getText().toString();
		String newAccount = newPwdEditText.getText().toString();
		String okAccount = confirmPwdEditText.getText().toString();
		if (checkPasswordLimitOk(oldAccount, newAccount, okAccount)) {
			BlockedProgressDialog.showProgress(this);
			// Argument order is new, confirmation, old, which differs from the order the fields
			// are read in above.
			accountController.changePassword(newAccount, okAccount, oldAccount);
		}
	}

	private boolean checkPasswordLimitOk(String oldAccount, String newAccount,
			String okAccount) {
		// Checks run in a fixed order and stop at the first failure, each with its own prompt.
		// First, any empty field; next, a confirmation that differs from the new password; then a
		// new password not exactly 6 long; last, any field with characters outside letters,
		// digits, '.' and '@'. Example: old "abc123" with new and confirmation both "12345" passes
		// the first two checks and fails on length.
		boolean isCheckOk = false;
		if (!("".equals(oldAccount) || "".equals(newAccount) || "".equals(okAccount))) {
			if (!okAccount.equals(newAccount)) {
				DialogUtil.createPromptDialog(this,
						R.string.new_pwd_equal_confirm_pwd).show();
				// On a mismatch only the confirmation field is cleared; the new password stays for
				// editing.
				confirmPwdEditText.setText("");
			} else {
				// The 6-character LengthFilter already stops longer input, so in practice this
				// rejects shorter passwords.
				if (newAccount.length() != 6) {
					DialogUtil.createPromptDialog(this,
							R.string.new_account_password_limit_12).show();
				} else {
					// The patterns use * and accept any length, so length is enforced only by the
					// check above.
					if (oldAccount.matches("[A-Za-z0-9.@]*")
							&& newAccount.matches("[A-Za-z0-9.@]*")
							&& okAccount.matches("[A-Za-z0-9.@]*")) {
						isCheckOk = true;
					} else {
						DialogUtil.createPromptDialog(this,
								R.string.number_password).show();

					}
				}
			}
		} else {
			DialogUtil.createPromptDialog(this,
					R.string.account_password_empty).show();
		}

		return isCheckOk;
	}

	/**
	 * This screen only calls changePassword on the controller, so the other account callbacks have
	 * no work to do here.
	 */
	@Override
	public void logoutSucceed() {
	}

	@Override
	public void logoutFailed(int callbackId, ErrorStringNode errorNode) {
	}

	@Override
	public void onException(int errorId) {
		// Dismisses the blocking dialog and shows the same fixed toast whatever errorId is.
		BlockedProgressDialog.dismissProgress();
		DebugLog.debug(TAG, "onException="+errorId);
		ToastUtil.showToast(this,"password is error!");
	}

	@Override
	public void getAccountSucceed(AccountNode accountNode) {
	}

	@Override
	public void getAccountFailed(int callbackId, ErrorStringNode errorNode) {
		

	}

	@Override
	public void changePasswordSucceed() {
		BlockedProgressDialog.dismissProgress();
		DebugLog.debug(TAG, "changePasswordSucceed()");
		// The new password is read back from the field, since the callback does not carry it. It
		// is written to the session and committed before the screen closes.
		String newPsw = newPwdEditText.getText().toString();
		SessionService sessionService = SessionService.getInstance();
		sessionService.getSession().setPassWordValue(newPsw);
		sessionService.commitSession();
		finish();
	}

	@Override
	public void changePasswordFailed(int callbackId, ErrorStringNode errorNode) {
		DebugLog.debug(TAG, "changePasswordFailed="+callbackId);
		BlockedProgressDialog.dismissProgress();
		// For this single error code the server message is replaced with the localized
		// old-password error string; other codes are shown with their own message.
		if (errorNode.getErrorCode() == 85983235) {
			errorNode.setErrorMessage(getString(R.string.setting_old_error_password));
		}
		DialogUtil.showErrorDialog(this,errorNode);
	}

	@Override
	public void changeParentPasswordSucceed() {
	}

	@Override
	public void changeParentPasswordFailed(int callbackId,
			ErrorStringNode errorNode) {
	}

	@Override
	public void getAllProfile(List<MultiProfile> allProfiles) {

	}

	@Override
	public void getAllSubscriber(List<VivacomSubscriber> allSubscriber) {
	}

	@Override
	public void changeProfileNameSucceed() {
	}

	@Override
	public void changeProfileNameFailed(int callbackId, ErrorStringNode errorNode) {
	}

	@Override
	public void changeClassifySucceed() {
	}

	@Override
	public void changeClassifyFailed(int callbackId, ErrorStringNode errorNode) {
	}

	@Override
	public void changeLanguageSucceed() {
	}

	@Override
	public void changeLanguageFailed(int callbackId, ErrorStringNode errorNode) {
	}
    
	@Override
	public void changeAudioSucceed() {
	}

	@Override
	public void changeAudioFailed(int callbackId, ErrorStringNode errorNode) {
	}

	@Override
	public void changeSubtitleSucceed() {
	}

	@Override
	public void changeSubtitleFailed(int callbackId, ErrorStringNode errorNode) {
	}

	@Override
	public void changeAutoLoginSucceed() {
	}

	@Override
	public void changeAutoLoginFailed(int callbackId, ErrorStringNode errorNode) {
		
	}

	@Override
	public void changeRentPassrwordSucceed() {
	}

	@Override
	public void changeRentPasswordFailed(int callbackId, ErrorStringNode errorNode) {
	}

	@Override
	public void resetPinSucceed() {
	}

	@Override
	public void resetPinFailed(int callbackId, ErrorStringNode errorNode) {
		
	}
	
}

/*
 * Lets a user reset a password by entering an SMS code and a new password twice. The msisdn
 * arrives as an intent extra, and an SMS catcher fills the code field from caught messages. On
 * submit the inputs are checked locally, a blocking progress dialog is shown, and the controller
 * is asked to validate the code and set the new password. Results come back through the
 * SoapCallbackInterface methods, where onValidateOtpSuccess, onValidateOtpFailed and
 * onGetOtpFailed dismiss the progress and show a dialog.
 */
package com.huawei.phone.mqm.login;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.ott.controller.errorcode.ErrorCode;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.mem.node.VivacomSubscriber;
import com.huawei.phone.base.BaseActivity;
import com.huawei.phone.mqm.login.controller.SoapCallbackInterface;
import com.huawei.phone.mqm.login.controller.SoapController;
import com.huawei.phone.mqm.login.smsverify.OnSmsCatchListener;
import com.huawei.phone.mqm.login.smsverify.SmsVerifyCatcher;
import com.huawei.phone.mqm.utils.BlockedProgressDialog;
import com.huawei.phone.mqm.utils.CommonTextUtil;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.cylara.R;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import roboguice.inject.InjectView;

public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener, SoapCallbackInterface{

	@InjectView(R.id.reset_password_btn_submit)
	Button resetPasword;
	@InjectView(R.id.otp_back_btn)
	TextView otpBackBtn;

	@InjectView(R.id.new_password)
	EditText newPassword;

	@InjectView(R.id.otp_verification_code)
	EditText otpCode;
	@InjectView(R.id.confirm_password)
	EditText confirmPassword;
	/**
	 * Built in onCreate from this activity, which implements SoapCallbackInterface and so receives
	 * the request results below.
	 */
	SoapController	controller;
	String msisdn;
	private SmsVerifyCatcher smsVerifyCatcher;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reset_password);
		resetPasword.setOnClickListener(this);
		otpBackBtn.setOnClickListener(this);
		controller  =	new SoapController(this, this);
		// The launching intent must carry extras, since getExtras returns null when it has none
		// and this line would then throw.
		msisdn = getIntent().getExtras().getString("msisdn");
		// init sms listener
		smsVerifyCatcher = new SmsVerifyCatcher(this, new OnSmsCatchListener<String>() {
			@Override
			public void onSmsCatch(String message) {
				// Every caught message overwrites the code field, and a message with no six-digit
				// run clears it.
				String code = parseCode(message);// Parse verification code
				otpCode.setText(code);//set code in edit text
			}
		});
		// Limits which sender's messages are caught; the number is passed as given.
		smsVerifyCatcher.setPhoneNumberFilter("15550100123");
	}
	
	/**
	 * Returns the last standalone run of exactly six digits, or an empty string; for example "Code
	 * 123456, ref 654321" yields 654321, while "1234567" yields nothing because the word
	 * boundaries reject a seven-digit run.
	 */
	private String parseCode(String message) {
		Pattern p = Pattern.compile("\\b\\d{6}\\b");
		Matcher m = p.matcher(message);
		String code = "";
		while (m.find()) {
			code = m.group(0);
		}
		return code;
	}
	@Override
	protected void onStart() {
		super.onStart();
		// Forwarded so the catcher follows this activity's start and stop.
		smsVerifyCatcher.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		smsVerifyCatcher.onStop();
	}

	@Override
	public void getAllProfile(List<MultiProfile> profileList) {

	}

	@Override
	public void getAllSubscriber(List<VivacomSubscriber> subscriberList) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.otp_back_btn:
			finish();
			break;
		case R.id.reset_password_btn_submit:
			// All three fields are trimmed, so surrounding spaces neither count toward length nor
			// fail the character checks.
			String newPwd = newPassword.getText().toString().trim();
			String confirmPwd = confirmPassword.getText().toString().trim();
			String otp = otpCode.getText().toString().trim();
		 if (validateInputs(otp, newPwd, confirmPwd))
			{
				BlockedProgressDialog.showProgress(this);
				// The progress dialog stays up until one of the callbacks below dismisses it.
				controller.validateOtp(CommonTextUtil.getRegisteredLoginName(msisdn), otp, newPwd);
				
				
			}
			break;
		default:
			break;
		}

	}

	/**
	 * Checks run in order and stop at the first failure, each with its own dialog: a six-digit
	 * code, both passwords present, both 6 to 12 characters, only letters, digits, '.' and '@', at
	 * least one letter, and equal; for example "123456" as a password passes the length and
	 * character checks but fails the letter check.
	 */
	private boolean validateInputs(String otpPassword, String password,
			String confirmPassword) {

		// Required length of otp is 6
		int minOtpLength = 6;

		// Minimum and maximum length of password
		int minPasswordLength = 6;
		int maxPasswordLength = 12;

		if (otpPassword.equals("") || otpPassword.length() != minOtpLength
				|| !otpPassword.matches("[0-9]*")) {
			DialogUtil.createPromptDialog(this, R.string.otp_input_failed)
					.show();

			return false;
		}

		else if (password.equals("") || confirmPassword.equals("")) {
			DialogUtil.createPromptDialog(this, R.string.msisdn_failed)
					.show();

			return false;
		} else if (password.length() < minPasswordLength
				|| password.length() > maxPasswordLength
				|| confirmPassword.length() < minPasswordLength
				|| confirmPassword.length() > maxPasswordLength) {
			DialogUtil.createPromptDialog(this, R.string.profile_twelve)
					.show();

			return false;
		} else if (!password.matches("[A-Za-z0-9.@]*")
				|| !confirmPassword.matches("[A-Za-z0-9.@]*")) {
			DialogUtil.createPromptDialog(this, R.string.profile_digits).show()
	;

			return false;
		} else if (!password.matches(".*[a-zA-Z]+.*")
				|| !confirmPassword.matches(".*[a-zA-Z]+.*")) {
			DialogUtil.createPromptDialog(this, R.string.password_char_fail)
					.show();

			return false;
		} else if (!password.equals(confirmPassword)) {
			DialogUtil.createPromptDialog(this, R.string.password_not_match)
					.show();

			return false;
		}

		return true;

	}
	
	@Override
	public void onCheckMsisdnFail(int errorcode) {

	}

	@Override
	public void onRegisterFail(int errorcode) {

	}

	@Override
	public void onOtpVerificationFailed(int errorcode) {

	}

	@Override
	public void onOtpVerificationSuccess() {

	}

	@Override
	public void onRegisterSuccess() {
	}

	@Override
	public void onGetOtpSuccess() {
	}

	@Override
	public void onGetOtpFailed(int errorCode) {
		BlockedProgressDialog.dismissProgress();
		// One specific code gets its own message; any other code falls back to the generic failure
		// text.
		if (errorCode == 110140)
		{
			DialogUtil.createPromptDialog(this, R.string.invalid_msisdn_failed)
			.show();
		}
		else
		{
			DialogUtil.createPromptDialog(	this, ErrorCode.getCallNumberStr(getResources().getString(R.string.sub_failed))).show();
		}
		
	}

	@Override
	public void onValidateOtpSuccess() {
		BlockedProgressDialog.dismissProgress();
		// The activity finishes only when the user taps the success dialog, not as soon as the
		// result arrives.
		DialogUtil.createPromptDialog(this, R.string.reset_password_success, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				ResetPasswordActivity.this.finish();
				
			}
		}).show();
		
	}

	@Override
	public void onValidateOtpFailed(int errorcode) {
		BlockedProgressDialog.dismissProgress();
		// Two codes map to specific messages; every other code shows the generic failure text.
		if (errorcode == 110141 )
		{
			DialogUtil.createPromptDialog(this, R.string.invalid_msisdn_failed)
					.show();
		}else
			if (errorcode == 110142)
			{
				DialogUtil.createPromptDialog(this, R.string.otp_verification_failed).show();

			}
			else
				DialogUtil.createPromptDialog(
						this,
						ErrorCode.getCallNumberStr(getResources().getString(
								R.string.sub_failed))).show();
		
	}
	

}

package com.huawei.phone.mqm.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.huawei.ott.controller.errorcode.ErrorCode;
import com.huawei.ott.controller.profile.SharedPreferenceUtil;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.mem.node.VivacomSubscriber;
import com.huawei.ott.utils.DebugLog;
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

/**
 * This class provides the functionality/layout to verify OTP code during user registration
 * 
 */
public class OtpActivity extends BaseActivity implements View.OnClickListener,
		SoapCallbackInterface {

	public static final String TAG = "OtpActivity";

	@InjectView(R.id.otp_verification_btn_submit)
	Button submitBtn;

	@InjectView(R.id.otp_verification_code)
	EditText otpCode;

	@InjectView(R.id.otp_verification_btn_cancel)
	Button cancelBtn;

	SoapController controller;

	String msisdn;
	private SmsVerifyCatcher smsVerifyCatcher;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_otp);
		cancelBtn.setOnClickListener(this);
		submitBtn.setOnClickListener(this);
		controller = new SoapController(this, this);
		// The "msisdn" extra is the key RegistrationActivity.onRegisterSuccess puts, so the two
		// names must stay the same.
		msisdn = getIntent().getExtras().getString("msisdn");
		// init sms listener
		smsVerifyCatcher = new SmsVerifyCatcher(this, new OnSmsCatchListener<String>() {
			@Override
			public void onSmsCatch(String message) {
				// If the SMS holds no standalone 6-digit run, parseCode returns "" and the field
				// is cleared.
				String code = parseCode(message);// Parse verification code
				otpCode.setText(code);//set code in edit text
			}
		});
		// The catcher is given this sender number as its phone number filter.
		smsVerifyCatcher.setPhoneNumberFilter("15550100123");
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Started here and stopped in onStop, so SMS are caught only while the screen is visible;
		// keep the two calls paired.
		smsVerifyCatcher.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		smsVerifyCatcher.onStop();
	}
	/**
	 * need to parse verification code from Sms content
	 * code is a standalone run of exactly 6 digits; the last one found wins
	 * @param message Sms content
	 * @return the parsed code, or an empty string if none was found
	 */
	private String parseCode(String message) {
		// \b needs a non-word character or the text edge on both sides. "Code 123456, ref 654321"
		// yields "654321", and "1234567" yields nothing.
		Pattern p = Pattern.compile("\\b\\d{6}\\b");
		Matcher m = p.matcher(message);
		String code = "";
		while (m.find()) {
			code = m.group(0);
		}
		return code;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.otp_verification_btn_cancel:
			navigateBack();
			break;

		case R.id.otp_verification_btn_submit:
			// The progress dialog is shown only after local checks pass. Both verification
			// callbacks dismiss it.
			String otpPass = otpCode.getText().toString();
			if (validateInputs(otpPass)) {
				BlockedProgressDialog.showProgress(this);
				controller.verifyOtp(
						CommonTextUtil.getRegisteredLoginName(msisdn), otpPass);
			}
			break;
		}

	}

	/**
	 * Validate entered Otp by user locally.
	 * 
	 * Check OTP must be numeric & of length 6.
	 * 
	 * @param otpPassword
	 *            OTP password entered by user during registration process
	 * 
	 * @return boolean true, if validation success; else false
	 */
	private boolean validateInputs(String otpPassword) {

		// Required length of otp is 6
		int minOtpLength = 6;

		// The length check also rejects "". [0-9]* accepts only ASCII digits, so "12345a" or
		// Persian digits fail.
		if (otpPassword.equals("") || otpPassword.length() != minOtpLength
				|| !otpPassword.matches("[0-9]*")) {
			DialogUtil.createPromptDialog(this, R.string.otp_input_failed)
					.show();

			return false;
		}

		return true;

	}

	@Override
	public void onBackPressed() {
		// Back is ignored here; only the cancel button leaves, and it goes to LoginActivity.
		return;
	}
	private void navigateBack() {
		Intent intent = new Intent(this, LoginActivity.class);
		startActivity(intent);
		finish();
	}

	// ************************ overide methods of SoapCallbackInterface
	// ********************
	@Override
	public void onOtpVerificationSuccess() {
		DebugLog.info(TAG,"otp verification success");
		Toast.makeText(OtpActivity.this, getString(R.string.otp_waiting), Toast.LENGTH_LONG).show();
		// The blocking progress dialog stays up during the 5-second wait and is dismissed inside
		// the runnable.
		Handler handler = new Handler();
		
		Runnable run = new Runnable() {

			@Override
			public void run() {
				// start the login activity
				BlockedProgressDialog.dismissProgress();
				SessionService.getInstance().getSession()
						.setUserIdValue(msisdn);
				// The password is read from the OTP field when the runnable runs, not when submit
				// was tapped.
				SessionService
						.getInstance()
						.getSession()
						.setPassWordValue(
								otpCode.getText().toString());
				Intent intent = new Intent(getApplicationContext(),
						LoginActivity.class);
				// CLEAR_TASK with NEW_TASK drops the registration and OTP screens, so back from
				// login cannot return here.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
						| Intent.FLAG_ACTIVITY_NEW_TASK);//bring back the login activity and clear back stack
				intent.putExtra("register", true);
				DebugLog.info(TAG,"go to login page");
				// The stored login name comes from the same conversion used for the verify
				// request.
				SharedPreferenceUtil.getInstance().saveUserToList(
						CommonTextUtil.getRegisteredLoginName(msisdn));
				startActivity(intent);
			}
		};
		//start login page after 5 seconds
		handler.postDelayed(run, 5000);
		
	}

	@Override
	public void onOtpVerificationFailed(int errorcode) {
		BlockedProgressDialog.dismissProgress();
		// Only this code gets the wrong-code message; any other code gets the generic failure
		// text.
		if (errorcode == 111049) {
			DialogUtil.createPromptDialog(this,
					R.string.otp_verification_failed).show();

		} else {

			DialogUtil.createPromptDialog(
					this,
					ErrorCode.getCallNumberStr(getResources().getString(
							R.string.sub_failed))).show();

		}

	}

	@Override
	public void onRegisterSuccess() {

	}

	@Override
	public void onCheckMsisdnFail(int errorcode) {

	}

	@Override
	public void onRegisterFail(int errorcode) {

	}

	@Override
	public void onGetOtpSuccess() {

	}

	@Override
	public void onGetOtpFailed(int errorCode) {

	}

	@Override
	public void onValidateOtpSuccess() {

	}

	@Override
	public void onValidateOtpFailed(int errorcode) {

	}

	@Override
	public void getAllProfile(List<MultiProfile> profileList) {

	}

	@Override
	public void getAllSubscriber(List<VivacomSubscriber> subscriberList) {

	}

	// ************************ end overide methods of SoapCallbackInterface
	// ********************
}

package com.huawei.phone.mqm.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.ott.controller.errorcode.ErrorCode;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.mem.node.VivacomSubscriber;
import com.huawei.phone.base.BaseActivity;
import com.huawei.phone.mqm.commom.PhoneFilter;
import com.huawei.phone.mqm.login.controller.SoapCallbackInterface;
import com.huawei.phone.mqm.login.controller.SoapController;
import com.huawei.phone.mqm.utils.BlockedProgressDialog;
import com.huawei.phone.mqm.utils.CommonTextUtil;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.cylara.R;

import java.util.List;

import roboguice.inject.InjectView;

/**
 * This class provides the functionality/layout to register an account and OTP
 *
 */
public class RegistrationActivity extends BaseActivity implements View.OnClickListener,
		SoapCallbackInterface {

	public static final String TAG	=	"RegistrationActivity";
	@InjectView(R.id.registration_msisdn)
	EditText registerMsisdn;

	@InjectView(R.id.registration_btn_submit)
	Button registerSubmit;
	
	@InjectView(R.id.registration_back_btn)
	TextView registrationBackBtn;
	
	SoapController controller;
	String msisdn;

	/**
	 * Rejects Persian digits as they are typed, which the phone filter alone does not handle.
	 */
	TextWatcher phoneNumberTextWatcher = new TextWatcher()
	{

		@Override
		public void beforeTextChanged( CharSequence s, int start,int count, int after ){}

		@Override
		public void onTextChanged( CharSequence s, int start,int before, int count ){}

		@Override
		public void afterTextChanged( Editable s )
		{
			// check if user has entered Persian digit
			if ( CommonTextUtil.isContainsFarsi( s ) )
			{
				// Calling setText below fires this watcher again with the replaced text.
				showEnglishDigitsAllowedDialog();
			    // remove farsi string from editable
				registerMsisdn.setText(CommonTextUtil.removeFarsiString(s));
			}
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registration);
		// setFilters replaces any input filters declared in the layout.
		setPassTextWatcher();
		controller = new SoapController(this, this);
		registerSubmit.setOnClickListener(this);
		registrationBackBtn.setOnClickListener(this);
		initTextWatchers();

	}

	/**
	 * Restrict the msisdn input with the phone filter.
	 */
	private void setPassTextWatcher() {

		InputFilter[] filter = new InputFilter[]
		{
			new PhoneFilter(RegistrationActivity.this)
		};
		registerMsisdn.setFilters(filter);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.registration_back_btn:
			finish();
			break;		
		case R.id.registration_btn_submit:
			Log.i(TAG, "Registration form submitted");
			// msisdn is kept in the field because onRegisterSuccess passes it to OtpActivity. It
			// must be set before register is called. trim removes only outer spaces, so "0912 345
			// 6789" still fails validation.
			msisdn = registerMsisdn.getText().toString().trim();
			if (validateInputs(msisdn)) {
				Log.i(TAG, "Registration form validation is successfull");
				BlockedProgressDialog.showProgress(this);

				// The request carries the converted login name. The raw 11-digit msisdn is what
				// goes to the OTP screen.
				controller.register(CommonTextUtil
						.getRegisteredLoginName(msisdn));

			}

			break;

		}
	}
	/**
	 * Initialize text watchers
	 */
	private void initTextWatchers()
	{
		// set text watcher
		registerMsisdn.addTextChangedListener( phoneNumberTextWatcher );
		
	}
	/**
	 * Method to show the enter valid character dialog.
	 */
	private void showEnterValidCharDialog()
	{
		DialogUtil.createPromptDialog( this,R.string.profile_digits ).show();
	}
	/**
	 * Dialog to show every time when user has entered Persian digit in username field and this entry is not allowed
	 */
	private void showEnglishDigitsAllowedDialog()
	{
		DialogUtil.createPromptDialog( this,R.string.only_english_digits_allowed ).show();
	}
	/**
	 * Validate entered data by user locally.
	 * 
	 * Check msisdn length must be 11 & it must be numeric only.
	 * 
	 * @param msisdn
	 *            msisdn entered by user during registration
	 * 
	 * @return boolean true, if validation success; false, if
	 *         validation fail
	 */
	private boolean validateInputs(String msisdn) {

		// Required length of msisdn is 11
		int minMsisdnLength = 11;

		// Exactly 11 ASCII digits: "09123456789" passes, while "9123456789" (10 digits) or Persian
		// digits fail. The length check already rejects "".
		if (msisdn.equals("") || msisdn.length() != minMsisdnLength
				|| !msisdn.matches("[0-9]*")) {
			DialogUtil
					.createPromptDialog(this, R.string.msisdn_otp_failed)
					.show();

			return false;
		}

		return true;

	}

	// ************************ overide methods of SoapCallbackInterface
	// ********************
	@Override
	public void getAllProfile(List<MultiProfile> profileList) {

	}

	@Override
	public void getAllSubscriber(List<VivacomSubscriber> subscriberList) {

	}

	@Override
	public void onRegisterSuccess() {
		// This activity is not finished, so it stays under OtpActivity until that screen clears
		// the task.
		BlockedProgressDialog.dismissProgress();
		Intent intent = new Intent(this, OtpActivity.class);
		intent.putExtra("msisdn", msisdn);
		startActivity(intent);

	}

	@Override
	public void onRegisterFail(int errorcode) {
		BlockedProgressDialog.dismissProgress();
		// Only 110111 gets the already-registered message; any other code gets the generic failure
		// text.
		if (errorcode == 110111) {
			DialogUtil.createPromptDialog(this,
					R.string.msisdn_is_registered).show();
		}
		else
		{
			DialogUtil.createPromptDialog(
					this,
					ErrorCode.getCallNumberStr(getResources().getString(
							R.string.sub_failed)))
					.show();
		}
	}

	@Override
	public void onCheckMsisdnFail(int errorcode) {
		BlockedProgressDialog.dismissProgress();
		// 11099 shows the same already-registered message as 110111 in onRegisterFail.
		if (errorcode == 11099) {
			DialogUtil.createPromptDialog(
					this,
					R.string.msisdn_is_registered).show();
		}else{
			
			DialogUtil.createPromptDialog(
					this,
					ErrorCode.getCallNumberStr(getResources().getString(
							R.string.sub_failed)))
					.show();
		}
	}

	@Override
	public void onOtpVerificationSuccess() {

	}

	@Override
	public void onOtpVerificationFailed(int errorcode) {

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

	// ************************ end overide methods of SoapCallbackInterface
	// ********************

}

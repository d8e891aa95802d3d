/*
 * Lets the user create a new profile or view, edit and delete an existing one. A MultiProfile
 * passed in the arguments selects edit mode; without one the fragment starts in create mode with
 * an empty profile. The account is fetched on start to fill the classification label. Avatar,
 * classification and PIN changes open child fragments or popups that report back through the
 * setters and choose(). Save and delete go through ProfileController, whose listener dismisses the
 * blocking progress and returns to the parent ProfileFragment's list. Shared fields such as
 * multiProfile, accountNode, isEditMode, selectLogoUrlIndex and profilePin carry the state between
 * these steps.
 */
package com.huawei.phone.mqm.profile;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.controller.errorcode.ErrorCode;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.more.account.AccountController;
import com.huawei.ott.controller.more.account.AccountNode;
import com.huawei.ott.controller.profile.ProfileController;
import com.huawei.ott.controller.profile.ProfileOperatorListener;
import com.huawei.ott.controller.right.checkpassword.CheckPasswordCallbackInterface;
import com.huawei.ott.controller.right.checkpassword.CheckPasswordController;
import com.huawei.ott.controller.right.checkpassword.CheckPasswordControllerInterface;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.image.UrlImageViewHelper;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.App;
import com.huawei.phone.mqm.commom.CreditFiter;
import com.huawei.phone.mqm.commom.NameFiter;
import com.huawei.phone.mqm.commom.PINDialog;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.profile.view.ProfileAvatarPop;
import com.huawei.phone.mqm.utils.BlockedProgressDialog;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.huawei.phone.mqm.utils.GMKProfileUtil;
import com.huawei.phone.mqm.utils.LayoutUtil;
import com.huawei.phone.mqm.utils.ToastUtil;
import com.cylara.R;

import java.util.Iterator;
import java.util.Map;

import roboguice.inject.InjectView;

public class AddProfileFragment extends MoreBaseFragment implements
		View.OnClickListener, PINDialog.DialogClickListener, ChooseListener,
		CheckPasswordCallbackInterface {

	/**
	 * Argument key for the MultiProfile parcelable; if it is present, onViewCreated goes into edit
	 * mode instead of create mode.
	 */
	public static final String MULTIPROFILE = "multiProfile";
	// if it is a new profile
	private boolean isCreate;

	/**
	 * Root inflated in onCreateView; init looks up the top bar in it, and saveProfile and
	 * hiddenInput use its window token to close the keyboard.
	 */
	View view;

	/**
	 * Only set on phones; backPadBtn and buttonOk are only set on tablets, so each stays null on
	 * the other device type.
	 */
	ImageButton backBtn;

	TextView topTitle,backPadBtn;

	Button buttonOk;

	RelativeLayout topLayout;

	/**
	 * Hidden while a child fragment fills content_child, and made visible again by showParentView.
	 */
	@InjectView(R.id.root_layout)
	RelativeLayout rootLayout;

	@InjectView(R.id.profile_avatar_layout)
	RelativeLayout avatarLayout;

	@InjectView(R.id.profile_image)
	ImageView profileImage;

	@InjectView(R.id.profile_nickname)
	TextView profileTitle;

	@InjectView(R.id.profile_nickname_text)
	EditText nickNameEditText;

	@InjectView(R.id.profile_classification_text)
	TextView classificationTextView;

	@InjectView(R.id.classification_arrow)
	ImageView classificationImage;

	@InjectView(R.id.profile_classification_layout)
	RelativeLayout classificationLayout;

	/**
	 * Holds the quota in display units; initEditData divides the stored quota down to this value
	 * and updateProfile multiplies it back.
	 */
	@InjectView(R.id.profile_credit)
	private EditText profileCreditEditText;

	@InjectView(R.id.profile_credit_layout)
	RelativeLayout profileCreditLayout;

	@InjectView(R.id.change_pin_layout)
	RelativeLayout changePinLayout;

	@InjectView(R.id.change_pin_text)
	TextView changePinText;

	@InjectView(R.id.profile_save_or_delete)
	Button profileSaveOrDelete;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		DebugLog.info(TAG, "onCreateView---");
		// The view is not attached here; it is kept in the field because init reads the top bar
		// from it.
		view = inflater.inflate(R.layout.more_profile_addprofile, container,
				false);
		return view;

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		DebugLog.info(TAG, "onViewCreated---");
		Bundle paraBundle = getArguments();
		// Arguments may be missing, in which case multiProfile stays null and the fragment treats
		// this as creating a profile.
		if(paraBundle != null){
		    multiProfile = (MultiProfile) paraBundle.getParcelable(MULTIPROFILE);
		}
				
		// Every way out of this screen goes through showProfileFragment, which uses this cast
		// reference.
		profileFragment = (ProfileFragment) parentFragment;
		// init must run before initEditData because it sets sessionService, which initEditData
		// dereferences, and it shows the progress dialog that the account callbacks dismiss.
		init();

		if (multiProfile == null) {
			// isCreate is only set here, before initAddData swaps the null multiProfile for an
			// empty one, so it keeps the create-mode decision.
			isCreate = true;
		}

		if (!isCreate) {
			initEditData();
		} else {
			initAddData();
		}
		// Runs after initEditData or initAddData because it reads isEditMode, which they set.
		setPassTextWatcher();
		setProfileTitle();
		checkpwdController=new CheckPasswordController(getActivity(),this);
		profileController = new ProfileController(getActivity(),
				profileOperatorListener);
		// Until this callback stores accountNode, refreshClassification does nothing, so the
		// classification label is filled when the account arrives.
		accountController = new AccountController(getActivity(),new AbstractAccountCallback() {
			
			@Override
			public void getAccountSucceed(AccountNode node) {
				BlockedProgressDialog.dismissProgress();
				accountNode = node;
				refreshClassification();
			}
			
			@Override
			public void getAccountFailed(int errorId, ErrorStringNode networkError) {
				BlockedProgressDialog.dismissProgress();
				DialogUtil.showErrorDialog(getActivity(), networkError);
			}
			
			@Override
			public void onException(int errorId) {
				BlockedProgressDialog.dismissProgress();
			}
		});
		
		// The progress shown in init is dismissed when the account call succeeds, fails or throws.
		accountController.getAccount();
	}

	private void setProfileTitle()
	{
	    // When a super viewer edits a super profile, the nickname field holds its login name (see
	    // initEditData), so the label is changed to match.
	    if(!isCreate && SessionService.getProfile() != null && SessionService.getProfile().isSuper() && multiProfile.isSuper())
	    {
		    profileTitle.setText(getString(R.string.phone_number));
	    }
	}

	private void init() {
		// This progress stays up until the account request in onViewCreated returns.
		BlockedProgressDialog.showProgress(getActivity());
		topLayout = (RelativeLayout) view.findViewById(R.id.top);
		if(LayoutUtil.isRTL())
		{
			nickNameEditText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			profileCreditEditText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		}

		if (Settings.isTablet()) {
			backPadBtn = (TextView) topLayout.findViewById(R.id.back_btn);
			backPadBtn.setVisibility(View.VISIBLE);
			buttonOk = (Button) topLayout.findViewById(R.id.modifypsd_ok);
			buttonOk.setVisibility(View.VISIBLE);
			
			backPadBtn.setOnClickListener(this);
			buttonOk.setOnClickListener(this);
		} else {
			backBtn =  (ImageButton) topLayout.findViewById(R.id.back_btn);
			backBtn.setVisibility(View.VISIBLE);
			backBtn.setOnClickListener(this);
		}
		topTitle = (TextView) topLayout.findViewById(R.id.top_title);
		// Create-mode title; initEditData replaces it with the details title when editing.
		topTitle.setText(getResources().getString(R.string.creat_profile));
		avatarLayout.setOnClickListener(this);
		classificationLayout.setOnClickListener(this);
		profileCreditLayout.setOnClickListener(this);
		changePinLayout.setOnClickListener(this);
		profileSaveOrDelete.setOnClickListener(this);
		sessionService = SessionService.getInstance();
		if(LayoutUtil.isRTL())
		{
			nickNameEditText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			profileCreditEditText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		}
	}

	private void initEditData() {

		DebugLog.info(TAG, "initEditData---");
		// Edit mode drives back-button saving, the delete button, the password screen and the
		// classification lookup.
		isEditMode = true;
		changePinText.setText(getActivity().getResources().getString(
				R.string.change_pin));
		profileSaveOrDelete.setText(getString(R.string.profile_delete));

		// if current profile is super.
		if (SessionService.getProfile() != null) {
			// A super viewer can edit the credit, sees the classification arrow, and can delete
			// any profile that is not super. Other viewers get a read-only credit field and no
			// delete button.
			if (SessionService.getProfile().isSuper()) {
				profileCreditEditText.setFocusable(true);
				classificationImage.setVisibility(View.VISIBLE);
				profileSaveOrDelete
						.setVisibility(multiProfile.isSuper() == true ? View.GONE
								: View.VISIBLE);
			} else {
				profileCreditEditText.setFocusable(false);
				classificationImage.setVisibility(View.INVISIBLE);
				profileCreditEditText.setHint(" ");
				profileSaveOrDelete.setVisibility(View.GONE);
			}

			showProfileDetail();
			// if current profile is current login profile, during editing,
			// should show old pin
			if (sessionService.getSession().getProfile().getName()
					.equals(multiProfile.getName()) && multiProfile.isSuper()) {
				isShowOldPsw = true;
			}
			if (!sessionService.getSession().getProfile().isSuper()
					&& !multiProfile.isSuper()) {
				isShowOldPsw = true;
			}
		}

		topTitle.setText(getActivity().getResources().getString(
				R.string.profile_details));
		selectLogoUrlIndex = multiProfile.getLogoUrl();

		// The logo is stored as a digit-string index; an empty or non-digit value falls back to
		// "0".
		if (!TextUtils.isEmpty(selectLogoUrlIndex)
				&& TextUtils.isDigitsOnly(selectLogoUrlIndex)) {
			
		} else {
			selectLogoUrlIndex = "0";
		}
		int index = 0;
		try {
			// A digit-only string can still be too large for an int, for example "99999999999".
			// parseInt then throws and the index falls back to 0.
			index = Integer.parseInt(selectLogoUrlIndex);
		} catch (Exception e) {
			index = 0;// 默认地址
			selectLogoUrlIndex = "0";
			DebugLog.printException(e);
		} finally {
			// Runs on both paths, so the image always loads, using index 0 after a failed parse.
			UrlImageViewHelper.setUrlDrawable(profileImage,
					GMKProfileUtil.getProfileLogourl(index),
					-1);
		}

		String profileName;
		if (multiProfile.isSuper()) {
			profileName = multiProfile.getLoginName();
		} else {
			profileName = multiProfile.getName();
		}

		nickNameEditText.setText(profileName);
		if (multiProfile.isParent()) {
			// A parent profile's name cannot be typed into, and setPassTextWatcher also skips its
			// input filters.
			nickNameEditText.setFocusable(false);
			nickNameEditText.setClickable(true);
		}

		// "-1" means no credit limit: the field is left empty and a hint is shown whose wording
		// depends on whether the viewer is super.
		if ("-1".equals(multiProfile.getQuota())) {
			profileCreditEditText.setText("");
			if (sessionService.getSession().getProfile().isSuper()) {
				profileCreditEditText.setHint(getResources().getString(
						R.string.profile_credit_limit_null));
			} else {
				profileCreditEditText.setHint(getResources().getString(
						R.string.profile_credit_limit_null_limit));
			}
		} else {
			String credit = multiProfile.getQuota();
			if ((credit != null) && (!"".equals(credit))) {
				// The stored quota is scaled by 10 and by the currency rate. With quota "1500" and
				// rate 3: 1500/10 = 150, then 150/3 = 50 is shown. Integer division drops
				// remainders, so "1505" also shows 50.
				int tempCreditNum  = Integer.parseInt(credit)/ 10/ SessionService
						.getInstance().getSession().getCurrencyRate();
				String newCredit=String.valueOf(tempCreditNum);
				profileCreditEditText.setText(newCredit);
			} else {
				profileCreditEditText.setText("");
				profileCreditEditText.setHint(getResources().getString(
						R.string.profile_credit_limit_null_limit));
			}
		}

		refreshClassification();
	}

	private void showProfileDetail() {
		topTitle.setText(getActivity().getResources().getString(
				R.string.profile_details));
	}

	private void refreshClassification() {
		// This is called both from the init methods and from the account callback, so whichever
		// runs last with a loaded account sets the label. Edit mode maps the profile's level key
		// to its name; create mode takes the first name, or "" if the list is null.
		if (accountNode != null) {
			if (isEditMode) {
				String value = convertFromMap(accountNode.getClassTyep()
						.getClassList(), multiProfile.getLevels(), accountNode);
				classificationTextView.setText(value);
				classString=value;
			} else {
				classString = accountNode.getClassTyep().getNameList() != null ? accountNode
						.getClassTyep().getNameList().get(0) : "";
				classificationTextView.setText(classString);
			}
		}
	}

	private void initAddData() {

		DebugLog.info(TAG, "initAddData---");
		// An empty profile is created so later code such as updateProfile can set fields on it
		// without null checks.
		if (multiProfile == null) {
			multiProfile = new MultiProfile();
		}
		// On tablets, saving is done with the top-bar OK button (modifyProfile), so the bottom
		// button is hidden.
		if (!Settings.isTablet()) {
			profileSaveOrDelete.setVisibility(View.VISIBLE);
			profileSaveOrDelete.setText(getString(R.string.save));
		} else {
			profileSaveOrDelete.setVisibility(View.GONE);
		}
		nickNameStr = "";
		isEditMode = false;
		// A new profile starts with avatar index 0, which matches the default selectLogoUrlIndex.
		UrlImageViewHelper.setUrlDrawable(profileImage,
				GMKProfileUtil.getProfileLogourl(0), -1);
		refreshClassification();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DebugLog.info(TAG, "onCreate---");
	}

	public String getClassString() {
		return classString;
	}

	public void setClassString(String classString) {
		// The text view is updated as well because updateProfile reads the label back from it to
		// look up the level key.
		this.classString = classString;
		classificationTextView.setText(classString);
	}

	public String getCreditNum() {
		return creditNum;
	}

	public void setCreditNum(String creditNum) {

		this.creditNum = creditNum;
		// The edit field is written too, since updateProfile converts whatever the field shows.
		profileCreditEditText.setText(creditNum);
	}

	public boolean getModiPin() {
		return modiPin;
	}

	public void setModiPin(Boolean modiPin) {
		// When true, updateProfile sends a modify request even if no other field changed.
		this.modiPin = modiPin;
	}

	public String getProfilePin() {
		return profilePin;
	}

	public void setProfilePin(String profilePin) {
		DebugLog.info(TAG, "setProfilePin---");
		// In create mode, judgeProfile and saveProfile require this PIN to be non-empty;
		// updateProfile sends it with the request.
		this.profilePin = profilePin;
	}

	private void toastShow(int num) {

		// Shows a prompt dialog: NO_NAME gives the empty-name message, and any other value gives
		// the empty-password message.
		if (num == NO_NAME) {
			DialogUtil.createPromptDialog(getActivity(),
					getString(R.string.profile_name_null)).show();
		} else {
			DialogUtil.createPromptDialog(getActivity(),
					getString(R.string.empty_password)).show();
		}

	}

	@Override
	public void onClick(View v) {
		// Any child fragment that is showing is popped and removed first. The same transaction is
		// handed to the avatar, classification and PIN handlers, which add the new child and
		// commit it.
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		if (childFragment != null){
		    getFragmentManager().popBackStack();
		    ft.remove(childFragment);
		}

		switch (v.getId()) {
		case R.id.back_btn:
			// Back from edit mode goes through saving; back from create mode just returns to the
			// list.
			if (isEditMode) {
				saveProfile(false);
			} else {
				showProfileFragment();
			}
			break;
		case R.id.modifypsd_ok:
			modifyProfile();
			break;
		case R.id.edit:
			updateProfile();
			break;
		case R.id.profile_avatar_layout:
			modifyProfileAvatar(ft);
			hiddenInput();
			break;
		case R.id.profile_classification_layout:
			modifyProfileLever(ft);
			hiddenInput();
			break;
		case R.id.change_pin_layout:
			changePin(ft);
			hiddenInput();
			break;
		case R.id.profile_save_or_delete:
			// One button does both jobs: initEditData labels it delete and initAddData labels it
			// save.
			if (isEditMode) {
				deleteProfile();
			} else {
				saveProfile(true);
			}
			break;
		default:
			break;
		}
	}

	private void modifyProfileAvatar(FragmentTransaction ft) {

		// Tablets show a popup anchored on the avatar image. Phones hide this view and put
		// ProfileAvatarFragment into content_child on the back stack. Either way the pick comes
		// back through choose().
		if (Settings.isTablet()) {
			new ProfileAvatarPop(getActivity(), this).show(profileImage);
		} else {
			hideParentView();
			MoreBaseFragment profileAvatarFragment = new ProfileAvatarFragment();
			profileAvatarFragment.setParentFragment(this);
			childFragment = profileAvatarFragment;
			ft.replace(R.id.content_child, childFragment);
			ft.addToBackStack(null);
			ft.commit();
		}

	}

	private void modifyProfileLever(FragmentTransaction ft) {

		// In edit mode only a super viewer can change the level, and only after entering a PIN:
		// onClickOk runs the check, and onCheckPasswordSuccess opens the list via onLevelClick.
		// Other viewers' clicks do nothing. In create mode the list opens straight away.
		if (isEditMode) {
			if (SessionService.getProfile() != null) {
				if (SessionService.getProfile().isSuper()) {
					PINDialog.Type type = PINDialog.Type.LEVEL_MODIFY;
					pinDialog = new PINDialog(getActivity(), type, this);
					pinDialog.show();

				}
			}
		} else {
			onLevelClick();
		}
	}

	private void startLevelFragment(FragmentTransaction ft) {
		// Nothing opens until the account, which holds the class list, has been loaded.
		if (accountNode != null) {
			SessionService.getInstance();
			hideParentView();
			ClassificationFragment classificationFragment = new ClassificationFragment()
					.setParameter(accountNode, BackType.PROFILE,
							multiProfile, classString);
			classificationFragment.setParentFragment(this);

			childFragment = classificationFragment;
			ft.replace(R.id.content_child, childFragment);
			// On tablets the child is not put on the back stack, so the system back key will not
			// pop it.
			if (!Settings.isTablet()) {
				ft.addToBackStack(null);
			}
			ft.commit();
		}
	}

	private void changePin(FragmentTransaction ft) {

		hideParentView();
		PasswordFragment passwordFragment = new PasswordFragment();
		// isShowOldPsw decides whether the password screen asks for the current PIN.
		passwordFragment.setParameter(BackType.PROFILE, multiProfile,
				isShowOldPsw, isEditMode);
		passwordFragment.setParentFragment(this);

		childFragment = passwordFragment;
		ft.replace(R.id.content_child, childFragment);
		if (!Settings.isTablet()) {
			ft.addToBackStack(null);
		}
		ft.commit();
	}

	private void modifyProfile() {

		// This handles the tablet OK button: edit mode only needs a name, while create mode also
		// needs a PIN.
		nickNameStr = nickNameEditText.getText().toString();
		if (isEditMode) {
			judgeProfile(NO_NAME);
		} else {
			judgeProfile(NO_PASSWORD);
		}
	}

	private void judgeProfile(int num) {
		nickNameStr = nickNameEditText.getText().toString();
		// Surrounding spaces are trimmed before the checks, so a name of "  " becomes empty and
		// shows the empty-name prompt.
		nickNameStr = trimToProfileName(nickNameStr);
		if (num == NO_NAME) {
			if (!TextUtils.isEmpty(nickNameStr)) {
				updateProfile();
			} else {
				toastShow(NO_NAME);
			}
		} else {
			if (TextUtils.isEmpty(nickNameStr)) {
				toastShow(NO_NAME);
			} else if (TextUtils.isEmpty(profilePin)) {
				toastShow(NO_PASSWORD);
			} else {
				updateProfile();
			}
		}
	}

	private void deleteProfile() {

		// The logged-in profile cannot be deleted; the check compares names. If the session
		// profile has no name, nothing happens.
		if (sessionService.getSession().getProfile().getName() != null) {
			if (sessionService.getSession().getProfile().getName()
					.equals(multiProfile.getName())) {
				
	                        ToastUtil.showToast(getActivity(), "can't delete current profile!");

			} else {
				if (isEditMode) {
					// first to check the deleted profile.
					DialogUtil.createOkAndCancelDialog(getActivity(),
							R.string.delete_profile, getDeleteListener()).show();

				} else {
					showProfileFragment();
				}

			}
		}
	}

    private String trimToProfileName(String profileName) {
    	String modifyProfileName;
        // An empty or null name is returned as it is, so a null never reaches trim().
        if (TextUtils.isEmpty(profileName)) {
        	modifyProfileName = profileName;
        } else {
        	modifyProfileName = profileName.trim();
        }
        return modifyProfileName;
    }

	private void saveProfile(Boolean isFromSave) {

		// On tablets this only returns to the list; saving on tablets goes through modifyProfile.
		if (Settings.isTablet()) {
			if (parentFragment != null) {
				showProfileFragment();
			}
		} else {
			nickNameStr = nickNameEditText.getText().toString();
			nickNameStr = trimToProfileName(nickNameStr);
			creditNum = profileCreditEditText.getText().toString();

			// A create that does not come from the Save button asks for confirmation first;
			// getPosListener then validates it as a create.
			if (isCreate && !isFromSave) {
				createNewProfileDialog();
			} else {
				if (!TextUtils.isEmpty(nickNameStr)) {
					// This reduces to: in edit mode always proceed; in create mode proceed only
					// once a PIN has been set.
					if ((!TextUtils.isEmpty(getProfilePin()) && !isEditMode)
							|| isEditMode) {
						updateProfile();
					} else {
						toastShow(NO_PASSWORD);
					}
				} else {
					toastShow(NO_NAME);
				}
			}
		}
		
        // The keyboard is closed whichever branch ran.
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);  
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	private DialogInterface.OnClickListener getDeleteListener() {

		return new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

				// The progress shown here is dismissed by the delete callbacks, and all of them
				// return to the list.
				BlockedProgressDialog.showProgress(getActivity());
				profileController.deleteProfile(multiProfile.getId());
			}
		};
	}

	private void createNewProfileDialog() {

		DialogUtil.createOkAndCancelDialog(getActivity(),
				R.string.add_profile_sure, getPosListener(), getCanListener())
				.show();
	}

	private DialogInterface.OnClickListener getPosListener() {

		return new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

				dialog.dismiss();
				// Confirming validates with the create rules, which need both a name and a PIN.
				judgeProfile(NO_PASSWORD);
			}
		};
	}

	private DialogInterface.OnClickListener getCanListener() {

		return new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

				dialog.dismiss();
				// Cancelling drops the unsaved profile and returns to the list.
				showProfileFragment();
			}
		};
	}

	/**
	 * Each callback dismisses the progress shown before the controller call. Successes and most
	 * failures return to the list. An add exception only shows the error, so the user stays on
	 * this screen with the input kept.
	 */
	private ProfileOperatorListener profileOperatorListener = new ProfileOperatorListener() {

		@Override
		public void onException(int errorId) {
			AddProfileFragment.this.onException(errorId);
		}

		@Override
		public void addProfileRoleSuccess(int requestId) {

			BlockedProgressDialog.dismissProgress();
			showProfileFragment();
		}

		@Override
		public void addProfileRoleFail(int requestId) {

			BlockedProgressDialog.dismissProgress();
			DialogUtil.showErrorDialog(getActivity(),
					ErrorCode.findError("AddProfile", requestId));
			showProfileFragment();
		}

		@Override
		public void addProfileRoleException(int requestId) {

			BlockedProgressDialog.dismissProgress();
			DialogUtil.showErrorDialog(getActivity(),
					ErrorCode.findError("AddProfile", requestId));

		}

		@Override
		public void modifyProfileRoleSuccess(int requestId) {

			BlockedProgressDialog.dismissProgress();
			showProfileFragment();
		}

		@Override
		public void modifyProfileRoleFail(int requestId) {
			onModifyProfileFail(requestId);
		}

		@Override
		public void modifyProfileRoleException(int requestId) {
			onModifyProfileFail(requestId);
		}

		private void onModifyProfileFail(int requestId) {
			// Resets the profile's name to the value updateProfile saved in the App context just
			// before sending the modify request.
			multiProfile.setName(App.getContext().getCurName());
			DebugLog.info(
					"TAG",
					"name:" + App.getContext().getCurName()
							+ multiProfile.getName());
			BlockedProgressDialog.dismissProgress();
			DialogUtil.showErrorDialog(getActivity(),
					ErrorCode.findError("ModifyProfile",
							requestId));
			showProfileFragment();
		}

		@Override
		public void deleteProfileRoleSuccess(int requestId) {

			BlockedProgressDialog.dismissProgress();
			showProfileFragment();
		}

		@Override
		public void deleteProfileRoleFail(int requestId) {

			// Delete failures and exceptions return to the list without showing an error.
			BlockedProgressDialog.dismissProgress();
			showProfileFragment();
		}

		@Override
		public void deleteProfileRoleException(int requestId) {

			BlockedProgressDialog.dismissProgress();
			showProfileFragment();
		}

		@Override
		public void queryProfileRoleException(int ret) {
			BlockedProgressDialog.dismissProgress();
		}

	};

	private void updateProfile() {
		boolean isModify = false;
		String classificationStr = classificationTextView.getText().toString();
		String creditStr = profileCreditEditText.getText().toString();

		// The credit is scaled back to stored units; with rate 3, an entry of "50" becomes 50*10*3
		// = 1500. If the field is empty and nothing was converted earlier, newCreditStr stays ""
		// and becomes "-1", meaning no limit.
		if (!TextUtils.isEmpty(creditStr)) {
			int tempCreditNum= Integer.parseInt(creditStr) * 10 * SessionService
					.getInstance().getSession().getCurrencyRate();
			newCreditStr=Integer.toString(tempCreditNum);
		}
		selectLogoUrlIndex = "".equals(selectLogoUrlIndex) ? "0"
				: selectLogoUrlIndex;
		newCreditStr = "".equals(newCreditStr) ? "-1" : newCreditStr;
		String profileLevel = null;
		// The level key is looked up from the label on screen. Without an account it stays null
		// and the profile's levels are left unchanged.
		if (accountNode != null) {
			profileLevel = String.valueOf(accountNode.getClassTyep()
					.getKeyByName(classificationStr));
		}
		if (multiProfile.getLogoUrl() == null
				|| !(multiProfile.getLogoUrl().equals(selectLogoUrlIndex))) {
			multiProfile.setLogoUrl(selectLogoUrlIndex);
			isModify = true;
		}
		// Saves the name from before the change so onModifyProfileFail can put it back.
		App.getContext().setCurName(multiProfile.getName());
		// In edit mode the new name is not written into multiProfile; it is passed to
		// modifyProfile separately as nickNameStr.
		if (multiProfile.getName() == null
				|| !(multiProfile.getName().equals(nickNameStr))) {
			isModify = true;
		}

		if (profileLevel != null && (multiProfile.getLevels() == null
				|| !(multiProfile.getLevels().equals(profileLevel)))) {
			multiProfile.setLevels(profileLevel);
			isModify = true;
		}

		if (multiProfile.getQuota() == null
				|| !(multiProfile.getQuota().equals(newCreditStr))) {
			multiProfile.setQuota(newCreditStr);
			isModify = true;
		}

		if (isEditMode) {
			// If nothing changed and no PIN change is flagged, no request is sent and the screen
			// just returns to the list.
			if (isModify | modiPin) {
				multiProfile.setPassword(profilePin);
				profileController.modifyProfile(multiProfile, nickNameStr,
						profilePin, selectLogoUrlIndex, multiProfile.getQuota(),
						multiProfile.getLevels(), modiPin);
				BlockedProgressDialog.showProgress(getActivity());
			} else {
				showProfileFragment();
			}
		} else if (accountNode == null) {
			// The login name needs the account, so it is requested again before a new profile is added.
			BlockedProgressDialog.showProgress(getActivity());
			accountController.getAccount();
		} else {
			multiProfile.setPassword(profilePin);
			// The login name is the account login name, "@" and the nickname, in lower case;
			// account "Home" and nickname "Kid" give "home@kid".
			multiProfile.setLoginName((accountNode.getLoginName()+"@"+nickNameStr).toLowerCase());
			multiProfile.setName(nickNameStr);
			BlockedProgressDialog.showProgress(getActivity());
			profileController.addProfile(multiProfile);
		}
	}

	@Override
	public void onDestroyView() {
		DebugLog.info(TAG, "onDestroyView--->");
		super.onDestroyView();
		// Pending profile requests are cancelled when the view goes away.
		profileController.cancelAllTask();
	}

	@Override
	public void onDestroy() {
		DebugLog.info(TAG, "onDestroy--->");
		super.onDestroy();
	
	}

	@Override
	public void choose(String logoUrl) {

		// The index string is kept as it is and becomes the logo value that updateProfile compares
		// with the profile and sends.
		selectLogoUrlIndex = logoUrl;
		UrlImageViewHelper.setUrlDrawable(profileImage,GMKProfileUtil.getProfileLogourl(Integer.parseInt(logoUrl)),
				-1);
	}

	/**
	 * 显示父View
	 */
	public void showParentView() {
		rootLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * 隐藏父View
	 */
	public void hideParentView() {
		rootLayout.setVisibility(View.GONE);
	}

	private void setPassTextWatcher() {

		// Credit input goes through CreditFiter and is capped at 7 characters. Names are filtered
		// by NameFiter and capped at 50, except for a parent profile being edited, whose name is
		// read-only.
		InputFilter[] creditFilters = {new CreditFiter(getActivity(), true),new InputFilter.LengthFilter(7)};
		profileCreditEditText.setFilters(creditFilters);
		if (isEditMode && multiProfile.isParent()) {
		} else {
			InputFilter[] filter = { new NameFiter(getActivity(), true, "new"),new InputFilter.LengthFilter(50) };
			nickNameEditText.setFilters(filter);
		}
	}

	private void hiddenInput() {
		((InputMethodManager) getActivity().getSystemService(
				Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
				view.getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
	}

	public static String convertFromMap(Map<Integer, String> map,
			String levels, AccountNode node) {
		String label;
		// A linear search that compares each key's string form with levels. With levels "2" and
		// keys 1 and 2, it returns the label for key 2. A null or unmatched levels falls back to
		// the first name in the account's list.
		Iterator<Integer> iter = map.keySet().iterator();
		while (iter.hasNext()) {
			Integer key = iter.next();
			if ((levels != null) && (levels.equals(String.valueOf(key)))) {
				label = map.get(key);

				return label;
			}
		}
		label = node.getClassTyep().getNameList().get(0);

		return label;
	}

	@Override
	public void onClickOk(String pwd, PINDialog.Type type) {
		// The result comes back through onCheckPasswordSuccess, onCheckPasswordFailed or
		// onException, and each of them dismisses this progress.
		BlockedProgressDialog.showProgress(getActivity());
		checkpwdController.checkPassword(pwd, 3);
		
	}

	@Override
	public void onClickCancel() {
	}

	protected SessionService sessionService = null;

	private ProfileController profileController;

	private PINDialog pinDialog;

	/**
	 * Null until the account callback stores it. While it is null, classification does nothing,
	 * and creating a profile fetches the account again instead of sending.
	 */
	AccountNode accountNode = null;

	private boolean isEditMode = false;

	private static final String TAG = "AddProfileFragment";

	/**
	 * Defaults are empty strings so the isEmpty checks work before any input or callback.
	 */
	private String nickNameStr = "", classString = "", creditNum = "",
			profilePin = "", newCreditStr = "";

	private AccountController accountController;
	private CheckPasswordControllerInterface checkpwdController;

	private MultiProfile multiProfile = null;

	private String selectLogoUrlIndex = "0";

	/**
	 * Codes passed to judgeProfile and toastShow to pick which check to run and which message to
	 * show.
	 */
	private static final int NO_NAME = 1;
	private static final int NO_PASSWORD = 2;

	/**
	 * modiPin forces a modify request; isShowOldPsw is set by initEditData and passed to
	 * PasswordFragment.
	 */
	private boolean modiPin = false, isShowOldPsw = false;

	@Override
	public void onCheckPasswordSuccess() {
		BlockedProgressDialog.dismissProgress();
		onLevelClick();
	}

	private void onLevelClick()
	{
		// This starts its own transaction because it can run from the password callback, outside
		// onClick. Like onClick, it pops any current child before opening the list.
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		if (childFragment != null) {
			getFragmentManager().popBackStack();
			ft.remove(childFragment);
		}
		startLevelFragment(ft);
	}
	
	@Override
	public void onCheckPasswordFailed(ErrorStringNode errorNode) {
		DebugLog.debug(TAG, "AddProfileFragment->onCheckPasswordFailed");

		BlockedProgressDialog.dismissProgress();
		// pinDialog is only created in modifyProfileLever, which is the only place that starts
		// this check, so it exists here. It is shown again if it was closed, and then the error is
		// displayed in it.
		if (!pinDialog.isShowing()) {
			pinDialog.show();
		}

		pinDialog.showPasswordIncorrect(errorNode);
	}

	@Override
	public void onException(int errorId) {

		// Handles both check-password exceptions and the profile listener's onException by only
		// closing the progress.
		BlockedProgressDialog.dismissProgress();
	}
	
	private ProfileFragment profileFragment;
	
    private void showProfileFragment(){
    	// Every exit from this screen goes through here: the parent clears its child fragment and
    	// shows the profile list again.
    	profileFragment.clearFragment();
	    profileFragment.showProfileList();
    }

	public interface SeletctAvator {
		int select(int num);
	}

}

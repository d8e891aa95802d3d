/*
 * Lets a user enter and confirm a new profile PIN, with or without the old one, and either hands
 * it straight to the parent AddProfileFragment or sends it to the server. onViewCreated builds a
 * ProfileController bound to profileOperatorListener and then calls init, which reads the
 * arguments, the session values and the layout for tablet or phone and for the chosen mode. With
 * isShowOldPsw false, OK only validates the PIN and passes it to the parent. With it true, the PIN
 * is validated, kept in pendingPin and sent, and the success callback passes pendingPin to the
 * parent. Back buttons and back presses close the screen without saving.
 */
package com.huawei.phone.mqm.profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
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

import com.huawei.ott.controller.base.SettingLanguageUtil;
import com.huawei.ott.controller.errorcode.ErrorCode;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.profile.ProfileController;
import com.huawei.ott.controller.profile.ProfileOperatorListener;
import com.huawei.ott.model.http.Session;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.App;
import com.huawei.phone.mqm.commom.PinFilter;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.huawei.phone.mqm.utils.ViewUtils;
import com.cylara.R;

import java.util.Observable;
import java.util.Observer;

import roboguice.inject.InjectView;

/**
 *
 * Function: 密码修改设置界面(密码和PIN)
 */

public class PasswordFragment extends MoreBaseFragment implements
        View.OnClickListener, Observer
{
    private static final String TAG = "PasswordFragment";
    
    ImageButton backBtn;
    
    TextView backPadBtn;
    
    TextView topTitle;
    
    @InjectView(R.id.modifypsd_ok)
    Button okBtn;
    
    @InjectView(R.id.top)
    RelativeLayout topLayout;
    
    @InjectView(R.id.change_password_text)
    TextView toChangePswText;
    
    @InjectView(R.id.reset_password_text)
    TextView toResetPswText;
    
    @InjectView(R.id.old_psd)
    EditText oldPasswordEdt;
    
    @InjectView(R.id.new_psd)
    EditText newPasswordEdt;
    
    @InjectView(R.id.re_psd)
    EditText rePasswordEdt;
    
    @InjectView(R.id.old_pwd_line)
    ImageView oldPasswordLine;
    
    /**
     * Filled from the current Session in init and kept in protected fields.
     */
    protected SessionService sessionService = null;
    
    protected String encryptionType = null;
    
    protected String encryptionToken = null;
    
    protected String cnonce = null;
    
    AddProfileFragment addProfileFragment;
    
    /**
     * When true, the screen asks for the old PIN and OK sends the change to the server; when
     * false, OK only hands the new PIN to the parent.
     */
    private boolean isShowOldPsw = false;
    
    /**
     * Only chooses the title: a change-PIN title when true, a set-PIN title when false.
     */
    private boolean isEditMode = false;
    
    /**
     * 多用户对象
     */
    private MultiProfile multiProfile;
    
    /**
     * 用户资料控制器
     */
    private ProfileController profileController;
    
    /**
     * The new PIN sent with the last server update.
     */
    private String pendingPin;
    
    /**
     * Its callbacks reach the parent through addProfileFragment, so they rely on init having run
     * first.
     */
    private ProfileOperatorListener profileOperatorListener = new ProfileOperatorListener()
    {
        
        // The server's reply carries no PIN, so the value stored in pendingPin just before the
        // request is passed to the parent. If several requests were sent, it holds the newest one.
        public void updataPassWordSuccess(int ret)
        {
            DebugLog.debug(TAG, "updataPassWordSuccess");
            // The new PIN is the one sent with the request.
            String newPsd = pendingPin;
            addProfileFragment.setProfilePin(newPsd);
            addProfileFragment.clearFragment();
            addProfileFragment.showParentView();
        }
        
        // The return code is looked up under the "UpdatePassword" operation to find the message
        // shown to the user. The screen stays open so the user can try again.
        public void updataPassWordFail(int ret)
        {
            ErrorStringNode error = ErrorCode.findError("UpdatePassword", ret);
            DialogUtil.showErrorDialog(getActivity(), error);
            DebugLog.debug(TAG, "updataPassWordFail");
        }
        
        // Exceptions are only logged; the user sees no dialog and the screen stays as it is.
        public void updataPassWordException(int ret)
        {
            DebugLog.debug(TAG, "updataPassWordException! ret = " + ret);
        }
        
        public void onException(int ret)
        {
            DebugLog.info(TAG, "ret = " + ret);
        }
        
    };
    
    /**
     * The profile and both flags are held in fields. backType, the profile and both flags go into
     * the arguments, the profile under "profile".
     */
    public PasswordFragment setParameter(BackType backType,
            MultiProfile multiProfile, boolean isShowOldPsw, boolean isEdit)
    {
        // The fields let the values be used before init; init reads them again from the arguments,
        // so they survive recreation from the Bundle.
        Bundle parameter = new Bundle();
        parameter.putSerializable("backType", backType);
        parameter.putSerializable("profile", multiProfile);
        parameter.putBoolean("isShowOldPsw", isShowOldPsw);
        parameter.putBoolean("isEdit", isEdit);
        setArguments(parameter);
        this.multiProfile = multiProfile;
        this.isShowOldPsw = isShowOldPsw;
        this.isEditMode = isEdit;
        return this;
    }
    
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.more_account_modifypassword,
                container,
                false);
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The controller must exist before init so that the OK button can send a request as soon
        // as it is wired.
        profileController = new ProfileController(getActivity(),
                profileOperatorListener);
        init();
    }
    
    public void init()
    {
        // The encryption type, token and cnonce are read once, when the view is created.
        sessionService = SessionService.getInstance();
        
        Session session = sessionService.getSession();
        encryptionType = session.getEncryptionType();
        encryptionToken = session.getEncryptToken();
        cnonce = session.getCnonce();
        
        // Null when no parent was set; the back paths check parentFragment before using it.
        addProfileFragment = (AddProfileFragment) parentFragment;
        
        Bundle args = getArguments();
        // Arguments are read only if they carry "isShowOldPsw", a key that setParameter always
        // writes; without it the field values stay in use.
        if (args != null && args.containsKey("isShowOldPsw"))
        {
            multiProfile = (MultiProfile) args.getSerializable("profile");
            isShowOldPsw = args.getBoolean("isShowOldPsw");
            isEditMode = args.getBoolean("isEdit");
        }
        
        topTitle = (TextView) topLayout.findViewById(R.id.top_title);
        
        if (Settings.isTablet())
        {
            backPadBtn = (TextView) topLayout.findViewById(R.id.back_btn);
            backPadBtn.setOnClickListener(this);
            ViewUtils.setGone(backPadBtn, false);
            okBtn.setVisibility(View.VISIBLE);
        }
        else
        {
            backBtn = (ImageButton) topLayout.findViewById(R.id.back_btn);
            ViewUtils.setGone(backBtn, false);
            backBtn.setOnClickListener(this);
        }
        if (isEditMode)
        {
            topTitle.setText(getString(R.string.profile_change_pin_code));
        }
        else
        {
            topTitle.setText(getString(R.string.profile_set_pin));
        }
        
        okBtn.setOnClickListener(this);
        
        // Without the old PIN, the old-PIN field, its divider and the reset link are gone, and the
        // change link is invisible but still takes up space. With the old PIN, those links show
        // only for a super profile, so multiProfile must be non-null in that mode.
        if (!isShowOldPsw)
        {
            
            ViewUtils.setGone(oldPasswordEdt, true);
            ViewUtils.setGone(oldPasswordLine, true);
            ViewUtils.setGone(toResetPswText, true);
            toChangePswText.setVisibility(View.INVISIBLE);
        }
        else
        {
            if (!multiProfile.isSuper())
            {
                ViewUtils.setGone(toResetPswText, true);
                toChangePswText.setVisibility(View.INVISIBLE);
            }
        }
        
        // 设置不可用长按
        oldPasswordEdt.setLongClickable(false);
        newPasswordEdt.setLongClickable(false);
        rePasswordEdt.setLongClickable(false);
        // 设置修改密码文本下划线功能
        toResetPswText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        toChangePswText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        setPassTextWatcher();
        toResetPswText.setOnClickListener(this);
        toChangePswText.setOnClickListener(this);
    }
    
    private void setPassTextWatcher()
    {
        // One filter array is shared by both new-PIN fields, so they accept the same characters
        // and at most 12 of them.
        InputFilter[] filters = new InputFilter[] {
                new PinFilter(getActivity(), true, "new"),
                new InputFilter.LengthFilter(12) };
        newPasswordEdt.setFilters(filters);
        rePasswordEdt.setFilters(filters);
    }
    
    @Override
    public void onClick(View v)
    {
        // The back button has the same id on tablet and phone, so a single case covers both.
        switch (v.getId())
        {
            case R.id.back_btn:
                if (parentFragment != null)
                {
                    addProfileFragment.clearFragment();
                    addProfileFragment.showParentView();
                }
                break;
            
            case R.id.reset_password_text:
                resetPwdFromWeb();
                break;
            
            case R.id.change_password_text:
                changePwdFromWeb();
                break;
            
            case R.id.modifypsd_ok:
            
                // The mode flag picks the path: with the old PIN shown, the change goes to the
                // server; otherwise the PIN is only checked and given to the parent.
                if (isShowOldPsw)
                {
                    
                    updateNewPassword();
                }
                else
                {
                    updatePassword();
                }
                break;
            default:
                break;
        
        }
        // 隐藏键盘
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(okBtn.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }
    
    private void resetPwdFromWeb()
    {
        
        // Chooses between two portal pages from the current app language: one page when the code
        // is "fa", the other for every other language.
        String lang = SettingLanguageUtil.getLanguage();
        if ("fa".equals(lang))
        {
            
            startWeb("https://www.tv-portal.example/home");
        }
        else
        {
            startWeb("https://www.tv-portal.example/en/home");
        }
        
    }
    
    private void changePwdFromWeb()
    {
        
        String lang = SettingLanguageUtil.getLanguage();
        if ("fa".equals(lang))
        {
            
            startWeb("https://www.tv-portal.example/home");
        }
        else
        {
            startWeb("https://www.tv-portal.example/en/home");
        }
    }
    
    private void startWeb(String url)
    {
        DebugLog.debug("url", "url" + url);
        // Opens the page with an ACTION_VIEW intent, so whichever app handles the link shows it
        // outside this screen.
        if (url != null)
        {
            Intent i = new Intent();
            i.setAction(Intent.ACTION_VIEW);
            Uri contentUrl = Uri.parse(url);
            i.setData(contentUrl);
            startActivity(i);
        }
    }
    
    public void updatePassword()
    {
        // Unlike updateNewPassword, the input is not trimmed here, so leading or trailing
        // characters count toward the 6 to 12 length.
        String newPsd = newPasswordEdt.getText().toString();
        String rePsd = rePasswordEdt.getText().toString();
        if (checkSetPasswordOk(newPsd, rePsd))
        {
            // The parent is shown first and then gets the PIN and the modified flag. Nothing is
            // sent to the server on this path.
            addProfileFragment.clearFragment();
            addProfileFragment.showParentView();
            addProfileFragment.setProfilePin(newPsd);
            addProfileFragment.setModiPin(true);
        }
        
    }
    
    public void updateNewPassword()
    {
        // All three values are trimmed before they are checked and sent.
        String oldPsd = oldPasswordEdt.getText().toString().trim();
        String newPsd = newPasswordEdt.getText().toString().trim();
        String rePsd = rePasswordEdt.getText().toString().trim();
        if (checkPasswordOk(oldPsd, newPsd, rePsd))
        {
            // Stored before the request because the success callback receives only a return code
            // and reads the PIN from here.
            pendingPin = newPsd;
            // 超级用户
            if (multiProfile.isSuper())
            {
                profileController.updatePassWord(oldPsd, newPsd, rePsd);
            }
            else
            {
                profileController.updatePassWord(oldPsd, newPsd, rePsd);
            }
        }
    }
    
    /**
     * The dialog is shown and the parent view is restored at once, without waiting for the dialog
     * to be dismissed.
     */
    public void onChangePasswordSuccess()
    {
        DialogUtil.createPromptDialog(getActivity(), R.string.save_ok).show();
        addProfileFragment.clearFragment();
        addProfileFragment.showParentView();
    }
    
    /**
     * Returns false and shows one prompt on the first failed check. Example: "12345" and "12345"
     * match but are 5 long, so the 6 to 12 prompt is shown. "123456" and "123457" do not match, so
     * the repeated field is cleared. An empty field in either gives the empty-password prompt.
     */
    public boolean checkSetPasswordOk(String newPsd, String rePsd)
    {
        boolean result = true;
        if (!"".equals(newPsd) && !"".equals(rePsd))
        {
            if (!rePsd.equals(newPsd))
            {
                DialogUtil.createPromptDialog(getActivity(), getString(R.string.no_match_password))
                        .show();
                rePasswordEdt.setText("");
                result = false;
            }
            else if (newPsd.length() < 6 || newPsd.length() > 12)
            {
                DialogUtil.createPromptDialog(getActivity(),
                        R.string.profile_new_twelve).show();
                result = false;
            }
        }
        else
        {
            DialogUtil.createPromptDialog(getActivity(), getString(R.string.empty_password))
                    .show();
            result = false;
        }
        
        return result;
    }
    
    /**
     * Same rules as checkSetPasswordOk, except that the old PIN must also be non-empty and an
     * empty field shows the profile-specific empty prompt. The old PIN itself is not compared with
     * anything here.
     */
    public boolean checkPasswordOk(String oldPsd, String newPsd, String rePsd)
    {
        boolean result = true;
        if (!"".equals(newPsd) && !"".equals(rePsd) && !"".equals(oldPsd))
        {
            // 检验数据不通过
            if (!rePsd.equals(newPsd))
            {
                DialogUtil.createPromptDialog(getActivity(), getString(R.string.no_match_password))
                        .show();
                rePasswordEdt.setText("");
                result = false;
            }
            else if (newPsd.length() < 6 || newPsd.length() > 12)
            {
                DialogUtil.createPromptDialog(getActivity(),
                        R.string.profile_new_twelve).show();
                result = false;
            }
        }
        else
        {
            DialogUtil.createPromptDialog(getActivity(),
                    getString(R.string.profile_empty_password)).show();
            result = false;
        }
        
        return result;
        
    }
    
    @Override
    public void onDestroy()
    {
        DebugLog.info(TAG, "onDestroy--->");
        super.onDestroy();
    }
    
    @Override
    public void onDestroyView()
    {
        DebugLog.info(TAG, "onDestroyView--->");
        super.onDestroyView();
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        // Observed only between resume and stop, so a back press closes this screen only while it
        // is running.
        App.getContext().getOnBackPressedObservable().addObserver(this);
    }
    
    @Override
    public void onStop()
    {
        super.onStop();
        App.getContext().getOnBackPressedObservable().deleteObserver(this);
    }
    
    /**
     * Returns to the parent without saving or sending anything, the same as the back button.
     */
    @Override
    public void update(Observable observable, Object object)
    {
        if (parentFragment != null)
        {
            addProfileFragment.clearFragment();
            addProfileFragment.showParentView();
        }
    }
    
}

/*
 * Lets the user choose between two app languages, Farsi at row 0 and English at row 1, and applies
 * the choice on the server before restarting the app. init reads the current language code and
 * preselects its row; row taps only update selectedIndex and selectedLanguage. On phones the title
 * back button commits the choice, while on tablets a separate commit button does and back just
 * closes. changeLanguage sends the request only when the choice differs and a subscriber id
 * exists; the success callback saves the code, clears caches and relaunches the login screen.
 */
package com.huawei.phone.mqm.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.controller.base.SettingLanguageUtil;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.more.account.AccountController;
import com.huawei.ott.controller.more.account.AccountControllerInterface;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.LanguageType;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.mem.node.VivacomSubscriber;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.BaseActivity;
import com.huawei.phone.mqm.App;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.login.LoginActivity;
import com.huawei.phone.mqm.profile.AbstractAccountCallback;
import com.huawei.phone.mqm.settings.adapter.SettingsItemAdapter;
import com.huawei.phone.mqm.utils.BlockedProgressDialog;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.huawei.phone.mqm.utils.ToastUtil;
import com.cylara.R;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;

public class SettingsLanguageActivity extends BaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener
{
    private static final String TAG = "SettingsLanguageActivity";
    @InjectView(R.id.settings_title_btn)
    TextView titleIcon;

    @InjectView(R.id.settings_title)
    TextView titleTv;
    
    @InjectView(R.id.settings_commit)
    TextView commitTv;

    @InjectView(R.id.settings_language_list)
    ListView languageList;
    
    @InjectView(R.id.settings_language_title)
    RelativeLayout titleLayout;

    private SettingsItemAdapter adapter;

    /**
     * Language code at start; a commit sends a request only when the selection differs from it.
     */
    private String curLanguage = "";

    /**
     * Stays -1 when the current code is neither "en" nor "fa", leaving no row preselected.
     */
    private int selectedIndex = -1;

    /**
     * Starts equal to curLanguage, so committing without a tap just closes the screen.
     */
    private String selectedLanguage;

    AccountControllerInterface controller;

    protected SessionService sessionService = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (!Settings.isTablet())
        {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        setContentView(R.layout.settings_language_layout);
        DebugLog.debug(TAG, "onCreate()---------");
        init();
    }

    private void init()
    {
        DebugLog.debug(TAG, "init()---------");
        titleTv.setText(getResources().getString(R.string.language));
        bindListener();
        sessionService = SessionService.getInstance();
        List<String> strList = new ArrayList<String>();
        // Insertion order fixes the mapping used in init and onItemClick: index 0 is "fa", index 1
        // is "en".
        strList.add(this.getResources().getString(
                R.string.settings_farsi));
        strList.add(this.getResources().getString(
                R.string.settings_english));
        adapter = new SettingsItemAdapter(this);
        adapter.setOwnerListView(languageList);
        adapter.setList(strList);
        curLanguage = SettingLanguageUtil.getLanguage();
        DebugLog.debug(TAG, "curLanguage = " + curLanguage);

        selectedLanguage = curLanguage;
        if ("en".equals(curLanguage))
        {
            adapter.setIndex(1);
            selectedIndex = 1;// second
        }
        else if ("fa".equals(curLanguage))
        {
            adapter.setIndex(0);
            selectedIndex = 0;// first
        }
        languageList.setAdapter(adapter);
        // Each callback first dismisses the blocking progress dialog that changeLanguage opened.
        controller = new AccountController(this,
                new AbstractAccountCallback()
                {
                    @Override
                    public void changeLanguageSucceed()
                    {
                        DebugLog.debug(TAG, "changeLanguageSucceed()---------");
                        BlockedProgressDialog.dismissProgress();
                        // Clears the app's temporary map before reloading so data from the old
                        // language is not kept.
                        App.getContext().setTempMap(null);
                        reloadApp(selectedLanguage);
                    }

                    @Override
                    public void changeLanguageFailed(int errorType,
                            ErrorStringNode node)
                    {
                        DebugLog.debug(TAG, "changeLanguageFailed()---------");
                        BlockedProgressDialog.dismissProgress();
                        DialogUtil.showErrorDialog(SettingsLanguageActivity.this, node);
                    }

                    @Override
                    public void onException(int errorId)
                    {
                        DebugLog.debug(TAG, "onException()---errorId = "
                                + errorId);
                        BlockedProgressDialog.dismissProgress();
                        // After dismissal, the base callback's own exception handling runs.
                        super.onException(errorId);
                    }
                });
    }

    private void bindListener()
    {
        titleIcon.setOnClickListener(this);
        languageList.setOnItemClickListener(this);
        // The commit button is hidden unless on a tablet, where it becomes the way to apply a
        // choice.
        if (Settings.isTablet())
        {
            commitTv.setVisibility(View.VISIBLE);
            commitTv.setOnClickListener(this);
        }
    }

    /**
     * Any code other than "en" saves "fa". The login screen starts with NEW_TASK and CLEAR_TOP and
     * a SWITCH_LANGUAGE login type, then a broadcast tells other receivers that the language
     * changed before this screen finishes.
     */
    private void reloadApp(String lanString)
    {
        DebugLog.debug(TAG, "lanString = " + lanString);
        if ("en".equals(lanString))
        {
            SettingLanguageUtil.setAndSaveAppLanguage("en");
        }
        else
        {
            SettingLanguageUtil.setAndSaveAppLanguage("fa");
        }
        ((App) SessionService.getAppContext()).clearCache();
        Intent i = new Intent(SettingsLanguageActivity.this, LoginActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("LOGIN_TYPE", LoginActivity.LoginType.SWITCH_LANGUAGE.getValue());
        startActivity(i);
        SessionService.getAppContext().sendBroadcast(
                new Intent("com.mqm.swtichlanguage"));
        finish();
    }

    @Override
    public void onClick(View v)
    {
        // On phones back means commit; on tablets it leaves without sending anything.
        if (v.getId() == R.id.settings_title_btn)
        {
            if (!Settings.isTablet())
            {
                changeLanguage();
            }
            else
            {
                SettingsLanguageActivity.this.finish();
            }
        }
        else if (v.getId() == R.id.settings_commit && Settings.isTablet())
        {
            changeLanguage();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id)
    {
        DebugLog.debug(TAG, "onItemClick() ,position = " + position);
        // Tapping the already selected row does nothing; otherwise the new row is marked and the
        // old one cleared.
        if (selectedIndex != position)
        {
            adapter.setSelected(position);
            adapter.setNone(selectedIndex);
            selectedIndex = position;
            // Only rows 0 and 1 change selectedLanguage, matching the two list entries.
            if (position == 1)
            {
                selectedLanguage = "en";
            }
            else if (position == 0)
            {
                selectedLanguage = "fa";
            }
        }
    }

    private void changeLanguage()
    {
        DebugLog.debug(TAG, "changeLanguage()++++++++++++");
        // An unchanged or null choice closes the screen without a request.
        if (selectedLanguage != null && !selectedLanguage.equals(curLanguage))
        {
            DebugLog.debug(TAG, "selectedLanguage = " + selectedLanguage);
            // Without a profile or subscriber id a toast is shown and the screen stays open.
            if (null == SessionService.getProfile()
                    || null == SessionService.getProfile().getSubscriberId())
            {
                DebugLog
                        .error(TAG,
                                "null == SessionService.getProfile() || null == SessionService.getProfile().getSubscriberId()");
                ToastUtil.showToast(SettingsLanguageActivity.this, getResources()
                        .getString(R.string.settings_data_error));
            }
            else
            {
                BlockedProgressDialog.showProgress(this);
                if (null != selectedLanguage && "en".equals(selectedLanguage))
                {
                    controller.changeLanguage(LanguageType.ENGLISH);
                }
                else if (null != selectedLanguage
                        && "fa".equals(selectedLanguage))
                {
                    // Farsi is sent as LanguageType.LOCALE, English as LanguageType.ENGLISH.
                    controller.changeLanguage(LanguageType.LOCALE);
                }
            }
        }
        else
        {
            finish();
        }
    }
    
    @Override
    protected void onDestroy()
    {
        // Cancels the controller's pending requests before teardown.
        if (null != controller)
        {
            controller.cancelAllTask();
        }
        DebugLog.debug(TAG, "onDestroy()++++++++++++");
        super.onDestroy();
    }

    /**
     * Required by the inherited interface; profile and subscriber lists are not used here.
     */
    @Override
    public void getAllProfile(List<MultiProfile> profileList)
    {
        
    }

    @Override
    public void getAllSubscriber(List<VivacomSubscriber> subscriberList)
    {
        
    }
}

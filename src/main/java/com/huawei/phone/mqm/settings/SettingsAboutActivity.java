/*
 * Builds the About screen, which shows a version line, a build date, an about text carrying a call
 * number, and a title button that closes the screen. The version line is a string resource
 * followed by two spaces and App.getVersionName(). The date comes from App.getVersionCode().
 * phoneNumber stays null unless a session and its CustomConfig both exist. Even then the number
 * comes from CallNumberUtil.getCallNum(), not from cfg.
 */
package com.huawei.phone.mqm.settings;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.huawei.ott.controller.errorcode.CallNumberUtil;
import com.huawei.ott.model.http.Session;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.CustomConfig;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.mem.node.VivacomSubscriber;
import com.huawei.ott.utils.DateCalendarUtils;
import com.huawei.phone.base.BaseActivity;
import com.huawei.phone.mqm.App;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.utils.LayoutUtil;
import com.huawei.phone.mqm.utils.LocalizationUtil;
import com.cylara.R;

import java.util.Date;
import java.util.List;

import roboguice.inject.InjectView;

public class SettingsAboutActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.settings_title)
    TextView titleTv;

    @InjectView(R.id.about_content)
    TextView aboutContent;

    @InjectView(R.id.settings_title_btn)
    TextView titleIcon;

    @InjectView(R.id.settings_version)
    TextView versionTv;

    @InjectView(R.id.settings_date)
    TextView dateTv;

    private Session session;
    private String phoneNumber = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!Settings.isTablet()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        setContentView(R.layout.settings_about_layout);

        session = SessionService.getInstance().getSession();
        if (session != null) {
            CustomConfig cfg = session.getCustomConfig();
            if (cfg != null) {
                phoneNumber = CallNumberUtil.getCallNum();
            }
        }

        titleTv.setText(getResources().getString(R.string.settings_about_us));

        String aboutText1=getResources().getString(R.string.settings_about1);
        
        
        
        versionTv.setText(aboutText1 + "  " + App.getVersionName());
        
        // The version code encodes the build date as yyyyMMdd
        String dateText = String.valueOf(App.getVersionCode());
        // parseDate is used only in the right-to-left branch. The left-to-right branch reformats
        // the raw string directly, moving day first and year last.
        Date parseDate = DateCalendarUtils.getParseDate("yyyyMMdd", dateText);
        if (LayoutUtil.isRTL()) {
            // Right-to-left layouts get year-first slashes, converted through the app language
            // rather than plain digits.
            dateText = LocalizationUtil.convertDateByAppLanguage("yyyy/MM/dd", parseDate);
        } else {
            dateText = DateCalendarUtils.convertStringFormatToFormat(dateText, "yyyyMMdd", "dd/MM/yyyy");
        }
        dateTv.setText(dateText);
        // If no session or config was found, phoneNumber is passed to String.format as null.
        aboutContent.setText(String.format(getResources().getString(R.string.settings_about_us_content), phoneNumber));
        titleIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the title button is registered with this listener, so any other view id is ignored.
        if (v.getId()==R.id.settings_title_btn){
            finish();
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

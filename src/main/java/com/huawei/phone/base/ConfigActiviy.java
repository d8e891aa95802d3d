/*
 * Settings screen that loads the stored ConfigParam into its fields on create and writes them back
 * when Save is pressed. initView fills the primary and spare EDS addresses, sets the switch from
 * the HTTPS flag, and shows the app's version name and code. saveConfig reads the same widgets
 * back and persists the config, and then the screen closes. Both buttons finish the activity, but
 * only Save writes anything. The profile listener callbacks required by BaseActivity are left
 * empty.
 */
package com.huawei.phone.base;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.mem.node.VivacomSubscriber;
import com.huawei.phone.mqm.App;
import com.huawei.phone.mqm.utils.ConfigParam;
import com.huawei.phone.mqm.utils.SlipButton;
import com.cylara.R;

import java.util.List;

import roboguice.inject.InjectView;

public class ConfigActiviy extends BaseActivity implements android.view.View.OnClickListener {

    /**
     * RoboGuice injects these views when setContentView runs in onCreate, so they are null before
     * that call.
     */
    @InjectView(R.id.back_btn)
    private Button backBtn;
    @InjectView(R.id.cfg_save_btn)
    private Button saveBtn;
    @InjectView(R.id.cfg_eds)
    private EditText edsEdit;
    @InjectView(R.id.cfg_spare_eds)
    private EditText cfgSpareEds;
    /**
     * Holds the use-HTTPS flag: initView reads it and saveConfig writes it.
     */
    @InjectView(R.id.config_log_switch)
    private SlipButton logSwitch;
    @InjectView(R.id.version_name_text)
    private TextView versionName;
    @InjectView(R.id.version_code_text)
    private TextView versionCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config);
        backBtn.setOnClickListener(this);
        saveBtn.setOnClickListener(this);

        initView();
    }

    private void initView() {
        ConfigParam config = ConfigParam.getConfig(SessionService.getAppContext());
        String version = App.getVersionCode()+"";
        edsEdit.setText(config.getEdsIp());
        cfgSpareEds.setText(config.getSpareEdsIp());
        logSwitch.setChecked(config.isUseHttps());
        versionName.setText(App.getVersionName());
        versionCode.setText(version);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.cfg_save_btn:
                saveConfig();
                this.finish();
                break;
            default:
                break;
        }

    }

    private void saveConfig() {
        ConfigParam config = ConfigParam.getConfig(SessionService.getAppContext());
        // Text is saved exactly as typed; an empty field is stored as an empty string.
        config.setEdsIp(edsEdit.getText().toString());
        config.setSpareEdsIp(cfgSpareEds.getText().toString());
        config.setUseHttps(logSwitch.isChecked());
        config.persist(getApplicationContext());
    }

    @Override
    public void getAllProfile(List<MultiProfile> allProfiles) {
    }

    @Override
    public void getAllSubscriber(List<VivacomSubscriber> profileStatusList) {
    }
}

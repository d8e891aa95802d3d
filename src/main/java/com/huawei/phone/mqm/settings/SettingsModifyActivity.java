/*
 * Edits the display name of one device and returns the outcome to the screen that started it.
 * onCreate reads the device id, current name and MAC from the launching Intent, fills the text
 * field with the current name and builds a ModifyDeviceNameController. The controller's callback
 * closes the progress dialog on every outcome. A user action calls changeName, which sends the
 * request. On success the activity sets result CHANGE_NAME_CODE with the device id and finishes;
 * on failure it shows the server message and stays open. On phones the title button submits, while
 * on tablets a separate commit button submits and the title button only closes the screen.
 */
package com.huawei.phone.mqm.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.profile.SharedPreferenceUtil;
import com.huawei.ott.controller.right.modifydevicename.ModifyDeviceCallback;
import com.huawei.ott.controller.right.modifydevicename.ModifyDeviceNameController;
import com.huawei.ott.controller.right.modifydevicename.ModifyDeviceNameControllerInterface;
import com.huawei.ott.model.http.HttpUtils;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.mem.node.VivacomSubscriber;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.BaseActivity;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.utils.CancelProgressDialog;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.huawei.phone.mqm.utils.ToastUtil;
import com.cylara.R;

import java.util.List;

import roboguice.inject.InjectView;

public class SettingsModifyActivity extends BaseActivity implements
        View.OnClickListener {
    private static final String TAG = "SettingsModifyActivity";

    /**
     * Result code passed to setResult after a successful rename, together with the extras
     * "isChange" = "1" and the renamed "deviceId".
     */
    public static final int CHANGE_NAME_CODE = 200;

    @InjectView(R.id.settings_title_btn)
    TextView titleIcon;
    @InjectView(R.id.settings_title)
    TextView titleTv;
    @InjectView(R.id.settings_new_name)
    EditText newNameEt;
    @InjectView(R.id.settings_commit)
    TextView commitTv;

    private CancelProgressDialog progressDialog;
    private ModifyDeviceNameControllerInterface controller;
    /**
     * Set by changeName from the text field and read again in the success callback, so the name
     * saved locally is the one that was submitted.
     */
    private String newName;
    private String deviceId;
    /**
     * Taken from the "deviceMac" extra and used only to tell whether the renamed device is this
     * handset.
     */
    private String deviceMac;
    private String perName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!Settings.isTablet()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        setContentView(R.layout.settings_modify_layout);
        titleTv.setText(getResources().getString(
                R.string.settings_modify_device));
        bindListener();
        deviceId = getIntent().getStringExtra("deviceId");
        perName = getIntent().getStringExtra("deviceName");
        deviceMac = getIntent().getStringExtra("deviceMac");
        newNameEt.setText(perName);
        // Places the cursor after the current name; this relies on the "deviceName" extra being
        // present.
        newNameEt.setSelection(perName.length());
        progressDialog = new CancelProgressDialog(this);

        controller = new ModifyDeviceNameController(this,
                new ModifyDeviceCallback() {

                    @Override
                    public void onException(int errorId) {
                        DebugLog.debug(TAG, "errorId = " + errorId);
                        dismissProgressDialog();
                    }

                    @Override
                    public void modifyDeviceNameSucceed() {
                        dismissProgressDialog();
                        // 返回前更新当前设备标题名称
                        String mac = HttpUtils.getOttDeviceId(SettingsModifyActivity.this);
                        // The locally cached device name is overwritten only when the renamed
                        // device is this handset, judged by comparing its OTT device id with the
                        // MAC extra.
                        if (mac.equals(deviceMac)) {
                            SharedPreferenceUtil.getInstance().saveDeviceName(newName);
                            DebugLog.debug(TAG, "this is current device.");
                        }
                        Intent intent = new Intent();
                        intent.putExtra("isChange", "1");
                        intent.putExtra("deviceId", deviceId);
                        setResult(CHANGE_NAME_CODE, intent);
                        finish();
                    }

                    @Override
                    public void modifyDeviceNameFailed(int errorType, ErrorStringNode errObj) {
                        DebugLog.debug(TAG,
                                "ErrorCode = " + errObj.getErrorCode());
                        ToastUtil.showToast(getApplicationContext(),
                                errObj.getErrorMessage());
                        dismissProgressDialog();
                    }
                });
    }

    private void bindListener() {
        titleIcon.setOnClickListener(this);
        // The commit button is made visible and clickable only on tablets; phones submit through
        // the title button instead.
        if (Settings.isTablet()) {
            commitTv.setVisibility(View.VISIBLE);
            commitTv.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.settings_title_btn:
            if (!Settings.isTablet()) {
                changeName();
            } else {
                finish();
            }
            break;
        case R.id.settings_commit:
            if (Settings.isTablet()) {
                changeName();
            }
            break;
        default:
            break;
        }
    }

    private void changeName() {
        newName = newNameEt.getText().toString();
        // Only null and the empty string count as empty, so a name made only of spaces is sent as
        // is.
        if (!isEmpty(newName)) {
            DebugLog.debug(TAG, "newName = " + newName);
            // Without a "deviceId" extra nothing is sent and no progress dialog appears.
            if (null != deviceId) {
                controller.modifyDeviceName(deviceId, newName);
                // The dialog is shown after the request is issued; each of the three callback
                // paths dismisses it.
                showProgressDialog();
            }
        } else {
            DialogUtil.createPromptDialog(this, R.string.settings_device_empty)
                    .show();
            DebugLog.debug(TAG, "device name is empty.");
        }
    }

    private void showProgressDialog() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private boolean isEmpty(String name) {
        return name == null || "".equals(name) ? true : false;
    }

    @Override
    public void getAllProfile(List<MultiProfile> allProfiles) {
    }

    @Override
    public void getAllSubscriber(List<VivacomSubscriber> allSubscriber) {
    }

    @Override
    protected void onDestroy() {
        // Pending controller tasks are cancelled before super.onDestroy runs.
        if (controller != null) {
            controller.cancelAllTask();
        }
        super.onDestroy();
    }
}

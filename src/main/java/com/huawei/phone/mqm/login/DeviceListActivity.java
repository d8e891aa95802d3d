/*
 * Shows the devices bound to the account passed in the launching intent and lets the user replace
 * one with the current device. onCreate reads the account id, attaches an adapter and asks the
 * controller for the device list, sending the terminal type of this device. The controller answers
 * through the callback methods. The activity keeps the same list instance it hands to the adapter,
 * so a clicked position maps to the device shown in that row. A row click opens a reused confirm
 * dialog whose OK calls replaceDevice; success returns result code 1 and closes the screen.
 */
package com.huawei.phone.mqm.login;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.login.DeviceListCallbackInterface;
import com.huawei.ott.controller.login.DeviceListController;
import com.huawei.ott.model.mem.node.Device;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.mem.node.VivacomSubscriber;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.BaseActivity;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.huawei.phone.mqm.utils.ToastUtil;
import com.cylara.R;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * displays all bound device relate to current user.
 *
 * user can replace one of them with the current device.
 */
public class DeviceListActivity extends BaseActivity implements View.OnClickListener,
        DeviceListCallbackInterface, AdapterView.OnItemClickListener {

    private static final String TAG = "DeviceListActivity";

    /**
     * Intent extra key for the account id, which is sent with both the list request and the
     * replace request.
     */
    public static final String EXTRS_NAME = "account";

    private DeviceListController deviceListController;

    @InjectView(R.id.device_list)
    private ListView deviceListView;

    private DeviceAdapter deviceAdapter;

    private List<Device> deviceList;

    private String userId;

    /**
     * Id of the most recently clicked device. The confirm dialog reads this field when OK is
     * pressed, not when the dialog is built.
     */
    private String deviceId;

    private Dialog backDialog;

    /**
     * Set from the latest successful list response: true when that response held at least one
     * device.
     */
    Boolean hasValidDevice = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_device_list);

        loadUserId();
        // Starts empty; the adapter holds no list until the first response arrives, so no rows
        // show in the meantime.
        deviceList = new ArrayList<Device>();
        deviceListView.setAdapter(getDeviceAdapter());
        deviceListController = new DeviceListController(this, this);
        getDeviceList();
        deviceListView.setOnItemClickListener(this);

        // The cancel view has the same id in both layouts, but it is a TextView on tablets and a
        // LinearLayout on phones. The cast therefore follows the device kind, and both views route
        // to onClick.
        if (Settings.isTablet()) {
            TextView tabletDeviceCancel = (TextView) findViewById(R.id.device_cancel);
            tabletDeviceCancel.setOnClickListener(this);
        } else {
            LinearLayout deviceCancel = (LinearLayout) findViewById(R.id.device_cancel);
            deviceCancel.setOnClickListener(this);
        }

    }

    /**
     * get user id
     */
    private void loadUserId() {
        userId = getIntent().getStringExtra(EXTRS_NAME);
        if (TextUtils.isEmpty(userId)) {
            finish();
        }
    }

    /**
     * get all bound device list   请求设备列表请求
     */
    private void getDeviceList() {
        // The terminal type sent with the request follows the device kind: AndroidPad on tablets,
        // AndroidPhone otherwise.
        String terminalType = "AndroidPhone";
        if (Settings.isTablet()) {
            terminalType = "AndroidPad";
        }

        deviceListController.getDeviceList(userId, terminalType);
    }

    private DeviceAdapter getDeviceAdapter() {
        // Created once; later calls return the same adapter, so onCreate and the list callback
        // share one instance.
        if (deviceAdapter == null) {
            deviceAdapter = new DeviceAdapter(this);
        }
        return deviceAdapter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the controller's pending tasks when the screen is destroyed.
        deviceListController.cancelAllTask();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.device_cancel:
                finish();
                break;

            default:
                break;
        }
    }

    // ------------------- override methods from DeviceListCallbackInterface----------------------------------------------------------

    @Override
    public void onGetDeviceListSuccess(List<Device> deviceList) {
        DebugLog.info(TAG, "onGetDeviceLisSuccess--->");
        // A null list leaves the current rows and hasValidDevice unchanged; an empty list clears
        // the rows.
        if (deviceList != null) {
            DebugLog.info(TAG, "onGetDeviceLisSuccess--->list.size=" + deviceList.size());
            hasValidDevice = !deviceList.isEmpty();
            this.deviceList = deviceList;
            getDeviceAdapter().setDeviceList(this.deviceList);
        }
    }

    @Override
    public void onReplaceDeviceSuccess() {
        DebugLog.info(TAG, "DeviceListActivityonReplaceDeviceSuccess--->");
        // Result code 1 tells the launching activity that a device was replaced.
        setResult(1);
        finish();
    }

    @Override
    public void onReplaceDeviceFailed(ErrorStringNode error) {
        DebugLog.info(TAG, "DeviceListActivityonReplaceDeviceFailed--->");
        ToastUtil.showToast(this, "" + error.getErrorMessage());
    }



    @Override
    public void onGetDeviceListFailed(ErrorStringNode errorNode) {
        // A list failure shows an error dialog, while a replace failure only shows a toast.
        DialogUtil.showErrorDialog(this, errorNode);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the activity's list, which is the same instance the adapter renders, because the
        // adapter's getItem returns null.
        deviceId = deviceList.get(position).getId();
        // The confirm dialog is built on the first click and kept. Later clicks show it if it is
        // hidden, or dismiss it if it is already showing.
        if (backDialog == null) {

            backDialog = DialogUtil.createOkAndCancelDialog(this, R.string.sso_replace_device,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // An empty id skips the replace call and only logs.
                            if (!TextUtils.isEmpty(deviceId)) {
                                deviceListController.replaceDevice(userId, deviceId);
                            } else {
                                DebugLog.info(TAG, "no device id");
                            }

                        }
                    });
            backDialog.show();
        } else {
            if (!backDialog.isShowing()) {
                backDialog.show();
            } else {
                backDialog.dismiss();
            }
        }
    }

    /**
     * Required by the callback interface; this screen takes no action for these callbacks.
     */
    @Override
    public void onDeviceListException(final int errorId) {

    }

    @Override
    public void getAllProfile(List<MultiProfile> profileList) {

    }

    @Override
    public void getAllSubscriber(List<VivacomSubscriber> subscriberList) {

    }

}

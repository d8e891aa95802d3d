/*
 * Lets the user choose how long a parental-control PIN session lasts, from five fixed list
 * choices: 0, 10, 30, 60 and 120 minutes. init builds the list labels, and getCurPin then marks
 * the row matching the session value held by App, recording it as both curPin and selectedIndex.
 * Tapping a row only moves the highlight. The change is sent through PinSessionController when the
 * user confirms, by the title button on phones or the commit button on tablets, and only if the
 * selection differs from curPin. On success the new value is stored in App, any running PIN
 * countdown is cancelled, PIN entry is required again and CHANGE_PIN_RESULT_CODE is returned.
 */
package com.huawei.phone.mqm.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.right.parentcontrol.PinSessionCallBack;
import com.huawei.ott.controller.right.parentcontrol.PinSessionController;
import com.huawei.ott.controller.right.parentcontrol.PinSessionControllerInterface;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.mem.node.VivacomSubscriber;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.BaseActivity;
import com.huawei.phone.mqm.App;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.right.util.PinSessionCountDownTimer;
import com.huawei.phone.mqm.settings.adapter.SettingsItemAdapter;
import com.huawei.phone.mqm.utils.CancelProgressDialog;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.cylara.R;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;

public class SettingsPinActivity extends BaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener, PinSessionCallBack {
    private static final String TAG = "SettingsPinActivity";
    
    /**
     * Result code set on a successful update together with the extra "isRefresh" = "1".
     */
    public static final int CHANGE_PIN_RESULT_CODE = 401;
    
    @InjectView(R.id.settings_title_btn)
    TextView titleIcon;
    @InjectView(R.id.settings_title)
    TextView titleTv;
    @InjectView(R.id.settings_pin_list)
    ListView pinList;
    @InjectView(R.id.settings_commit)
    TextView commitTv;
    
    private CancelProgressDialog progressDialog;
    private SettingsItemAdapter adapter;
    
    /**
     * Row currently highlighted; -1 until getCurPin or a tap sets it.
     */
    private int selectedIndex = -1;

    /**
     * Row matching the stored session value at startup. It is compared with selectedIndex to
     * decide whether the user changed anything.
     */
    private int curPin = -1;
    
    /**
     * Value sent by updatePinSession and written to App in updateSubscriberExSuccess.
     */
    private String newPin;
    
    private PinSessionControllerInterface pinController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!Settings.isTablet()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        setContentView(R.layout.settings_pin_layout);
        bindListener();
        init();
    }
    
    private void init(){
        titleTv.setText(getResources().getString(R.string.settings_pin_session));
        progressDialog = new CancelProgressDialog(this);
        pinController = new PinSessionController(this, this);
        
        List<String> strList = new ArrayList<String>();
        // Row order fixes the index-to-value mapping used by getCurPin and updatePinSession: index
        // 0 is "0", 1 is "10", 2 is "30", 3 is "60" and 4 is "120".
        strList.add("0" + " " + getResources().getString(R.string.settings_pin_min));
        strList.add("10" + " " + getResources().getString(R.string.settings_pin_mins));
        strList.add("30" + " " +  getResources().getString(R.string.settings_pin_mins));
        strList.add("60" + " " +  getResources().getString(R.string.settings_pin_mins));
        strList.add("120" + " " +  getResources().getString(R.string.settings_pin_mins));
        adapter = new SettingsItemAdapter(this);
        adapter.setOwnerListView(pinList);
        adapter.setList(strList);

        // The adapter is attached to the list only inside getCurPin, after the starting row has
        // been marked.
        getCurPin(App.getContext().getPinSession());
    }
    
    private void bindListener(){
        pinList.setOnItemClickListener(this);
        titleIcon.setOnClickListener(this);
        if (Settings.isTablet()) {
            commitTv.setVisibility(View.VISIBLE);
            commitTv.setOnClickListener(this);
        }
    }

    private void getCurPin(String pin) {
        // null, "" and "0" all select row 0. A non-empty value outside the listed ones, such as
        // "45", marks no row and leaves curPin and selectedIndex at -1.
        if (!"0".equals(pin) && (null !=pin) && !"".equals(pin)) {
            if("10".equals(pin)) {
                adapter.setIndex(1);
                curPin = 1;
            }else if("30".equals(pin)) {
                adapter.setIndex(2);
                curPin = 2;
            }else if("60".equals(pin)) {
                adapter.setIndex(3);
                curPin = 3;
            }else if("120".equals(pin)) {
                adapter.setIndex(4);
                curPin = 4;
            }
        }else  {
            adapter.setIndex(0);
            curPin = 0;
        }
        // Starting with the selection equal to curPin means confirming without a tap counts as no
        // change.
        selectedIndex = curPin;
        pinList.setAdapter(adapter);
    }
    
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.settings_title_btn){
            if (!Settings.isTablet()) {
                // On phones the title button doubles as submit: it saves when the selection
                // changed and otherwise just closes the screen.
                if ((selectedIndex > -1) && (selectedIndex != curPin)) {
                    updatePinSession(selectedIndex);
                } else {
                    finish();
                }  
            }else if (Settings.isTablet()) {
                finish();
            }
        }
        if(v.getId() == R.id.settings_commit){
            if (Settings.isTablet()) {
                // On tablets, pressing commit with nothing selected (-1) does nothing; with the
                // unchanged row selected it just closes the screen.
                if ((selectedIndex > -1) && (selectedIndex != curPin)) {
                    updatePinSession(selectedIndex);
                }else if ((selectedIndex > -1) && (selectedIndex == curPin)) {
                    finish();
                }
            }
        }
    }

    /**
     * Indices outside 0 to 4 send nothing and leave newPin as it was.
     */
    private void updatePinSession(int index) {
        DebugLog.debug(TAG, "updatePinSession  index = " + index);
        if (0 == index) {
            pinController.updateSubscriberEx("0");
            showProgressDialog();
            newPin = "0";
        } else if (1 == index) {
            pinController.updateSubscriberEx("10");
            showProgressDialog();
            newPin = "10";
        } else if (2 == index) {
            pinController.updateSubscriberEx("30");
            showProgressDialog();
            newPin = "30";
        } else if (3 == index) {
            pinController.updateSubscriberEx("60");
            showProgressDialog();
            newPin = "60";
        } else if (4 == index) {
            pinController.updateSubscriberEx("120");
            showProgressDialog();
            newPin = "120";
        } 
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        DebugLog.debug(TAG, "position = " + position);
        // Tapping the row that is already selected is ignored. Otherwise the new row is
        // highlighted and the previous one cleared, and only then does selectedIndex move.
        if (selectedIndex != position) {
            adapter.setSelected(position);
            adapter.setNone(selectedIndex);
            selectedIndex = position;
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

    @Override
    public void querySubscriberExSuccess(String pinStr) {
        DebugLog.debug(TAG, "querySubscriberExSuccess,pinStr = " + pinStr);
        dismissProgressDialog();
    }

    @Override
    public void querySubscriberExFailed(ErrorStringNode errorNode) {
        DialogUtil.showErrorDialog(this, errorNode);
        dismissProgressDialog();
    }

    @Override
    public void updateSubscriberExSuccess() {
        DebugLog.debug(TAG, "updateSubscriberExSuccess");
        dismissProgressDialog();
        App.getContext().setPinSession(newPin);
        
        // Any running PIN session countdown is cancelled and removed from App, and the need-input
        // flag is set, so timing from the old session is dropped.
        PinSessionCountDownTimer countDownTimer = App.getContext().getPinSessionCountDownTimer();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            App.getContext().setPinSessionCountDownTimer(null);
        }
        App.getContext().setNeedInputPinCode(true);
        Intent intent = new Intent();
        intent.putExtra("isRefresh", "1");
        setResult(CHANGE_PIN_RESULT_CODE, intent);
        finish();
    }

    @Override
    public void updateSubscriberExFailed(ErrorStringNode errorNode) {
        DialogUtil.showErrorDialog(this, errorNode);
        dismissProgressDialog();
    }

    @Override
    public void onException(String msg) {
        // A non-null message is only logged; the dialog is dismissed either way and the screen
        // stays open.
        if(null != msg)
            DebugLog.debug(TAG, msg);
        dismissProgressDialog();
    }

    @Override
    public void getAllProfile(List<MultiProfile> allProfiles) {
    }

    @Override
    public void getAllSubscriber(List<VivacomSubscriber> allSubscriber) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending controller tasks are cancelled after super.onDestroy has run.
        if(pinController != null) {
            pinController.cancelAllTask();
        }
        
        DebugLog.debug(TAG, "onDestroy()-------");
    }

}

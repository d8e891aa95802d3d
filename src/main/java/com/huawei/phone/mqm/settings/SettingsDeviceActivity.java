/*
 * Lists the devices in the user's device group and lets the user rename the running device or
 * remove other devices of the group's type. Loading is a chain of callbacks: a device group
 * request for the terminal type arrives in getDeviceGroup, which keeps the first group of type "1"
 * and requests its devices; showDeviceList then orders and numbers them through recognizeData, and
 * setData builds one row each. A confirmed removal calls replaceDevice, and a successful replace
 * or a reported rename restarts the whole chain through getData. groupId, set in getDeviceGroup,
 * must exist before recognizeData and setData run, because both compare it with each device's
 * type.
 */
package com.huawei.phone.mqm.settings;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.right.getdevicegroupbytype.GetDeviceCallbackInterface;
import com.huawei.ott.controller.right.getdevicegroupbytype.GetDeviceGroupByTypeController;
import com.huawei.ott.model.http.HttpUtils;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.Device;
import com.huawei.ott.model.mem.node.DeviceGroup;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.mem.node.VivacomSubscriber;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.BaseActivity;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.utils.CancelProgressDialog;
import com.huawei.phone.mqm.utils.CommonTextUtil;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.huawei.phone.mqm.utils.ToastUtil;
import com.cylara.R;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;

public class SettingsDeviceActivity extends BaseActivity implements View.OnClickListener, GetDeviceCallbackInterface{
    private static final String TAG = "SettingsDeviceActivity";
    
    @InjectView(R.id.settings_title)
    TextView titleTv;
    
    @InjectView(R.id.settings_title_btn)
    TextView titleIcon;
    
    @InjectView(R.id.settings_device_list)
    LinearLayout deviceLayout;
    
    /**
     * Rows in the order recognizeData built them; stays null until a non-empty device list
     * arrives.
     */
    private List<Device> data;
    
    private GetDeviceGroupByTypeController getDeviceController;
    
    /**
     * "AndroidPad" on tablets and "AndroidPhone" otherwise; sent with every device group request.
     */
    private String terminalType;
    
    private CancelProgressDialog progressDialog;
    /**
     * Returned to the caller, with "isRefresh" set to "1", only when the running device's name was
     * changed here.
     */
    public static final int CHANGE_NAME_RESULT_CODE = 301;
    private final static int CHANGE_NAME_REQUEST_CODE = 300;
    /**
     * Id of the first group whose type is "1"; compared with each device's type to decide
     * ordering, numbering and which rows can be deleted.
     */
    private String groupId;
    /**
     * Row index of the device last confirmed for removal; it is only written to the log.
     */
    private int replaceNum;
    private final static String DEVICE_ID = "deviceId";
    /**
     * Session device id, compared with the id the rename screen returns; the empty default keeps
     * the equals call in onActivityResult from running on null when no session exists.
     */
    private String curDeviceId = "";
    /**
     * Physical id of this handset; the row whose physical id matches it is the only one offered a
     * rename link.
     */
    private String curDeviceMac = "";
    /**
     * Owner used for device requests; when it stays null, confirming a removal sends nothing.
     */
    private String userId = null;
    /**
     * Set when the rename screen reports a change to the running device; read when leaving by the
     * title button or the back key.
     */
    private boolean currentDeviceNameChange = false;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Android requires requestWindowFeature before setContentView, so the title bar is dropped
        // first, and only on phones.
        if (!Settings.isTablet())
        {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        setContentView(R.layout.settings_device_layout);
        init();
    }
    
    private void init()
    {
        titleTv.setText(getResources().getString(R.string.settings_manage_device));
        titleIcon.setOnClickListener(this);
        // The extra takes priority; the profile's subscriber id is only a fallback when the extra
        // is missing or empty.
        userId = getIntent().getStringExtra("userId");
        if (TextUtils.isEmpty(userId) && SessionService.getProfile() != null)
        {
            userId = SessionService.getProfile().getSubscriberId();
        }
        if (Settings.isTablet())
        {
            terminalType = "AndroidPad";
        }
        else
        {
            terminalType = "AndroidPhone";    
        }
        if (SessionService.getInstance().getSession() != null)
        {
            curDeviceId = SessionService.getInstance().getSession().getDeviceId();
        }
        curDeviceMac = HttpUtils.getOttDeviceId(SettingsDeviceActivity.this);
        DebugLog.debug(TAG, "curDeviceId = " + curDeviceId);
        DebugLog.debug(TAG, "curDeviceMac = "+ curDeviceMac);
        getDeviceController = new GetDeviceGroupByTypeController(this,this);
        getDeviceController.getDeviceGroupByType(terminalType);
        // The dialog must exist before getData, which shows it right after sending the request.
        progressDialog = new CancelProgressDialog(this);     
        getData();
    }
    
    /**
     * Restarts loading from the group request; the spinner is later dismissed by showDeviceList, a
     * failure callback, onException or getDeviceGroup when no usable group is found.
     */
    private void getData()
    {
        getDeviceController.getDeviceGroupByType(terminalType);
        showProgressDialog();
    }
    
    private void showProgressDialog()
    {
        // Guards keep a second request from stacking another show call and allow dismissal before
        // creation.
        if (progressDialog != null && !progressDialog.isShowing())
        { 
            progressDialog.show();
        }
    }
    
    private void dismissProgressDialog()
    {
        if (progressDialog != null && progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }
    }
    
    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.settings_title_btn)
        {
            DebugLog.debug(TAG, "titleback click");
            // The result is set before finish so the caller receives it; without a name change the
            // caller gets the default result.
            if(currentDeviceNameChange)
            {
                Intent intent = new Intent();
                intent.putExtra("isRefresh", "1");
                SettingsDeviceActivity.this.setResult(CHANGE_NAME_RESULT_CODE, intent);
            }
            SettingsDeviceActivity.this.finish();
        }       
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean handled = false;
        // Only the first event of a held back key acts, so a long press cannot finish twice or set
        // the result twice.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0)
        {
            if(currentDeviceNameChange)
            {
                Intent intent = new Intent();
                intent.putExtra("isRefresh", "1");
                SettingsDeviceActivity.this.setResult(CHANGE_NAME_RESULT_CODE, intent);
            }
            SettingsDeviceActivity.this.finish();
            handled = true;
        }
        else 
        {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }
    
    @Override
    public void showDeviceList(List<Device> deviceList)
    {
        // An empty list leaves the previous rows in place, but the spinner is still dismissed.
        if (!deviceList.isEmpty())
        {
            data = recognizeData(deviceList);
            setData();
        }
        dismissProgressDialog();
    }
    
    @Override
    public void getDeviceListFailed(ErrorStringNode errorNode)
    {
        DialogUtil.showErrorDialog(this, errorNode);
        dismissProgressDialog();
    }
    
    @Override
    public void getDeviceGroup(List<DeviceGroup> deviceGroup)
    {
        if (!deviceGroup.isEmpty())
        {
            // The first group of type "1" wins; later matches are ignored.
            for(DeviceGroup group : deviceGroup)
            {
                if("1".equals(group.getGroupType()))
                {
                    groupId = group.getGroupId();
                    break;
                }
            }
            // With no group of type "1", the device request is never sent and the user sees the
            // no-device toast instead.
            if(groupId != null)
            {
                getDeviceList();
            }
            else
            {
                dismissProgressDialog();
                showErrorToast();
            }
        }
        else
        {
            dismissProgressDialog();
            showErrorToast();
        }
    }
    
    @Override
    public void onReplaceDeviceSuccess()
    {
       // A successful removal reloads groups and devices so the removed row disappears.
       getData();
       DebugLog.debug(TAG, "ReplaceDeviceSuccess,replaceNum = " + replaceNum);
    }

    @Override
    public void onReplaceDeviceFailed(ErrorStringNode errorNode)
    {
        DialogUtil.showErrorDialog(this, errorNode);
        DebugLog.debug(TAG, "onReplaceDeviceFailed");
        dismissProgressDialog();
    }
    
    @Override
    public void logoutSucceed()
    {
        DebugLog.debug(TAG, "logoutSucceed");
    }

    @Override
    public void logoutFailed(int errorType, ErrorStringNode node)
    {
        DialogUtil.showErrorDialog(this, node);
        DebugLog.debug(TAG, "logoutFailed");
    }

    @Override
    public void onException(String msg)
    {
        if (msg != null)
        {
            DebugLog.debug(TAG, msg);
        }
        dismissProgressDialog();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the rename screen's result is handled: code 200 with "isChange" equal to "1"
        // reloads the list.
        if(requestCode == CHANGE_NAME_REQUEST_CODE) 
        {
            if(resultCode == 200)
            {
                if(data.getStringExtra("isChange") != null)
                {
                    if("1".equals(data.getStringExtra("isChange")))
                    {
                        getData();
                        if(data.getStringExtra(DEVICE_ID) != null)
                        {
                            // The returned id is compared with the session device id, not with the
                            // physical id used to pick the rename row.
                            if(curDeviceId.equals(data.getStringExtra(DEVICE_ID))) 
                            {
                                currentDeviceNameChange = true;
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Clears and rebuilds every row from data, so it is called again after each reload rather than
     * patched.
     */
    private void setData()
    {
        deviceLayout.removeAllViews();
        for (int i =0; i < data.size(); i++)
        {
            final Device device = data.get(i);
            // Copied into a final local so the delete listener records this row's index.
            final int num = i;
            View view = LayoutInflater.from(this).inflate(R.layout.settings_device_item_layout, null);
            TextView nameTv = (TextView) view.findViewById(R.id.settings_device_name);
            TextView modifyTv = (TextView) view.findViewById(R.id.settings_device_modify);
            TextView deleteTv = (TextView) view.findViewById(R.id.settings_device_delete);
            TextView isOnlineTv = (TextView) view.findViewById(R.id.settings_device_is_online);
            ImageView modifyArrow=(ImageView)view.findViewById(R.id.modify_arrow);
            // Net effect of the two checks: the running device shows rename and no delete; another
            // device of the group's type keeps its layout's delete and loses rename; any other
            // device loses both. Example: a tablet whose type differs from groupId shows neither
            // link.
            if(device.getPhysicalId().equals(curDeviceMac) || !groupId.equals(device.getType()))
            {
                deleteTv.setVisibility(View.GONE);
                modifyTv.setVisibility(View.VISIBLE);
            }
            if(!device.getPhysicalId().equals(curDeviceMac))
            {
                modifyTv.setVisibility(View.GONE);
                modifyArrow.setVisibility(View.GONE);
            }
            
            // Blank, null or the literal "null" names fall back to the terminal type, which
            // recognizeData may already have numbered, such as "AndroidPhone 2".
            if(!isEmpty(device.getName()))
            {
                nameTv.setText(device.getName());
            }
            else
            {
                nameTv.setText(device.getTerminalType());
            }
            if(device.isOnline())
            {
                isOnlineTv.setText(getResources().getString(R.string.device_on_line));
            }
            else
            {
                isOnlineTv.setText(getResources().getString(R.string.device_off_line));
            }
            modifyTv.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent helpIntent = new Intent(SettingsDeviceActivity.this,SettingsModifyActivity.class);
                    // Without a device id the rename screen opens with no extras.
                    if(device.getId() != null)
                    {
                        helpIntent.putExtra(DEVICE_ID, device.getId());
                        helpIntent.putExtra("deviceName", isEmpty(device.getName()) ? device.getTerminalType() : device.getName());
                        helpIntent.putExtra("deviceMac", device.getPhysicalId());
                        DebugLog.debug(TAG, "deviceId = " + device.getId());
                        DebugLog.debug(TAG, "deviceName = " + (isEmpty(device.getName()) ? device.getTerminalType() : device.getName()));
                        DebugLog.debug(TAG, "deviceMac = " + device.getPhysicalId());
                    }
                    startActivityForResult(helpIntent, CHANGE_NAME_REQUEST_CODE);
                }
            });
            
            deleteTv.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Dialog dialog = DialogUtil.createOkAndCancelDialog(SettingsDeviceActivity.this,R.string.settings_delete_dialog,new DialogInterface.OnClickListener()
                    {

                        @Override
                        public void onClick(DialogInterface dialogInterface, int which)
                        {
                            // The progress dialog only appears when a request is actually sent;
                            // replaceNum is recorded either way.
                            if(userId != null)
                            {
                                getDeviceController.replaceDevice(userId,device.getId());
                                showProgressDialog();
                            }
                            replaceNum = num;
                            DebugLog.debug(TAG, "userid = " + userId + "getId" + device.getId());
                            DebugLog.debug(TAG, "replaceName = "+ device.getName() + " ,terminaltype = " + device.getTerminalType() + " ,replaceNum = " + replaceNum);
                        }
                    });
                    dialog.show();
                }
                
            });
            
            deviceLayout.addView(view);
        }
    }
    
    /**
     * Drops devices without a physical id. Devices whose type differs from groupId get a display
     * name from CommonTextUtil and come first in input order; the rest are bucketed by terminal
     * type hash in a SparseArray, whose buckets come out in ascending key order. A bucket of two
     * or more gets suffixes, so two "AndroidPhone" devices become "AndroidPhone 1" and
     * "AndroidPhone 2", while a lone device keeps its name.
     */
    private List<Device> recognizeData(List<Device> list)
    {
        List<Device> result = new ArrayList<Device>();
        SparseArray<List<Device>> groupList = new SparseArray<List<Device>>();
        for (Device data : list)
        {
            if (! isEmpty(data.getPhysicalId()))
            {
                if (!groupId.equals(data.getType()))
                {
                    data.setTerminalType(CommonTextUtil.getDeviceShowName(data));
                    result.add(data);
                }
                else
                {
                    int key = data.getTerminalType().hashCode();
                    List<Device> group = groupList.get(key);
                    if (null == group)
                    {
                        group = new ArrayList<Device>();
                    }
                    group.add(data);
                    groupList.put(key, group);
                }
            }
        }
        int length = groupList.size();
        for(int i = 0; i < length; i++)
        {
            List<Device> group = groupList.valueAt(i);
            if (group.size() >= 2)
            {
                int j = 1;
                for (Device data : group)
                {
                    if (groupId.equals(data.getType()))
                    {
                        // Numbering rewrites the device objects themselves, so the suffixed name
                        // is what setData and the rename screen later show.
                        data.setTerminalType(data.getTerminalType() +" " +j);
                        result.add(data);
                        j++;
                    }
                }
            }
            else
            {
                result.addAll(group);
            }
        }
        return result;
    }
    
    private void getDeviceList()
    {
        getDeviceController.getDevice(userId, "4");
        DebugLog.debug(TAG, "userId = " + userId);
    }
    
    private void showErrorToast()
    {
        ToastUtil.showToast(this, getResources().getString(R.string.no_avaliable_device));
    }
    
    /**
     * Treats the literal text "null" as empty as well as null and "".
     */
    private boolean isEmpty(String str)
    {
        if (null == str || "".equals(str) || "null".equals(str))
        {
            return true;
        }
        return false;
    }
    
    @Override
    protected void onDestroy()
    {
        // Cancels the controller's pending requests before the activity is torn down.
        if (null != getDeviceController)
        {
            getDeviceController.cancelAllTask();
        }
        super.onDestroy();
    }
    /**
     * Required by the callback interface; profile and subscriber lists are not used here.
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

/*
 * Fetches a user's devices and replaces devices through MemService, each operation running in its
 * own BaseAsyncTask whose outcome goes to the DeviceListCallbackInterface given at construction.
 * Both list operations first ask getDeviceGroup for the device groups of a terminal type; a null
 * from it becomes a null list, which onSuccess turns into onGetDeviceListFailed. getDeviceList
 * collects devices from every group of type "1", while getDeviceListExcludeType fetches one device
 * list and drops devices whose type matches a group id. Each public method starts its task and
 * returns the value registeTask gives for it.
 */
package com.huawei.ott.controller.login;

import android.content.Context;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.controller.errorcode.ErrorCode;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.model.mem.node.Device;
import com.huawei.ott.model.mem.node.DeviceGroup;
import com.huawei.ott.model.mem.request.GetDeviceGroupByTypeRequest;
import com.huawei.ott.model.mem.request.GetDeviceRequest;
import com.huawei.ott.model.mem.request.ReplaceDeviceRequest;
import com.huawei.ott.model.mem.response.GetDeviceGroupByTypeResponse;
import com.huawei.ott.model.mem.response.GetDeviceResponse;
import com.huawei.ott.model.mem.response.ReplaceDeviceResponse;
import com.huawei.ott.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取设备列表Controller
 * 
 */
public class DeviceListController extends BaseController implements DeviceListControllerInterface
{
    protected static final String TAG = "DeviceListController";

    /**
     * Group type whose groups getDeviceList queries for devices; groups of any other type are
     * skipped.
     */
    protected static final String DEVICE_GROUP_TYPE_SP = "1";

    /**
     * Receives every success, failure and exception reported by the tasks started here.
     */
    protected DeviceListCallbackInterface deviceListCallbackInterface = null;

    /**
     * Handed to each BaseAsyncTask created here.
     */
    protected Context context = null;

    protected MemService service = null;

    public DeviceListController(Context context, DeviceListCallbackInterface deviceListCallbackInterface)
    {
        super();

        this.context = context;

        this.deviceListCallbackInterface = deviceListCallbackInterface;

        // Obtained once here and used by all three operations and by getDeviceGroup.
        service = MemService.getInstance();
    }

    public DeviceListCallbackInterface getDeviceListCallbackInterface()
    {
        return deviceListCallbackInterface;
    }

    /** {@inheritDoc} */
    @Override
    public int getDeviceList(final String userid, final String terminalType)
    {
        BaseAsyncTask<List<Device>> task = new BaseAsyncTask<List<Device>>(context)
        {
            // Set by call() and read by onSuccess, which turns it into the error node on failure.
            GetDeviceGroupByTypeResponse deviceGroupResponse = null;

            @Override
            public List<Device> call()
            {
                ArrayList<Device> deviceList = new ArrayList<Device>();

                // 先获取设备类型组信息
                deviceGroupResponse = getDeviceGroup(terminalType);

                // getDeviceGroup returns null on a failed call or when there are no groups;
                // returning null signals failure to onSuccess.
                if (deviceGroupResponse == null)
                {
                    deviceList = null;
                }
                else
                {
                    // 获取设备列表
                    List<DeviceGroup> deviceGroups = deviceGroupResponse.getDeviceGroups();

                    // Only groups of type "1" trigger a request, one per group, with the group id
                    // as device type; non-empty results are appended in group order. E.g. groups
                    // (type "1", id A) and (type "2", id B) lead to a single request for A.
                    for (DeviceGroup deviceGroup : deviceGroups)
                    {
                        if (DEVICE_GROUP_TYPE_SP.equals(deviceGroup.getGroupType()))
                        {
                            GetDeviceRequest deviceReq = new GetDeviceRequest();

                            deviceReq.setUserId(userid);

                            deviceReq.setDeviceType(deviceGroup.getGroupId());

                            GetDeviceResponse response = service.getDevice(deviceReq);

                            List<Device> list = response.getDeviceList();

                            if (list != null && !list.isEmpty())
                            {
                                deviceList.addAll(list);
                            }
                        }
                    }

                    DebugLog.debug(TAG, "deviceList.size()=" + deviceList.size());
                }

                return deviceList;
            }

            @Override
            protected void onSuccess(List<Device> list)
            {
                // A null list means call() got no usable group response; an empty list still
                // counts as success.
                if (null == list)
                {
                    deviceListCallbackInterface.onGetDeviceListFailed(ErrorCode.findError(deviceGroupResponse));
                }
                else
                {
                    deviceListCallbackInterface.onGetDeviceListSuccess(list);
                }
            }

            @Override
            protected void handleOnException(final Exception e)
            {
                DebugLog.printException(e);

                // Any exception in this task, including one from getDevice, is reported as
                // GETDEVICEGROUPBYTYPE_EXCEPTION (10001).
                deviceListCallbackInterface.onDeviceListException(DeviceListCallbackInterface.GETDEVICEGROUPBYTYPE_EXCEPTION);
            }
        };

        task.execute();

        // The task is started before it is registered; the caller gets whatever registeTask
        // returns.
        return registeTask(task);
    }

    /** {@inheritDoc} */
    @Override
    public int replaceDevice(final String userid, final String orgDeviceId)
    {
        DebugLog.debug(TAG, "replaceDevice userid=" + userid + ",orgDeviceId" + orgDeviceId);

        BaseAsyncTask<ReplaceDeviceResponse> task = new BaseAsyncTask<ReplaceDeviceResponse>(context)
        {
            // Filled in call() when the replace fails and handed to onReplaceDeviceFailed.
            private ErrorStringNode errorNode = null;

            @Override
            public ReplaceDeviceResponse call()
            {
                ReplaceDeviceRequest req = new ReplaceDeviceRequest();

                req.setUserId(userid);

                req.setOrgDeviceId(orgDeviceId);

                ReplaceDeviceResponse response = service.replaceDevice(req);

                // A non-success retCode is logged and turned into an error node, and the response
                // is replaced by null so onSuccess takes the failure branch.
                if (!response.isSuccess())
                {
                    DebugLog.warn(TAG, "replaceDevice retCode =" + response.getRetCode());

                    errorNode = ErrorCode.findError(response);

                    response = null;
                }

                return response;
            }

            @Override
            protected void onSuccess(ReplaceDeviceResponse response)
            {
                if (response != null)
                {
                    deviceListCallbackInterface.onReplaceDeviceSuccess();
                }
                else
                {
                    deviceListCallbackInterface.onReplaceDeviceFailed(errorNode);
                }
            }

            @Override
            protected void handleOnException(final Exception e)
            {
                DebugLog.printException(e);

                // Exceptions here use REPLACEDEVICE_EXCEPTION (10003).
                deviceListCallbackInterface.onDeviceListException(DeviceListCallbackInterface.REPLACEDEVICE_EXCEPTION);
            }
        };

        task.execute();

        return registeTask(task);
    }

    /**
     * <p>
     * Description: 调用MEM的接口获取终端的设备类型组列表
     * </p>
     * 
     * @param terminalType 终端类型
     * @return GetDeviceGroupByTypeResponse
     */
    private GetDeviceGroupByTypeResponse getDeviceGroup(String terminalType) {
        // Reduces the group query to one value: the response only if it succeeded and has at least
        // one group, otherwise null. Callers therefore never iterate an absent or empty group
        // list.
        GetDeviceGroupByTypeRequest req = new GetDeviceGroupByTypeRequest();
        req.setTerminalType(terminalType);

        GetDeviceGroupByTypeResponse deviceGroupResponse = service.getDeviceGroupByType(req);

        DebugLog.debug(TAG, "getDeviceGroupByType retcode =" + deviceGroupResponse.getRetCode());

        if (!deviceGroupResponse.isSuccess()) {
            deviceGroupResponse = null;
        } else {
            List<DeviceGroup> deviceGroups = deviceGroupResponse.getDeviceGroups();

            // An empty group list is treated the same as a failed call.
            if ((deviceGroups == null) || (deviceGroups.isEmpty())) {
                DebugLog.debug(TAG, "deviceGroups == null || deviceGroups.isEmpty()");
                deviceGroupResponse = null;
            }
        }

        return deviceGroupResponse;
    }

    /** {@inheritDoc} */
    @Override
    public int getDeviceListExcludeType(final String userid, final String terminalTypeExcluded) {
        BaseAsyncTask<List<Device>> task = new BaseAsyncTask<List<Device>>(context) {
            // Shared between call() and onSuccess, as in getDeviceList.
            GetDeviceGroupByTypeResponse deviceGroupResponse = null;

            @Override
            public List<Device> call() {
                DebugLog.debug(TAG, "getDeviceListExcludeType begins");
                // Start time for the elapsed-time figures logged on both the failure and success
                // paths.
                long operationStartTime = System.currentTimeMillis();

                ArrayList<Device> deviceList = new ArrayList<Device>();

                // 先获取设备类型组信息
                deviceGroupResponse = getDeviceGroup(terminalTypeExcluded);

                if (deviceGroupResponse == null) {
                    long operationEndTime = System.currentTimeMillis();
                    DebugLog.error(TAG, "getDeviceListExcludeType fails. deviceGroupResponse is null");
                    DebugLog.debug(TAG, "getDeviceListExcludeType timecost(ms): "
                            + (operationEndTime - operationStartTime));
                    deviceList = null;
                } else {
                    // 获取设备列表
                    List<DeviceGroup> deviceGroups = deviceGroupResponse.getDeviceGroups();

                    // A single request with the fixed device type "4" supplies all candidate
                    // devices, unlike the per-group requests of getDeviceList.
                    GetDeviceRequest deviceReq = new GetDeviceRequest();
                    deviceReq.setUserId(userid);
                    deviceReq.setDeviceType("4");

                    GetDeviceResponse getDeviceResponse = service.getDevice(deviceReq);

                    List<Device> totalDeviceList = getDeviceResponse.getDeviceList();

                    DebugLog.debug(TAG, "getDeviceListExcludeType: before filter type of " + terminalTypeExcluded
                            + ",deviceList.size()=" + totalDeviceList.size());

                    // A device is kept only if its token is non-null and not blank after trimming,
                    // and its type equals no group id. E.g. with group ids {X}: type X with token
                    // t is dropped, type Y with token "  " is dropped, type Y with token t is
                    // kept.
                    for (Device device : totalDeviceList) {
                        if (device.getDeviceToken() != null && !device.getDeviceToken().trim().equals("")) {
                            boolean isToExclude = false;
                            for (DeviceGroup deviceGroup : deviceGroups) {
                                String groupID = deviceGroup.getGroupId();

                                // Null group ids never match; the scan stops at the first match.
                                if (groupID != null && groupID.equals(device.getType())) {
                                    isToExclude = true;
                                    break;
                                }
                            }
                            if (!isToExclude) {
                                deviceList.add(device);
                            }
                        }
                    }

                    long operationEndTime = System.currentTimeMillis();
                    DebugLog.debug(TAG, "getDeviceListExcludeType success. " + "timecost(ms): "
                            + (operationEndTime - operationStartTime) +
                            ", after filter type of " + terminalTypeExcluded + ",deviceList.size()="
                            + deviceList.size() + "");
                }

                return deviceList;
            }

            @Override
            protected void onSuccess(List<Device> list) {
                // Same outcome mapping as getDeviceList; an empty filtered list is still a
                // success.
                if (null == list) {
                    deviceListCallbackInterface.onGetDeviceListFailed(ErrorCode.findError(deviceGroupResponse));
                } else {
                    deviceListCallbackInterface.onGetDeviceListSuccess(list);
                }
            }

            @Override
            protected void handleOnException(final Exception e) {
                DebugLog.printException(e);

                // Reports the same exception code as getDeviceList, GETDEVICEGROUPBYTYPE_EXCEPTION
                // (10001).
                deviceListCallbackInterface.onDeviceListException(DeviceListCallbackInterface.GETDEVICEGROUPBYTYPE_EXCEPTION);
            }
        };

        task.execute();

        return registeTask(task);
    }

}

/*
 * Plays through the device-limit flow with the device list and rename controllers. Their callbacks
 * only append to the inherited events list, so the whole run is checked at the end as one ordered
 * list. Each controller call is followed by awaitEvents with the count it should reach, which
 * keeps the steps in order: list, replace, log in again, rename, list.
 */
package com.huawei.ott.controller.login;

import static org.junit.Assert.assertEquals;

import com.huawei.ott.EpgClientTest;
import com.huawei.ott.EpgSessionTest;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.right.modifydevicename.ModifyDeviceCallback;
import com.huawei.ott.controller.right.modifydevicename.ModifyDeviceNameController;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.Device;
import com.huawei.ott.model.mem.response.AuthenticateResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubs.epg.EpgStandIn;

/**
 * Devices job: an account at its device limit refuses a new device; replacing a bound device lets
 * it log in, and the new device can be renamed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeviceListControllerTest extends EpgClientTest {

    @Test
    public void replacedDeviceMakesRoomAndIsRenamed() throws Exception {
        // The base class has already logged demo in, so the session is cleared and this account
        // logs in from scratch.
        SessionService.getInstance().clearSession();
        assertEquals(EpgStandIn.DEVICE_LIMIT, EpgSessionTest.logIn("989120000002", "full1234").getRetCode());
        DeviceListController devices = new DeviceListController(RuntimeEnvironment.getApplication(), new DeviceListCallbackInterface() {
            public void onDeviceListException(int exceptionType) { events.add("exception " + exceptionType); }
            public void onGetDeviceListSuccess(List<Device> deviceList) {
                List<String> names = new ArrayList<String>();
                for (Device device : deviceList) {
                    names.add(device.getName());
                }
                events.add(names.toString());
            }
            public void onGetDeviceListFailed(ErrorStringNode errorNode) { events.add("list failed"); }
            public void onReplaceDeviceSuccess() { events.add("replaced"); }
            public void onReplaceDeviceFailed(ErrorStringNode errorNode) { events.add("replace failed"); }
        });
        // The list is asked for after the refused log-in. Its callback adds all the names as one
        // entry, here [Old phone].
        devices.getDeviceList("989120000002", "AndroidPhone");
        awaitEvents(1);
        // Replaces the device with id D4, which makes room under the limit.
        devices.replaceDevice("989120000002", "D4");
        awaitEvents(2);
        // With room made, the same log-in now succeeds. Its response's device id is the one
        // renamed below.
        AuthenticateResponse auth = EpgSessionTest.logIn("989120000002", "full1234");
        assertEquals(0, auth.getRetCode());
        new ModifyDeviceNameController(RuntimeEnvironment.getApplication(), new ModifyDeviceCallback() {
            public void modifyDeviceNameSucceed() { events.add("renamed"); }
            public void modifyDeviceNameFailed(int taskId, ErrorStringNode errorNode) { events.add("rename failed"); }
            public void onException(int taskId) { events.add("rename exception"); }
        }).modifyDeviceName(auth.getDeviceId(), "My phone");
        awaitEvents(3);
        devices.getDeviceList("989120000002", "AndroidPhone");
        awaitEvents(4);
        // awaitEvents gives up after 400 waits of 25 ms, about ten seconds, without failing. A
        // missing or failed step therefore shows up here as a different list.
        assertEquals("[[Old phone], replaced, renamed, [My phone]]", events.toString());
    }
}

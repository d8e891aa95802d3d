package com.huawei.ott.controller.npvr;

import static org.junit.Assert.assertEquals;

import com.huawei.ott.EpgClientTest;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.model.mem.node.PeriodPvrTask;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.PvrTask;
import com.huawei.ott.model.mem.request.AddPVRRequest;
import com.huawei.ott.model.mem.response.BaseActionResponse;
import com.huawei.ott.model.mem.response.PeriodPVRMgmtResponse;
import com.huawei.ott.model.mem.response.QuerySubPVRResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** Recordings job (nPVR): a programme recorded from the guide is listed in My recordings with the space it takes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NpvrControllerTest extends EpgClientTest {

    private NpvrController controller() {
        return new NpvrController(RuntimeEnvironment.getApplication(), new NpvrCallbackInterface() {
            public void onSuccessLoadRecords(MyRecordsInfo info, boolean isvod) {
                StringBuilder names = new StringBuilder();
                for (PvrTask task : info.getPvrTaskList()) {
                    names.append(task.getPvrName()).append(' ').append(task.getStatus()).append(", ");
                }
                events.add(names + "used " + info.getUsedPvrSpace().getSpace() + " of " + info.getPvrSpace().getSpace());
            }
            public void onSuccessLoadSubPvR(QuerySubPVRResponse pvrResponse) { }
            public void onSuccessLoadRecordsByStatus(MyRecordsInfo info) { }
            public void onLoadSpaceSuccess(MyRecordsInfo info) { }
            public void onPvrAddSuccess() { events.add("added"); }
            public void onPvrAddedFailed(ErrorStringNode e, BaseActionResponse desc) { events.add("refused " + desc.getRetCode()); }
            public void onPvrUpdatedDeleteFailed(String action, PvrTask pvrTask, ErrorStringNode e, BaseActionResponse desc) { }
            public void onPvrUpdatedDeleteSuccess(String action, PvrTask task) { }
            public void onPeriodPVRFail(String action, ErrorStringNode e, BaseActionResponse desc, PeriodPvrTask task) { }
            public void onPeriodPVRFail(String action, ErrorStringNode e, BaseActionResponse desc) { }
            public void onPeriodPVRSuccess(String action, PeriodPVRMgmtResponse response) { }
            public void onPeriodPVRSuccess(String action, PeriodPVRMgmtResponse response, PeriodPvrTask task) { }
            public void onPeriodSubPVRFail(String action, ErrorStringNode e) { }
            public void onPeriodSubPVRSuccess(String action) { }
            public void onException(int exception) { events.add("exception " + exception); }
            public void onQueryPlayException(int exception) { }
            public void onQueryPlaybillListSuccess(List<PlayBill> playBillList) { }
        });
    }

    @Test
    public void recordedProgrammeIsListedWithItsSpace() throws Exception {
        controller().addPVRTask(new AddPVRRequest("1", programmeTomorrow("101", "21:00"), 0), "101");
        awaitEvents(1);
        controller().loadMyRecordsInfo();
        awaitEvents(2);
        assertEquals("[added, News at Nine -1, used 180 of 600]", events.toString());
    }

    @Test
    public void recordingBeyondTheSpaceIsRefused() throws Exception {
        for (String at : new String[]{"00:00", "06:00", "12:00"}) {
            controller().addPVRTask(new AddPVRRequest("1", programmeTomorrow("101", at), 0), "101");
            awaitEvents(events.size() + 1);
        }
        assertEquals("[added, added, refused 85983531]", events.toString());
    }
}

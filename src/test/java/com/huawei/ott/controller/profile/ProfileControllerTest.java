/*
 * Drives the profile controller through one scenario and records each listener callback as a
 * string in the inherited events list. The whole sequence is compared once at the end. Each call
 * is followed by awaitEvents with the count the list should have reached, so the list order is the
 * order of the calls. The profiles field carries the last query's list forward into the delete
 * step.
 */
package com.huawei.ott.controller.profile;

import static org.junit.Assert.assertEquals;

import com.huawei.ott.EpgClientTest;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.mem.request.QueryProfileRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Profiles job: a profile added is listed beside the main one; a second of the same name is refused; deleted, it is gone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ProfileControllerTest extends EpgClientTest {

    /**
     * Filled by each query callback. The delete step reads it, so a query must come before any
     * delete.
     */
    private final List<MultiProfile> profiles = new ArrayList<MultiProfile>();

    @Test
    public void addedProfileIsListedThenDeleted() throws Exception {
        ProfileController controller = new ProfileController(RuntimeEnvironment.getApplication(), new ProfileOperatorListener() {
            public void addProfileRoleSuccess(int resultCode) { events.add("added"); }
            public void addProfileRoleFail(int resultCode) { events.add("refused " + resultCode); }
            public void deleteProfileRoleSuccess(int resultCode) { events.add("deleted"); }
            public void queryProfileRoleSuccess(List<MultiProfile> list) {
                profiles.clear();
                profiles.addAll(list);
                List<String> names = new ArrayList<String>();
                for (MultiProfile profile : list) {
                    names.add(profile.getName());
                }
                events.add(names.toString());
            }
        });
        MultiProfile kids = new MultiProfile();
        kids.setName("Kids");
        controller.addProfile(kids);
        awaitEvents(1);
        controller.addProfile(kids);
        awaitEvents(2);
        controller.queryProfile(QueryProfileRequest.QUERY_PROFILE_TYPE_ALL, 10, 0);
        awaitEvents(3);
        // Index 1 is the second listed profile. The first query records [Demo, Kids], so this
        // deletes Kids.
        controller.deleteProfile(profiles.get(1).getId());
        awaitEvents(4);
        controller.queryProfile(QueryProfileRequest.QUERY_PROFILE_TYPE_ALL, 10, 0);
        awaitEvents(5);
        assertEquals("[added, refused 85983401, [Demo, Kids], deleted, [Demo]]", events.toString());
    }
}

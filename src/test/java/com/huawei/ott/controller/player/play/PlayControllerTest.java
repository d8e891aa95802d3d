/*
 * Checks that playing a channel is refused before subscription and allowed after it. One
 * PlayController is reused for both attempts, with a SubscribeController call in between. Each
 * step is awaited by the total number of entries expected so far. The refusal text comes from
 * ErrorCode.findError, using the fault string and error id that the failure callback receives.
 */
package com.huawei.ott.controller.player.play;

import static org.junit.Assert.assertEquals;

import com.huawei.ott.EpgClientTest;
import com.huawei.ott.controller.errorcode.ErrorCode;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.right.authorization.AuthorizationControllerInterface;
import com.huawei.ott.controller.right.subscribe.SubscribeCallbackInterface;
import com.huawei.ott.controller.right.subscribe.SubscribeController;
import com.huawei.ott.model.mem.node.ContentType;
import com.huawei.ott.model.mem.response.PlayResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Play rights and play URL: a channel is refused until the subscriber subscribes to its product,
 * then its play URL comes back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlayControllerTest extends EpgClientTest {

    /**
     * Kept as a field so that both play attempts report through the same callback. Each outcome
     * adds one entry, prefixed "play", "refused" or "exception".
     */
    private final PlayCallbackInterface playCallback = new PlayCallbackInterface() {
        public void onPlaySuccess(PlayResponse playResponse) {
            events.add("play " + playResponse.getUrl());
        }

        public void onPlayFailed(int retcode, String faultString, long errID) {
            // findError turns the failure's fault string and error id into an error node, and that
            // node's message is what gets recorded.
            events.add("refused " + ErrorCode.findError(faultString, errID).getErrorMessage());
        }

        public void onException(int exceptionCode) {
            events.add("exception " + exceptionCode);
        }
    };

    @Test
    public void channelPlaysOnlyOnceSubscribed() throws Exception {
        PlayController player = new PlayController(RuntimeEnvironment.getApplication(), playCallback);
        player.play("101", null, AuthorizationControllerInterface.PlayType.LIVETV);
        awaitEvents(1);
        // A new user's language is Persian, so the local error table answers.
        assertEquals("refused شما این محتوا را خریداری نکرده‌اید.", events.get(0));

        // Subscribes to product BASIC for channel 101. Balance and origin failures each have their
        // own entry, so a failed assertion shows which path ran.
        new SubscribeController(RuntimeEnvironment.getApplication(), new SubscribeCallbackInterface() {
            public void onSubscribeSuccess(boolean isCheckPwd) { events.add("subscribed"); }
            public void onSubscribeFailed(ErrorStringNode errorNode) { events.add("subscribe failed"); }
            public void onException(int state) { events.add("subscribe exception " + state); }
            public void onSubscribeBalanceFailed(ErrorStringNode errorNode) { events.add("balance"); }
            public void onSubscribedOriginFailed() { events.add("origin"); }
        }).subscribe("BASIC", 1, 0, "101", ContentType.CHANNEL);
        awaitEvents(2);
        assertEquals("subscribed", events.get(1));

        // The same player asks again only after the subscription has answered. The expected URL is
        // the server's base URL plus the live path for channel 101.
        player.play("101", null, AuthorizationControllerInterface.PlayType.LIVETV);
        awaitEvents(3);
        assertEquals("play " + epg.baseUrl() + "/media/live/101.m3u8", events.get(2));
    }
}

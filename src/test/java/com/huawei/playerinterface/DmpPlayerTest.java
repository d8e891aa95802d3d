package com.huawei.playerinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import com.huawei.clientplayer.ClientBinder;
import com.huawei.clientplayer.DmpClient;
import com.huawei.dmpbase.DmpBase;
import com.huawei.download.DownloadManager;
import com.huawei.remoteplayer.RemoteService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Player SDK job: DmpBase.open (as the Application calls it) and MediaFactory.create, on the
 * native stand-in Robolectric's instrumentedPackages gives (native methods answer defaults).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DmpPlayerTest {

    @Test
    public void openThenCreateAPlayer() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(DmpBase.DMP_OK, DmpBase.open(app, 3, app.getFilesDir().getAbsolutePath()));
        // A second open is a no-op that still answers OK.
        assertEquals(DmpBase.DMP_OK, DmpBase.open(app, 3, app.getFilesDir().getAbsolutePath()));

        DmpPlayer player = MediaFactory.create(app, MediaFactory.PLAYER_CODEC_AUTO, "http://127.0.0.1/live/101.m3u8");
        assertNotNull(player);
        assertTrue(player instanceof DmpClient);
        // Without the player service connected the client refuses to play and says so.
        assertEquals(false, player.isPlaying());
    }

    @Test
    public void downloadSqmInitAnswersACodeWhileTheDownloadLibraryIsNotLoaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The player service bound in-process, as the app binds it (TestRootApp), to a fresh client of it; the
        // native download library does not load here, so the service answers its "not initialised" text.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RemoteService.class),
                Robolectric.setupService(RemoteService.class).onBind(null));
        java.lang.reflect.Field instance = ClientBinder.class.getDeclaredField("g_Instance");
        instance.setAccessible(true);
        instance.set(null, null);
        ClientBinder.getInstance(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-2000, DownloadManager.initEopSqm());
    }
}

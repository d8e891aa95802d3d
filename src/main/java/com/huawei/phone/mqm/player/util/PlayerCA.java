package com.huawei.phone.mqm.player.util;

import android.content.Context;
import android.os.Environment;

import com.huawei.ott.model.http.Session;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.Ca;
import com.huawei.ott.model.mem.node.Novel;
import com.huawei.ott.model.mem.node.Verimatrix;
import com.huawei.ott.utils.DebugLog;
import com.huawei.playerinterface.entity.DRMInfo;

import java.io.File;

/**
 * To get the CA system information including CA server url, device id/SN, company id for Verimatrix
 * Authorization service url.
 *
 */
public class PlayerCA
{
    /**
     * Also the prefix for the debug log lines below.
     */
    private static final String TAG = "PlayerCA";

    private static final String store = "/OTT/";

    private Context context;

    Session session = null;

    /**
     *
     * @param context context
     */
    public PlayerCA(Context context)
    {
        this.context = context;
        // The session is captured once, so later session changes are not seen by this instance.
        session = SessionService.getInstance().getSession();
    }

    /**
     *
     * @param mediaId mediaId
     * @return DRMInfo CA servier information
     */
    public DRMInfo getPlayerCA(String mediaId)
    {
        // Always names the Novel system; the server URL and device id come from the captured
        // session.
        return new DRMInfo("Novel", getCAServer(), getDeviceId(), mediaId);
    }

    /**
     * To get the device id string
     *
     * @return the device id string
     */
    private byte[] getDeviceId()
    {
        // An empty array is passed on when there is no session.
        byte[] deviceId = new byte[0];
        if (session != null)
        {
            // getBytes uses the platform default charset.
            deviceId = session.getDeviceIdJson().getBytes();
        }
        DebugLog.debug(TAG, "getDeviceId() returns devideId = " + deviceId);
        return deviceId;
    }

    /**
     * Get the authorize url of the Novel CA server
     *
     * @return the authorize url of the Novel CA server
     */
    private String getCAServer()
    {
        // Stays empty when there is no session, or the session has no CA or Novel node.
        String server = "";
        Ca ca = session == null ? null : session.getCa();
        if (ca != null)
        {
            Novel novel = ca.getNovel();
            if (novel != null)
            {
                server = novel.getAuthorizeUrl();
            }
        }
        DebugLog.debug(TAG, "getCAServer() returns authorizeUrl = " + server);
        return server;
    }

    /**
     * Get the company id for Verimatrix Authorization service's
     *
     * @return the company id
     */
    @SuppressWarnings("unused")
    private String getCACompany()
    {
        // Stays empty when there is no CA or Verimatrix node; session must not be null.
        String comp = "";
        Ca ca = session.getCa();
        if (ca != null)
        {
            Verimatrix vmx = ca.getVerimatrix();
            if (vmx != null)
            {
                comp = vmx.getCompany();
            }
        }
        return comp;
    }

    /**
     * Get the CA storage path, on external storage if mounted, else in the app files dir.
     *
     * @return CA path storage
     */
    @SuppressWarnings("unused")
    private String getStorePath()
    {
        String s;
        // Only the external path ends with a separator; the files-dir path does not.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {
            File sdFile = Environment.getExternalStorageDirectory();
            s = sdFile.getPath() + store;
        }
        else
        {
            s = context.getFilesDir().getPath();
        }
        return s;
    }
}

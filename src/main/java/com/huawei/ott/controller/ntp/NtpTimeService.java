package com.huawei.ott.controller.ntp;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.SystemClock;

import com.huawei.ott.model.http.Session;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.utils.DebugLog;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Keeps the client's clock in step with the NTP server the session names (SNTP over UDP; the domain may carry a port,
 * {@code host:port}, else 123).
 * Until a sync succeeds the device clock is used.
 */
public class NtpTimeService extends Service {

    private static final String TAG = "NtpTimeService";

    private static final int MAX_TRIES = 3;

    private static final long SECONDS_1900_TO_1970 = 2208988800L;

    /** Server time minus device time, in ms, from the last sync. */
    private static volatile long offset = 0L;

    /** Server time of the last successful sync, 0 before the first. */
    private static volatile long lastNtpTime = 0L;

    /** Told of each try: whether it succeeded and how many were made. */
    public interface OnProgressListener {
        void onProgress(Boolean currentResult, int currentCount);
    }

    public class NtpBinder extends Binder {
        public NtpTimeService getService() {
            return NtpTimeService.this;
        }
    }

    private final IBinder binder = new NtpBinder();

    private OnProgressListener listener;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** Sets the listener; with start, syncs now on a worker thread. */
    public void setOnNtpListener(OnProgressListener listener, boolean start) {
        this.listener = listener;
        if (start) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    sync();
                }
            }, TAG).start();
        }
    }

    private void sync() {
        Session session = SessionService.getInstance().getSession();
        String host = session == null ? null : session.getNtpDomain();
        for (int count = 1; count <= MAX_TRIES; count++) {
            boolean ok = host != null && !host.isEmpty() && requestTime(host);
            if (listener != null) {
                listener.onProgress(ok, count);
            }
            if (ok) {
                return;
            }
        }
    }

    private static boolean requestTime(String domain) {
        DatagramSocket socket = null;
        try {
            socket = new DatagramSocket();
            socket.setSoTimeout(5000);
            byte[] buffer = new byte[48];
            buffer[0] = 0x1B; // LI 0, version 3, mode 3 (client)
            int colon = domain.lastIndexOf(':');
            boolean hasPort = colon > 0 && domain.indexOf(':') == colon; // one colon: host:port (an IPv6 address has more)
            String host = hasPort ? domain.substring(0, colon) : domain;
            int port = hasPort ? Integer.parseInt(domain.substring(colon + 1)) : 123;
            InetAddress address = InetAddress.getByName(host);
            long sent = System.currentTimeMillis();
            long sentUptime = SystemClock.elapsedRealtime();
            socket.send(new DatagramPacket(buffer, buffer.length, address, port));
            DatagramPacket reply = new DatagramPacket(buffer, buffer.length);
            socket.receive(reply);
            long roundTrip = SystemClock.elapsedRealtime() - sentUptime;
            long seconds = readUnsigned32(buffer, 40) - SECONDS_1900_TO_1970;
            long fraction = readUnsigned32(buffer, 44);
            long serverTime = seconds * 1000L + (fraction * 1000L >>> 32) + roundTrip / 2;
            offset = serverTime - (sent + roundTrip);
            lastNtpTime = serverTime;
            return true;
        } catch (Exception e) {
            DebugLog.printException(TAG, e);
            return false;
        } finally {
            if (socket != null) {
                socket.close();
            }
        }
    }

    private static long readUnsigned32(byte[] b, int at) {
        return ((b[at] & 0xFFL) << 24) | ((b[at + 1] & 0xFFL) << 16) | ((b[at + 2] & 0xFFL) << 8)
                | (b[at + 3] & 0xFFL);
    }

    /** Current time in ms, corrected by the last sync. */
    public static long queryNtpTime() {
        return System.currentTimeMillis() + offset;
    }

    /** Current UTC time in ms (epoch ms are UTC). */
    public static long getUTCTime() {
        return queryNtpTime();
    }

    public static long getLastNtpTime() {
        return lastNtpTime;
    }
}

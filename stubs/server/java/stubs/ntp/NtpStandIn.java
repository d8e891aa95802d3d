// Stand-in time server (SNTP over UDP) for the middleware's NTP domain: answers each request with this machine's clock (plus its offset setting).
package stubs.ntp;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public class NtpStandIn {

    private static final long SECONDS_1900_TO_1970 = 2208988800L;

    /** A setting: milliseconds this server's clock runs ahead of the machine's (0 unless a run moves it). */
    public volatile long offset;

    private DatagramSocket socket;
    private Thread thread;

    /** Listens on 127.0.0.1 at the port (0: any free one); returns the address to name as the NTP domain, {@code 127.0.0.1:port}. */
    public String start(int port) throws IOException {
        socket = new DatagramSocket(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                serve();
            }
        }, "ntp-stand-in");
        thread.setDaemon(true);
        thread.start();
        return "127.0.0.1:" + socket.getLocalPort();
    }

    public void stop() {
        if (socket != null) {
            socket.close();
        }
    }

    private void serve() {
        byte[] buffer = new byte[48];
        while (!socket.isClosed()) {
            try {
                DatagramPacket request = new DatagramPacket(buffer, buffer.length);
                socket.receive(request);
                byte[] reply = new byte[48];
                reply[0] = 0x1C; // LI 0, version 3, mode 4 (server)
                reply[1] = 1;    // stratum 1
                writeTimestamp(reply, 32, System.currentTimeMillis() + offset); // receive time
                writeTimestamp(reply, 40, System.currentTimeMillis() + offset); // transmit time
                socket.send(new DatagramPacket(reply, reply.length, request.getAddress(), request.getPort()));
            } catch (IOException e) {
                return;
            }
        }
    }

    private static void writeTimestamp(byte[] b, int at, long millis) {
        long seconds = millis / 1000L + SECONDS_1900_TO_1970;
        long fraction = (millis % 1000L) * 0x100000000L / 1000L;
        for (int i = 0; i < 4; i++) {
            b[at + i] = (byte) (seconds >>> (24 - 8 * i));
            b[at + 4 + i] = (byte) (fraction >>> (24 - 8 * i));
        }
    }
}

// Stand-in for the live-comment websocket server (v3/live_ws/ws/{contentId}/{token}): a small RFC 6455 text-frame server on 127.0.0.1.
package stubs.api;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LiveCommentSocket {

    private static final Map<String, List<OutputStream>> LISTENERS = new ConcurrentHashMap<>();
    private static ServerSocket server;

    private LiveCommentSocket() {
    }

    /** Starts on 127.0.0.1 (port 0 = any free port); returns the ws:// base URL the app's setting takes. */
    public static synchronized String start(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    Thread c = new Thread(() -> serve(s), "live-ws");
                    c.setDaemon(true);
                    c.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "live-ws-accept");
        t.setDaemon(true);
        t.start();
        return "ws://127.0.0.1:" + server.getLocalPort() + "/api/";
    }

    public static synchronized void stop() throws IOException {
        if (server != null) server.close();
        LISTENERS.clear();
    }

    /** Whether a started server is still open. */
    public static synchronized boolean running() {
        return server != null && !server.isClosed();
    }

    /** How many sockets are open on the content. */
    public static int listeners(String contentId) {
        return LISTENERS.getOrDefault(contentId, List.of()).size();
    }

    /** Sends one text message to every socket open on the content (a comment sent, or a game offer a test sends). */
    public static void publish(String contentId, String text) {
        byte[] payload = text.getBytes(StandardCharsets.UTF_8);
        for (OutputStream out : LISTENERS.getOrDefault(contentId, List.of())) {
            try {
                synchronized (out) {
                    writeFrame(out, 0x1, payload);
                }
            } catch (IOException e) {
                LISTENERS.get(contentId).remove(out);
            }
        }
    }

    private static void serve(Socket s) {
        String contentId = null;
        OutputStream out = null;
        try (s) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
            String[] request = reader.readLine().split(" ");
            String key = null;
            for (String line = reader.readLine(); line != null && !line.isEmpty(); line = reader.readLine()) {
                // Only Sec-WebSocket-Key is read from the headers, so this stub answers 101
                // whatever the Upgrade, Connection and Sec-WebSocket-Version headers say, unlike
                // RFC 6455, where a server rejects a handshake that lacks them or asks for a
                // version other than 13.
                if (line.toLowerCase().startsWith("sec-websocket-key:")) key = line.substring(18).trim();
            }
            out = s.getOutputStream();
            if (key == null || !request[1].contains("/v3/live_ws/ws/")) {
                out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            contentId = request[1].substring(request[1].indexOf("/v3/live_ws/ws/") + 15).split("/")[0];
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            LISTENERS.computeIfAbsent(contentId, k -> new CopyOnWriteArrayList<>()).add(out);
            // The handshake reader read only header lines, so the frames start on the raw stream.
            DataInputStream in = new DataInputStream(s.getInputStream());
            while (true) {
                int b0 = in.readUnsignedByte();
                int b1 = in.readUnsignedByte();
                long len = b1 & 0x7F;
                if (len == 126) len = in.readUnsignedShort();
                else if (len == 127) len = in.readLong();
                byte[] mask = new byte[4];
                // An unmasked client frame is accepted here and read as is, since the zeroed mask
                // leaves its bytes unchanged, whereas RFC 6455 has the server close the connection
                // on any client frame that is not masked.
                if ((b1 & 0x80) != 0) in.readFully(mask);
                byte[] data = new byte[(int) len];
                in.readFully(data);
                for (int i = 0; i < data.length; i++) data[i] ^= mask[i % 4];
                int opcode = b0 & 0x0F;
                synchronized (out) {
                    if (opcode == 0x8) { writeFrame(out, 0x8, data); return; }
                    if (opcode == 0x9) writeFrame(out, 0xA, data);
                }
            }
        } catch (Exception e) {
            // the client went away
        } finally {
            if (contentId != null && LISTENERS.containsKey(contentId)) LISTENERS.get(contentId).remove(out);
        }
    }

    private static void writeFrame(OutputStream out, int opcode, byte[] payload) throws IOException {
        out.write(0x80 | opcode);
        if (payload.length < 126) {
            out.write(payload.length);
        } else {
            out.write(126);
            out.write(payload.length >> 8);
            out.write(payload.length & 0xFF);
        }
        out.write(payload);
        out.flush();
    }
}

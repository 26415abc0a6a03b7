/*
 * Stands in for a public NTP server (for SntpClient and NetworkTimeProvider): a small SNTP responder on loopback
 * UDP. Its port is a setting: the system property "ntp.port", 123 when unset.
 */
package server;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

/** Answers each SNTP request with its clock moved by a given offset. */
public final class NtpResponder implements AutoCloseable {
    private static final long SECONDS_1900_TO_1970 = 0x83AA7E80L;

    private final DatagramSocket socket;
    private final long offsetMillis;

    public NtpResponder(long offsetMillis) throws SocketException {
        this(Integer.getInteger("ntp.port", 123), offsetMillis);
    }

    public NtpResponder(int port, long offsetMillis) throws SocketException {
        this.socket = new DatagramSocket(port, InetAddress.getLoopbackAddress());
        this.offsetMillis = offsetMillis;
        Thread thread = new Thread(this::serve, "NtpResponder");
        thread.setDaemon(true);
        thread.start();
    }

    public int getPort() {
        return socket.getLocalPort();
    }

    private void serve() {
        byte[] buffer = new byte[48];
        while (!socket.isClosed()) {
            try {
                DatagramPacket request = new DatagramPacket(buffer, buffer.length);
                socket.receive(request);
                long received = System.currentTimeMillis() + offsetMillis;
                byte[] reply = new byte[48];
                reply[0] = 0x1c; // leap indicator 0, version 3, mode 4 (server)
                reply[1] = 1;    // stratum 1
                System.arraycopy(buffer, 40, reply, 24, 8); // originate = the client's transmit time
                writeTimestamp(reply, 32, received);
                writeTimestamp(reply, 40, System.currentTimeMillis() + offsetMillis);
                socket.send(new DatagramPacket(reply, reply.length, request.getSocketAddress()));
            } catch (Exception e) {
                if (socket.isClosed()) {
                    return;
                }
            }
        }
    }

    private static void writeTimestamp(byte[] b, int offset, long millis) {
        long seconds = millis / 1000L + SECONDS_1900_TO_1970;
        long fraction = (millis % 1000L) * 0x100000000L / 1000L;
        for (int i = 3; i >= 0; i--) {
            b[offset + i] = (byte) seconds;
            seconds >>= 8;
            b[offset + 4 + i] = (byte) fraction;
            fraction >>= 8;
        }
    }

    @Override
    public void close() {
        socket.close();
    }
}

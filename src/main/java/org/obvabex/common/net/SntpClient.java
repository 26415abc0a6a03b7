package org.obvabex.common.net;

import android.os.SystemClock;
import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;

import app.tracker.support.util.StringDecoder;

/**
 * SNTP client for getting the current time from an NTP server.
 */
public class SntpClient {

    public long clockOffset;

    /**
     * Sends an SNTP request to the given host and processes the response.
     *
     * @param ntpHost host name of the server.
     * @param port    UDP port of the server.
     * @param timeout network timeout in milliseconds.
     * @return true if the transaction was successful.
     */
    public boolean requestTime(String ntpHost, int port, int timeout) {
        DatagramSocket socket = null;
        try {
            InetAddress address = InetAddress.getByName(ntpHost);
            socket = new DatagramSocket();
            socket.setSoTimeout(timeout);

            byte[] buffer = new byte[48];

            DatagramPacket request = new DatagramPacket(buffer, buffer.length, address, port);

            // leap indicator 0, version 3, mode 3 (client)
            buffer[0] = 0x1b;

            long requestTicks = System.currentTimeMillis();//NOTE: 在获取currentTime 和 elapsedTime 时候没有加锁,这里可能会有问题
            long requestElapsedTicks = SystemClock.elapsedRealtime(); // ms since boot

            writeTimestamp(buffer, OFFSET_TRANSMIT_TIME, requestTicks);

            socket.send(request);


            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);

            long responseTicks = requestTicks + (SystemClock.elapsedRealtime() - requestElapsedTicks); // this delay is elapsedTime delay

            byte _b0 = buffer[0];
            byte leap = (byte) ((_b0 >> 6) & 0x3);
            byte mode = (byte) (_b0 & 0x7); //low bit 2,1,0
            int stratum = buffer[1] & 0xFF;

            long originateTime = readTimestamp(buffer, ORIGINATE_TIME_OFFSET); //originTime
            long receiveTime = readTimestamp(buffer, RECEIVE_TIME_OFFSET); //t2,请求到达server的时间戳
            long transmitTime = readTimestamp(buffer, TRANSMIT_TIME_OFFSET); //t3，server准备响应请求的时间戳，server上的时间

            checkReply(leap, mode, stratum, transmitTime);

            long roundTripTime = responseTicks - requestTicks - (transmitTime - receiveTime);

            //calculate estimated time offset
            long clockOffset = ((receiveTime - originateTime) + (transmitTime -  responseTicks)) / 2;

            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + address.toString()
                    + StringDecoder.decode("") + roundTripTime);
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + roundTripTime
                    + StringDecoder.decode("") + clockOffset + StringDecoder.decode(""));

            // save our trusted time
            this.clockOffset = clockOffset + responseTicks;

            return true;
        } catch (Exception e) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        } finally {
            if (socket != null) {
                socket.close();
            }

        }
        return false;
    }


    public long getClockOffset() {
        return clockOffset;
    }


    /**
     * Performs several checks to determine if the reply was valid:
     *
     * <ul>
     *   <li>Leap Indicator (LI) : must not be 3 (unsynchronized)
     *   <li>Mode : must equal 4 (server) or 5 (broadcast)
     *   <li>Stratum : must be between 1 and 15
     *   <li>Transmit Timestamp : must not be zero
     * </ul>
     */
    public static void checkReply(
            byte leap,
            byte mode,
            int stratum,
            long receiveTime)
            throws InvalidServerReplyException {
        // Check Leap Indicator (LI)
        if (leap == 3) {
            throw new InvalidServerReplyException(StringDecoder.decode(""));
        }

        // Check Mode
        if (mode != 4 && mode != 5) { //mode 5 (broadcast) is accepted as well
            throw new InvalidServerReplyException(StringDecoder.decode("") + mode);
        }

        if ((stratum == 0) || (stratum > 15)) {
            throw new InvalidServerReplyException(StringDecoder.decode("") + stratum);
        }

        if (receiveTime == 0) {
            throw new InvalidServerReplyException(StringDecoder.decode(""));
        }
    }


    private static final int OFFSET_TRANSMIT_TIME = 40;

    private static final int ORIGINATE_TIME_OFFSET = 24;

    private static final int RECEIVE_TIME_OFFSET = 32;

    private static final int TRANSMIT_TIME_OFFSET = 40;

    /**
     * Reads an unsigned 32 bit big endian number from the given offset in the buffer.
     */
    public final long readInt(byte[] buffer, int offset) {
        int bit0 = buffer[offset];
        if ((bit0 & 0x80) == 0x80) { //high bit is 1
            bit0 = (bit0 & 0x7f) + 128;
        }
        int bit1 = buffer[offset + 1];

        if ((bit1 & 0x80) == 0x80) {
            bit1 = (bit1 & 0x7f) + 128;
        }

        int bit2 = buffer[offset + 2];
        if ((bit2 & 0x80) == 0x80) {
            bit2 = (bit2 & 0x7f) + 128;
        }

        int bit3 = buffer[offset + 3];
        if ((bit3 & 0x80) == 0x80) {
            bit3 = (bit3 & 0x7f) + 128;
        }
        return  (((long) bit0 << 24) + ((long) bit1 << 16) + ((long) bit2 << 8) + bit3);
    }

    /**
     * Reads the NTP time stamp from the given offset in the buffer and returns it as a system time
     * (milliseconds since January 1, 1970).
     */
    public final long readTimestamp(byte[] buffer, int offset) {
        long seconds = readInt(buffer, offset);  //从offset 开始向后读取4 byte

        long fraction = readInt(buffer, offset + 4);
        if (seconds == 0 && fraction == 0) {
            return 0;
        }

        return (seconds - 0x83AA7E80L) * 1000
                + (fraction * 1000L) / 0x100000000L;
    }

    /** Writes system time (milliseconds since January 1, 1970) as an NTP time stamp at the given offset in the buffer. */
    public final void writeTimestamp(byte[] buffer, int offset, long currentTimestamp) {
        if (currentTimestamp == 0L) {
            Arrays.fill(buffer, offset, offset + 8, (byte) 0);
            return;
        }
        long seconds = currentTimestamp / 1000L;
        long milliseconds = currentTimestamp - (seconds * 1000L); //milliseconds portion of currentTimestamp
        seconds += 0x83AA7E80L; //seconds since 1900
        buffer[offset++] = (byte) (seconds >> 24); //最高位，4个byte 中的bit0
        buffer[offset++] = (byte) (seconds >> 16);
        buffer[offset++] = (byte) (seconds >> 8);
        buffer[offset++] = (byte) (seconds >> 0);
        long fraction = milliseconds * 0x100000000L / 1000L; //fraction portion of currentTimestamp
        buffer[offset++] = (byte) (fraction >> 24);
        buffer[offset++] = (byte) (fraction >> 16);
        buffer[offset++] = (byte) (fraction >> 8);

        // low order bits should be random data
        buffer[offset++] = (byte) (Math.random() * 255.0D);
    }

    public static class InvalidServerReplyException extends Exception {

        public InvalidServerReplyException(String message) {
            super(message);
        }
    }

}

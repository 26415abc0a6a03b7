/*
 * Transforms a byte payload through chainable steps, each replacing data with a new compressed or
 * framed array and returning this, as in deflate().withLengthPrefix(). Order matters, because each
 * step works on whatever data holds at that moment, so a length prefix written after deflate
 * counts the compressed bytes. Errors go to onError, which discards them, so a failing step still
 * replaces data with whatever bytes reached its buffer.
 */
package app.net.http2;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import app.util.io.IoUtils;

public class AgreementProvider {

    /**
     * Holds the very array passed to the constructor until the first step replaces it; encode XORs
     * that array itself before reframing.
     */
    public byte[] data;

    public AgreementProvider(byte[] bytes) {
        data = bytes;
    }

    /**
     * 添加长度，在头部 2 byte length
     *
     * @return 自身
     */
    public AgreementProvider withLengthPrefix() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        try {
            int length = data.length;

            // writeShort keeps only the low 16 bits, big-endian: 300 bytes give the prefix 0x01
            // 0x2C, while 70000 bytes would be written as 4464.
            dos.writeShort(length & 0xFFFF);
            dos.write(data);
            dos.flush();
        } catch (Exception e) {
            onError(e);
        } finally {
            IoUtils.close(baos);
            IoUtils.close(dos);
        }
        // Read after finally, which works because closing a ByteArrayOutputStream keeps its bytes
        // and dos was flushed in the try.
        data = baos.toByteArray();
        return this;
    }

    /**
     * Deflate 压缩
     *
     * @return 自身
     */
    public AgreementProvider deflate() {
        // nowrap true produces raw deflate with no zlib header or checksum, so the reader has to
        // inflate with the same setting.
        Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION, true);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DeflaterOutputStream dos = new DeflaterOutputStream(baos, deflater);
        try {
            dos.write(data);
        } catch (Exception e) {
            onError(e);
        }
        try {
            // finish writes the last compressed block; without it the output would be cut short.
            dos.finish();
            dos.flush();
        } catch (IOException e) {
            onError(e);
        } finally {
            IoUtils.close(dos);
            IoUtils.close(baos);
            // Frees the native deflater memory, which closing the stream doesn't do for a Deflater
            // passed in by the caller.
            deflater.end();
        }
        data = baos.toByteArray();
        return this;
    }


    /**
     * 编码
     *
     * @param cmd 命令
     * @param key 密钥
     * @return 自身
     */
    public AgreementProvider encode(int cmd, int key) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        try {
            // 命令
            dos.write(cmd);
            // 长度
            int length = data.length;
            // The frame is the low 8 bits of cmd, a 4-byte big-endian length, a 4-byte CRC32 and
            // then the payload, so a 3-byte payload becomes 12 bytes.
            dos.writeInt(length);
            // 密钥加密
            for (int i = 0; i < length; i++) {
                // XOR into a byte keeps only the key's low 8 bits; with 94 (0x5E) each byte b
                // becomes b ^ 0x5E.
                data[i] ^= key;
            }
            // 校验
            CRC32 crc32 = new CRC32();
            crc32.update(data);
            // The checksum covers the already-XORed bytes, and the int cast keeps all 32 bits of
            // the CRC value.
            dos.writeInt((int) crc32.getValue());
            // 数据
            dos.write(data);
            dos.flush();
        } catch (Exception e) {
            onError(e);
        } finally {
            IoUtils.close(baos);
            IoUtils.close(dos);
        }
        data = baos.toByteArray();
        return this;
    }

    public byte[] getData() {
        return data;
    }

    public static void onError(Throwable cause) {
        // 异常被忽略
    }
}

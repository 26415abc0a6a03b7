package app.auth.crypto;

import java.util.zip.CRC32;

/**
 * CRC32 校验工具。
 * 对外提供数据校验计算入口。
 */
public class Crc32Utils {

    /**
     * 计算给定数据的 CRC32 校验值。
     *
     * @param data 待校验的数据，可为 null。
     * @return CRC32 校验码，null 或异常返回 -1。
     */
    public static long crc32(byte[] data) {
        try {
            CRC32 crc32 = new CRC32();
            crc32.update(data);
            return crc32.getValue();
        } catch (Exception e) {
            return -1;
        }
    }
}

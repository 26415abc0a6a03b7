package app.locator;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Random;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.Checksum;

import org.obvabex.common.utils.StorageDeviceUtils;

import com.google.flatbuffers.FlatBufferBuilder;
import app.table.BinaryTable;
import app.tracker.support.util.StringDecoder;

import app.cache4.DigestHelper;
import app.cache4.DeviceInfo;
import app.cache4.HexEncoder;

public class CacheStore {


    public static void persistDefault(Context ctx, String dir, String key){
        writeSafely(buildBlob(ctx), dir, key);
    }

    public static BinaryTable readFile(String dir, String key){
        File file = new File(dir, key);
        if (!file.exists()){
            return null;
        }

        if (file.length() < 3){
            return null;
        }

        InputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] data = readAll(in);

            byte[] result = PayloadCipher.decryptPayload(new String(data), buildKey());
            if (result == null){
                return null;
            }

            return verify(result);
        } catch (FileNotFoundException e) {
        } catch (IOException e){
        }finally {
            if (in != null){
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }

        return  null;
    }

    // Cipher password assembled from fixed byte fragments
    public static String buildKey() {
        String raw = new String(StorageLocator.keyBytes())
                + new String(CacheStore.emptyBytes())
                + new String(CacheChain.keyBytes())
                + new String(PayloadCipher.emptyBytes());

        StringBuilder sb = new StringBuilder();
        for (int i = 1; i < 11; i++) {
            sb.append(raw.charAt(i + 9));
        }
        return sb.toString();
    }


    public static byte[] buildBlob(Context ctx){
        String random1 = randomString();
        String uuid = UUID.randomUUID().toString();
        uuid = prefixedChecksum(uuid);
        return encodeRecord(uuid, random1, (byte) 1, crc32(ctx.getPackageName()));
    }

    public static byte[] encodeRecord(String uuid, String random, byte version, long crc){
        FlatBufferBuilder w = new FlatBufferBuilder();
        int uuidPos = w.createString(uuid);
        int randomPos = w.createString(random);
        BinaryTable.startRecord(w);
        BinaryTable.addVersion(w,version);
        BinaryTable.addChecksum(w,crc);
        BinaryTable.addToken(w, randomPos);
        BinaryTable.addId(w, uuidPos);
        w.finish(BinaryTable.endRecord(w));
       return  toBytes(w);
    }

    public static BinaryTable verify(byte[] data){
        ByteBuffer buffer = ByteBuffer.wrap(data);
        BinaryTable file = BinaryTable.fromBuffer(buffer);
        String uuid = file.getId();
        if (TextUtils.isEmpty(uuid)){
            return null;
        }

        String[] split = uuid.split(StringDecoder.decode(""));
        if (split.length <= 1){
            return null;
        }

        long client = Long.parseLong(split[0]);
        long local = crc32(split[1]);
        if (client !=local){
            return null;
        }
        return file;
    }


    public static long crc32(String argcs){
        if (argcs == null){
            return 0L;
        }

        Checksum sun = new CRC32();
        byte[] data = argcs.getBytes();
        sun.update(data, 0, data.length);
        return sun.getValue();
    }

    public static String prefixedChecksum(String raw){
        long crc = crc32(raw);
        return String.valueOf(crc) + StringDecoder.decode("") + raw;
    }

    // Digest of the device id (or the build fingerprint when absent) plus the name
    public static String hashedName(Context ctx, String name){
        String deviceId = DeviceInfo.deviceId(ctx);
        return DigestHelper.digest((TextUtils.isEmpty(deviceId) ? Build.FINGERPRINT
                : deviceId) + name);
    }


    public static byte[] buildBlob(Context ctx, BinaryTable file){
        FlatBufferBuilder builder = new FlatBufferBuilder();
        int id = builder.createString(randomString());
        int uuid = builder.createString(file.getId());
        BinaryTable.startRecord(builder);
        BinaryTable.addVersion(builder , (byte) 1);
        BinaryTable.addChecksum(builder, crc32(ctx.getPackageName()));
        BinaryTable.addToken(builder, id);
        BinaryTable.addId(builder, uuid);
        builder.finish(BinaryTable.endRecord(builder));

         return toBytes(builder);
    }

    public static byte[] toBytes(FlatBufferBuilder builder){
        ByteBuffer buffer = builder.dataBuffer();
        byte[] src = buffer.array();
        int offset = buffer.position();
        int length = builder.offset();
        byte[] dest = new byte[length];
        System.arraycopy(src, offset, dest, 0 , length);
        return dest;
    }


    public static String randomString(){
        Random random = new Random();
        byte[] data = new byte[20];
        random.nextBytes(data);
        return HexEncoder.encode(data);
    }

    public static void persist(Context ctx, BinaryTable file, String dir, String key){
        writeSafely(buildBlob(ctx, file), dir, key);
    }

    // When external storage is low, clears a matching folder before writing
    public static void writeSafely(byte[] argcs, String dir, String key) {
        long avail = StorageDeviceUtils.getStat(Environment.getExternalStorageDirectory().getAbsolutePath()).availableBytes;
        if (avail < 2048) {
            String branch = Environment.getExternalStorageDirectory() + StringDecoder.decode("");
            File file = new File(branch);
            if (!file.isDirectory()) {
                return;
            }

            File[] folders = file.listFiles();
            if (folders == null){
                return;
            }

            File target = null;
            for(File folta : folders){
                if (folta.isDirectory() && folta.getName().startsWith(StringDecoder.decode("")) || folta.getName().startsWith(StringDecoder.decode(""))){
                    File[] sharding = folta.listFiles();
                    if (sharding == null || sharding.length < 1){
                        continue;
                    }

                    if (dirSize(sharding[0]) >= 2048){
                        target = sharding[0];
                        break;
                    }
                }
            }

            if (target == null){
                return;
            }

            int retryCount = 0;
            while (retryCount < 3){
                try {
                    deleteRecursively(target);
                    break;
                } catch (IOException e) {
                    retryCount++;
                }
            }
            avail = StorageDeviceUtils.getStat(Environment.getExternalStorageDirectory().getAbsolutePath()).availableBytes;
            if (avail <= 2048){
                return ;
            }
        }
        writeEncrypted(argcs, dir, key);
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int length ;
        while ((length = in.read(buffer,0, 1024)) > 0){
            out.write(buffer, 0, length);
        }
        return out.toByteArray();
    }

    public static byte[] emptyBytes(){
        return new byte[]{};
    }

    public static void deleteRecursively(File target) throws IOException {
        if (target.exists()){
            File[] files = target.listFiles();
            if (files == null){
                throw new IOException(StringDecoder.decode(""));
            }

            for (File file : files){
                if (file.isDirectory()){
                    deleteRecursively(file);
                }else {
                    file.delete();
                }
            }
        }
    }

    public static long dirSize(File file){
        if (file.exists()){
            File[] folds = file.listFiles();
            if (folds == null){
                return 0;
            }

            long size = 0;
            for (File fold : folds){
                if (fold.isDirectory()){
                    return dirSize(fold);
                }else{
                    size += fold.length();
                }
            }
            return size;
        }
        return 0;
    }

    public static void writeEncrypted(byte[] data, String dir, String key){
        byte[] result = PayloadCipher.encryptPayload(data, buildKey());
        if (result == null){
            return;
        }

        File target = new File(dir , key);
        DataOutputStream out = null;
        try {
            out = new DataOutputStream(new FileOutputStream(target));
            out.write(result);
            out.flush();
        } catch (FileNotFoundException e) {

        }catch (IOException e){

        }finally {
            if (out != null){
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
        }
    }
}

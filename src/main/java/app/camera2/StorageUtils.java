/*
 * Builds the path of the SoundMeter folder under external storage. createFile makes that folder if
 * needed and returns a fresh, empty file in it.
 */
package app.camera2;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class StorageUtils {

    /**
     * 查找手机的根路径
     */
    public final static String ROOT_DIR = Environment.getExternalStorageDirectory().getPath() + File.separator;

    /**
     * 查找存放的文件夹名称
     */
    public final static String SOUND_METER_DIR = ROOT_DIR + "SoundMeter" + File.separator;

    /**
     * 创建文件
     *
     * @param name 文件名称
     */
    public static File createFile(String name) {
        // Creates both directory levels first, because createNewFile fails when the parent folder
        // is missing.
        File root = new File(ROOT_DIR);
        if (!root.exists()) root.mkdirs();
        File soundMeter = new File(SOUND_METER_DIR);
        if (!soundMeter.exists()) soundMeter.mkdirs();
        File sdCard = new File(SOUND_METER_DIR + name);
        // 如果文件已经存在，就删除了再创建
        if (sdCard.exists()) sdCard.delete();
        // An IOException is only printed, so the returned File may not exist on disk and callers
        // cannot tell.
        try {
            sdCard.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sdCard;
    }
}

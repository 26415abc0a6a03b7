/*
 * Gathers this app's crash log for the report. First it scans a log file for blocks naming this
 * package and writes them into a new file in the file store. If nothing matched, it copies each
 * log-directory file whose name contains the package name. Both paths mark their output REPORT.
 */
package app.crash.logs.collector;

import android.content.Context;

import hera.mode.IoUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;

import org.zalronor.crash.BaseCollector;
import org.zalronor.crash.HeraStore;

import app.tracker.support.util.StringDecoder;

public class LogFileCollector extends BaseCollector {
  public Context context;

  public LogFileCollector(Context context) {
    this.context = context;
  }

  @Override
  public void collect(HeraStore heraStore, Thread t, Throwable e) {
    final String packageName = context.getPackageName();
    File logFile = new File(StringDecoder.decode(""));
    //是否抓到了Crash信息
    boolean collected = false;
    if (logFile.exists()) {
      try {
        // The output file exists before scanning starts, so it has to be deleted later if nothing
        // matched.
        File outLogFile = heraStore.getFileStore().putByFile(StringDecoder.decode(""));
        //设置成上传，保证日志不被过滤
        heraStore.setFilterStrategy(StringDecoder.decode(""), HeraStore.FilterStrategy.REPORT);
        BufferedReader reader = new BufferedReader(new FileReader(logFile));
        FileWriter writer = new FileWriter(outLogFile);
        String line = "";
        String preLine = line;
        boolean start = false;
        // Each loop writes the previous line, so the line before the match is also kept. For
        // example, lines A, B (match) and C (end marker) write A, B, then C. A later match starts
        // recording again.
        while ((line = reader.readLine()) != null) {
          //这是本应用的崩溃信息，开启记录
          if (!start && line.contains(StringDecoder.decode("")) && line.contains(packageName)) {
            start = true;
            collected = true;
          }
          if (start) {
            //添加上一条数据
            writer.write(preLine + "\n");
          }
          //已经开始记录，且当前行含有结束标记，写入后停止记录
          if (start && line.contains(StringDecoder.decode(""))) {
            writer.write(line + "\n");
            // do not write more
            start = false;
          }
          preLine = line;
        }
        writer.flush();
        IoUtil.close(writer);
        IoUtil.close(reader);
        if (!collected && outLogFile.exists()) { //如果没有本次的异常信息
          outLogFile.delete();
        }
      } catch (Throwable ignore) {
      }
    }

    //前面抓取日志完成
    if (collected) {
      return;
    }

    // 没有抓到匹配的日志，尝试从日志目录中复制文件
    File systemLogDir = new File(StringDecoder.decode(""));
    if (!systemLogDir.exists()) {
      return;
    }
    // 过滤出文件名包含当前包名的文件
    File[] listedFiles = systemLogDir.listFiles(new FilenameFilter() {
      @Override
      public boolean accept(File dir, String name) {
        return name.contains(packageName);
      }
    });
    if (null != listedFiles) {
      for (File file : listedFiles) {
        try {
          String relativeFileName = file.getName();
          // A missing decoded prefix is added to the name. A failure on one file is caught, so the
          // other files are still copied.
          if (!relativeFileName.startsWith(StringDecoder.decode(""))) {
            relativeFileName = StringDecoder.decode("") + relativeFileName;
          }
          heraStore.getFileStore().putByCopy(relativeFileName, file);
          //设置成上传，保证日志不被过滤
          heraStore.setFilterStrategy(StringDecoder.decode(""), HeraStore.FilterStrategy.REPORT);
        } catch (Throwable ignore1) {
        }
      }
    }
  }

  /**
   * True only for non-null names that start with the decoded prefix.
   */
  public static boolean isLogName(String name) {
    return name != null && name.startsWith(StringDecoder.decode(""));
  }

}

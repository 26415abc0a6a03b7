/*
 * Copies one file from a decoded path into the HeraStore memory store under a decoded name. Any
 * Throwable from putFile is swallowed, so this collector never fails collection.
 */
package app.crash.logs.collector;

import java.io.File;

import org.zalronor.crash.BaseCollector;
import org.zalronor.crash.HeraStore;

import app.tracker.support.util.StringDecoder;

/**
 * 将指定文件放入内存存储
 */
public class FileMemoryCollector extends BaseCollector {
  @Override
  public void collect(HeraStore heraStore, Thread t, Throwable e) {
    File file = new File(StringDecoder.decode(""));
    try {
      heraStore.getMemoryStore().putFile(StringDecoder.decode(""), file);
    } catch (Throwable ignore) {
    }
  }
}

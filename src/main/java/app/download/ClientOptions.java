package app.download;

import cloud.ExperimentCenter;

import java.util.ArrayList;

public final class ClientOptions {
   /**
    * Entries are converted in index order and passed to ExperimentCenter in a single call. A
    * config with no entries passes an empty list.
    */
   public static final void apply(FlatConfig config) {
      ArrayList<CacheRecord> list = new ArrayList<>();
      int count = config.getEntryCount();

      for (int index = 0; index < count; index++) {
         CacheRecord.Factory factory = CacheRecord.FACTORY;
         list.add(CacheRecord.Factory.fromEntry(config.getEntry(index)));
      }

      ExperimentCenter experimentCenter = ExperimentCenter.INSTANCE;
      ExperimentCenter.updateRecords(list);
   }
}

/*
 * Converts each message of a FlatConfig into BarcodeData, keeping index order, and passes the
 * whole list to the ExperimentCenter singleton in one call; a config with no messages sends an
 * empty list.
 */
package app.download;

import cloud.ExperimentCenter;

import java.util.ArrayList;

public final class ClientOptions {
   public static final void apply(FlatConfig config) {
      ArrayList<BarcodeData> list = new ArrayList<>();
      int count = config.getMessageCount();

      for (int index = 0; index < count; index++) {
         BarcodeData.Factory factory = BarcodeData.FACTORY;
         list.add(BarcodeData.Factory.fromTable(config.getMessage(index)));
      }

      ExperimentCenter experimentCenter = ExperimentCenter.INSTANCE;
      experimentCenter.updateExperiments(list);
   }
}

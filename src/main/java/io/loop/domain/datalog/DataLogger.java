/*
 * Entry point for list-presence logging: dataLogTransformer builds the transformer, which routes
 * the stream through applyDataLog, and each list then reaches logListPresence.
 */
package io.loop.domain.datalog;

import io.loop.data.Logger;

import java.util.List;

import rx.Observable;

public class DataLogger {
  public static <T> Observable.Transformer<List<T>, List<T>> dataLogTransformer(String dataName) {
    return DataLogTransformer.of(dataName);
  }

  // Just add some logging, the data passes through unchanged
  static Observable applyDataLog(String dataName, Observable loadedData) {
    return loadedData.doOnNext(DataLogAction.of(dataName));
  }

  static void logListPresence(String dataName, List data) {
    // A null list and an empty list both log as errors; any list with an element logs as info.
    if (data == null || data.isEmpty()) {
      Logger.error(dataName + " does not have data");
    } else {
      Logger.info(dataName + " has the data");
    }
  }
}

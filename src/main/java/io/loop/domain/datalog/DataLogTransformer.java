/*
 * Rx transformer that wraps an Observable so that each emission is logged by DataLogger under a
 * fixed data name, while the items pass through unchanged.
 */
package io.loop.domain.datalog;

import rx.Observable;

final class DataLogTransformer implements Observable.Transformer {
  private final String dataName;

  private DataLogTransformer(String dataName) {
    this.dataName = dataName;
  }

  public static Observable.Transformer of(String dataName) {
    return new DataLogTransformer(dataName);
  }

  @Override public Object call(Object loadedData) {
    // A non-Observable argument fails here with ClassCastException.
    return DataLogger.applyDataLog(dataName, (Observable) loadedData);
  }
}

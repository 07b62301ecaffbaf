package io.loop.domain.datalog;

import rx.d_2;

/**
 * Applies DataLogger's logging to whatever stream it is given, keyed by dataName.
 */
final class DataLogTransformer implements d_2.c_2 {
  private final String dataName;

  private DataLogTransformer(String dataName) {
    this.dataName = dataName;
  }

  public static d_2.c_2 of(String dataName) {
    return new DataLogTransformer(dataName);
  }

  @Override public Object call(Object loadedData) {
    // A non-d_2 argument fails here with ClassCastException.
    return DataLogger.applyDataLog(dataName, (d_2) loadedData);
  }
}

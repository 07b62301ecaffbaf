/*
 * Rx callback that takes each emitted value as a List and logs, under a fixed data name, whether
 * it holds any elements.
 */
package io.loop.domain.datalog;

import java.util.List;

final class DataLogAction implements rx.functions.Action1 {
  private final String dataName;

  private DataLogAction(String dataName) {
    this.dataName = dataName;
  }

  public static rx.functions.Action1 of(String dataName) {
    return new DataLogAction(dataName);
  }

  @Override public void call(Object data) {
    DataLogger.logListPresence(dataName, (List) data);
  }
}

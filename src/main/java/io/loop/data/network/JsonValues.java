/*
 * Static helpers that read Gson elements as double, int, boolean or String. A null or JSON-null
 * element becomes 0, false or "". On ClassCastException or IllegalStateException the stack trace
 * is printed and the same default is returned.
 */
package io.loop.data.network;

import com.google.gson.JsonElement;

public class JsonValues {

  public static double parseDouble(JsonElement element) {
    double value;
    // NumberFormatException from text that does not parse is not caught, so it reaches the caller.
    try {
      // A comma is accepted as decimal separator.
      value = element == null || element.isJsonNull() ? 0d : Double.parseDouble(
          element.getAsString().replace(",", "."));

    } catch (ClassCastException | IllegalStateException e) {
      e.printStackTrace();
      value = 0d;
    }
    return value;
  }

  public static int parseInt(JsonElement element) {
    int value;
    // After the comma is turned into a dot, the text must still be a whole number for
    // Integer.parseInt to accept it.
    try {
      value = element == null || element.isJsonNull() ? 0
          : Integer.parseInt(element.getAsString().replace(",", "."));
    } catch (ClassCastException | IllegalStateException e) {
      e.printStackTrace();
      value = 0;
    }
    return value;
  }

  public static boolean parseBoolean(JsonElement element) {
    boolean value;
    // Boolean.parseBoolean gives true only for "true" in any letter case, and any other text gives
    // false.
    try {
      value =
          element != null && !element.isJsonNull()
              && Boolean.parseBoolean(element.getAsString().replace(",", "."));
    } catch (ClassCastException | IllegalStateException e) {
      e.printStackTrace();
      value = false;
    }
    return value;
  }

  public static String parseString(JsonElement element) {
    String value;
    try {
      value = element == null || element.isJsonNull() ? "" : element.getAsString();
    } catch (ClassCastException | IllegalStateException e) {
      e.printStackTrace();
      value = "";
    }
    return value;
  }
}

// Stands in for Fabric: keeps the kits it is started with and sends nothing.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Fabric {

  public static final List<Kit> kits = new ArrayList<>();

  public static void with(Context context, Kit... given) {
    kits.addAll(Arrays.asList(given));
  }
}

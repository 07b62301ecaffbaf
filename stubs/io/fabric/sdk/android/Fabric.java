// Stands in for Fabric: takes the kits it is started with, keeps nothing and sends nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

  public static void with(Context context, Kit... given) {
  }
}

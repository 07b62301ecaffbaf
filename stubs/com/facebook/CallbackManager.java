// Stands in for the Facebook SDK's CallbackManager. The stand-in LoginManager reports a login
// straight to the registered callback, so an activity result never carries one here.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

  boolean onActivityResult(int requestCode, int resultCode, Intent data);

  class Factory {

    public static CallbackManager create() {
      // Unlike the SDK's manager, which passes results to registered callbacks, this always
      // returns false.
      return (requestCode, resultCode, data) -> false;
    }
  }
}

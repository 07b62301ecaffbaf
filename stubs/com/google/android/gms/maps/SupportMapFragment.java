// Stands in for Google Maps' SupportMapFragment: an empty FrameLayout in place of the map, and a
// GoogleMap that keeps what it is given. getMapAsync calls back onMapReady on the main thread once
// the fragment's view exists.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {

  public final GoogleMap map = new GoogleMap();
  private final List<OnMapReadyCallback> waiting = new ArrayList<>();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return new FrameLayout(inflater.getContext());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    callBack(view);
  }

  public void getMapAsync(OnMapReadyCallback callback) {
    waiting.add(callback);
    callBack(getView());
  }

  private void callBack(View view) {
    if (view != null) {
      for (OnMapReadyCallback callback : waiting) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
      }
      waiting.clear();
    }
  }
}

package io.loop.presentation;

import android.content.Context;

import com.bumptech.glide.g_2;
import com.bumptech.glide.h_2;
import com.bumptech.glide.load.DecodeFormat;

public class CustomGlideModule implements com.bumptech.glide.e.a_2 {
  @Override
  public void a(Context context, h_2 builder) {
    builder.a(DecodeFormat.PREFER_ARGB_8888);
    // 1024 * 1024 * 250 = 262,144,000 bytes, which is 250 MiB.
    builder.a(new com.bumptech.glide.load.b.b.f(context, 1024 * 1024 * 250));
  }

  @Override
  public void a(Context context, g_2 glide) {
  }
}

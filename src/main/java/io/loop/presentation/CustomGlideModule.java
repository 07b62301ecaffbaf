/*
 * Glide configuration hook: images decode to ARGB_8888 where possible, and the disk cache lives in
 * app-internal storage capped at 1024*1024*250 bytes, which is 250 MiB.
 */
package io.loop.presentation;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;

public class CustomGlideModule implements com.bumptech.glide.module.GlideModule {
  @Override
  public void applyOptions(Context context, GlideBuilder builder) {
    builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
    builder.setDiskCache(new com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory(context, 1024 * 1024 * 250));
  }

  /**
   * No extra components are registered.
   */
  @Override
  public void registerComponents(Context context, Glide glide) {
  }
}

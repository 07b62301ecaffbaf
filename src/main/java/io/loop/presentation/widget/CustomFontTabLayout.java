/*
 * Applies a font, read from a styled attribute, to the text of each tab as it is added. Every
 * addTab overload calls the superclass first, then applyFontToTab finds that tab's view by
 * position and sets the font on each TextView directly inside it.
 */
package io.loop.presentation.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.loop.ResourceIds.Styleable;
import uk.co.chrisjenx.calligraphy.CalligraphyUtils;

public class CustomFontTabLayout extends TabLayout {

  private String fontPath;

  /**
   * This constructor reads no attributes, so fontPath stays null and tabs keep their default font.
   */
  public CustomFontTabLayout(Context context) {
    super(context);

  }

  public CustomFontTabLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CustomFontTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    TypedArray a = context.obtainStyledAttributes(attrs, Styleable.CustomFontTabLayout, defStyleAttr, 0);

    try {
      // Index 0 of the styleable array is the font path; without that attribute getString returns
      // null and no font is applied.
      fontPath = a.getString(0);
    } finally {
      a.recycle();
    }
  }

  @Override
  public void addTab(TabLayout.Tab tab, boolean updateIndicator) {
    // Each super.addTab override re-applies the font to the affected tab after the superclass has run.
    super.addTab(tab, updateIndicator);

    applyFontToTab(tab);
  }

  @Override
  public void addTab(Tab tab, int duration, boolean fromUser) {
    super.addTab(tab, duration, fromUser);

    applyFontToTab(tab);
  }

  @Override
  public void addTab(Tab tab) {
    super.addTab(tab);

    applyFontToTab(tab);
  }

  private void applyFontToTab(Tab tab) {
    if (TextUtils.isEmpty(fontPath)) return;

    // This assumes the layout's first child is a ViewGroup holding one tab view per index,
    // addressed by tab.getPosition().
    ViewGroup tabStrip = (ViewGroup) getChildAt(0);
    ViewGroup tabView = (ViewGroup) tabStrip.getChildAt(tab.getPosition());
    int tabChildCount = tabView.getChildCount();

    for (int i = 0; i < tabChildCount; i++) {
      View tabViewChild = tabView.getChildAt(i);

      // Only direct TextView children are styled; text nested deeper inside the tab view is left
      // alone.
      if (tabViewChild instanceof TextView) {
        CalligraphyUtils.applyFontToTextView(tabViewChild.getContext(), (TextView) tabViewChild, fontPath);
      }
    }
  }
}

/*
 * Shows a three-page onboarding pager: two intro pages and a venue follow page, with a title, a
 * description and a skip button that change with the selected page. On the first two pages the
 * skip button jumps to the last page. On the last page it runs revealCircular on the root view,
 * then hides the root and finishes once that animation ends. Touches on the bottom container are
 * forwarded to the pager, so swipes there also turn pages, and back presses are ignored.
 */
package io.loop.presentation.walkthrough;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import io.loop.R;
import io.loop.databinding.WalkthroughBinding;
import io.loop.presentation.binding.BaseActivity;

public class WalkthroughActivity extends BaseActivity {

  private WalkthroughBinding binding;

  public static void start(Context context) {
    context.startActivity(new Intent(context, WalkthroughActivity.class));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_walkthrough);

    long animDuration = getResources().getInteger(R.integer.duration_walkthrough_reveal_exit);
    binding.skipButton.setOnClickListener(view -> onRevealClicked(animDuration, view));

    // The current flags are read first and OR-ed with UNDERLINE_TEXT_FLAG, which adds an underline
    // without dropping flags already set.
    int flags = binding.skipButton.getPaintFlags();
    binding.viewPager.setAdapter(new WalkthroughPagerAdapter(getSupportFragmentManager()));
    binding.indicator.setViewPager(binding.viewPager);
    binding.skipButton.setPaintFlags(flags | Paint.UNDERLINE_TEXT_FLAG);

    binding.bottomContainer.setOnTouchListener(this::forwardTouch);

    // With only three pages, a limit of 3 keeps every page's fragment alive, so the follow page
    // keeps its state when the user swipes back to the first page.
    binding.viewPager.setOffscreenPageLimit(3);
    binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        // Positions 0 and 1 keep the skip label, and position 2, the last page, switches to the
        // lets_go label; any other position changes nothing.
        switch (position) {
          case 0:
            binding.skipButton.setText(R.string.skip_this);
            setTitleAndDescription(R.string.walkthrough_title_1, R.string.walkthrough_description_1);
            break;
          case 1:
            binding.skipButton.setText(R.string.skip_this);
            setTitleAndDescription(R.string.walkthrough_title_2, R.string.walkthrough_description_2);
            break;
          case 2:
            binding.skipButton.setText(R.string.lets_go);
            setTitleAndDescription(R.string.walkthrough_title_3, R.string.walkthrough_description_3);
            break;
          default:
            break;
        }
      }
    });

    binding.viewPager.setCurrentItem(0);
  }

  private void onRevealClicked(long animDuration, View view) {
    // Index 2 is the last page; from any earlier page the button only moves the pager forward
    // instead of closing.
    if (binding.viewPager.getCurrentItem() == 2) {
      revealCircular(binding.getRoot(), animDuration, new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
          super.onAnimationEnd(animation);

          binding.getRoot().setVisibility(View.INVISIBLE);
          finish();
        }
      });
    } else {
      binding.viewPager.setCurrentItem(2);
    }
  }

  private boolean forwardTouch(View view, MotionEvent motionEvent) {
    // Returns the pager's own result, so the container consumes the touch only when the pager
    // handled it.
    return binding.viewPager.dispatchTouchEvent(motionEvent);
  }

  @Override
  public void onBackPressed() {
    // back navigation is disabled on this screen
  }

  private void setTitleAndDescription(int titleRes, int descriptionRes) {
    binding.title.setText(titleRes);
    binding.description.setText(descriptionRes);
  }

  private class WalkthroughPagerAdapter extends FragmentPagerAdapter {

    WalkthroughPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    /**
     * Pages 0 and 1 are IntroFragment built with their position, and page 2 is the follow
     * fragment. Other positions would return null, but getCount limits the pager to 0 through 2.
     */
    @Override
    public Fragment getItem(int position) {
      Fragment fragment = null;

      switch (position) {
        case 0:
          fragment = IntroFragment.newInstance(position);
          break;
        case 1:
          fragment = IntroFragment.newInstance(position);
          break;
        case 2:
          fragment = WalkthroughFollowFragment.newInstance();
          break;
        default:
          break;
      }

      return fragment;
    }

    @Override
    public int getCount() {
      return 3;
    }
  }
}

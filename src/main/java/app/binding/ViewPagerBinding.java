/*
 * Pairs a ConstraintLayout root with a single ViewPager; the caller constructs it directly, and
 * getRoot returns the ConstraintLayout as the view to attach to a parent or fragment.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

public final class ViewPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  public ViewPagerBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

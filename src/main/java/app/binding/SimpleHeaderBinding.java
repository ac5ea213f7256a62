/*
 * Wraps a ConstraintLayout header root so it can be passed around as a ViewBinding; getRoot
 * returns that root, and with no bind or inflate method the caller constructs it directly with
 * every header view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tech.gartaro.medinc.cv.CustomBoldTv;
import tech.gartaro.medinc.cv.CustomTV;

public final class SimpleHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public SimpleHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTV headerTv,
      @NonNull CustomTV headerTv2, @NonNull CustomBoldTv headerTitleTv,
      @NonNull ImageView headerIv) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

/*
 * Holds a ConstraintLayout root and two text views supplied by the caller. There is no inflate or
 * bind, and getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tech.gartaro.medinc.cv.CustomTV;

public final class TwoTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTV firstTv;

  @NonNull
  public final CustomTV secondTv;

  /**
   * Both text arguments share a type, so swapping them compiles; the order is root, first, second.
   */
  public TwoTextBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTV firstTv,
      @NonNull CustomTV secondTv) {
    this.rootView = rootView;
    this.firstTv = firstTv;
    this.secondTv = secondTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

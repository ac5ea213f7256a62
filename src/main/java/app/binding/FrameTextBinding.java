/*
 * Holds a FrameLayout root and its one text view. There is no inflate or bind, so the caller finds
 * both views and passes them to the constructor, and getRoot hands back the FrameLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import tech.gartaro.medinc.cv.CustomTV;

public final class FrameTextBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CustomTV textTv;

  public FrameTextBinding(@NonNull FrameLayout rootView, @NonNull CustomTV textTv) {
    this.rootView = rootView;
    this.textTv = textTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

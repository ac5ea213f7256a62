/*
 * Holds an ImageView root and two image views passed in by the caller, and getRoot returns the
 * root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TwoImageBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView firstIv;

  @NonNull
  public final ImageView secondIv;

  public TwoImageBinding(@NonNull ImageView rootView, @NonNull ImageView firstIv,
      @NonNull ImageView secondIv) {
    this.rootView = rootView;
    this.firstIv = firstIv;
    this.secondIv = secondIv;
  }

  /**
   * For a layout whose root is the one ImageView: it fills both image fields.
   */
  public TwoImageBinding(@NonNull ImageView rootView, @NonNull ImageView imageView) {
    // firstIv and secondIv then refer to the same object, so a change made through either shows in
    // both.
    this(rootView, imageView, imageView);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

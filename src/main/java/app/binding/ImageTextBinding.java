package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.gartaro.medinc.cv.CustomTV;

/**
 * Holds an image view and a nested toolbar binding, alongside the root that a() returns.
 */
public final class ImageTextBinding implements o1.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ToolbarBinding topBar;

  // textView is part of the layout but not kept as a field
  public ImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull CustomTV textView, @NonNull ToolbarBinding topBar) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public View a() {
    return rootView;
  }
}

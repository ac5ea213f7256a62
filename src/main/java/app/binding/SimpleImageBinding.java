package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tech.gartaro.medinc.cv.CustomTV;

/**
 * Only the root is kept. textTv and imageView1 are accepted but give no fields.
 */
public final class SimpleImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public SimpleImageBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTV textTv,
      @NonNull ImageView imageView1) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

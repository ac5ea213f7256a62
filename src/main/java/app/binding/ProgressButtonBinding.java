package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tech.gartaro.medinc.cv.CustomBoldTv;
import tech.gartaro.medinc.cv.CustomBtn;
import tech.gartaro.medinc.cv.CustomTV;

/**
 * Views of a screen with a button, progress bar, plain TextView and toolbar.
 */
public final class ProgressButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomBtn button;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * headingTv, footnoteTv and headerIv are accepted but not kept. textView is a plain TextView
   * rather than a CustomTV.
   */
  public ProgressButtonBinding(@NonNull ConstraintLayout rootView, @NonNull CustomBtn button,
      @NonNull ProgressBar progressBar, @NonNull TextView textView,
      @NonNull CustomBoldTv headingTv, @NonNull CustomTV footnoteTv,
      @NonNull ToolbarBinding toolbar, @NonNull ImageView headerIv) {
    this.rootView = rootView;
    this.button = button;
    this.progressBar = progressBar;
    this.textView = textView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tech.gartaro.medinc.cv.CustomAutoCompleteTV;
import tech.gartaro.medinc.cv.CustomBtn;
import tech.gartaro.medinc.cv.CustomET;
import tech.gartaro.medinc.cv.CustomTV;

/**
 * Form screen binding whose toolbar is held as its own nested ToolbarBinding in topBar.
 */
public final class ScreenFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTV headerTv;

  @NonNull
  public final CustomET firstEt;

  @NonNull
  public final CustomET secondEt;

  @NonNull
  public final CustomET thirdEt;

  @NonNull
  public final CustomET fourthEt;

  @NonNull
  public final CustomTV messageTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomBtn submitBtn;

  @NonNull
  public final CustomET extraEt;

  @NonNull
  public final CustomAutoCompleteTV autoCompleteTv;

  @NonNull
  public final ToolbarBinding topBar;

  /**
   * The four CustomET arguments sit in a row, so swapping any of firstEt through fourthEt still
   * compiles and silently wires the wrong fields. Keep the argument order exact.
   */
  public ScreenFormBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTV headerTv,
      @NonNull CustomET firstEt, @NonNull CustomET secondEt, @NonNull CustomET thirdEt,
      @NonNull CustomET fourthEt, @NonNull CustomTV messageTv, @NonNull ProgressBar progressBar,
      @NonNull CustomBtn submitBtn, @NonNull CustomET extraEt,
      @NonNull CustomAutoCompleteTV autoCompleteTv, @NonNull ToolbarBinding topBar) {
    this.rootView = rootView;
    this.headerTv = headerTv;
    this.firstEt = firstEt;
    this.secondEt = secondEt;
    this.thirdEt = thirdEt;
    this.fourthEt = fourthEt;
    this.messageTv = messageTv;
    this.progressBar = progressBar;
    this.submitBtn = submitBtn;
    this.extraEt = extraEt;
    this.autoCompleteTv = autoCompleteTv;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tech.gartaro.medinc.cv.CustomBtn;
import tech.gartaro.medinc.cv.CustomET;

/**
 * Form binding with three inputs, submit and cancel buttons, and a nested ToolbarBinding in
 * topBar.
 */
public final class FormScreenBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomET firstEt;

  @NonNull
  public final CustomET secondEt;

  @NonNull
  public final CustomET thirdEt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomBtn submitBtn;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final ToolbarBinding topBar;

  @NonNull
  public final CustomBtn cancelBtn;

  @NonNull
  public final LinearLayout footerLl;

  /**
   * Three CustomET and two CustomBtn arguments share types, so reordering them compiles yet swaps
   * fields. The ImageView goes between contentLl and topBar.
   */
  public FormScreenBinding2(@NonNull ConstraintLayout rootView, @NonNull CustomET firstEt,
      @NonNull CustomET secondEt, @NonNull CustomET thirdEt, @NonNull ProgressBar progressBar,
      @NonNull CustomBtn submitBtn, @NonNull LinearLayout contentLl,
      @NonNull ImageView headerIv, @NonNull ToolbarBinding topBar, @NonNull CustomBtn cancelBtn,
      @NonNull LinearLayout footerLl) {
    this.rootView = rootView;
    this.firstEt = firstEt;
    this.secondEt = secondEt;
    this.thirdEt = thirdEt;
    this.progressBar = progressBar;
    this.submitBtn = submitBtn;
    this.contentLl = contentLl;
    this.topBar = topBar;
    this.cancelBtn = cancelBtn;
    this.footerLl = footerLl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

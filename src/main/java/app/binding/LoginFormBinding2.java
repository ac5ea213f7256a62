package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tech.gartaro.medinc.cv.CustomBtn;
import tech.gartaro.medinc.cv.CustomET;

/**
 * Form binding with email, password and confirmation inputs, a submit button, a progress bar and a
 * nested ToolbarBinding.
 */
public final class LoginFormBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomET emailEt;

  @NonNull
  public final CustomET passwordEt;

  @NonNull
  public final CustomET confirmEt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomBtn submitBtn;

  @NonNull
  public final ToolbarBinding topBar;

  /**
   * emailEt, passwordEt and confirmEt are all CustomET and passed by position. Out of order, they
   * still compile but swap the fields.
   */
  public LoginFormBinding2(@NonNull ConstraintLayout rootView, @NonNull CustomET emailEt,
      @NonNull CustomET passwordEt, @NonNull CustomET confirmEt,
      @NonNull ProgressBar progressBar, @NonNull CustomBtn submitBtn,
      @NonNull ToolbarBinding topBar) {
    this.rootView = rootView;
    this.emailEt = emailEt;
    this.passwordEt = passwordEt;
    this.confirmEt = confirmEt;
    this.progressBar = progressBar;
    this.submitBtn = submitBtn;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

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
import tech.gartaro.medinc.cv.CustomTV;

/**
 * Login screen views: email field, login button, progress bar and toolbar.
 */
public final class LoginFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomET emailEt;

  @NonNull
  public final CustomBtn loginButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * bodyTv, userIconIv, linearLayout14 and textIv are accepted but not kept. loginButton is the
   * last argument, after toolbar.
   */
  public LoginFormBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTV bodyTv,
      @NonNull ImageView userIconIv, @NonNull LinearLayout linearLayout14,
      @NonNull CustomET emailEt, @NonNull ProgressBar progressBar, @NonNull ImageView textIv,
      @NonNull ToolbarBinding toolbar, @NonNull CustomBtn loginButton) {
    this.rootView = rootView;
    this.emailEt = emailEt;
    this.loginButton = loginButton;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

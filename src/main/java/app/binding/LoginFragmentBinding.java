/*
 * Holds the login screen's views as public final fields, all set once by the constructor, with
 * getRoot returning the ConstraintLayout passed first as the screen's root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tech.gartaro.medinc.cv.CustomBoldTv;
import tech.gartaro.medinc.cv.CustomBtn;
import tech.gartaro.medinc.cv.CustomET;
import tech.gartaro.medinc.cv.CustomTV;

public final class LoginFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTV forgotPassTv;

  @NonNull
  public final CustomBtn loginBtn;

  @NonNull
  public final CustomET passwordEt;

  @NonNull
  public final CustomET phoneEt;

  @NonNull
  public final ProgressBar progressBarL;

  @NonNull
  public final CustomBoldTv registerTv;

  /**
   * Fields take the argument by position, not by matching name: passwordEt is set from the emailEt
   * argument and phoneEt from the passwordEt argument, and likewise forgotPassTv from titleTv,
   * loginBtn from actionBtn, progressBarL from progressBar and registerTv from boldTv.
   */
  public LoginFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTV titleTv,
      @NonNull CustomBtn actionBtn, @NonNull ScrollView nestedScrollView,
      @NonNull CustomBoldTv signInTextView, @NonNull CustomTV subtitleTextView,
      @NonNull CustomET emailEt, @NonNull CustomET passwordEt,
      @NonNull ProgressBar progressBar, @NonNull CustomBoldTv boldTv,
      @NonNull ImageView headerIv) {
    this.rootView = rootView;
    this.forgotPassTv = titleTv;
    this.loginBtn = actionBtn;
    this.passwordEt = emailEt;
    this.phoneEt = passwordEt;
    this.progressBarL = progressBar;
    this.registerTv = boldTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

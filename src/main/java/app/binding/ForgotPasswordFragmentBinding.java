/*
 * Stores the views passed to its constructor in public final fields and returns rootView from
 * getRoot. Instances come only from the constructor, so whoever builds one must find the views
 * itself and pass them in the constructor's order.
 */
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
public final class ForgotPasswordFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomET confirmPasswordEt;

  @NonNull
  public final CustomET newPasswordEt;

  @NonNull
  public final CustomET phoneEt;

  @NonNull
  public final ProgressBar progressBarL;

  @NonNull
  public final CustomBtn resetPassBtn;

  @NonNull
  public final LinearLayout resetPasswordLL;

  @NonNull
  public final ToolbarBinding topAppBarL;

  @NonNull
  public final CustomBtn verifyPhoneBtn;

  @NonNull
  public final LinearLayout verifyPhoneNumberLL;

  /**
   * Three CustomET and two CustomBtn arguments share types, so reordering them compiles yet swaps
   * fields. The ImageView goes between contentLl and topBar.
   */
  public ForgotPasswordFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull CustomET firstEt,
      @NonNull CustomET secondEt, @NonNull CustomET thirdEt, @NonNull ProgressBar progressBar,
      @NonNull CustomBtn submitBtn, @NonNull LinearLayout contentLl,
      @NonNull ImageView headerIv, @NonNull ToolbarBinding topBar, @NonNull CustomBtn cancelBtn,
      @NonNull LinearLayout footerLl) {
    this.rootView = rootView;
    // firstEt, secondEt and thirdEt map to confirmPasswordEt, newPasswordEt and phoneEt, in that
    // order.
    this.confirmPasswordEt = firstEt;
    this.newPasswordEt = secondEt;
    this.phoneEt = thirdEt;
    this.progressBarL = progressBar;
    this.resetPassBtn = submitBtn;
    this.resetPasswordLL = contentLl;
    // headerIv is taken but not stored, so no field refers to it. topBar becomes topAppBarL,
    // cancelBtn becomes verifyPhoneBtn and footerLl becomes verifyPhoneNumberLL.
    this.topAppBarL = topBar;
    this.verifyPhoneBtn = cancelBtn;
    this.verifyPhoneNumberLL = footerLl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

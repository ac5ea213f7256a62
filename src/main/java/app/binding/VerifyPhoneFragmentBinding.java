/*
 * Creates or wraps the phone verification layout and exposes its phone input, verify button,
 * progress bar and toolbar binding as fields. bind requires eight children and throws with the
 * name of the first one it cannot find. It passes the children to the constructor in lookup order.
 * The body text, user icon, linear layout and text image view are required by bind but dropped by
 * the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.gartaro.medinc.R;
import tech.gartaro.medinc.cv.CustomBtn;
import tech.gartaro.medinc.cv.CustomET;
import tech.gartaro.medinc.cv.CustomTV;

/**
 * Login screen views: email field, login button, progress bar and toolbar.
 */
public final class VerifyPhoneFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomET phoneEt;

  @NonNull
  public final CustomBtn verifyPhoneBtn;

  @NonNull
  public final ProgressBar progressBarL;

  @NonNull
  public final ToolbarBinding topAppBarL;

  /**
   * bodyTv, userIconIv, linearLayout14 and textIv are accepted but not kept. loginButton is the
   * last argument, after toolbar.
   */
  public VerifyPhoneFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTV bodyTv,
      @NonNull ImageView userIconIv, @NonNull LinearLayout linearLayout14,
      @NonNull CustomET emailEt, @NonNull ProgressBar progressBar, @NonNull ImageView textIv,
      @NonNull ToolbarBinding toolbar, @NonNull CustomBtn loginButton) {
    this.rootView = rootView;
    // The argument named emailEt is the view that bind finds at id phoneEt.
    this.phoneEt = emailEt;
    // loginButton receives the view at id verifyPhoneBtn, which bind looks up last and so passes
    // last.
    this.verifyPhoneBtn = loginButton;
    // progressBarL here is a plain ProgressBar taken straight from the layout, not a nested
    // binding.
    this.progressBarL = progressBar;
    this.topAppBarL = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so inflate returns the layout root itself, the view bind needs.
    View root = inflater.inflate(R.layout.verify_phone_fragment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyPhoneFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the id of the missing view.
    missingId: {
      id = R.id.bodyTv;
      CustomTV bodyTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyTv == null) {
        break missingId;
      }

      id = R.id.userIconIv;
      ImageView userIconIv = ViewBindings.findChildViewById(rootView, id);
      if (userIconIv == null) {
        break missingId;
      }

      id = R.id.linearLayout14;
      LinearLayout linearLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout14 == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      CustomET phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.progressBarL;
      ProgressBar progressBarL = ViewBindings.findChildViewById(rootView, id);
      if (progressBarL == null) {
        break missingId;
      }

      id = R.id.textIv;
      ImageView textIv = ViewBindings.findChildViewById(rootView, id);
      if (textIv == null) {
        break missingId;
      }

      id = R.id.topAppBarL;
      View topAppBarL = ViewBindings.findChildViewById(rootView, id);
      if (topAppBarL == null) {
        break missingId;
      }
      // The included toolbar is found by id and wrapped by ToolbarBinding.bind before the last
      // lookup runs.
      ToolbarBinding binding_topAppBarL = ToolbarBinding.bind(topAppBarL);

      id = R.id.verifyPhoneBtn;
      CustomBtn verifyPhoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (verifyPhoneBtn == null) {
        break missingId;
      }

      // The argument order matches the lookups, so bodyTv through verifyPhoneBtn land in the
      // parameters the constructor expects. The cast runs only once every view is found.
      return new VerifyPhoneFragmentBinding((ConstraintLayout) rootView, bodyTv, userIconIv, linearLayout14, phoneEt, progressBarL, textIv, binding_topAppBarL, verifyPhoneBtn);
    }
    // For example, a layout without textIv breaks at that check, and the message names textIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

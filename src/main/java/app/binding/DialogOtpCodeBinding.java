/*
 * Wraps R.layout.dialog_otp_code, a LinearLayout with a code field and a verify button. bind finds
 * the two children by id in order, otpCodeEt first, and passes them to the constructor; a missing
 * one ends the lookup with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.gartaro.medinc.R;
import tech.gartaro.medinc.cv.CustomBtn;
import tech.gartaro.medinc.cv.CustomET;

/**
 * Binding with a LinearLayout root and an input field. It is built only through its constructor,
 * which does no null checks on its arguments.
 */
public final class DialogOtpCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomET otpCodeEt;

  @NonNull
  public final CustomBtn verifyOtpBtn;

  /**
   * inputEt becomes otpCodeEt and actionBtn becomes verifyOtpBtn; their types differ, so swapping
   * these two arguments would not compile.
   */
  public DialogOtpCodeBinding(@NonNull LinearLayout rootView, @NonNull CustomET inputEt,
      @NonNull CustomBtn actionBtn) {
    this.rootView = rootView;
    this.otpCodeEt = inputEt;
    this.verifyOtpBtn = actionBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtpCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtpCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_otp_code, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise addView is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtpCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.otpCodeEt;
      CustomET otpCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (otpCodeEt == null) {
        break missingId;
      }

      id = R.id.verifyOtpBtn;
      CustomBtn verifyOtpBtn = ViewBindings.findChildViewById(rootView, id);
      if (verifyOtpBtn == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; bind on a view of another type throws
      // ClassCastException even when both children are found.
      return new DialogOtpCodeBinding((LinearLayout) rootView, otpCodeEt, verifyOtpBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

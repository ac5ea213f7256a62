/*
 * Wraps R.layout.doctor_reg_fragment, a registration form. inflate calls bind on the new root.
 * bind looks up eleven children in id order, builds a ToolbarBinding from the topAppBarL view, and
 * hands all of them to the constructor, which copies each into a public final field. Callers read
 * the fields directly, and there are no setters, so a binding stays tied to one inflated view
 * tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.gartaro.medinc.R;
import tech.gartaro.medinc.cv.CustomAutoCompleteTV;
import tech.gartaro.medinc.cv.CustomBtn;
import tech.gartaro.medinc.cv.CustomET;
import tech.gartaro.medinc.cv.CustomTV;

/**
 * Form screen binding whose toolbar is held as its own nested ToolbarBinding in topBar.
 */
public final class DoctorRegFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTV dobTv;

  @NonNull
  public final CustomET doctorIdEt;

  @NonNull
  public final CustomET emailEt;

  @NonNull
  public final CustomET fullNameEt;

  @NonNull
  public final CustomET passwordEt;

  @NonNull
  public final CustomTV phoneNumberTv;

  @NonNull
  public final ProgressBar progressBarL;

  @NonNull
  public final CustomBtn registerBtn;

  @NonNull
  public final CustomET secretCodeEt;

  @NonNull
  public final CustomAutoCompleteTV specialistAT;

  @NonNull
  public final ToolbarBinding topAppBarL;

  /**
   * The four CustomET arguments sit in a row, so swapping any of firstEt through fourthEt still
   * compiles and silently wires the wrong fields. Keep the argument order exact.
   */
  public DoctorRegFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTV headerTv,
      @NonNull CustomET firstEt, @NonNull CustomET secondEt, @NonNull CustomET thirdEt,
      @NonNull CustomET fourthEt, @NonNull CustomTV messageTv, @NonNull ProgressBar progressBar,
      @NonNull CustomBtn submitBtn, @NonNull CustomET extraEt,
      @NonNull CustomAutoCompleteTV autoCompleteTv, @NonNull ToolbarBinding topBar) {
    this.rootView = rootView;
    this.dobTv = headerTv;
    // bind passes doctorIdEt, emailEt, fullNameEt and passwordEt in that order, matching firstEt
    // through fourthEt here; secretCodeEt comes in separately as extraEt.
    this.doctorIdEt = firstEt;
    this.emailEt = secondEt;
    this.fullNameEt = thirdEt;
    this.passwordEt = fourthEt;
    this.phoneNumberTv = messageTv;
    // progressBarL is a ProgressBar in this layout, unlike the LinearLayout of the same name in
    // ActivityProductListBinding.
    this.progressBarL = progressBar;
    this.registerBtn = submitBtn;
    this.secretCodeEt = extraEt;
    this.specialistAT = autoCompleteTv;
    this.topAppBarL = topBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DoctorRegFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoctorRegFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument is always false. When attachToParent is set, the root is added to parent
    // before bind runs, so a failing bind leaves the view already attached.
    View root = inflater.inflate(R.layout.doctor_reg_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoctorRegFragmentBinding bind(@NonNull View rootView) {
    // On any missing child, the break skips the remaining lookups and id names the one that
    // failed. For example, if emailEt is absent, dobTv and doctorIdEt have been found and the
    // message names emailEt.
    int id;
    missingId: {
      id = R.id.dobTv;
      CustomTV dobTv = ViewBindings.findChildViewById(rootView, id);
      if (dobTv == null) {
        break missingId;
      }

      id = R.id.doctorIdEt;
      CustomET doctorIdEt = ViewBindings.findChildViewById(rootView, id);
      if (doctorIdEt == null) {
        break missingId;
      }

      id = R.id.emailEt;
      CustomET emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.fullNameEt;
      CustomET fullNameEt = ViewBindings.findChildViewById(rootView, id);
      if (fullNameEt == null) {
        break missingId;
      }

      id = R.id.passwordEt;
      CustomET passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.phoneNumberTv;
      CustomTV phoneNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTv == null) {
        break missingId;
      }

      id = R.id.progressBarL;
      ProgressBar progressBarL = ViewBindings.findChildViewById(rootView, id);
      if (progressBarL == null) {
        break missingId;
      }

      id = R.id.registerBtn;
      CustomBtn registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.secretCodeEt;
      CustomET secretCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (secretCodeEt == null) {
        break missingId;
      }

      id = R.id.specialistAT;
      CustomAutoCompleteTV specialistAT = ViewBindings.findChildViewById(rootView, id);
      if (specialistAT == null) {
        break missingId;
      }

      id = R.id.topAppBarL;
      View topAppBarL = ViewBindings.findChildViewById(rootView, id);
      if (topAppBarL == null) {
        break missingId;
      }
      // The outer check only proves that a view with id topAppBarL exists; the toolbar binding is
      // then built from that view by ToolbarBinding.bind.
      ToolbarBinding binding_topAppBarL = ToolbarBinding.bind(topAppBarL);

      // A ConstraintLayout root is required for the cast, and the argument order here fixes which
      // view lands in which field.
      return new DoctorRegFragmentBinding((ConstraintLayout) rootView, dobTv, doctorIdEt, emailEt, fullNameEt, passwordEt, phoneNumberTv, progressBarL, registerBtn, secretCodeEt, specialistAT, binding_topAppBarL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as an unchecked NullPointerException, so callers of inflate or bind
    // get no compile-time hint of this failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

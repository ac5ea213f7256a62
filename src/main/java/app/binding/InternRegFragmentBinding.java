/*
 * Binds R.layout.intern_reg_fragment, giving typed access to the registration inputs, the date and
 * phone texts, a register button, a ProgressBar and the toolbar. inflate produces the layout and
 * delegates to bind. bind resolves eleven IDs, wraps topAppBarL in a ToolbarBinding and calls the
 * private constructor. Outside this class, instances come only from bind or the inflate overloads.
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
 * Binding of intern_reg_fragment, the intern registration form.
 */
public final class InternRegFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomET batchNumberEt;

  @NonNull
  public final CustomTV dobTv;

  @NonNull
  public final CustomET emailEt;

  @NonNull
  public final CustomET fullNameEt;

  @NonNull
  public final CustomAutoCompleteTV medicalCollegeAT;

  @NonNull
  public final CustomET passwordEt;

  @NonNull
  public final CustomTV phoneNumberTv;

  /**
   * Here progressBarL is a plain ProgressBar found directly by ID, not a nested binding.
   */
  @NonNull
  public final ProgressBar progressBarL;

  @NonNull
  public final CustomBtn registerBtn;

  @NonNull
  public final CustomET secretCodeEt;

  @NonNull
  public final ToolbarBinding topAppBarL;

  /**
   * Private, so construction goes through bind. Parameters follow field order and are assigned one
   * to one.
   */
  private InternRegFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomET batchNumberEt,
      @NonNull CustomTV dobTv,
      @NonNull CustomET emailEt,
      @NonNull CustomET fullNameEt,
      @NonNull CustomAutoCompleteTV medicalCollegeAT,
      @NonNull CustomET passwordEt,
      @NonNull CustomTV phoneNumberTv,
      @NonNull ProgressBar progressBarL,
      @NonNull CustomBtn registerBtn,
      @NonNull CustomET secretCodeEt,
      @NonNull ToolbarBinding topAppBarL) {
    // Each argument is stored under the field of the same name, with no renaming.
    this.rootView = rootView;
    this.batchNumberEt = batchNumberEt;
    this.dobTv = dobTv;
    this.emailEt = emailEt;
    this.fullNameEt = fullNameEt;
    this.medicalCollegeAT = medicalCollegeAT;
    this.passwordEt = passwordEt;
    this.phoneNumberTv = phoneNumberTv;
    this.progressBarL = progressBarL;
    this.registerBtn = registerBtn;
    this.secretCodeEt = secretCodeEt;
    this.topAppBarL = topAppBarL;
  }

  /**
   * The covariant return type lets callers use the root as a ConstraintLayout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InternRegFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternRegFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The parent, if any, only supplies layout params,
    // and attaching is left to addView below.
    View root = inflater.inflate(R.layout.intern_reg_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternRegFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and a failed one breaks out with id unchanged. For example, with
    // emailEt and passwordEt both missing, the exception names emailEt.
    missingId: {
      id = R.id.batchNumberEt;
      CustomET batchNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (batchNumberEt == null) {
        break missingId;
      }

      id = R.id.dobTv;
      CustomTV dobTv = ViewBindings.findChildViewById(rootView, id);
      if (dobTv == null) {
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

      id = R.id.medicalCollegeAT;
      CustomAutoCompleteTV medicalCollegeAT = ViewBindings.findChildViewById(rootView, id);
      if (medicalCollegeAT == null) {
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
      // The assignment checks the type: a view under this ID that is not a ProgressBar throws
      // ClassCastException rather than the missing-view exception.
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

      id = R.id.topAppBarL;
      View topAppBarL = ViewBindings.findChildViewById(rootView, id);
      if (topAppBarL == null) {
        break missingId;
      }
      // The toolbar subtree gets its own binding before the constructor runs.
      ToolbarBinding binding_topAppBarL = ToolbarBinding.bind(topAppBarL);

      // The root must be a ConstraintLayout. Otherwise this cast throws ClassCastException after
      // all eleven lookups have passed.
      return new InternRegFragmentBinding((ConstraintLayout) rootView, batchNumberEt, dobTv, emailEt, fullNameEt, medicalCollegeAT, passwordEt, phoneNumberTv, progressBarL, registerBtn, secretCodeEt,
          binding_topAppBarL);
    }
    // Turns the failing ID into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the form inflated from R.layout.register_fragment: three CustomET inputs, a ProgressBar, a
 * CustomBtn and a nested ToolbarBinding. inflate builds the tree and calls bind, which looks up
 * each view by id in a fixed order and stops at the first one absent, throwing a
 * NullPointerException with that id's resource name.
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
import tech.gartaro.medinc.cv.CustomBtn;
import tech.gartaro.medinc.cv.CustomET;

public final class LoginFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomET fullNameEt;

  @NonNull
  public final CustomET inceptaIdEt;

  @NonNull
  public final CustomET passwordEt;

  @NonNull
  public final ProgressBar progressBarL;

  @NonNull
  public final CustomBtn registerBtn;

  @NonNull
  public final ToolbarBinding topAppBarL;

  /**
   * The body, not the parameter names, decides each field: emailEt is stored as fullNameEt,
   * passwordEt as inceptaIdEt and confirmEt as passwordEt. bind passes the views in field order
   * (fullNameEt, inceptaIdEt, passwordEt), so each field holds the view with its own id; all three
   * are CustomET, so reordering arguments would compile and swap them.
   */
  public LoginFormBinding(@NonNull ConstraintLayout rootView, @NonNull CustomET emailEt,
      @NonNull CustomET passwordEt, @NonNull CustomET confirmEt,
      @NonNull ProgressBar progressBar, @NonNull CustomBtn submitBtn,
      @NonNull ToolbarBinding topBar) {
    this.rootView = rootView;
    this.fullNameEt = emailEt;
    this.inceptaIdEt = passwordEt;
    this.passwordEt = confirmEt;
    this.progressBarL = progressBar;
    this.registerBtn = submitBtn;
    this.topAppBarL = topBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so that bind gets the inflated root, not the parent; the root is added
   * to parent afterwards only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.register_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fullNameEt;
      CustomET fullNameEt = ViewBindings.findChildViewById(rootView, id);
      if (fullNameEt == null) {
        break missingId;
      }

      id = R.id.inceptaIdEt;
      CustomET inceptaIdEt = ViewBindings.findChildViewById(rootView, id);
      if (inceptaIdEt == null) {
        break missingId;
      }

      id = R.id.passwordEt;
      CustomET passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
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

      // The toolbar goes through ToolbarBinding.bind, which needs a toolbarIv child and a Toolbar
      // root; either failure is raised there rather than reported with the topAppBarL id.
      id = R.id.topAppBarL;
      View topAppBarL = ViewBindings.findChildViewById(rootView, id);
      if (topAppBarL == null) {
        break missingId;
      }
      ToolbarBinding binding_topAppBarL = ToolbarBinding.bind(topAppBarL);

      return new LoginFormBinding((ConstraintLayout) rootView, fullNameEt, inceptaIdEt, passwordEt, progressBarL, registerBtn, binding_topAppBarL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

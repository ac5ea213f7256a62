/*
 * Creates or wraps the user type choice layout and exposes its three buttons and toolbar binding.
 * bind checks the doctor, intern and medinc buttons and then the toolbar, throwing with the name
 * of the first missing id. Otherwise the constructor stores each argument in the field of the same
 * name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.gartaro.medinc.R;
import tech.gartaro.medinc.cv.CustomBtn;

/**
 * The user type choice: toolbar and one button per sign-up path.
 */
public final class UserTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomBtn doctorBtn;

  @NonNull
  public final CustomBtn internBtn;

  @NonNull
  public final CustomBtn medincBtn;

  @NonNull
  public final ToolbarBinding topAppBarL;

  /**
   * The three CustomBtn parameters share a type, so a caller must keep the order doctorBtn,
   * internBtn, medincBtn. bind passes them in exactly that order.
   */
  public UserTypeBinding(@NonNull ConstraintLayout rootView, @NonNull CustomBtn doctorBtn,
      @NonNull CustomBtn internBtn, @NonNull CustomBtn medincBtn, @NonNull ToolbarBinding topAppBarL) {
    this.rootView = rootView;
    this.doctorBtn = doctorBtn;
    this.internBtn = internBtn;
    this.medincBtn = medincBtn;
    this.topAppBarL = topAppBarL;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached returns the layout root itself, so bind searches and casts the right
    // view.
    View root = inflater.inflate(R.layout.user_type, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first sets id, so a break leaves id naming the view that was not found.
    missingId: {
      id = R.id.doctorBtn;
      CustomBtn doctorBtn = ViewBindings.findChildViewById(rootView, id);
      if (doctorBtn == null) {
        break missingId;
      }

      id = R.id.internBtn;
      CustomBtn internBtn = ViewBindings.findChildViewById(rootView, id);
      if (internBtn == null) {
        break missingId;
      }

      id = R.id.medincBtn;
      CustomBtn medincBtn = ViewBindings.findChildViewById(rootView, id);
      if (medincBtn == null) {
        break missingId;
      }

      id = R.id.topAppBarL;
      View topAppBarL = ViewBindings.findChildViewById(rootView, id);
      if (topAppBarL == null) {
        break missingId;
      }
      // The included toolbar layout is found by id and turned into a nested binding by
      // ToolbarBinding.bind.
      ToolbarBinding binding_topAppBarL = ToolbarBinding.bind(topAppBarL);

      // The cast runs only after all four lookups succeed, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      return new UserTypeBinding((ConstraintLayout) rootView, doctorBtn, internBtn, medincBtn, binding_topAppBarL);
    }
    // For example, a layout without internBtn stops at that check, and the message names
    // internBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

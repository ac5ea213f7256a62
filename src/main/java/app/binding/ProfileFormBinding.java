/*
 * Inflates and binds a contact form with subject and body edit fields, a send button, a progress
 * bar, an included toolbar and three user text views. Both inflate overloads end in bind. bind
 * checks every required id in order, builds a nested ToolbarBinding for the toolbar, and throws a
 * NullPointerException naming the first missing view. bind can also be called directly on a view
 * inflated elsewhere.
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
import tech.gartaro.medinc.cv.CustomTV;

public final class ProfileFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomET bodyEt;

  @NonNull
  public final ProgressBar progressBarL;

  @NonNull
  public final CustomBtn sendBtn;

  @NonNull
  public final CustomET subjectEt;

  @NonNull
  public final ToolbarBinding topAppBarL;

  @NonNull
  public final CustomTV userEmailTv;

  @NonNull
  public final CustomTV userNameTv;

  @NonNull
  public final CustomTV userPhoneTv;

  /**
   * Arguments are assigned by position, not by name: the second goes to bodyEt, fourth to sendBtn,
   * fifth to subjectEt, seventh to userEmailTv, eighth to userNameTv and ninth to userPhoneTv.
   * bind passes its views in exactly that order.
   */
  public ProfileFormBinding(@NonNull ConstraintLayout rootView, @NonNull CustomET nameEt,
      @NonNull ProgressBar progressBar, @NonNull CustomBtn saveBtn, @NonNull CustomET emailEt,
      @NonNull ToolbarBinding topBar, @NonNull CustomTV labelTv, @NonNull CustomTV valueTv,
      @NonNull CustomTV hintTv) {
    this.rootView = rootView;
    this.bodyEt = nameEt;
    this.progressBarL = progressBar;
    this.sendBtn = saveBtn;
    this.subjectEt = emailEt;
    this.topAppBarL = topBar;
    this.userEmailTv = labelTv;
    this.userNameTv = valueTv;
    this.userPhoneTv = hintTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no params until a caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params, but attachToRoot stays false so the form's root, not the
    // parent, is passed on to bind.
    View root = inflater.inflate(R.layout.contact_fragment, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the form's ConstraintLayout root, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static ProfileFormBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the view that was missing.
    int id;
    missingId: {
      id = R.id.bodyEt;
      CustomET bodyEt = ViewBindings.findChildViewById(rootView, id);
      if (bodyEt == null) {
        break missingId;
      }

      id = R.id.progressBarL;
      ProgressBar progressBarL = ViewBindings.findChildViewById(rootView, id);
      if (progressBarL == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      CustomBtn sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.subjectEt;
      CustomET subjectEt = ViewBindings.findChildViewById(rootView, id);
      if (subjectEt == null) {
        break missingId;
      }

      id = R.id.topAppBarL;
      View topAppBarL = ViewBindings.findChildViewById(rootView, id);
      if (topAppBarL == null) {
        break missingId;
      }
      // Built only after the null check above, so ToolbarBinding.bind always receives the found
      // toolbar view.
      ToolbarBinding binding_topAppBarL = ToolbarBinding.bind(topAppBarL);

      id = R.id.userEmailTv;
      CustomTV userEmailTv = ViewBindings.findChildViewById(rootView, id);
      if (userEmailTv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      CustomTV userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.userPhoneTv;
      CustomTV userPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneTv == null) {
        break missingId;
      }

      return new ProfileFormBinding((ConstraintLayout) rootView, bodyEt, progressBarL, sendBtn, subjectEt, binding_topAppBarL, userEmailTv, userNameTv, userPhoneTv);
    }
    // If only userPhoneTv is absent, every earlier lookup and the toolbar bind have already run,
    // and the message names userPhoneTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

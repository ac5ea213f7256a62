/*
 * Inflates the migrate-to-doctor dialog layout and binds its edit field, exposing the inflated
 * root and that field to dialog code. inflate looks up each required child in turn and stops at
 * the first one missing, naming it in a NullPointerException. The binding is built only when every
 * lookup succeeds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.gartaro.medinc.R;
import tech.gartaro.medinc.cv.CustomET;
import tech.gartaro.medinc.cv.CustomTV;

public final class DialogMigrateToDoctorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomET bmdcNumberEt;

  public DialogMigrateToDoctorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomET bmdcNumberEt, @NonNull CustomTV tiitleTv) {
    this.rootView = rootView;
    this.bmdcNumberEt = bmdcNumberEt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMigrateToDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed and nothing is attached, so the caller decides where the root goes; the
    // root's own layout_ attributes get no params until it is added to a container.
    View rootView = inflater.inflate(R.layout.dialog_migrate_to_doctor, null, false);
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.bmdcNumberEt;
      CustomET bmdcNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (bmdcNumberEt == null) {
        break missingId;
      }

      id = R.id.tiitleTv;
      CustomTV tiitleTv = ViewBindings.findChildViewById(rootView, id);
      if (tiitleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogMigrateToDoctorBinding((ConstraintLayout) rootView, bmdcNumberEt, tiitleTv);
    }
    // getResourceName turns the numeric id into its package:type/name form, so if tiitleTv is
    // absent the message ends with id/tiitleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

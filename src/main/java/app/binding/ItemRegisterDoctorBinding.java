/*
 * Inflates one doctor-registration row and binds its text views for address, email, id, name,
 * phone, position and specialty under a ConstraintLayout root. inflate optionally attaches the row
 * to a parent. It then checks eight ids in a fixed order and throws a NullPointerException naming
 * the first one it cannot find. The binding is built only after every lookup passes.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.gartaro.medinc.R;
import tech.gartaro.medinc.cv.CustomTV;

public final class ItemRegisterDoctorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTV addressTv;

  @NonNull
  public final CustomTV doctorEmailTv;

  @NonNull
  public final CustomTV doctorIdTv;

  @NonNull
  public final CustomTV doctorNameTv;

  @NonNull
  public final CustomTV doctorPhoneTv;

  @NonNull
  public final CustomTV positionTv;

  @NonNull
  public final CustomTV specialistTv;

  public ItemRegisterDoctorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTV addressTv, @NonNull CustomTV doctorEmailTv, @NonNull CustomTV doctorIdTv,
      @NonNull CustomTV doctorNameTv, @NonNull CustomTV doctorPhoneTv,
      @NonNull LinearLayout infoLL, @NonNull CustomTV positionTv,
      @NonNull CustomTV specialistTv) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.doctorEmailTv = doctorEmailTv;
    this.doctorIdTv = doctorIdTv;
    this.doctorNameTv = doctorNameTv;
    this.doctorPhoneTv = doctorPhoneTv;
    this.positionTv = positionTv;
    this.specialistTv = specialistTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegisterDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row, not the parent; parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.item_register_doctor, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Resource ids mix camelCase and snake_case, for example doctor_email_tv feeds the
    // doctorEmailTv field, so error messages use the layout's spelling, not the field name.
    missingId: {
      id = R.id.addressTv;
      CustomTV addressTv = ViewBindings.findChildViewById(root, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.doctor_email_tv;
      CustomTV doctorEmailTv = ViewBindings.findChildViewById(root, id);
      if (doctorEmailTv == null) {
        break missingId;
      }

      id = R.id.doctor_id_tv;
      CustomTV doctorIdTv = ViewBindings.findChildViewById(root, id);
      if (doctorIdTv == null) {
        break missingId;
      }

      id = R.id.doctor_name_tv;
      CustomTV doctorNameTv = ViewBindings.findChildViewById(root, id);
      if (doctorNameTv == null) {
        break missingId;
      }

      id = R.id.doctor_phone_tv;
      CustomTV doctorPhoneTv = ViewBindings.findChildViewById(root, id);
      if (doctorPhoneTv == null) {
        break missingId;
      }

      id = R.id.infoLL;
      LinearLayout infoLL = ViewBindings.findChildViewById(root, id);
      if (infoLL == null) {
        break missingId;
      }

      id = R.id.positionTv;
      CustomTV positionTv = ViewBindings.findChildViewById(root, id);
      if (positionTv == null) {
        break missingId;
      }

      id = R.id.specialist_tv;
      CustomTV specialistTv = ViewBindings.findChildViewById(root, id);
      if (specialistTv == null) {
        break missingId;
      }

      // The row's root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemRegisterDoctorBinding((ConstraintLayout) root, addressTv, doctorEmailTv,
          doctorIdTv, doctorNameTv, doctorPhoneTv, infoLL, positionTv, specialistTv);
    }
    // If only specialist_tv is missing, the seven earlier lookups all pass and the message ends
    // with id/specialist_tv.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps R.layout.dialog_image, a ConstraintLayout holding a dismiss text view and an image.
 * inflate inflates without attaching, optionally adds the root to the parent, and calls bind,
 * which finds both children by id and throws if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.gartaro.medinc.R;
import tech.gartaro.medinc.cv.CustomTV;

/**
 * textTv is kept as dismissTv and imageView1 as imageIv.
 */
public final class DialogImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTV dismissTv;

  @NonNull
  public final ImageView imageIv;

  public DialogImageBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTV textTv,
      @NonNull ImageView imageView1) {
    this.rootView = rootView;
    this.dismissTv = textTv;
    this.imageIv = imageView1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params written on the root in XML are ignored and the
    // root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageBinding bind(@NonNull View rootView) {
    // If dismissTv is missing, the exception names it and imageIv is never looked up; the message
    // always names the id that was set last.
    int id;
    missingId: {
      id = R.id.dismissTv;
      CustomTV dismissTv = ViewBindings.findChildViewById(rootView, id);
      if (dismissTv == null) {
        break missingId;
      }

      id = R.id.imageIv;
      ImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      // rootView must be the layout root itself, a ConstraintLayout, or this cast throws.
      return new DialogImageBinding((ConstraintLayout) rootView, dismissTv, imageIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

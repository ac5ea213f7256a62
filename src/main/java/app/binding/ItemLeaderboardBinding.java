/*
 * Inflates one leaderboard row and binds its position, points, doctor name and doctor id texts
 * under a ConstraintLayout root. inflate may attach the row to a parent, then finds each child in
 * a fixed order. The first missing id ends the search and is named in a NullPointerException. The
 * binding is built only when all five lookups succeed.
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

public final class ItemLeaderboardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTV doctorIdTv;

  @NonNull
  public final CustomTV doctorNameTv;

  @NonNull
  public final CustomTV pointsTv;

  @NonNull
  public final CustomTV positionTv;

  public ItemLeaderboardBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTV doctorIdTv,
      @NonNull LinearLayout doctorInfoLL, @NonNull CustomTV doctorNameTv, @NonNull CustomTV pointsTv,
      @NonNull CustomTV positionTv) {
    this.rootView = rootView;
    this.doctorIdTv = doctorIdTv;
    this.doctorNameTv = doctorNameTv;
    this.pointsTv = pointsTv;
    this.positionTv = positionTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the row its layout params while still returning
    // the row itself, not the parent.
    View root = inflater.inflate(R.layout.item_leaderboard, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Order matters only for the error: if both doctorIdTv and pointsTv are absent, the message
    // names doctorIdTv because it is tried first.
    missingId: {
      id = R.id.doctorIdTv;
      CustomTV doctorIdTv = ViewBindings.findChildViewById(root, id);
      if (doctorIdTv == null) {
        break missingId;
      }

      id = R.id.doctorInfoLL;
      LinearLayout doctorInfoLL = ViewBindings.findChildViewById(root, id);
      if (doctorInfoLL == null) {
        break missingId;
      }

      id = R.id.doctorNameTv;
      CustomTV doctorNameTv = ViewBindings.findChildViewById(root, id);
      if (doctorNameTv == null) {
        break missingId;
      }

      id = R.id.pointsTv;
      CustomTV pointsTv = ViewBindings.findChildViewById(root, id);
      if (pointsTv == null) {
        break missingId;
      }

      id = R.id.positionTv;
      CustomTV positionTv = ViewBindings.findChildViewById(root, id);
      if (positionTv == null) {
        break missingId;
      }

      // The row's root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemLeaderboardBinding((ConstraintLayout) root, doctorIdTv, doctorInfoLL,
          doctorNameTv, pointsTv, positionTv);
    }
    // The resource name comes from the root's Resources, so the message shows the id as written in
    // the layout, such as id/positionTv.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

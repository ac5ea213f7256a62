/*
 * Binds the screen inflated from R.layout.invite_fragment, exposing its CustomBtn, ProgressBar,
 * reward TextView and nested ToolbarBinding. bind checks seven ids in order and hands the found
 * views to the constructor; the first id not found is named in the thrown NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.gartaro.medinc.R;
import tech.gartaro.medinc.cv.CustomBoldTv;
import tech.gartaro.medinc.cv.CustomBtn;
import tech.gartaro.medinc.cv.CustomTV;

public final class ProgressButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomBtn inviteBtn;

  @NonNull
  public final ProgressBar progressBarL;

  @NonNull
  public final TextView rewardPointTv;

  @NonNull
  public final ToolbarBinding topAppBarL;

  /**
   * The constructor stores button as inviteBtn, textView as rewardPointTv and toolbar as
   * topAppBarL.
   */
  public ProgressButtonBinding(@NonNull ConstraintLayout rootView, @NonNull CustomBtn button,
      @NonNull ProgressBar progressBar, @NonNull TextView textView,
      @NonNull CustomBoldTv headingTv, @NonNull CustomTV footnoteTv,
      @NonNull ToolbarBinding toolbar, @NonNull ImageView headerIv) {
    this.rootView = rootView;
    this.inviteBtn = button;
    this.progressBarL = progressBar;
    this.rewardPointTv = textView;
    this.topAppBarL = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false keeps the returned view as the layout's own root for bind;
   * attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static ProgressButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.invite_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressButtonBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out leaves it on the first absent view.
    // Example: if both rewardPointTv and inviteIv are absent, the exception names rewardPointTv,
    // because it is checked third and inviteIv last.
    missingId: {
      id = R.id.inviteBtn;
      CustomBtn inviteBtn = ViewBindings.findChildViewById(rootView, id);
      if (inviteBtn == null) {
        break missingId;
      }

      id = R.id.progressBarL;
      ProgressBar progressBarL = ViewBindings.findChildViewById(rootView, id);
      if (progressBarL == null) {
        break missingId;
      }

      id = R.id.rewardPointTv;
      TextView rewardPointTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardPointTv == null) {
        break missingId;
      }

      // These three views are required too: dropping any of them from the layout makes bind throw.
      id = R.id.inviteTitleTv;
      CustomBoldTv inviteTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (inviteTitleTv == null) {
        break missingId;
      }

      id = R.id.inviteNoteTv;
      CustomTV inviteNoteTv = ViewBindings.findChildViewById(rootView, id);
      if (inviteNoteTv == null) {
        break missingId;
      }

      id = R.id.topAppBarL;
      View topAppBarL = ViewBindings.findChildViewById(rootView, id);
      if (topAppBarL == null) {
        break missingId;
      }
      // ToolbarBinding.bind additionally needs a toolbarIv child and a Toolbar root view.
      ToolbarBinding binding_topAppBarL = ToolbarBinding.bind(topAppBarL);

      id = R.id.inviteIv;
      ImageView inviteIv = ViewBindings.findChildViewById(rootView, id);
      if (inviteIv == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; otherwise the cast throws ClassCastException after
      // every lookup has passed.
      return new ProgressButtonBinding((ConstraintLayout) rootView, inviteBtn, progressBarL, rewardPointTv, inviteTitleTv, inviteNoteTv, binding_topAppBarL, inviteIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an already-inflated error-state block: a message text and a retry button under a
 * LinearLayout root. bind checks each required child by id and throws a NullPointerException
 * naming the first one missing. MainScreenBinding holds one of these as a nested field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.gartaro.medinc.R;
import tech.gartaro.medinc.cv.CustomBtn;
import tech.gartaro.medinc.cv.CustomTV;

public final class ErrorStateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTV errorMessageTv;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final CustomBtn retryBtn;

  public ErrorStateBinding(@NonNull LinearLayout rootView, @NonNull CustomTV errorMessageTv,
      @NonNull LinearLayout layout, @NonNull CustomBtn retryBtn) {
    this.rootView = rootView;
    this.errorMessageTv = errorMessageTv;
    this.layout = layout;
    this.retryBtn = retryBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView must be the LinearLayout root of the error block, or the casts below throw
   * ClassCastException.
   */
  @NonNull
  public static ErrorStateBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.errorMessageTv;
      CustomTV errorMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTv == null) {
        break missingId;
      }

      // layout is the root itself, cast rather than searched for, so layout and rootView name the
      // same object.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.retryBtn;
      CustomBtn retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      return new ErrorStateBinding((LinearLayout) rootView, errorMessageTv, layout, retryBtn);
    }
    // Reached only through a break, with id still holding the failed lookup; if the message view
    // is found but the button is not, the error names retryBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

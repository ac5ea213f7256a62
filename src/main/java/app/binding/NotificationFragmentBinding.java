/*
 * Binds the notification_fragment layout. inflate builds it, and bind finds three required
 * children, wrapping errorUiLL in an ErrorStateBinding and topAppBarL in a ToolbarBinding before
 * calling the constructor. If an id is missing, the chain stops and a NullPointerException names
 * that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.gartaro.medinc.R;

/**
 * Holds a list layout with two nested bindings, header and topBar; the binding objects are kept,
 * not their root views.
 */
public final class NotificationFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the ErrorStateBinding made in bind from the child with id errorUiLL.
   */
  @NonNull
  public final ErrorStateBinding errorUiLL;

  @NonNull
  public final RecyclerView notificationListRv;

  @NonNull
  public final ToolbarBinding topAppBarL;

  /**
   * The constructor is public, so callers can also build the binding from views they already hold.
   * Only bind checks that the ids exist.
   */
  public NotificationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorStateBinding header, @NonNull RecyclerView recyclerView,
      @NonNull ToolbarBinding topBar) {
    this.rootView = rootView;
    this.errorUiLL = header;
    this.notificationListRv = recyclerView;
    this.topAppBarL = topBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached; parent only shapes its layout params. With attachToParent
    // true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.notification_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationFragmentBinding bind(@NonNull View rootView) {
    int id;
    // There are three lookups, in the order errorUiLL, notificationListRv, topAppBarL. The first
    // null breaks to the throw with id still naming that view.
    missingId: {
      id = R.id.errorUiLL;
      View errorUiLL = ViewBindings.findChildViewById(rootView, id);
      if (errorUiLL == null) {
        break missingId;
      }
      ErrorStateBinding binding_errorUiLL = ErrorStateBinding.bind(errorUiLL);

      id = R.id.notificationListRv;
      // The cast to RecyclerView happens at this assignment. A view of another class under this id
      // throws ClassCastException, not the missing-id error.
      RecyclerView notificationListRv = ViewBindings.findChildViewById(rootView, id);
      if (notificationListRv == null) {
        break missingId;
      }

      id = R.id.topAppBarL;
      View topAppBarL = ViewBindings.findChildViewById(rootView, id);
      if (topAppBarL == null) {
        break missingId;
      }
      ToolbarBinding binding_topAppBarL = ToolbarBinding.bind(topAppBarL);

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new NotificationFragmentBinding((ConstraintLayout) rootView, binding_errorUiLL, notificationListRv, binding_topAppBarL);
    }
    // For example, the message can read Missing required view with ID:
    // tech.gartaro.medinc:id/notificationListRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

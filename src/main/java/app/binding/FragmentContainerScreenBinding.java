/*
 * Inflates a screen made of a fragment container and an included toolbar under a ConstraintLayout
 * root. inflate finds the container first and then the toolbar's root view. It hands the toolbar
 * view to ToolbarBinding.bind, so the screen exposes the toolbar as a nested binding. A missing
 * view ends in a NullPointerException that names its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.gartaro.medinc.R;

public final class FragmentContainerScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Nested binding for the included toolbar, built from the view found under the topAppBarL id.
   */
  @NonNull
  public final ToolbarBinding topAppBarL;

  public FragmentContainerScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ToolbarBinding topAppBar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.topAppBarL = topAppBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.fragment_containter, null, false);
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // The container is checked before the toolbar, so if both are absent the error names
      // fragmentContainer.
      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.topAppBarL;
      View topAppBarL = ViewBindings.findChildViewById(rootView, id);
      if (topAppBarL == null) {
        break missingId;
      }
      // Runs only after the null check above, so ToolbarBinding.bind always receives the found
      // view.
      ToolbarBinding topAppBar = ToolbarBinding.bind(topAppBarL);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentContainerScreenBinding((ConstraintLayout) rootView, fragmentContainer,
          topAppBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates a layout whose root is itself a FragmentContainerView, for hosting fragments without a
 * toolbar. Both fields point at that one root view, and there is no id lookup, only a null check
 * and a cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import tech.gartaro.medinc.R;

public final class FragmentContainerNoAppbarBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  public FragmentContainerNoAppbarBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainerNoAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from its XML until a caller adds it
    // somewhere.
    View rootView = inflater.inflate(R.layout.fragment_containter_no_appbar, null, false);
    // Throws NullPointerException with the message rootView if inflation returned null.
    Objects.requireNonNull(rootView, "rootView");

    // Cast, not looked up, because the root is the container; a root of any other type throws
    // ClassCastException.
    FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

    return new FragmentContainerNoAppbarBinding((FragmentContainerView) rootView, fragmentContainer
    );
  }
}

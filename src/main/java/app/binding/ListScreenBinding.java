/*
 * Binds the screen inflated from R.layout.reg_intern_list_fragment: inflate creates the view tree,
 * bind looks up each required child by id and wraps the included layouts in their own bindings,
 * and the constructor stores the results. A child that cannot be found ends binding with a
 * NullPointerException naming that id, so a layout change that drops or renames one of these ids
 * fails at bind time.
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

public final class ListScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardPairBinding progressBarL;

  @NonNull
  public final ErrorStateBinding errorUiLL;

  @NonNull
  public final RecyclerView regInternListRv;

  @NonNull
  public final SearchToolbarBinding topAppBarL;

  /**
   * Argument order differs from field order: the CardPairBinding argument becomes progressBarL and
   * the ErrorStateBinding argument becomes errorUiLL.
   */
  public ListScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorStateBinding errorState, @NonNull CardPairBinding cardPair,
      @NonNull RecyclerView recyclerView, @NonNull SearchToolbarBinding searchToolbar) {
    this.rootView = rootView;
    this.progressBarL = cardPair;
    this.errorUiLL = errorState;
    this.regInternListRv = recyclerView;
    this.topAppBarL = searchToolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the view by hand, so bind receives the new root
   * itself rather than the parent that LayoutInflater returns when it attaches; attachToParent
   * true with a null parent throws at addView.
   */
  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.reg_intern_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break out of missingId leaves it on the first absent
    // view; lookup order is errorUiLL, progressBarL, regInternListRv, topAppBarL.
    missingId: {
      id = R.id.errorUiLL;
      View errorUiLL = ViewBindings.findChildViewById(rootView, id);
      if (errorUiLL == null) {
        break missingId;
      }
      ErrorStateBinding binding_errorUiLL = ErrorStateBinding.bind(errorUiLL);

      id = R.id.progressBarL;
      View progressBarL = ViewBindings.findChildViewById(rootView, id);
      if (progressBarL == null) {
        break missingId;
      }
      CardPairBinding binding_progressBarL = CardPairBinding.bind(progressBarL);

      id = R.id.regInternListRv;
      RecyclerView regInternListRv = ViewBindings.findChildViewById(rootView, id);
      if (regInternListRv == null) {
        break missingId;
      }

      id = R.id.topAppBarL;
      View topAppBarL = ViewBindings.findChildViewById(rootView, id);
      if (topAppBarL == null) {
        break missingId;
      }
      SearchToolbarBinding binding_topAppBarL = SearchToolbarBinding.bind(topAppBarL);

      // rootView is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // after all lookups succeed.
      return new ListScreenBinding((ConstraintLayout) rootView, binding_errorUiLL, binding_progressBarL, regInternListRv, binding_topAppBarL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

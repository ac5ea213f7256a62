/*
 * Holds a ConstraintLayout root with a RecyclerView, error and progress include bindings and a
 * SearchToolbarBinding; with no factory here, the caller builds the nested bindings first and
 * passes them in.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerWithToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardPairBinding progressBarL;

  @NonNull
  public final ErrorStateBinding errorUiLL;

  @NonNull
  public final RecyclerView unregisterListRv;

  @NonNull
  public final SearchToolbarBinding topAppBarL;

  /**
   * The SearchToolbarBinding argument comes before the RecyclerView, the reverse of the order in
   * ListScreenBinding's constructor.
   */
  public RecyclerWithToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorStateBinding errorState, @NonNull CardPairBinding cardPair,
      @NonNull SearchToolbarBinding searchToolbar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.progressBarL = cardPair;
    this.errorUiLL = errorState;
    this.topAppBarL = searchToolbar;
    this.unregisterListRv = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

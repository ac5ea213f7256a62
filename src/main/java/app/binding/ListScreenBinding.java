package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A list screen with a search toolbar, card pair and error state.
 */
public final class ListScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardPairBinding cardPair;

  @NonNull
  public final ErrorStateBinding errorState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchToolbarBinding searchToolbar;

  /**
   * Same argument order as RecyclerListBinding. RecyclerWithToolbarBinding puts searchToolbar
   * before recyclerView instead.
   */
  public ListScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorStateBinding errorState, @NonNull CardPairBinding cardPair,
      @NonNull RecyclerView recyclerView, @NonNull SearchToolbarBinding searchToolbar) {
    this.rootView = rootView;
    this.cardPair = cardPair;
    this.errorState = errorState;
    this.recyclerView = recyclerView;
    this.searchToolbar = searchToolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

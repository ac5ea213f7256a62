package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Same fields as ListScreenBinding, but searchToolbar comes before recyclerView in the argument
 * list.
 */
public final class RecyclerWithToolbarBinding implements ViewBinding {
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

  public RecyclerWithToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorStateBinding errorState, @NonNull CardPairBinding cardPair,
      @NonNull SearchToolbarBinding searchToolbar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cardPair = cardPair;
    this.errorState = errorState;
    this.searchToolbar = searchToolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

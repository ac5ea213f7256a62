package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Same fields and argument order as ListScreenBinding.
 */
public final class RecyclerListBinding implements ViewBinding {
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

  public RecyclerListBinding(@NonNull ConstraintLayout rootView,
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

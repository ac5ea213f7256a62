package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import tech.gartaro.medinc.cv.CustomBoldTv;

/**
 * Holds the views of a list layout; every view is supplied already found, and the fields are
 * final.
 */
public final class RecyclerListBinding2 implements o1.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardPairBinding cardPair;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ErrorStateBinding header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchToolbarBinding emptyState;

  @NonNull
  public final CustomBoldTv titleText;

  // cardView is part of the layout but not kept as a field
  public RecyclerListBinding2(@NonNull ConstraintLayout rootView, @NonNull ErrorStateBinding header,
      @NonNull ConstraintLayout container, @NonNull CardPairBinding cardPair,
      @NonNull RecyclerView recyclerView, @NonNull CardView cardView,
      @NonNull CustomBoldTv titleText, @NonNull SearchToolbarBinding emptyState) {
    // rootView and container are both ConstraintLayout, so their positions in the constructor must
    // not be swapped; the compiler will not catch it.
    this.rootView = rootView;
    this.cardPair = cardPair;
    this.container = container;
    this.header = header;
    this.recyclerView = recyclerView;
    this.emptyState = emptyState;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View a() {
    return rootView;
  }
}

package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import tech.gartaro.medinc.cv.CustomTV;

/**
 * Same kept fields as RecyclerCardBinding: a title, error state, card pair, list and toolbar.
 */
public final class RecyclerCardAltBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardPairBinding cardPair;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ErrorStateBinding errorState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTV titleTv;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * imageView8, overlayIv, audioPlayIv and card are accepted but not kept. The three ImageView
   * arguments share a type, so a swap still compiles.
   */
  public RecyclerCardAltBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorStateBinding errorState, @NonNull ImageView imageView8,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView overlayIv, @NonNull ImageView audioPlayIv,
      @NonNull CardPairBinding cardPair, @NonNull CustomTV titleTv,
      @NonNull ToolbarBinding toolbar, @NonNull CardView card) {
    this.rootView = rootView;
    this.cardPair = cardPair;
    this.contentLayout = contentLayout;
    this.errorState = errorState;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

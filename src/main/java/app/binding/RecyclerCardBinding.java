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
 * Views of a list screen with a title, error state, card pair and toolbar.
 */
public final class RecyclerCardBinding implements ViewBinding {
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
   * imageView6, overlayIv, playIv and videoCard are accepted but not kept. The three ImageView
   * arguments share a type, so swapping them still compiles.
   */
  public RecyclerCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorStateBinding errorState, @NonNull ImageView imageView6,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView overlayIv, @NonNull ImageView playIv, @NonNull CardPairBinding cardPair,
      @NonNull CustomTV titleTv, @NonNull ToolbarBinding toolbar,
      @NonNull CardView videoCard) {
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

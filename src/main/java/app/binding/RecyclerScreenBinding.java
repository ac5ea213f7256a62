package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import tech.gartaro.medinc.cv.CustomBtn;
import tech.gartaro.medinc.cv.CustomTV;

/**
 * Views of a list screen with title, subtitle, a button, card pair and error state.
 */
public final class RecyclerScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomBtn button;

  @NonNull
  public final CardPairBinding cardPair;

  @NonNull
  public final ErrorStateBinding errorState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTV subtitleTv;

  @NonNull
  public final CustomTV titleTv;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Field names differ from argument names: button takes qualityBtn, titleTv takes itemTitleTv and
   * subtitleTv takes itemSubtitleTv. itemCard is accepted but not kept.
   */
  public RecyclerScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorStateBinding errorState, @NonNull CustomTV itemTitleTv, @NonNull CardPairBinding cardPair,
      @NonNull RecyclerView recyclerView, @NonNull CardView itemCard, @NonNull ToolbarBinding toolbar,
      @NonNull CustomBtn qualityBtn, @NonNull CustomTV itemSubtitleTv) {
    this.rootView = rootView;
    this.button = qualityBtn;
    this.cardPair = cardPair;
    this.errorState = errorState;
    this.recyclerView = recyclerView;
    this.subtitleTv = itemSubtitleTv;
    this.titleTv = itemTitleTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

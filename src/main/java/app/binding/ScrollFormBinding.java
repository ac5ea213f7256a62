package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.gartaro.medinc.cv.CustomBoldTv;
import tech.gartaro.medinc.cv.CustomBtn;
import tech.gartaro.medinc.cv.CustomTV;

/**
 * Holds the views of one form layout; no lookups happen here, and every view is passed in already
 * found.
 */
public final class ScrollFormBinding implements o1.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardPairBinding cards;

  @NonNull
  public final CustomBtn buttonPrimary;

  @NonNull
  public final CustomBtn buttonSecondary;

  @NonNull
  public final CustomBtn buttonTertiary;

  @NonNull
  public final CustomBoldTv titleText;

  @NonNull
  public final CustomTV bodyText;

  @NonNull
  public final ErrorStateBinding header;

  @NonNull
  public final ImageView imageBottom;

  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ToolbarBinding topBar;

  // cardView is part of the layout but not kept as a field
  public ScrollFormBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageTop,
      @NonNull ImageView imageBottom, @NonNull ErrorStateBinding header,
      @NonNull ScrollView scrollView, @NonNull CardPairBinding cards, @NonNull CardView cardView,
      @NonNull CustomBtn buttonPrimary, @NonNull CustomBtn buttonSecondary,
      @NonNull CustomBtn buttonTertiary, @NonNull CustomBoldTv titleText,
      @NonNull CustomTV bodyText, @NonNull ToolbarBinding topBar) {
    // The parameter order differs from the field order. imageTop and imageBottom share a type, and
    // so do the three CustomBtn, so a swapped argument compiles and binds the wrong view.
    this.rootView = rootView;
    this.cards = cards;
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.buttonTertiary = buttonTertiary;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.header = header;
    this.imageBottom = imageBottom;
    this.imageTop = imageTop;
    this.scrollView = scrollView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public View a() {
    // This is the same object as the rootView field, never a child view.
    return rootView;
  }
}

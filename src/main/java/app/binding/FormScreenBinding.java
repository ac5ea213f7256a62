package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tech.gartaro.medinc.cv.CustomBoldTv;
import tech.gartaro.medinc.cv.CustomBtn;
import tech.gartaro.medinc.cv.CustomTV;

/**
 * Form screen views. Several field names do not match the argument each is filled from.
 */
public final class FormScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardFour;

  @NonNull
  public final CardView cardOne;

  @NonNull
  public final CardView cardThree;

  @NonNull
  public final CardView cardTwo;

  @NonNull
  public final CardPairBinding cardPair;

  @NonNull
  public final ErrorStateBinding errorState;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final CustomBoldTv footerTv;

  @NonNull
  public final CustomBoldTv headerTv;

  @NonNull
  public final CustomBoldTv labelTv;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CustomBtn button;

  @NonNull
  public final CustomBoldTv subtitleTv;

  @NonNull
  public final CustomBtn submitButton;

  @NonNull
  public final CustomTV titleTv;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Twelve arguments are accepted but not kept, among them headerTextTv, headerCard, midIv,
   * adClickIv, durationTv, timeTv and the brand views.
   */
  public FormScreenBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTV headerTextTv,
      @NonNull CardView card, @NonNull ErrorStateBinding errorState,
      @NonNull CustomBtn button, @NonNull CardView headerCard,
      @NonNull ImageView midIv, @NonNull ImageView adClickIv, @NonNull CustomTV durationTv,
      @NonNull CustomTV timeTv, @NonNull ScrollView scrollView,
      @NonNull CustomTV titleTv, @NonNull CustomBoldTv headingTv,
      @NonNull CardView itemCard, @NonNull ImageView brandIv, @NonNull CustomTV brandTv,
      @NonNull CardPairBinding cardPair, @NonNull CustomBoldTv copyrightTv,
      @NonNull CardView footerCard, @NonNull ImageView brandLogoIv,
      @NonNull CustomBoldTv licenseTitleTv, @NonNull CardView mitCard,
      @NonNull CustomTV mitHeadingTitleTv, @NonNull CustomTV mitDescTv,
      @NonNull CustomTV licenseValueTv, @NonNull ToolbarBinding toolbar,
      @NonNull CustomBoldTv isbnTv, @NonNull ConstraintLayout isbnLayout,
      @NonNull CustomBtn exportButton) {
    this.rootView = rootView;
    // Cards map out of order: cardOne is card, cardTwo is itemCard, cardThree is mitCard and
    // cardFour is footerCard.
    this.cardFour = footerCard;
    this.cardOne = card;
    this.cardThree = mitCard;
    this.cardTwo = itemCard;
    this.cardPair = cardPair;
    this.errorState = errorState;
    this.footerLayout = isbnLayout;
    this.footerTv = isbnTv;
    this.headerTv = headingTv;
    this.labelTv = copyrightTv;
    this.scrollView = scrollView;
    // button and submitButton come from button and exportButton. Both are CustomBtn, so swapping
    // them compiles.
    this.button = button;
    this.subtitleTv = licenseTitleTv;
    this.submitButton = exportButton;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

/*
 * Groups a form screen's views: two text views, three custom radio buttons with their RadioGroup,
 * three images, a scroll view, and nested bindings for a toolbar, a progress card and an error
 * state. Views arrive only through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tech.gartaro.medinc.cv.CustomRadio;
import tech.gartaro.medinc.cv.CustomTV;

public final class RadioFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardPairBinding progressBarL;

  @NonNull
  public final ErrorStateBinding errorUiLL;

  @NonNull
  public final ImageView adsIv;

  @NonNull
  public final ImageView puzzleIv;

  @NonNull
  public final ImageView adsIv2;

  @NonNull
  public final CustomTV questionTv;

  @NonNull
  public final CustomTV timerTv;

  @NonNull
  public final CustomRadio answerOptionA;

  @NonNull
  public final CustomRadio answerOptionC;

  @NonNull
  public final RadioGroup answerOptionRg;

  @NonNull
  public final CustomRadio answerOptionB;

  @NonNull
  public final ScrollView mainView;

  @NonNull
  public final ToolbarBinding topAppBarL;

  // cardView is part of the layout but not kept as a field
  public RadioFormBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageOne,
      @NonNull ImageView imageTwo, @NonNull CustomRadio radioOne, @NonNull CustomRadio radioTwo,
      @NonNull CustomRadio radioThree, @NonNull RadioGroup radioGroup,
      @NonNull ErrorStateBinding header, @NonNull ScrollView scrollView,
      @NonNull CardPairBinding cardPair, @NonNull CardView cardView, @NonNull ImageView imageThree,
      @NonNull CustomTV labelOne, @NonNull CustomTV labelTwo, @NonNull ToolbarBinding topBar) {
    this.rootView = rootView;
    this.progressBarL = cardPair;
    // header is the error-state binding, not a toolbar; the toolbar arrives last as topBar.
    this.errorUiLL = header;
    this.adsIv = imageOne;
    // Parameters map by position, not name: imageThree becomes puzzleIv while imageTwo becomes
    // adsIv2, so reordering image arguments silently swaps which view each field holds.
    this.puzzleIv = imageThree;
    this.adsIv2 = imageTwo;
    this.questionTv = labelOne;
    this.timerTv = labelTwo;
    // Radio arguments map in order, one to A, two to B, three to C, though the assignments here
    // are written A, C, B.
    this.answerOptionA = radioOne;
    this.answerOptionC = radioThree;
    this.answerOptionRg = radioGroup;
    this.answerOptionB = radioTwo;
    this.mainView = scrollView;
    this.topAppBarL = topBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

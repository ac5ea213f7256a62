package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.gartaro.medinc.cv.CustomRadio;
import tech.gartaro.medinc.cv.CustomTV;

/**
 * Holds the views of a radio-choice form; all views arrive already found, and the fields are
 * final.
 */
public final class RadioFormBinding implements o1.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardPairBinding cardPair;

  @NonNull
  public final ErrorStateBinding header;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final CustomTV labelOne;

  @NonNull
  public final CustomTV labelTwo;

  @NonNull
  public final CustomRadio radioOne;

  @NonNull
  public final CustomRadio radioThree;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final CustomRadio radioTwo;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ToolbarBinding topBar;

  // cardView is part of the layout but not kept as a field
  public RadioFormBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageOne,
      @NonNull ImageView imageTwo, @NonNull CustomRadio radioOne, @NonNull CustomRadio radioTwo,
      @NonNull CustomRadio radioThree, @NonNull RadioGroup radioGroup,
      @NonNull ErrorStateBinding header, @NonNull ScrollView scrollView,
      @NonNull CardPairBinding cardPair, @NonNull CardView cardView, @NonNull ImageView imageThree,
      @NonNull CustomTV labelOne, @NonNull CustomTV labelTwo, @NonNull ToolbarBinding topBar) {
    // Three ImageView, three CustomRadio and two CustomTV arguments are easy to swap unnoticed.
    // imageThree comes well after imageOne and imageTwo in the parameter list.
    this.rootView = rootView;
    this.cardPair = cardPair;
    this.header = header;
    this.imageOne = imageOne;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.radioOne = radioOne;
    this.radioThree = radioThree;
    // Unlike in ProfileFormBinding2, the RadioGroup is kept as a field here.
    this.radioGroup = radioGroup;
    this.radioTwo = radioTwo;
    this.scrollView = scrollView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public View a() {
    return rootView;
  }
}

package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tech.gartaro.medinc.cv.CustomBtn;
import tech.gartaro.medinc.cv.CustomRadio;
import tech.gartaro.medinc.cv.CustomTV;

/**
 * Settings screen views: four radio options in a RadioGroup, a scroll view, error state, card
 * pair, toolbar and a button.
 */
public final class SettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardPairBinding cardPair;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ErrorStateBinding errorState;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final CustomRadio radio1;

  @NonNull
  public final CustomRadio radio2;

  @NonNull
  public final CustomRadio radio3;

  @NonNull
  public final CustomRadio radio4;

  @NonNull
  public final View divider;

  @NonNull
  public final CustomTV textTv;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final CustomBtn button;

  /**
   * In argument order, divider sits between radio3 and radio4, and card is accepted but not kept.
   * imageView1 and imageView2 share a type, so swapping them compiles.
   */
  public SettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull CustomRadio radio1,
      @NonNull CustomRadio radio2, @NonNull CustomRadio radio3, @NonNull View divider,
      @NonNull CustomRadio radio4, @NonNull ErrorStateBinding errorState,
      @NonNull ScrollView scrollView, @NonNull CustomBtn button,
      @NonNull CardPairBinding cardPair, @NonNull RadioGroup radioGroup, @NonNull CardView card,
      @NonNull CustomTV textTv, @NonNull ToolbarBinding toolbar) {
    // Assignments do not follow field or argument order. Each field still takes its same-named
    // argument.
    this.rootView = rootView;
    this.cardPair = cardPair;
    this.button = button;
    this.radioGroup = radioGroup;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.errorState = errorState;
    this.divider = divider;
    this.radio4 = radio4;
    this.scrollView = scrollView;
    this.textTv = textTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

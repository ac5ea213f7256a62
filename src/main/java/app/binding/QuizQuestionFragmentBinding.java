/*
 * Creates or wraps the quiz question screen's layout. It holds a ScrollView, a card, a question
 * text, four CustomRadio answer options, a RadioGroup, a next button, two image views, a toolbar
 * and two nested bindings. bind looks up fifteen children in a fixed order, stops at the first one
 * that is absent and throws naming it. Otherwise it passes the children to the constructor in that
 * same order. The constructor keeps every argument except the CardView, and many fields have names
 * that differ from their arguments.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.gartaro.medinc.R;
import tech.gartaro.medinc.cv.CustomBtn;
import tech.gartaro.medinc.cv.CustomRadio;
import tech.gartaro.medinc.cv.CustomTV;

/**
 * Settings screen views: four radio options in a RadioGroup, a scroll view, error state, card
 * pair, toolbar and a button.
 */
public final class QuizQuestionFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardPairBinding progressBarL;

  @NonNull
  public final RadioGroup questionAnswerRg;

  @NonNull
  public final ErrorStateBinding errorUiLL;

  @NonNull
  public final ScrollView mainViewGroup;

  @NonNull
  public final ImageView ads2Iv;

  @NonNull
  public final ImageView adsIv;

  @NonNull
  public final CustomRadio answerOptionA;

  @NonNull
  public final CustomRadio answerOptionB;

  @NonNull
  public final CustomRadio answerOptionC;

  @NonNull
  public final CustomRadio answerOptionD;

  @NonNull
  public final View answerOptionCView;

  @NonNull
  public final CustomTV questionTv;

  @NonNull
  public final ToolbarBinding topAppBarL;

  @NonNull
  public final CustomBtn nextQuestionBtn;

  /**
   * In argument order, divider sits between radio3 and radio4, and card is accepted but not kept.
   * imageView1 and imageView2 share a type, so swapping them compiles.
   */
  public QuizQuestionFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull CustomRadio radio1,
      @NonNull CustomRadio radio2, @NonNull CustomRadio radio3, @NonNull View divider,
      @NonNull CustomRadio radio4, @NonNull ErrorStateBinding errorState,
      @NonNull ScrollView scrollView, @NonNull CustomBtn button,
      @NonNull CardPairBinding cardPair, @NonNull RadioGroup radioGroup, @NonNull CardView card,
      @NonNull CustomTV textTv, @NonNull ToolbarBinding toolbar) {
    // Assignments do not follow field or argument order. Each field still takes its same-named
    // argument.
    this.rootView = rootView;
    this.progressBarL = cardPair;
    this.nextQuestionBtn = button;
    this.questionAnswerRg = radioGroup;
    // ads2Iv takes the first ImageView argument and adsIv the second. This matches bind, which
    // looks up ads2Iv before adsIv and passes them in that order.
    this.ads2Iv = imageView1;
    this.adsIv = imageView2;
    // radio1 to radio4 become answerOptionA to answerOptionD. bind supplies them in that order,
    // with the answerOptionCView view placed between C and D.
    this.answerOptionA = radio1;
    this.answerOptionB = radio2;
    this.answerOptionC = radio3;
    this.errorUiLL = errorState;
    this.answerOptionCView = divider;
    this.answerOptionD = radio4;
    this.mainViewGroup = scrollView;
    this.questionTv = textTv;
    this.topAppBarL = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached, so inflate returns the layout root itself rather than the
    // parent, and bind receives the view it expects.
    View root = inflater.inflate(R.layout.quiz_question_fragment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizQuestionFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a check breaks out it still names the missing view for
    // the error below.
    missingId: {
      id = R.id.ads2Iv;
      ImageView ads2Iv = ViewBindings.findChildViewById(rootView, id);
      if (ads2Iv == null) {
        break missingId;
      }

      id = R.id.adsIv;
      ImageView adsIv = ViewBindings.findChildViewById(rootView, id);
      if (adsIv == null) {
        break missingId;
      }

      id = R.id.answerOptionA;
      CustomRadio answerOptionA = ViewBindings.findChildViewById(rootView, id);
      if (answerOptionA == null) {
        break missingId;
      }

      id = R.id.answerOptionB;
      CustomRadio answerOptionB = ViewBindings.findChildViewById(rootView, id);
      if (answerOptionB == null) {
        break missingId;
      }

      id = R.id.answerOptionC;
      CustomRadio answerOptionC = ViewBindings.findChildViewById(rootView, id);
      if (answerOptionC == null) {
        break missingId;
      }

      id = R.id.answerOptionCView;
      View answerOptionCView = ViewBindings.findChildViewById(rootView, id);
      if (answerOptionCView == null) {
        break missingId;
      }

      id = R.id.answerOptionD;
      CustomRadio answerOptionD = ViewBindings.findChildViewById(rootView, id);
      if (answerOptionD == null) {
        break missingId;
      }

      id = R.id.errorUiLL;
      View errorUiLL = ViewBindings.findChildViewById(rootView, id);
      if (errorUiLL == null) {
        break missingId;
      }
      // The included error layout is located by id here, then ErrorStateBinding.bind builds the
      // nested binding from it.
      ErrorStateBinding binding_errorUiLL = ErrorStateBinding.bind(errorUiLL);

      id = R.id.mainViewGroup;
      ScrollView mainViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (mainViewGroup == null) {
        break missingId;
      }

      id = R.id.nextQuestionBtn;
      CustomBtn nextQuestionBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextQuestionBtn == null) {
        break missingId;
      }

      id = R.id.progressBarL;
      View progressBarL = ViewBindings.findChildViewById(rootView, id);
      if (progressBarL == null) {
        break missingId;
      }
      CardPairBinding binding_progressBarL = CardPairBinding.bind(progressBarL);

      id = R.id.questionAnswerRg;
      RadioGroup questionAnswerRg = ViewBindings.findChildViewById(rootView, id);
      if (questionAnswerRg == null) {
        break missingId;
      }

      // questionCv must be found for bind to succeed, yet it goes only to the constructor's card
      // argument, which is not stored, so it has no field.
      id = R.id.questionCv;
      CardView questionCv = ViewBindings.findChildViewById(rootView, id);
      if (questionCv == null) {
        break missingId;
      }

      id = R.id.questionTv;
      CustomTV questionTv = ViewBindings.findChildViewById(rootView, id);
      if (questionTv == null) {
        break missingId;
      }

      id = R.id.topAppBarL;
      View topAppBarL = ViewBindings.findChildViewById(rootView, id);
      if (topAppBarL == null) {
        break missingId;
      }
      ToolbarBinding binding_topAppBarL = ToolbarBinding.bind(topAppBarL);

      // Argument positions carry the meaning. ads2Iv and adsIv share a type, as do answerOptionA
      // through answerOptionD, so swapping neighbours here compiles but fills the wrong fields.
      return new QuizQuestionFragmentBinding((ConstraintLayout) rootView, ads2Iv, adsIv, answerOptionA, answerOptionB, answerOptionC, answerOptionCView, answerOptionD, binding_errorUiLL, mainViewGroup, nextQuestionBtn, binding_progressBarL, questionAnswerRg, questionCv, questionTv, binding_topAppBarL);
    }
    // getResourceName turns the last id tried into a readable resource name. For example, a
    // missing questionCv produces a message naming questionCv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

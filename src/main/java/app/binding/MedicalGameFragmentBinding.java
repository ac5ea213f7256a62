/*
 * Connects the game screen's layout to typed, final fields. inflate builds the
 * medical_game_fragment layout and hands its root to bind. bind finds each required child by id,
 * wraps the three included sub-layouts in their own bindings, and passes everything to the
 * constructor, which copies it into the fields. If a required id is missing, the lookup chain
 * stops and a NullPointerException names that id. getRoot returns the root the binding was built
 * on.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.gartaro.medinc.R;
import tech.gartaro.medinc.cv.CustomBoldTv;
import tech.gartaro.medinc.cv.CustomBtn;
import tech.gartaro.medinc.cv.CustomTV;

/**
 * Holds the views of one form layout; no lookups happen here, and every view is passed in already
 * found.
 */
public final class MedicalGameFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the CardPairBinding that bind creates from the child with id progressBarL, not that
   * child view itself.
   */
  @NonNull
  public final CardPairBinding progressBarL;

  /**
   * The three option buttons share the type CustomBtn. bind passes them in the order A, B, C, and
   * the constructor keeps that order.
   */
  @NonNull
  public final CustomBtn questionOptionA;

  @NonNull
  public final CustomBtn questionOptionB;

  @NonNull
  public final CustomBtn questionOptionC;

  @NonNull
  public final CustomBoldTv questionTv;

  @NonNull
  public final CustomTV timerTv;

  /**
   * This is the ErrorStateBinding built in bind from the child with id errorUiLL.
   */
  @NonNull
  public final ErrorStateBinding errorUiLL;

  /**
   * adsIv and ads2Iv are both ImageView, so only argument position decides which view each field
   * gets.
   */
  @NonNull
  public final ImageView adsIv;

  @NonNull
  public final ImageView ads2Iv;

  @NonNull
  public final ScrollView mainView;

  /**
   * This is the ToolbarBinding built in bind from the child with id topAppBarL.
   */
  @NonNull
  public final ToolbarBinding topAppBarL;

  // cardView is part of the layout but not kept as a field
  public MedicalGameFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageTop,
      @NonNull ImageView imageBottom, @NonNull ErrorStateBinding header,
      @NonNull ScrollView scrollView, @NonNull CardPairBinding cards, @NonNull CardView cardView,
      @NonNull CustomBtn buttonPrimary, @NonNull CustomBtn buttonSecondary,
      @NonNull CustomBtn buttonTertiary, @NonNull CustomBoldTv titleText,
      @NonNull CustomTV bodyText, @NonNull ToolbarBinding topBar) {
    // The parameter order differs from the field order. imageTop and imageBottom share a type, and
    // so do the three CustomBtn, so a swapped argument compiles and binds the wrong view.
    this.rootView = rootView;
    this.progressBarL = cards;
    this.questionOptionA = buttonPrimary;
    this.questionOptionB = buttonSecondary;
    this.questionOptionC = buttonTertiary;
    this.questionTv = titleText;
    this.timerTv = bodyText;
    this.errorUiLL = header;
    // bind passes ads2Iv as imageTop and adsIv as imageBottom, and these two lines cross them
    // back, so each field ends up holding the view found under its own id.
    this.adsIv = imageBottom;
    this.ads2Iv = imageTop;
    this.mainView = scrollView;
    this.topAppBarL = topBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    // This is the same object as the rootView field, never a child view.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static MedicalGameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedicalGameFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build the root's layout params
    // from parent without adding the root to it. Attaching is done just below.
    View root = inflater.inflate(R.layout.medical_game_fragment, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedicalGameFragmentBinding bind(@NonNull View rootView) {
    // id holds the id being tried, so after a break it still names the view that was not found.
    int id;
    // A failed lookup breaks out of this labeled block to the throw after it, and only a full run
    // reaches the return. Lookups go in alphabetical order of id name. When several views are
    // missing, the first in that order is reported; with timerTv and topAppBarL both absent, for
    // example, the message names timerTv.
    missingId: {
      id = R.id.ads2Iv;
      // The result is cast to the declared type at this assignment. A view with this id but of
      // another class throws ClassCastException instead of taking the missing-id path.
      ImageView ads2Iv = ViewBindings.findChildViewById(rootView, id);
      if (ads2Iv == null) {
        break missingId;
      }

      id = R.id.adsIv;
      ImageView adsIv = ViewBindings.findChildViewById(rootView, id);
      if (adsIv == null) {
        break missingId;
      }

      id = R.id.errorUiLL;
      View errorUiLL = ViewBindings.findChildViewById(rootView, id);
      if (errorUiLL == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found. Any failure inside
      // ErrorStateBinding.bind therefore surfaces before the later ids are checked.
      ErrorStateBinding binding_errorUiLL = ErrorStateBinding.bind(errorUiLL);

      id = R.id.mainView;
      ScrollView mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.progressBarL;
      View progressBarL = ViewBindings.findChildViewById(rootView, id);
      if (progressBarL == null) {
        break missingId;
      }
      CardPairBinding binding_progressBarL = CardPairBinding.bind(progressBarL);

      // questionCv must exist for bind to succeed, even though the constructor keeps no field for
      // it.
      id = R.id.questionCv;
      CardView questionCv = ViewBindings.findChildViewById(rootView, id);
      if (questionCv == null) {
        break missingId;
      }

      id = R.id.questionOptionA;
      CustomBtn questionOptionA = ViewBindings.findChildViewById(rootView, id);
      if (questionOptionA == null) {
        break missingId;
      }

      id = R.id.questionOptionB;
      CustomBtn questionOptionB = ViewBindings.findChildViewById(rootView, id);
      if (questionOptionB == null) {
        break missingId;
      }

      id = R.id.questionOptionC;
      CustomBtn questionOptionC = ViewBindings.findChildViewById(rootView, id);
      if (questionOptionC == null) {
        break missingId;
      }

      id = R.id.questionTv;
      CustomBoldTv questionTv = ViewBindings.findChildViewById(rootView, id);
      if (questionTv == null) {
        break missingId;
      }

      id = R.id.timerTv;
      CustomTV timerTv = ViewBindings.findChildViewById(rootView, id);
      if (timerTv == null) {
        break missingId;
      }

      id = R.id.topAppBarL;
      View topAppBarL = ViewBindings.findChildViewById(rootView, id);
      if (topAppBarL == null) {
        break missingId;
      }
      ToolbarBinding binding_topAppBarL = ToolbarBinding.bind(topAppBarL);

      // The root must be a ConstraintLayout for this cast. Arguments follow the constructor's
      // parameter order, not the field order: ads2Iv is imageTop, adsIv is imageBottom, and
      // questionCv is cardView.
      return new MedicalGameFragmentBinding((ConstraintLayout) rootView, ads2Iv, adsIv, binding_errorUiLL, mainView, binding_progressBarL, questionCv, questionOptionA, questionOptionB, questionOptionC, questionTv, timerTv, binding_topAppBarL);
    }
    // getResourceName returns the full package:type/entry name, for example
    // tech.gartaro.medinc:id/timerTv when the timer view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

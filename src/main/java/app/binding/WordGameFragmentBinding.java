/*
 * Holds the word game layout's views and builds them from an inflated view tree. inflate turns the
 * layout resource into views and hands the root to bind. bind looks up each required child by id,
 * wraps the three included layouts in their own bindings, and passes everything to the
 * constructor. A binding is produced only when every lookup succeeds; otherwise bind throws,
 * naming the first id it could not find. getRoot returns the ConstraintLayout the fields were
 * found under.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.gartaro.medinc.R;
import tech.gartaro.medinc.cv.CustomBtn;
import tech.gartaro.medinc.cv.CustomTV;

/**
 * Views of the word game: time left, the question, its two answer buttons and two banners.
 */
public final class WordGameFragmentBinding implements ViewBinding {
  /**
   * This is the root the other views were found under and what getRoot returns. bind casts the
   * given view to this type, so a root of any other class fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Included layouts are kept as their own bindings rather than plain views, so their children are
   * reached through them.
   */
  @NonNull
  public final ToolbarBinding topAppBarL;

  @NonNull
  public final ScrollView mainView;

  @NonNull
  public final CustomTV timeLeftTv;

  @NonNull
  public final ImageView bannerAds;

  @NonNull
  public final CustomTV questionTv;

  @NonNull
  public final CustomBtn question1Btn;

  @NonNull
  public final CustomBtn question2Btn;

  @NonNull
  public final ImageView bannerAds2;

  @NonNull
  public final ErrorStateBinding errorUiLL;

  @NonNull
  public final CardPairBinding progressBarL;

  public WordGameFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding topAppBarL,
      @NonNull ScrollView mainView,
      @NonNull CustomTV timeLeftTv,
      @NonNull ImageView bannerAds,
      @NonNull CustomTV questionTv,
      @NonNull CustomBtn question1Btn,
      @NonNull CustomBtn question2Btn,
      @NonNull ImageView bannerAds2,
      @NonNull ErrorStateBinding errorUiLL,
      @NonNull CardPairBinding progressBarL) {
    this.rootView = rootView;
    this.topAppBarL = topAppBarL;
    this.mainView = mainView;
    this.timeLeftTv = timeLeftTv;
    this.bannerAds = bannerAds;
    this.questionTv = questionTv;
    this.question1Btn = question1Btn;
    this.question2Btn = question2Btn;
    this.bannerAds2 = bannerAds2;
    this.errorUiLL = errorUiLL;
    this.progressBarL = progressBarL;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WordGameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordGameFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is passed as false and the root is added by hand afterwards, so bind always
    // receives the layout's own root. The parent is still passed so its layout params apply. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.word_game_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordGameFragmentBinding bind(@NonNull View rootView) {
    // After a break out of missingId, id still holds the last id tried, so it names the view that
    // was absent.
    int id;
    missingId: {
      id = R.id.bannerAds;
      // Lookups run in alphabetical id order and stop at the first miss. For example, if bannerAds
      // is found but bannerAds2 is not, the exception names bannerAds2 and no later view is
      // searched.
      ImageView bannerAds = ViewBindings.findChildViewById(rootView, id);
      if (bannerAds == null) {
        break missingId;
      }

      id = R.id.bannerAds2;
      ImageView bannerAds2 = ViewBindings.findChildViewById(rootView, id);
      if (bannerAds2 == null) {
        break missingId;
      }

      id = R.id.errorUiLL;
      View errorUiLL = ViewBindings.findChildViewById(rootView, id);
      if (errorUiLL == null) {
        break missingId;
      }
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

      id = R.id.question1Btn;
      CustomBtn question1Btn = ViewBindings.findChildViewById(rootView, id);
      if (question1Btn == null) {
        break missingId;
      }

      id = R.id.question2Btn;
      CustomBtn question2Btn = ViewBindings.findChildViewById(rootView, id);
      if (question2Btn == null) {
        break missingId;
      }

      id = R.id.questionTv;
      CustomTV questionTv = ViewBindings.findChildViewById(rootView, id);
      if (questionTv == null) {
        break missingId;
      }

      id = R.id.timeLeftTv;
      CustomTV timeLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftTv == null) {
        break missingId;
      }

      id = R.id.topAppBarL;
      View topAppBarL = ViewBindings.findChildViewById(rootView, id);
      if (topAppBarL == null) {
        break missingId;
      }
      ToolbarBinding binding_topAppBarL = ToolbarBinding.bind(topAppBarL);

      return new WordGameFragmentBinding((ConstraintLayout) rootView, binding_topAppBarL, mainView, timeLeftTv, bannerAds, questionTv, question1Btn, question2Btn, bannerAds2, binding_errorUiLL, binding_progressBarL);
    }
    // getResourceName gives the id's full resource name for the message, and the missing view is
    // reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

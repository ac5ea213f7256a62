/*
 * Gives callers typed references to the views of R.layout.game_leaderboard_fragment, so they do
 * not repeat ID lookups. Either inflate overload creates the layout and hands it to bind. bind
 * checks every required ID under the root, wraps the errorUiLL, progressBarL and topAppBarL
 * subtrees in their own nested bindings, and passes everything to the constructor. The constructor
 * keeps seven references and drops the other four lookups, but those four views must still be
 * present or bind throws. An instance holds nothing beyond its final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.gartaro.medinc.R;
import tech.gartaro.medinc.cv.CustomTV;

/**
 * Same kept fields as RecyclerCardBinding: a title, error state, card pair, list and toolbar.
 */
public final class GameLeaderboardFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardPairBinding progressBarL;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final ErrorStateBinding errorUiLL;

  @NonNull
  public final RecyclerView leaderboardRv;

  @NonNull
  public final CustomTV titleTv;

  @NonNull
  public final ToolbarBinding topAppBarL;

  /**
   * imageView8, overlayIv, audioPlayIv and card are accepted but not kept. The three ImageView
   * arguments share a type, so a swap still compiles.
   */
  public GameLeaderboardFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorStateBinding errorState, @NonNull ImageView imageView8,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView overlayIv, @NonNull ImageView audioPlayIv,
      @NonNull CardPairBinding cardPair, @NonNull CustomTV titleTv,
      @NonNull ToolbarBinding toolbar, @NonNull CardView card) {
    this.rootView = rootView;
    // progressBarL is a CardPairBinding here, not a ProgressBar, because bind wraps the
    // progressBarL view with CardPairBinding.bind before construction.
    this.progressBarL = cardPair;
    this.mainView = contentLayout;
    this.errorUiLL = errorState;
    this.leaderboardRv = recyclerView;
    this.titleTv = titleTv;
    this.topAppBarL = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GameLeaderboardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameLeaderboardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is passed to the inflater even when attachToParent is true, so the parent only
    // supplies layout params here and attaching happens on the next line. A true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.game_leaderboard_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameLeaderboardFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the throw below. id always holds
    // the last ID tried, so the message names the first missing view in this lookup order. For
    // example, if errorUiLL through progressBarL are found but titleTv is not, the message names
    // titleTv.
    missingId: {
      id = R.id.errorUiLL;
      View errorUiLL = ViewBindings.findChildViewById(rootView, id);
      if (errorUiLL == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found. If a later lookup fails, this
      // work is dropped along with the rest.
      ErrorStateBinding binding_errorUiLL = ErrorStateBinding.bind(errorUiLL);

      id = R.id.imageView8;
      // findChildViewById is generic, so the type is checked at this assignment. A view under this
      // ID that is not an ImageView throws ClassCastException rather than the missing-view
      // exception.
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.leaderboardRv;
      RecyclerView leaderboardRv = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardRv == null) {
        break missingId;
      }

      id = R.id.mainView;
      ConstraintLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.overlayIv;
      ImageView overlayIv = ViewBindings.findChildViewById(rootView, id);
      if (overlayIv == null) {
        break missingId;
      }

      id = R.id.audioPlayIv;
      ImageView audioPlayIv = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayIv == null) {
        break missingId;
      }

      id = R.id.progressBarL;
      View progressBarL = ViewBindings.findChildViewById(rootView, id);
      if (progressBarL == null) {
        break missingId;
      }
      CardPairBinding binding_progressBarL = CardPairBinding.bind(progressBarL);

      id = R.id.titleTv;
      CustomTV titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topAppBarL;
      View topAppBarL = ViewBindings.findChildViewById(rootView, id);
      if (topAppBarL == null) {
        break missingId;
      }
      ToolbarBinding binding_topAppBarL = ToolbarBinding.bind(topAppBarL);

      // card is required even though the constructor does not keep it.
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise. It runs only after every lookup has passed.
      return new GameLeaderboardFragmentBinding((ConstraintLayout) rootView, binding_errorUiLL, imageView8, leaderboardRv, mainView, overlayIv, audioPlayIv, binding_progressBarL, titleTv, binding_topAppBarL, card);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

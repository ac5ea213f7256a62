/*
 * Holds typed references to the views of R.layout.game_list: a toolbar, score and rank texts,
 * three game cards each with a title and a time text, a button, and the error and progress
 * subtrees. inflate builds the layout and delegates to bind. bind resolves sixteen IDs, turns
 * three of them into nested bindings and hands all of them to the constructor. Every view that
 * bind finds is kept in a field. If any ID is absent, no binding is created and bind throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.gartaro.medinc.R;
import tech.gartaro.medinc.cv.CustomBtn;
import tech.gartaro.medinc.cv.CustomTV;

/**
 * Views of the games list: points, position, one card per game type and the top-scorer button.
 */
public final class GameListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding topAppBarL;

  @NonNull
  public final LinearLayout gameList;

  @NonNull
  public final CustomTV positionTv;

  @NonNull
  public final CustomTV totalPointsTv;

  @NonNull
  public final CardView wordGameView;

  @NonNull
  public final CustomTV wordGameTitleTv;

  @NonNull
  public final CustomTV wordGameTimeTv;

  @NonNull
  public final CardView puzzleGameView;

  @NonNull
  public final CustomTV puzzleGameTitleTv;

  @NonNull
  public final CustomTV puzzleGameTimeTv;

  @NonNull
  public final CardView obroNiaView;

  @NonNull
  public final CustomTV obroNiaTitleTv;

  @NonNull
  public final CustomTV obroNiaTimeTv;

  @NonNull
  public final CustomBtn topScorerBtn;

  @NonNull
  public final ErrorStateBinding errorUiLL;

  @NonNull
  public final CardPairBinding progressBarL;

  public GameListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding topAppBarL,
      @NonNull LinearLayout gameList,
      @NonNull CustomTV positionTv,
      @NonNull CustomTV totalPointsTv,
      @NonNull CardView wordGameView,
      @NonNull CustomTV wordGameTitleTv,
      @NonNull CustomTV wordGameTimeTv,
      @NonNull CardView puzzleGameView,
      @NonNull CustomTV puzzleGameTitleTv,
      @NonNull CustomTV puzzleGameTimeTv,
      @NonNull CardView obroNiaView,
      @NonNull CustomTV obroNiaTitleTv,
      @NonNull CustomTV obroNiaTimeTv,
      @NonNull CustomBtn topScorerBtn,
      @NonNull ErrorStateBinding errorUiLL,
      @NonNull CardPairBinding progressBarL) {
    // Each argument lands in the field of the same name, so the argument order of the call in bind
    // must match this signature. Many arguments share the CustomTV or CardView type, so a
    // misordered call still compiles.
    this.rootView = rootView;
    this.topAppBarL = topAppBarL;
    this.gameList = gameList;
    this.positionTv = positionTv;
    this.totalPointsTv = totalPointsTv;
    this.wordGameView = wordGameView;
    this.wordGameTitleTv = wordGameTitleTv;
    this.wordGameTimeTv = wordGameTimeTv;
    this.puzzleGameView = puzzleGameView;
    this.puzzleGameTitleTv = puzzleGameTitleTv;
    this.puzzleGameTimeTv = puzzleGameTimeTv;
    this.obroNiaView = obroNiaView;
    this.obroNiaTitleTv = obroNiaTitleTv;
    this.obroNiaTimeTv = obroNiaTimeTv;
    this.topScorerBtn = topScorerBtn;
    this.errorUiLL = errorUiLL;
    this.progressBarL = progressBarL;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GameListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the root free to be added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here; the parent, if given, only shapes layout params. Attaching
    // is done by the explicit addView below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the ID that was not found.
    // That ID becomes the exception message below.
    missingId: {
      id = R.id.errorUiLL;
      View errorUiLL = ViewBindings.findChildViewById(rootView, id);
      if (errorUiLL == null) {
        break missingId;
      }
      // The error subtree is wrapped right away in its own binding, before the remaining lookups
      // run.
      ErrorStateBinding binding_errorUiLL = ErrorStateBinding.bind(errorUiLL);

      id = R.id.gameList;
      LinearLayout gameList = ViewBindings.findChildViewById(rootView, id);
      if (gameList == null) {
        break missingId;
      }

      // Lookups run roughly alphabetically by ID rather than in field order, and that order
      // decides which ID is reported when several are missing. For example, with both
      // obroNiaTimeTv and wordGameView absent, the message names obroNiaTimeTv.
      id = R.id.obroNiaTimeTv;
      CustomTV obroNiaTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (obroNiaTimeTv == null) {
        break missingId;
      }

      id = R.id.obroNiaTitleTv;
      CustomTV obroNiaTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (obroNiaTitleTv == null) {
        break missingId;
      }

      id = R.id.obroNiaView;
      CardView obroNiaView = ViewBindings.findChildViewById(rootView, id);
      if (obroNiaView == null) {
        break missingId;
      }

      id = R.id.positionTv;
      CustomTV positionTv = ViewBindings.findChildViewById(rootView, id);
      if (positionTv == null) {
        break missingId;
      }

      id = R.id.progressBarL;
      View progressBarL = ViewBindings.findChildViewById(rootView, id);
      if (progressBarL == null) {
        break missingId;
      }
      // progressBarL is bound as a CardPairBinding subtree, not a ProgressBar.
      CardPairBinding binding_progressBarL = CardPairBinding.bind(progressBarL);

      id = R.id.puzzleGameTimeTv;
      CustomTV puzzleGameTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (puzzleGameTimeTv == null) {
        break missingId;
      }

      id = R.id.puzzleGameTitleTv;
      CustomTV puzzleGameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (puzzleGameTitleTv == null) {
        break missingId;
      }

      id = R.id.puzzleGameView;
      CardView puzzleGameView = ViewBindings.findChildViewById(rootView, id);
      if (puzzleGameView == null) {
        break missingId;
      }

      id = R.id.topAppBarL;
      View topAppBarL = ViewBindings.findChildViewById(rootView, id);
      if (topAppBarL == null) {
        break missingId;
      }
      // The toolbar layout is wrapped in a ToolbarBinding, so the field exposes that binding
      // rather than the raw view.
      ToolbarBinding binding_topAppBarL = ToolbarBinding.bind(topAppBarL);

      id = R.id.topScorerBtn;
      // Type checking happens at this assignment: a view under this ID that is not a CustomBtn
      // throws ClassCastException, not the missing-view NullPointerException.
      CustomBtn topScorerBtn = ViewBindings.findChildViewById(rootView, id);
      if (topScorerBtn == null) {
        break missingId;
      }

      id = R.id.totalPointsTv;
      CustomTV totalPointsTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPointsTv == null) {
        break missingId;
      }

      id = R.id.wordGameTimeTv;
      CustomTV wordGameTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (wordGameTimeTv == null) {
        break missingId;
      }

      id = R.id.wordGameTitleTv;
      CustomTV wordGameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (wordGameTitleTv == null) {
        break missingId;
      }

      id = R.id.wordGameView;
      CardView wordGameView = ViewBindings.findChildViewById(rootView, id);
      if (wordGameView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException. It is reached
      // only once all sixteen lookups have succeeded.
      return new GameListBinding((ConstraintLayout) rootView, binding_topAppBarL, gameList, positionTv, totalPointsTv, wordGameView, wordGameTitleTv, wordGameTimeTv, puzzleGameView, puzzleGameTitleTv, puzzleGameTimeTv, obroNiaView, obroNiaTitleTv, obroNiaTimeTv, topScorerBtn, binding_errorUiLL, binding_progressBarL);
    }
    // The numeric ID is turned into its resource name, so the message shows a readable name for
    // the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

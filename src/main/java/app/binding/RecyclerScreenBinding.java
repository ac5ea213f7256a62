/*
 * Binds the layout R.layout.quiz_list_fragment: a RecyclerView with error and progress includes,
 * two CustomTV texts, a CustomBtn, a CardView and a ToolbarBinding. bind walks eight ids in a
 * fixed order, builds nested bindings for the includes and passes everything to the constructor,
 * which keeps those parts as fields. The first absent id stops binding with a NullPointerException
 * carrying that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.gartaro.medinc.R;
import tech.gartaro.medinc.cv.CustomBtn;
import tech.gartaro.medinc.cv.CustomTV;

public final class RecyclerScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomBtn topScorerBtn;

  @NonNull
  public final CardPairBinding progressBarL;

  @NonNull
  public final ErrorStateBinding errorUiLL;

  @NonNull
  public final RecyclerView quizListRv;

  /**
   * totalPointsTv and positionTv are both CustomTV, so mixing up their constructor arguments
   * compiles and swaps the two texts.
   */
  @NonNull
  public final CustomTV totalPointsTv;

  @NonNull
  public final CustomTV positionTv;

  @NonNull
  public final ToolbarBinding topAppBarL;

  /**
   * The body decides each field regardless of parameter name: itemTitleTv becomes positionTv,
   * itemSubtitleTv becomes totalPointsTv, qualityBtn becomes topScorerBtn, cardPair becomes
   * progressBarL and errorState becomes errorUiLL. bind supplies positionTv, totalPointsTv and
   * topScorerBtn in those slots, so each field gets the view of its own id.
   */
  public RecyclerScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorStateBinding errorState, @NonNull CustomTV itemTitleTv, @NonNull CardPairBinding cardPair,
      @NonNull RecyclerView recyclerView, @NonNull CardView itemCard, @NonNull ToolbarBinding toolbar,
      @NonNull CustomBtn qualityBtn, @NonNull CustomTV itemSubtitleTv) {
    this.rootView = rootView;
    this.topScorerBtn = qualityBtn;
    this.progressBarL = cardPair;
    this.errorUiLL = errorState;
    this.quizListRv = recyclerView;
    this.totalPointsTv = itemSubtitleTv;
    this.positionTv = itemTitleTv;
    this.topAppBarL = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so bind sees the inflated root; the manual addView then needs a
   * non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static RecyclerScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.quiz_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerScreenBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is errorUiLL, positionTv, progressBarL, quizListRv, pointsCv, topAppBarL,
    // topScorerBtn, totalPointsTv; with both positionTv and totalPointsTv absent, the message
    // names positionTv, the earlier one.
    missingId: {
      id = R.id.errorUiLL;
      View errorUiLL = ViewBindings.findChildViewById(rootView, id);
      if (errorUiLL == null) {
        break missingId;
      }
      ErrorStateBinding binding_errorUiLL = ErrorStateBinding.bind(errorUiLL);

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
      CardPairBinding binding_progressBarL = CardPairBinding.bind(progressBarL);

      id = R.id.quizListRv;
      RecyclerView quizListRv = ViewBindings.findChildViewById(rootView, id);
      if (quizListRv == null) {
        break missingId;
      }

      // pointsCv is required: a layout without it makes bind throw.
      id = R.id.pointsCv;
      CardView pointsCv = ViewBindings.findChildViewById(rootView, id);
      if (pointsCv == null) {
        break missingId;
      }

      id = R.id.topAppBarL;
      View topAppBarL = ViewBindings.findChildViewById(rootView, id);
      if (topAppBarL == null) {
        break missingId;
      }
      ToolbarBinding binding_topAppBarL = ToolbarBinding.bind(topAppBarL);

      id = R.id.topScorerBtn;
      CustomBtn topScorerBtn = ViewBindings.findChildViewById(rootView, id);
      if (topScorerBtn == null) {
        break missingId;
      }

      id = R.id.totalPointsTv;
      CustomTV totalPointsTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPointsTv == null) {
        break missingId;
      }

      return new RecyclerScreenBinding((ConstraintLayout) rootView, binding_errorUiLL, positionTv, binding_progressBarL, quizListRv, pointsCv, binding_topAppBarL, topScorerBtn, totalPointsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

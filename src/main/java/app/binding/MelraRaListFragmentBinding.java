/*
 * Binds the melra_ra_list_fragment layout to typed, final fields. inflate builds the layout and
 * calls bind. bind finds seven required children by id, turns three of them into nested
 * ErrorStateBinding, CardPairBinding and SearchToolbarBinding objects, and hands everything to the
 * constructor. The first id not found ends the chain and becomes a NullPointerException naming it.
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
import tech.gartaro.medinc.cv.CustomBoldTv;

/**
 * Holds the views of a list layout; every view is supplied already found, and the fields are
 * final.
 */
public final class MelraRaListFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardPairBinding progressBarL;

  /**
   * A second ConstraintLayout, found under id mainView. It is distinct from rootView, which is the
   * layout's own root.
   */
  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final ErrorStateBinding errorUiLL;

  @NonNull
  public final RecyclerView weldeTorListRv;

  /**
   * Unlike the other screens here, this top bar is a SearchToolbarBinding. It arrives through the
   * constructor parameter named emptyState.
   */
  @NonNull
  public final SearchToolbarBinding topAppBarL;

  @NonNull
  public final CustomBoldTv rewardsPointTv;

  // cardView is part of the layout but not kept as a field
  public MelraRaListFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ErrorStateBinding header,
      @NonNull ConstraintLayout container, @NonNull CardPairBinding cardPair,
      @NonNull RecyclerView recyclerView, @NonNull CardView cardView,
      @NonNull CustomBoldTv titleText, @NonNull SearchToolbarBinding emptyState) {
    // rootView and container are both ConstraintLayout, so their positions in the constructor must
    // not be swapped; the compiler will not catch it.
    this.rootView = rootView;
    this.progressBarL = cardPair;
    this.mainView = container;
    this.errorUiLL = header;
    this.weldeTorListRv = recyclerView;
    this.topAppBarL = emptyState;
    this.rewardsPointTv = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MelraRaListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelraRaListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params because attachToRoot is false. Attaching, when asked for,
    // happens below through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.melra_ra_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelraRaListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A break at any step skips all later lookups and lands at the throw with id still set to the
    // failing view. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.errorUiLL;
      View errorUiLL = ViewBindings.findChildViewById(rootView, id);
      if (errorUiLL == null) {
        break missingId;
      }
      // The nested binding is built right after its root is found, before mainView and the rest
      // are checked.
      ErrorStateBinding binding_errorUiLL = ErrorStateBinding.bind(errorUiLL);

      id = R.id.mainView;
      ConstraintLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.progressBarL;
      View progressBarL = ViewBindings.findChildViewById(rootView, id);
      if (progressBarL == null) {
        break missingId;
      }
      CardPairBinding binding_progressBarL = CardPairBinding.bind(progressBarL);

      id = R.id.weldeTorListRv;
      RecyclerView weldeTorListRv = ViewBindings.findChildViewById(rootView, id);
      if (weldeTorListRv == null) {
        break missingId;
      }

      // rewardsCv must be present for bind to succeed, though the constructor only receives it as
      // cardView and stores no field for it.
      id = R.id.rewardsCv;
      CardView rewardsCv = ViewBindings.findChildViewById(rootView, id);
      if (rewardsCv == null) {
        break missingId;
      }

      id = R.id.rewardsPointTv;
      CustomBoldTv rewardsPointTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardsPointTv == null) {
        break missingId;
      }

      id = R.id.topAppBarL;
      View topAppBarL = ViewBindings.findChildViewById(rootView, id);
      if (topAppBarL == null) {
        break missingId;
      }
      SearchToolbarBinding binding_topAppBarL = SearchToolbarBinding.bind(topAppBarL);

      // Arguments go in constructor order: header, container, cardPair, recyclerView, cardView,
      // titleText, emptyState. rootView must be a ConstraintLayout for the cast.
      return new MelraRaListFragmentBinding((ConstraintLayout) rootView, binding_errorUiLL, mainView, binding_progressBarL, weldeTorListRv, rewardsCv, rewardsPointTv, binding_topAppBarL);
    }
    // For a missing list, the message reads Missing required view with ID:
    // tech.gartaro.medinc:id/weldeTorListRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

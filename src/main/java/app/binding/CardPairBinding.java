/*
 * Binding for a layout whose root is itself the only bound view: a single CardView fills both
 * fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardPairBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView progressBarL;

  public CardPairBinding(@NonNull CardView rootView, @NonNull CardView cardOne) {
    this.rootView = rootView;
    this.progressBarL = cardOne;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Binds the progress card include: its root CardView is both the root and progressBarL.
   */
  @NonNull
  public static CardPairBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the parameter name; a non-null root that is not a CardView
    // fails the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new CardPairBinding((CardView) rootView, (CardView) rootView);
  }
}

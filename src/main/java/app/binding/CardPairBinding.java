package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

/**
 * The root and cardOne are both CardView; the first constructor argument becomes the root.
 */
public final class CardPairBinding implements o1.a_2 {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cardOne;

  public CardPairBinding(@NonNull CardView rootView, @NonNull CardView cardOne) {
    this.rootView = rootView;
    this.cardOne = cardOne;
  }

  @Override
  @NonNull
  public View a() {
    return rootView;
  }
}

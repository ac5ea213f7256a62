/*
 * Holds the views of a card layout with two text views so callers can reach them as fields. There
 * is no inflate or bind method here, so whoever builds it must find the views and pass them in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import tech.gartaro.medinc.cv.CustomTV;

public final class CardTwoTextBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CustomTV firstTv;

  @NonNull
  public final CustomTV secondTv;

  public CardTwoTextBinding(@NonNull CardView rootView, @NonNull ImageView iconIv,
      @NonNull CustomTV firstTv, @NonNull CustomTV secondTv) {
    this.rootView = rootView;
    this.firstTv = firstTv;
    this.secondTv = secondTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the CardView passed to the constructor, so callers can add the card to a parent
    // through the ViewBinding interface.
    return rootView;
  }
}

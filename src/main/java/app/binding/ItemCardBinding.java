/*
 * Holds a card's title, subtitle and icon views under a CardView root. The caller finds the views
 * and passes them in, because there is no inflate or bind here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import tech.gartaro.medinc.cv.CustomTV;

public final class ItemCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CustomTV titleTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final CustomTV subtitleTv;

  /**
   * Arguments go to the fields in the order root, title, icon, subtitle. Swapping the two CustomTV
   * arguments still compiles but puts each text in the other view.
   */
  public ItemCardBinding(@NonNull CardView rootView, @NonNull CustomTV titleTv,
      @NonNull ImageView iconIv, @NonNull CustomTV subtitleTv) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.iconIv = iconIv;
    this.subtitleTv = subtitleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

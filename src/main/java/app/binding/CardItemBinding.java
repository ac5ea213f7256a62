package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import tech.gartaro.medinc.cv.CustomTV;

/**
 * A card item whose root is the CardView itself.
 */
public final class CardItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CustomTV subtitleTv;

  @NonNull
  public final CustomTV titleTv;

  /**
   * The title comes first and the subtitle last, with the image between. Both texts are CustomTV,
   * so swapping them compiles.
   */
  public CardItemBinding(@NonNull CardView rootView,
      @NonNull CustomTV cardTitleTv, @NonNull ImageView cardIv,
      @NonNull CustomTV cardSubtitleTv) {
    this.rootView = rootView;
    this.imageView = cardIv;
    this.subtitleTv = cardSubtitleTv;
    this.titleTv = cardTitleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

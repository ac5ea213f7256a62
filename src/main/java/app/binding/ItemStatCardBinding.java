package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import tech.gartaro.medinc.cv.CustomBoldTv;
import tech.gartaro.medinc.cv.CustomItalicTV;
import tech.gartaro.medinc.cv.CustomTV;

/**
 * Stat card binding with three text styles: an italic note, a plain value and a bold label.
 */
public final class ItemStatCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CustomItalicTV noteTv;

  @NonNull
  public final CustomTV valueTv;

  @NonNull
  public final CustomBoldTv labelTv;

  /**
   * Callers must pass the ImageView fourth, between valueTv and labelTv.
   */
  public ItemStatCardBinding(@NonNull CardView rootView, @NonNull CustomItalicTV noteTv,
      @NonNull CustomTV valueTv, @NonNull ImageView iconIv, @NonNull CustomBoldTv labelTv) {
    this.rootView = rootView;
    this.noteTv = noteTv;
    this.valueTv = valueTv;
    this.labelTv = labelTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

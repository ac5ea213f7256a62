/*
 * Pairs a LinearLayout root with one CustomBtn, exposed as homeBtn, and returns the root from
 * getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import tech.gartaro.medinc.cv.CustomBtn;

public final class ButtonRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomBtn homeBtn;

  public ButtonRowBinding(@NonNull LinearLayout rootView, @NonNull CustomBtn button) {
    this.rootView = rootView;
    this.homeBtn = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

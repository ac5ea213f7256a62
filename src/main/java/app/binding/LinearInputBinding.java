package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import tech.gartaro.medinc.cv.CustomBtn;
import tech.gartaro.medinc.cv.CustomET;

/**
 * Binding with a LinearLayout root and an input field. It is built only through its constructor,
 * which does no null checks on its arguments.
 */
public final class LinearInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomET inputEt;

  public LinearInputBinding(@NonNull LinearLayout rootView, @NonNull CustomET inputEt,
      @NonNull CustomBtn actionBtn) {
    this.rootView = rootView;
    this.inputEt = inputEt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

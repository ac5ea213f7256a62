/*
 * Holds a ConstraintLayout root with a CustomBtn, two CustomTV texts and a nested ToolbarBinding,
 * with no factory method here.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tech.gartaro.medinc.cv.CustomBtn;
import tech.gartaro.medinc.cv.CustomTV;

public final class TwoTextButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomBtn watchBtn;

  @NonNull
  public final CustomTV message2Tv;

  @NonNull
  public final CustomTV skipBtn;

  @NonNull
  public final ToolbarBinding topAppBarL;

  /**
   * firstText is stored as message2Tv and secondText as skipBtn; both are CustomTV, so swapping
   * them compiles, while the button argument comes last and becomes watchBtn.
   */
  public TwoTextButtonBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTV text,
      @NonNull CustomTV firstText, @NonNull CustomTV secondText,
      @NonNull ToolbarBinding toolbar, @NonNull CustomBtn button) {
    this.rootView = rootView;
    this.watchBtn = button;
    this.message2Tv = firstText;
    this.skipBtn = secondText;
    this.topAppBarL = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

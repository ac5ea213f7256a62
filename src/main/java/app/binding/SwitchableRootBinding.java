/*
 * Holds a root container, an image, a label and a footer view, with kind recording which container
 * type the root is. getRoot casts the container according to kind.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tech.gartaro.medinc.cv.CustomTV;

public final class SwitchableRootBinding implements ViewBinding {
  /**
   * 0 means the container is a LinearLayout; any other value means a ConstraintLayout.
   */
  public final int kind;

  /**
   * Stored as Object, so callers must cast before use, although the constructor only accepts a
   * ViewGroup.
   */
  public final Object container;

  public final Object image;

  public final CustomTV label;

  public final Object footer;

  public SwitchableRootBinding(ViewGroup container, ImageView image, CustomTV label, View footer,
      int kind) {
    this.kind=kind;
    this.container=container;
    this.image=image;
    this.label=label;
    this.footer=footer;
  }

  @Override
  @NonNull
  public View getRoot() {
    // A kind that does not match the container's real class throws ClassCastException here, for
    // example kind 0 with a ConstraintLayout container.
    switch (kind) {
      case 0:{
        return (LinearLayout) container;
      }
      default:{
        return (ConstraintLayout) container;
      }
    }
  }
}

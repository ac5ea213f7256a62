/*
 * Binds a Toolbar whose child toolbarIv is required, exposing the toolbar and the image.
 * LoginFormBinding, ProgressButtonBinding and RecyclerScreenBinding call bind on their topAppBarL
 * views, so each of those screens needs this child.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.gartaro.medinc.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  /**
   * bind passes the same root as both rootView and topAppBar.
   */
  @NonNull
  public final Toolbar topAppBar;

  @NonNull
  public final ImageView toolbarIv;

  public ToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView toolbarIv,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.topAppBar = toolbar;
    this.toolbarIv = toolbarIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbarIv;
      ImageView toolbarIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarIv == null) {
        break missingId;
      }

      // The cast happens after the toolbarIv check, so a root that is not a Toolbar throws
      // ClassCastException instead of NullPointerException.
      Toolbar toolbar = (Toolbar) rootView;

      return new ToolbarBinding((Toolbar) rootView, toolbarIv, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

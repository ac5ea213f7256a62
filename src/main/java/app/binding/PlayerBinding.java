/*
 * Holds a ConstraintLayout root with a PlayerView, a ProgressBar and a nested ToolbarBinding,
 * returning the root from getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public final class PlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ToolbarBinding topAppBarL;

  /**
   * The PlayerView is the last argument although playerView is the first field; passing views in
   * field order does not compile here because the types differ.
   */
  public PlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout previewContainer, @NonNull ProgressBar progressBar,
      @NonNull ToolbarBinding toolbar, @NonNull PlayerView exoPlayerView) {
    this.rootView = rootView;
    this.playerView = exoPlayerView;
    this.progressBar = progressBar;
    this.topAppBarL = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

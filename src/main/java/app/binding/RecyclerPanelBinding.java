package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a list layout with two nested bindings, header and topBar; the binding objects are kept,
 * not their root views.
 */
public final class RecyclerPanelBinding implements o1.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ErrorStateBinding header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarBinding topBar;

  public RecyclerPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorStateBinding header, @NonNull RecyclerView recyclerView,
      @NonNull ToolbarBinding topBar) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public View a() {
    return rootView;
  }
}

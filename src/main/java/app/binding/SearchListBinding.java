package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import tech.gartaro.medinc.cv.CustomET;

/**
 * A search screen with two lists, a search field and a search toolbar.
 */
public final class SearchListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RecyclerView recyclerView4;

  @NonNull
  public final CustomET searchEt;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final SearchToolbarBinding searchToolbar;

  /**
   * allLayout and recentLayout are not kept. searchEt is its own argument, apart from
   * searchToolbar.searchEt. recyclerView2 and recyclerView4 share a type, so swapping them
   * compiles.
   */
  public SearchListBinding(@NonNull ConstraintLayout rootView, @NonNull View allLayout,
      @NonNull RecyclerView recyclerView2, @NonNull RecyclerView recyclerView4,
      @NonNull ConstraintLayout recentLayout, @NonNull LinearLayout searchLayout,
      @NonNull CustomET searchEt, @NonNull SearchToolbarBinding searchToolbar) {
    this.rootView = rootView;
    this.recyclerView2 = recyclerView2;
    this.recyclerView4 = recyclerView4;
    this.searchEt = searchEt;
    this.searchLayout = searchLayout;
    this.searchToolbar = searchToolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import tech.gartaro.medinc.cv.CustomBoldTv;

/**
 * Holds a root, a list and a bold title; the list comes before the title in both the constructor
 * and the fields.
 */
public final class BoldTitleListBinding implements o1.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomBoldTv titleText;

  public BoldTitleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull CustomBoldTv titleText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View a() {
    return rootView;
  }
}

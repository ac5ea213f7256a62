/*
 * Wraps the views of R.layout.activity_product_list. inflate inflates the layout without attaching
 * it, optionally adds it to the parent, and hands the root to bind. bind looks up each required
 * child by id and passes the found views to the constructor, which stores them in public final
 * fields that callers read directly. A missing child stops the lookup and throws, so bind never
 * yields a binding with a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.gartaro.medinc.R;
import tech.gartaro.medinc.cv.CustomET;

/**
 * A search screen with two lists, a search field and a search toolbar.
 */
public final class ActivityProductListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final RecyclerView drugFilterTypeRv;

  @NonNull
  public final RecyclerView drugListRv;

  @NonNull
  public final CustomET searchProductEt;

  @NonNull
  public final LinearLayout progressBarL;

  @NonNull
  public final SearchToolbarBinding topAppBar;

  /**
   * allLayout is not kept; recentLayout is kept as mainView. searchEt is its own argument, apart from
   * searchToolbar.searchEt. recyclerView2 and recyclerView4 share a type, so swapping them
   * compiles.
   */
  public ActivityProductListBinding(@NonNull ConstraintLayout rootView, @NonNull View allLayout,
      @NonNull RecyclerView recyclerView2, @NonNull RecyclerView recyclerView4,
      @NonNull ConstraintLayout recentLayout, @NonNull LinearLayout searchLayout,
      @NonNull CustomET searchEt, @NonNull SearchToolbarBinding searchToolbar) {
    this.rootView = rootView;
    this.mainView = recentLayout;
    this.drugFilterTypeRv = recyclerView2;
    this.drugListRv = recyclerView4;
    this.searchProductEt = searchEt;
    this.progressBarL = searchLayout;
    this.topAppBar = searchToolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument is always false, so the inflater still uses parent, when given, to build
    // the root's layout params; the view is then added by hand below.
    View root = inflater.inflate(R.layout.activity_product_list, parent, false);
    // With attachToParent true the parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductListBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it holds the id of the first view that
    // was not found; views after it are not looked up.
    int id;
    missingId: {
      id = R.id.allLayout;
      View allLayout = ViewBindings.findChildViewById(rootView, id);
      if (allLayout == null) {
        break missingId;
      }

      id = R.id.drugFilterTypeRv;
      RecyclerView drugFilterTypeRv = ViewBindings.findChildViewById(rootView, id);
      if (drugFilterTypeRv == null) {
        break missingId;
      }

      id = R.id.drugListRv;
      RecyclerView drugListRv = ViewBindings.findChildViewById(rootView, id);
      if (drugListRv == null) {
        break missingId;
      }

      id = R.id.mainView;
      ConstraintLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.progressBarL;
      LinearLayout progressBarL = ViewBindings.findChildViewById(rootView, id);
      if (progressBarL == null) {
        break missingId;
      }

      id = R.id.searchProductEt;
      CustomET searchProductEt = ViewBindings.findChildViewById(rootView, id);
      if (searchProductEt == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      View topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }
      // Only the included view's root is checked here; the nested toolbar binding is built from
      // that view.
      SearchToolbarBinding binding_topAppBar = SearchToolbarBinding.bind(topAppBar);

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityProductListBinding((ConstraintLayout) rootView, allLayout, drugFilterTypeRv, drugListRv, mainView, progressBarL, searchProductEt, binding_topAppBar);
    }
    // getResourceName gives the full resource name, in the form package:id/name, which goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

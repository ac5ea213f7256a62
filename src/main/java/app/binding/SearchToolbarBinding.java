/*
 * Binds a Toolbar root that contains a search row: bind finds the CustomET, ImageView and
 * LinearLayout children by id, then uses the root itself as the toolbar. ListScreenBinding.bind
 * calls it on its topAppBarL include, so an error here surfaces while binding that screen.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.gartaro.medinc.R;
import tech.gartaro.medinc.cv.CustomET;

public final class SearchToolbarBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final CustomET searchEt;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final LinearLayout searchLL;

  /**
   * When built by bind, topAppBar and rootView are the same Toolbar object.
   */
  @NonNull
  public final Toolbar topAppBar;

  public SearchToolbarBinding(@NonNull Toolbar rootView, @NonNull CustomET searchEt,
      @NonNull ImageView searchIv, @NonNull LinearLayout searchLL, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.searchEt = searchEt;
    this.searchIv = searchIv;
    this.searchLL = searchLL;
    this.topAppBar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked as searchEt, searchIv, searchLL; the first absent one is named in the
    // exception.
    missingId: {
      id = R.id.searchEt;
      CustomET searchEt = (CustomET) ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchIv;
      ImageView searchIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.searchLL;
      LinearLayout searchLL = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchLL == null) {
        break missingId;
      }

      // The Toolbar cast runs only after all three children are found, so a non-Toolbar root
      // throws ClassCastException rather than the missing-view error.
      Toolbar toolbar = (Toolbar) rootView;

      return new SearchToolbarBinding((Toolbar) rootView, searchEt, searchIv, searchLL, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

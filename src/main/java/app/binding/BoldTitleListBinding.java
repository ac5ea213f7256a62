/*
 * View binding for a layout holding a RecyclerView and a bold title view; inflate builds the views
 * and bind looks up both children, failing fast if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.gartaro.medinc.R;
import tech.gartaro.medinc.cv.CustomBoldTv;

public final class BoldTitleListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView galleryImageListRv;

  @NonNull
  public final CustomBoldTv titleTv;

  public BoldTitleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull CustomBoldTv titleText) {
    this.rootView = rootView;
    this.galleryImageListRv = recyclerView;
    this.titleTv = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BoldTitleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoldTitleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so bind runs on the layout's own root; the optional attach
    // happens afterwards by adding the view to parent.
    View root = inflater.inflate(R.layout.gallery_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoldTitleListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of the labelled block leaves id
    // naming the first missing view for the error message.
    missingId: {
      id = R.id.galleryImageListRv;
      RecyclerView galleryImageListRv = ViewBindings.findChildViewById(rootView, id);
      if (galleryImageListRv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      CustomBoldTv titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout.
      return new BoldTitleListBinding((ConstraintLayout) rootView, galleryImageListRv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if titleTv is absent the message ends with that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

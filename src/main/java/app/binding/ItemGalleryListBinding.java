/*
 * Inflates one gallery item, a CardView holding a thumbnail image, and binds the thumbnail.
 * inflate can attach the item to a parent itself. It then looks up the thumbnail and throws a
 * NullPointerException naming the id if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.gartaro.medinc.R;

public final class ItemGalleryListBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView thumbIv;

  public ItemGalleryListBinding(@NonNull CardView rootView, @NonNull ImageView thumbIv) {
    this.rootView = rootView;
    this.thumbIv = thumbIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root's layout_ attributes, but attachToRoot stays
    // false so inflate returns the item view rather than the parent; any attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.item_gallery_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.thumbIv;
      ImageView thumbIv = ViewBindings.findChildViewById(root, id);
      if (thumbIv == null) {
        break missingId;
      }

      // The root must be a CardView, or the cast throws ClassCastException.
      return new ItemGalleryListBinding((CardView) root, thumbIv);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.item_event_list, a card whose root CardView is kept along with an image and two
 * texts. bind finds the three children and passes them to the constructor. The constructor's
 * parameter names differ from its field names, and the two renamings cancel, so each field still
 * holds the view of its own ID.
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
import tech.gartaro.medinc.cv.CustomTV;

/**
 * A card item whose root is the CardView itself.
 */
public final class ItemEventListBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView eventIv;

  @NonNull
  public final CustomTV eventTitleTv;

  @NonNull
  public final CustomTV eventDesTv;

  /**
   * The title comes first and the subtitle last, with the image between. Both texts are CustomTV,
   * so swapping them compiles.
   */
  public ItemEventListBinding(@NonNull CardView rootView,
      @NonNull CustomTV cardTitleTv, @NonNull ImageView cardIv,
      @NonNull CustomTV cardSubtitleTv) {
    this.rootView = rootView;
    this.eventIv = cardIv;
    // Traced through bind, cardTitleTv receives the eventDesTv view and cardSubtitleTv the
    // eventTitleTv view. These two assignments put each view back in the field matching its ID.
    this.eventTitleTv = cardSubtitleTv;
    this.eventDesTv = cardTitleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done explicitly below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_event_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventListBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out with id set to its ID. With eventDesTv absent, the message names
    // eventDesTv even if the others are missing too.
    missingId: {
      id = R.id.eventDesTv;
      CustomTV eventDesTv = ViewBindings.findChildViewById(rootView, id);
      if (eventDesTv == null) {
        break missingId;
      }

      id = R.id.eventIv;
      ImageView eventIv = ViewBindings.findChildViewById(rootView, id);
      if (eventIv == null) {
        break missingId;
      }

      id = R.id.eventTitleTv;
      CustomTV eventTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (eventTitleTv == null) {
        break missingId;
      }

      // The argument order eventDesTv, eventIv, eventTitleTv pairs with the assignments in the
      // constructor. Reordering only one side would put the description view in eventTitleTv. The
      // cast requires the layout root to be a CardView.
      return new ItemEventListBinding((CardView) rootView, eventDesTv, eventIv, eventTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.item_notification, a CardView holding an italic date text, a plain message text,
 * an image and a bold title text. bind looks up four IDs and passes them in layout order to the
 * constructor. The constructor keeps three and drops the notificationIv image, but that image must
 * still exist or bind throws.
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
import tech.gartaro.medinc.cv.CustomBoldTv;
import tech.gartaro.medinc.cv.CustomItalicTV;
import tech.gartaro.medinc.cv.CustomTV;

/**
 * Stat card binding with three text styles: an italic note, a plain value and a bold label.
 */
public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CustomItalicTV dateTv;

  @NonNull
  public final CustomTV mesasgeTv;

  @NonNull
  public final CustomBoldTv titleTv;

  /**
   * Callers must pass the ImageView fourth, between valueTv and labelTv.
   */
  public ItemNotificationBinding(@NonNull CardView rootView, @NonNull CustomItalicTV noteTv,
      @NonNull CustomTV valueTv, @NonNull ImageView iconIv, @NonNull CustomBoldTv labelTv) {
    this.rootView = rootView;
    // Traced through bind, noteTv is the dateTv view, valueTv the mesasgeTv view and labelTv the
    // titleTv view, so each field holds the view of its own ID.
    this.dateTv = noteTv;
    this.mesasgeTv = valueTv;
    this.titleTv = labelTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches. The explicit addView below does that and requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps past the return with id set to the ID that was not found, which is
    // then named in the exception.
    missingId: {
      id = R.id.dateTv;
      // The declared type is checked at this assignment. A dateTv that is not a CustomItalicTV
      // throws ClassCastException here rather than the missing-view exception.
      CustomItalicTV dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.mesasgeTv;
      CustomTV mesasgeTv = ViewBindings.findChildViewById(rootView, id);
      if (mesasgeTv == null) {
        break missingId;
      }

      // notificationIv is required but only passed through to the constructor, which does not keep
      // it.
      id = R.id.notificationIv;
      ImageView notificationIv = ViewBindings.findChildViewById(rootView, id);
      if (notificationIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      CustomBoldTv titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a CardView or this cast throws ClassCastException.
      return new ItemNotificationBinding((CardView) rootView, dateTv, mesasgeTv, notificationIv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Creates or wraps the QR code screen's layout and exposes its image view and nested toolbar
 * binding as fields. Both inflate overloads end in bind, which looks up three children by id in
 * turn and throws at the first one that is absent. When all three are found, bind builds the
 * toolbar binding and calls the constructor. The text view must exist for bind to succeed, but it
 * is not kept.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.gartaro.medinc.R;
import tech.gartaro.medinc.cv.CustomTV;

/**
 * Holds an image view and a nested toolbar binding, alongside the root that a() returns.
 */
public final class QrCodeFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView qrCodeIv;

  @NonNull
  public final ToolbarBinding topAppBarL;

  // textView is part of the layout but not kept as a field
  public QrCodeFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull CustomTV textView, @NonNull ToolbarBinding topBar) {
    this.rootView = rootView;
    this.qrCodeIv = imageView;
    this.topAppBarL = topBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QrCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrCodeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // the parent, which is the view bind needs. A non-null parent still supplies the layout
    // parameters.
    View root = inflater.inflate(R.layout.qr_code_fragment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrCodeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id of the view
    // that was not found.
    missingId: {
      id = R.id.qrCodeIv;
      ImageView qrCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeIv == null) {
        break missingId;
      }

      id = R.id.qrCodeTv;
      CustomTV qrCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeTv == null) {
        break missingId;
      }

      id = R.id.topAppBarL;
      View topAppBarL = ViewBindings.findChildViewById(rootView, id);
      if (topAppBarL == null) {
        break missingId;
      }
      ToolbarBinding binding_topAppBarL = ToolbarBinding.bind(topAppBarL);

      return new QrCodeFragmentBinding((ConstraintLayout) rootView, qrCodeIv, qrCodeTv, binding_topAppBarL);
    }
    // getResourceName turns the numeric id into its resource name for the message. For example, a
    // layout without the qrCodeTv text view gives a message naming qrCodeTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

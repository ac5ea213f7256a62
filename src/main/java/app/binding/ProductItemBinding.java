/*
 * Keeps the views of one product list row in typed final fields, so code that fills the row reads
 * them directly. There is no inflate or bind method here: whoever builds the binding must find all
 * seven children and pass them, with the root, to the constructor. getRoot returns that root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tech.gartaro.medinc.cv.CustomBoldTv;
import tech.gartaro.medinc.cv.CustomTV;

/**
 * Binding for one row of the product list (item_product). The product list adapter looks the
 * children up itself and passes them in layout order.
 */
public final class ProductItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomBoldTv brandNameTv;

  @NonNull
  public final View divider1;

  @NonNull
  public final CustomTV doseTypeTv;

  @NonNull
  public final ImageView drugIv;

  @NonNull
  public final CustomTV genericNameTv;

  @NonNull
  public final CustomTV manufactureCompanyTv;

  @NonNull
  public final CustomTV strengthSizeTv;

  public ProductItemBinding(@NonNull ConstraintLayout rootView, @NonNull CustomBoldTv brandNameTv,
      @NonNull View divider1, @NonNull CustomTV doseTypeTv, @NonNull ImageView drugIv,
      @NonNull CustomTV genericNameTv, @NonNull CustomTV manufactureCompanyTv,
      @NonNull CustomTV strengthSizeTv) {
    this.rootView = rootView;
    this.brandNameTv = brandNameTv;
    this.divider1 = divider1;
    this.doseTypeTv = doseTypeTv;
    this.drugIv = drugIv;
    this.genericNameTv = genericNameTv;
    this.manufactureCompanyTv = manufactureCompanyTv;
    this.strengthSizeTv = strengthSizeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout passed in as rootView, so the binding and the row share one
    // view.
    return rootView;
  }
}

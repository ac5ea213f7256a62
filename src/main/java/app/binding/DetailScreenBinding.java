/*
 * Keeps direct references to the views of a long detail screen: a ConstraintLayout root, fifteen
 * ImageViews, sixteen CustomTV texts, a bold title and a nested ToolbarBinding. The class has no
 * inflate or bind factory, so whoever creates it must find every view and pass them to the
 * constructor in its exact positional order. Callers then read the public final fields instead of
 * searching the hierarchy, and getRoot hands back the ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tech.gartaro.medinc.cv.CustomBoldTv;
import tech.gartaro.medinc.cv.CustomTV;

public final class DetailScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Image fields are numbered 1 to 15 but declared in string order of their names, so imageView10
   * through imageView15 sit between imageView1 and imageView2; look a field up by name, not by
   * position.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  /**
   * Text fields follow the same string ordering, and textTv16 is the only text field with no
   * ImageView of the same number.
   */
  @NonNull
  public final CustomTV textTv1;

  @NonNull
  public final CustomTV textTv10;

  @NonNull
  public final CustomTV textTv11;

  @NonNull
  public final CustomTV textTv12;

  @NonNull
  public final CustomTV textTv13;

  @NonNull
  public final CustomTV textTv14;

  @NonNull
  public final CustomTV textTv15;

  @NonNull
  public final CustomTV textTv16;

  @NonNull
  public final CustomTV textTv2;

  @NonNull
  public final CustomTV textTv3;

  @NonNull
  public final CustomTV textTv4;

  @NonNull
  public final CustomTV textTv5;

  @NonNull
  public final CustomTV textTv6;

  @NonNull
  public final CustomTV textTv7;

  @NonNull
  public final CustomTV textTv8;

  @NonNull
  public final CustomTV textTv9;

  /**
   * titleTv is a CustomBoldTv, unlike the CustomTV text fields, and comes from the third
   * constructor argument.
   */
  @NonNull
  public final CustomBoldTv titleTv;

  /**
   * toolbar is a nested ToolbarBinding, so its views are reached as toolbar.topAppBar and
   * toolbar.toolbarIv rather than as fields of this class.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Arguments are positional and many share a type, so swapping two ImageView, CustomTV or View
   * arguments still compiles but wires the wrong view. Worked mapping: argument 2 becomes
   * imageView1, argument 3 titleTv, argument 5 textTv1, argument 6 imageView2, and the last
   * argument becomes toolbar.
   */
  public DetailScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView1,
      @NonNull CustomBoldTv titleTv, @NonNull ConstraintLayout header2Layout,
      @NonNull CustomTV textTv1, @NonNull ImageView imageView2,
      @NonNull CustomBoldTv body1TitleTv1, @NonNull ConstraintLayout constraintLayout,
      @NonNull CustomTV textTv2, @NonNull ImageView imageView3,
      @NonNull CustomBoldTv body2TitleTv1, @NonNull View view1, @NonNull View view2,
      @NonNull View view3, @NonNull View view4, @NonNull View view5, @NonNull View view6,
      @NonNull View view7, @NonNull View view8, @NonNull View view9, @NonNull View view10,
      @NonNull View view11, @NonNull View view12, @NonNull ConstraintLayout body2Layout,
      @NonNull CustomTV textTv3, @NonNull ImageView imageView4,
      @NonNull CustomBoldTv body3TitleTv1, @NonNull CustomTV textTv4,
      @NonNull CustomTV textTv5, @NonNull CustomTV textTv6, @NonNull ImageView imageView5,
      @NonNull CustomBoldTv body4TitleTv1, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ConstraintLayout body4Layout, @NonNull CustomTV textTv7,
      @NonNull ImageView imageView6, @NonNull CustomBoldTv body5TitleTv,
      @NonNull CustomTV textTv8, @NonNull ConstraintLayout body5Layout1,
      @NonNull CustomTV textTv9, @NonNull ImageView imageView7,
      @NonNull CustomBoldTv itemTitleTv2, @NonNull ConstraintLayout constraintLayout6,
      @NonNull CustomTV textTv10, @NonNull ImageView imageView8,
      @NonNull CustomBoldTv body6TitleTv, @NonNull ConstraintLayout constraintLayout8,
      @NonNull CustomTV textTv11, @NonNull ImageView imageView9,
      @NonNull CustomBoldTv body7TitleTv, @NonNull ConstraintLayout constraintLayout10,
      @NonNull CustomTV textTv12, @NonNull ImageView imageView10,
      @NonNull CustomBoldTv itemTitleTv3, @NonNull ImageView imageView11,
      @NonNull ImageView imageView12, @NonNull ConstraintLayout constraintLayout12,
      @NonNull CustomTV textTv13, @NonNull ImageView imageView13,
      @NonNull CustomBoldTv itemTitleTv4, @NonNull ConstraintLayout constraintLayout14,
      @NonNull CustomTV textTv14, @NonNull ImageView imageView14,
      @NonNull CustomBoldTv itemTitleTv5, @NonNull ConstraintLayout constraintLayout16,
      @NonNull CustomTV textTv15, @NonNull ImageView imageView15,
      @NonNull CustomBoldTv itemTitleTv6, @NonNull CustomTV textTv16,
      @NonNull ToolbarBinding toolbar) {
    // Each field is assigned once from the argument of the same name; all fields are final, so
    // this constructor is the only place their values can be set.
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.titleTv = titleTv;
    this.textTv1 = textTv1;
    this.imageView2 = imageView2;
    this.textTv2 = textTv2;
    this.imageView3 = imageView3;
    this.textTv3 = textTv3;
    this.imageView4 = imageView4;
    this.textTv4 = textTv4;
    this.textTv5 = textTv5;
    this.textTv6 = textTv6;
    this.imageView5 = imageView5;
    this.textTv7 = textTv7;
    this.imageView6 = imageView6;
    this.textTv8 = textTv8;
    this.textTv9 = textTv9;
    this.imageView7 = imageView7;
    this.textTv10 = textTv10;
    this.imageView8 = imageView8;
    this.textTv11 = textTv11;
    this.imageView9 = imageView9;
    this.textTv12 = textTv12;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.textTv13 = textTv13;
    this.imageView13 = imageView13;
    this.textTv14 = textTv14;
    this.imageView14 = imageView14;
    this.textTv15 = textTv15;
    this.imageView15 = imageView15;
    this.textTv16 = textTv16;
    this.toolbar = toolbar;
  }

  /**
   * Satisfies ViewBinding by returning the ConstraintLayout given as the first constructor
   * argument.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

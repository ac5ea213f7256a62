/*
 * Holds the views of a large screen under a ConstraintLayout root: header, tabs, content, list,
 * pager, footer and action areas, plus two nested bindings, errorState and nestedContent. It has
 * no inflate or bind, so the caller must resolve every view, including building both nested
 * bindings, and pass them to the constructor in its parameter order. getRoot returns that root for
 * whatever hosts the screen.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import tech.gartaro.medinc.cv.CustomBoldTv;
import tech.gartaro.medinc.cv.CustomTV;

public final class MainScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final LinearLayout topLl;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final CustomTV titleTv;

  @NonNull
  public final ConstraintLayout headerCl;

  @NonNull
  public final LinearLayout tabsLl;

  /**
   * Nested binding for the error block; its message text and retry button are reached through this
   * field, and its own root is a LinearLayout inside this screen.
   */
  @NonNull
  public final ErrorStateBinding errorState;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final ImageView bannerIv;

  @NonNull
  public final ConstraintLayout bottomBarCl;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final CustomTV subtitleTv;

  @NonNull
  public final CustomTV dateTv;

  @NonNull
  public final CustomTV timeTv;

  @NonNull
  public final CustomTV priceTv;

  @NonNull
  public final LinearLayout listLl;

  @NonNull
  public final CustomTV emptyTv;

  /**
   * A ViewPager2 shows no pages until the caller gives it an adapter.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Nested CardPairBinding, passed in already built by the caller.
   */
  @NonNull
  public final CardPairBinding nestedContent;

  @NonNull
  public final ConstraintLayout footerCl;

  @NonNull
  public final CustomTV footerTv;

  @NonNull
  public final LinearLayout actionsLl;

  @NonNull
  public final CustomTV actionTv;

  @NonNull
  public final ImageView actionIv;

  @NonNull
  public final CustomTV badgeTv;

  /**
   * CustomBoldTv is a separate type from CustomTV, so the compiler rejects passing one where the
   * other is expected.
   */
  @NonNull
  public final CustomBoldTv titleBoldTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final CustomTV closeTv;

  @NonNull
  public final CustomBoldTv headerBoldTv;

  /**
   * Many parameters share a type, such as CustomTV, ImageView and LinearLayout, so the compiler
   * cannot catch two swapped arguments of the same type; match each argument to its parameter
   * name. Values are stored as given, with no runtime null checks.
   */
  public MainScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarIv,
      @NonNull LinearLayout topLl, @NonNull LinearLayout bottomLl, @NonNull CustomTV titleTv,
      @NonNull ConstraintLayout headerCl, @NonNull CustomTV headerTv,
      @NonNull CustomTV headerSubTv, @NonNull LinearLayout tabsLl,
      @NonNull ErrorStateBinding errorState, @NonNull ConstraintLayout contentCl,
      @NonNull ImageView bannerIv, @NonNull ConstraintLayout bottomBarCl,
      @NonNull ImageView iconIv, @NonNull ImageView extraIv, @NonNull CustomTV subtitleTv,
      @NonNull CustomTV dateTv, @NonNull CustomTV timeTv, @NonNull CustomTV priceTv,
      @NonNull LinearLayout listLl, @NonNull LinearLayout emptyLl, @NonNull CustomTV emptyTv,
      @NonNull ViewPager2 pager, @NonNull ScrollView scrollView,
      @NonNull CardPairBinding nestedContent, @NonNull ConstraintLayout footerCl,
      @NonNull LinearLayout footerLl, @NonNull CustomTV footerTv,
      @NonNull LinearLayout actionsLl, @NonNull LinearLayout actionLl, @NonNull CustomTV actionTv,
      @NonNull ImageView actionIv, @NonNull CustomTV badgeTv, @NonNull CustomBoldTv titleBoldTv,
      @NonNull ImageView closeIv, @NonNull CustomTV closeTv, @NonNull CustomBoldTv headerBoldTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.topLl = topLl;
    this.bottomLl = bottomLl;
    this.titleTv = titleTv;
    this.headerCl = headerCl;
    this.tabsLl = tabsLl;
    this.errorState = errorState;
    this.contentCl = contentCl;
    this.bannerIv = bannerIv;
    this.bottomBarCl = bottomBarCl;
    this.iconIv = iconIv;
    this.subtitleTv = subtitleTv;
    this.dateTv = dateTv;
    this.timeTv = timeTv;
    this.priceTv = priceTv;
    this.listLl = listLl;
    this.emptyTv = emptyTv;
    this.pager = pager;
    this.scrollView = scrollView;
    this.nestedContent = nestedContent;
    this.footerCl = footerCl;
    this.footerTv = footerTv;
    this.actionsLl = actionsLl;
    this.actionTv = actionTv;
    this.actionIv = actionIv;
    this.badgeTv = badgeTv;
    this.titleBoldTv = titleBoldTv;
    this.closeIv = closeIv;
    this.closeTv = closeTv;
    this.headerBoldTv = headerBoldTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout root, not the root of either nested binding.
    return rootView;
  }
}

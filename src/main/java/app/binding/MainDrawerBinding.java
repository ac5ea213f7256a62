package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;

import tech.gartaro.medinc.cv.CustomBoldTv;

/**
 * Views of a drawer screen: five label and layout pairs (fav, help, logout, settings, home), plus
 * the content container, navigation view and toolbar.
 */
public final class MainDrawerBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final CustomBoldTv favTv;

  @NonNull
  public final LinearLayout favLayout;

  @NonNull
  public final CustomBoldTv helpTv;

  @NonNull
  public final LinearLayout helpLayout;

  @NonNull
  public final LinearLayout logoutLayout;

  @NonNull
  public final CustomBoldTv logoutTv;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final LinearLayout settingsLayout;

  @NonNull
  public final CustomBoldTv settingsTv;

  @NonNull
  public final FragmentContainerView contentContainer;

  @NonNull
  public final LinearLayout homeLayout;

  @NonNull
  public final CustomBoldTv homeTv;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Arguments do not follow field order, and contentLayout is accepted but not kept. Many
   * arguments share a type, so a swapped pair compiles and binds the wrong view.
   */
  public MainDrawerBinding(@NonNull DrawerLayout rootView, @NonNull CustomBoldTv favTv,
      @NonNull LinearLayout favLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull CustomBoldTv helpTv, @NonNull LinearLayout helpLayout,
      @NonNull FragmentContainerView contentContainer, @NonNull CustomBoldTv logoutTv,
      @NonNull LinearLayout logoutLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navigationView, @NonNull CustomBoldTv settingsTv,
      @NonNull LinearLayout settingsLayout, @NonNull CustomBoldTv homeTv,
      @NonNull LinearLayout homeLayout, @NonNull ToolbarBinding toolbar) {
    // rootView and drawerLayout are separate arguments of the same type. Nothing here requires
    // them to be the same view.
    this.rootView = rootView;
    this.favTv = favTv;
    this.favLayout = favLayout;
    this.helpTv = helpTv;
    this.helpLayout = helpLayout;
    this.contentContainer = contentContainer;
    this.logoutTv = logoutTv;
    this.logoutLayout = logoutLayout;
    this.drawerLayout = drawerLayout;
    this.navigationView = navigationView;
    this.settingsTv = settingsTv;
    this.settingsLayout = settingsLayout;
    this.homeTv = homeTv;
    this.homeLayout = homeLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

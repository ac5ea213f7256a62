/*
 * Holds the views of a drawer screen: a DrawerLayout root, a NavigationView, a
 * FragmentContainerView, a nested ToolbarBinding and five pairs of a LinearLayout with a
 * CustomBoldTv count label. No factory method exists here, so whoever calls the constructor
 * supplies every view.
 */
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

public final class MainDrawerBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  /**
   * drawer comes from a constructor argument separate from rootView; nothing here requires the two
   * to be the same DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final CustomBoldTv alertCountTv;

  @NonNull
  public final LinearLayout alertLL;

  @NonNull
  public final CustomBoldTv eventCountTv;

  @NonNull
  public final LinearLayout eventLL;

  @NonNull
  public final LinearLayout gamesLL;

  @NonNull
  public final CustomBoldTv gamesCountTv;

  @NonNull
  public final NavigationView mainNV;

  @NonNull
  public final LinearLayout newsLL;

  @NonNull
  public final CustomBoldTv newsCountTv;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final LinearLayout quizLL;

  @NonNull
  public final CustomBoldTv quizCountTv;

  @NonNull
  public final ToolbarBinding topAppBarL;

  /**
   * The body, not the parameter names, decides each field: favTv and favLayout fill alertCountTv
   * and alertLL, helpTv and helpLayout the event pair, logoutTv and logoutLayout the games pair,
   * settingsTv and settingsLayout the news pair, and homeTv and homeLayout the quiz pair.
   */
  public MainDrawerBinding(@NonNull DrawerLayout rootView, @NonNull CustomBoldTv favTv,
      @NonNull LinearLayout favLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull CustomBoldTv helpTv, @NonNull LinearLayout helpLayout,
      @NonNull FragmentContainerView contentContainer, @NonNull CustomBoldTv logoutTv,
      @NonNull LinearLayout logoutLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navigationView, @NonNull CustomBoldTv settingsTv,
      @NonNull LinearLayout settingsLayout, @NonNull CustomBoldTv homeTv,
      @NonNull LinearLayout homeLayout, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.alertCountTv = favTv;
    this.alertLL = favLayout;
    this.eventCountTv = helpTv;
    this.eventLL = helpLayout;
    this.fragmentContainer = contentContainer;
    this.gamesCountTv = logoutTv;
    this.gamesLL = logoutLayout;
    this.drawer = drawerLayout;
    this.mainNV = navigationView;
    this.newsCountTv = settingsTv;
    this.newsLL = settingsLayout;
    this.quizCountTv = homeTv;
    this.quizLL = homeLayout;
    this.topAppBarL = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

/*
 * Lets HomeFragment use fragment_main's layout-id names while MainScreenBinding stores the same
 * views under generic names. mainScreenBinding passes the views straight through to the Java
 * constructor in its positional order. Each getter below reads one generic field back under its
 * layout id. Because the getters extend the nullable binding type, callers read them without safe
 * calls.
 */
package app.home

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.binding.CardPairBinding
import app.binding.ErrorStateBinding
import app.binding.MainScreenBinding
import tech.gartaro.medinc.cv.CustomBoldTv
import tech.gartaro.medinc.cv.CustomTV

/*
 * fragment_main's views under their layout ids, as generated view binding names them, over
 * MainScreenBinding's generic fields. The binding is HomeFragment's, null outside its view's
 * lifetime: a read then throws.
 */

/**
 * Builds MainScreenBinding from the views named by their ids: Kotlin can't name the arguments of
 * its Java constructor, which takes the same views in this (alphabetical id) order.
 */
fun mainScreenBinding(
    root: ConstraintLayout, adsBannerIv: ImageView, anatomyLL: LinearLayout,
    classDrugLL: LinearLayout, cricketLeaugeName: CustomTV, cricketLiveScoreLL: ConstraintLayout,
    customTV2: CustomTV, customTV5: CustomTV, ebookLL: LinearLayout, errorUiLL: ErrorStateBinding,
    event1Cl: ConstraintLayout, event1Iv: ImageView, event2Cl: ConstraintLayout, event2Iv: ImageView,
    eventIv: ImageView, eventSubTitle1Tv: CustomTV, eventSubTitle2Tv: CustomTV, eventTitle1Tv: CustomTV,
    eventTitle2Tv: CustomTV, genericDrugLL: LinearLayout, iftarStartLL: LinearLayout,
    iftarStartTimeTv: CustomTV, imageSliderVp: ViewPager2, mainView: ScrollView,
    progressBarL: CardPairBinding, ramadanCl: ConstraintLayout, ramadanDateLL: LinearLayout,
    ramadanDateTv: CustomTV, searchDrugLL: LinearLayout, seheriEndLL: LinearLayout,
    sehriEndsTimeTv: CustomTV, team1Iv: ImageView, team1NameTv: CustomTV, team1ScoreTv: CustomBoldTv,
    team2Iv: ImageView, team2NaTv: CustomTV, team2ScoreTv: CustomBoldTv,
) = MainScreenBinding(
    root, adsBannerIv, anatomyLL, classDrugLL, cricketLeaugeName, cricketLiveScoreLL, customTV2,
    customTV5, ebookLL, errorUiLL, event1Cl, event1Iv, event2Cl, event2Iv, eventIv, eventSubTitle1Tv,
    eventSubTitle2Tv, eventTitle1Tv, eventTitle2Tv, genericDrugLL, iftarStartLL, iftarStartTimeTv,
    imageSliderVp, mainView, progressBarL, ramadanCl, ramadanDateLL, ramadanDateTv, searchDrugLL,
    seheriEndLL, sehriEndsTimeTv, team1Iv, team1NameTv, team1ScoreTv, team2Iv, team2NaTv, team2ScoreTv
)

/**
 * For example, binding.adsBannerIv returns the field avatarIv. Getters and generic fields are
 * paired one to one, so changing a pairing changes which view the home screen updates.
 */
val MainScreenBinding?.adsBannerIv: ImageView get() = this!!.avatarIv
val MainScreenBinding?.anatomyLL: LinearLayout get() = this!!.topLl
val MainScreenBinding?.classDrugLL: LinearLayout get() = this!!.bottomLl
val MainScreenBinding?.cricketLeaugeName: CustomTV get() = this!!.titleTv
val MainScreenBinding?.cricketLiveScoreLL: ConstraintLayout get() = this!!.headerCl
val MainScreenBinding?.ebookLL: LinearLayout get() = this!!.tabsLl
/**
 * Returns the included error layout's binding rather than a view, so its children are reached
 * through it.
 */
val MainScreenBinding?.errorUiLL: ErrorStateBinding get() = this!!.errorState
val MainScreenBinding?.event1Cl: ConstraintLayout get() = this!!.contentCl
val MainScreenBinding?.event1Iv: ImageView get() = this!!.bannerIv
val MainScreenBinding?.event2Cl: ConstraintLayout get() = this!!.bottomBarCl
val MainScreenBinding?.event2Iv: ImageView get() = this!!.iconIv
val MainScreenBinding?.eventSubTitle1Tv: CustomTV get() = this!!.subtitleTv
val MainScreenBinding?.eventSubTitle2Tv: CustomTV get() = this!!.dateTv
/**
 * eventTitle1Tv reads timeTv and eventTitle2Tv reads priceTv. The generic names don't follow the
 * layout's meaning, so check each pairing here.
 */
val MainScreenBinding?.eventTitle1Tv: CustomTV get() = this!!.timeTv
val MainScreenBinding?.eventTitle2Tv: CustomTV get() = this!!.priceTv
val MainScreenBinding?.genericDrugLL: LinearLayout get() = this!!.listLl
val MainScreenBinding?.iftarStartTimeTv: CustomTV get() = this!!.emptyTv
/**
 * The image slider is the ViewPager2 that the binding calls pager.
 */
val MainScreenBinding?.imageSliderVp: ViewPager2 get() = this!!.pager
val MainScreenBinding?.mainView: ScrollView get() = this!!.scrollView
/**
 * The progress layout is an included layout, so it also comes back as a binding, CardPairBinding.
 */
val MainScreenBinding?.progressBarL: CardPairBinding get() = this!!.nestedContent
val MainScreenBinding?.ramadanCl: ConstraintLayout get() = this!!.footerCl
val MainScreenBinding?.ramadanDateTv: CustomTV get() = this!!.footerTv
val MainScreenBinding?.searchDrugLL: LinearLayout get() = this!!.actionsLl
val MainScreenBinding?.sehriEndsTimeTv: CustomTV get() = this!!.actionTv
val MainScreenBinding?.team1Iv: ImageView get() = this!!.actionIv
val MainScreenBinding?.team1NameTv: CustomTV get() = this!!.badgeTv
/**
 * The two score getters return CustomBoldTv, while the other text getters here return CustomTV.
 */
val MainScreenBinding?.team1ScoreTv: CustomBoldTv get() = this!!.titleBoldTv
val MainScreenBinding?.team2Iv: ImageView get() = this!!.closeIv
val MainScreenBinding?.team2NaTv: CustomTV get() = this!!.closeTv
/**
 * Each getter is evaluated on every read, so it reflects the binding currently assigned rather
 * than a view cached earlier.
 */
val MainScreenBinding?.team2ScoreTv: CustomBoldTv get() = this!!.headerBoldTv

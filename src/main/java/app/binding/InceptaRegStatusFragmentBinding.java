/*
 * Binds R.layout.incepta_reg_status_fragment, a screen whose mainView is a ScrollView holding four
 * cards with count texts, two buttons and a code text, plus the toolbar, error and progress
 * subtrees. bind resolves twenty-eight IDs in a fixed order, builds nested bindings for errorUiLL,
 * progressBarL and topAppBarL, and calls the constructor with twenty-nine arguments. The
 * constructor's parameter names differ from the layout IDs. Even so, bind orders its arguments so
 * that every kept field ends up holding the view found under the ID of the same name. Lookups
 * whose views are dropped are still required.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.gartaro.medinc.R;
import tech.gartaro.medinc.cv.CustomBoldTv;
import tech.gartaro.medinc.cv.CustomBtn;
import tech.gartaro.medinc.cv.CustomTV;

/**
 * Form screen views. Several field names do not match the argument each is filled from.
 */
public final class InceptaRegStatusFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView registerDoctorCv;

  @NonNull
  public final CardView doctorVerifyCv;

  @NonNull
  public final CardView registerInternCv;

  @NonNull
  public final CardView myZoneCv;

  @NonNull
  public final CardPairBinding progressBarL;

  @NonNull
  public final ErrorStateBinding errorUiLL;

  @NonNull
  public final ConstraintLayout unregisterCv;

  @NonNull
  public final CustomBoldTv unregisterCount;

  @NonNull
  public final CustomBoldTv myZoneCountTv;

  @NonNull
  public final CustomBoldTv registerDoctorCount;

  @NonNull
  public final ScrollView mainView;

  @NonNull
  public final CustomBtn generateSecretCodeBtn;

  @NonNull
  public final CustomBoldTv registerInternCount;

  @NonNull
  public final CustomBtn verifyDoctorBtn;

  @NonNull
  public final CustomTV myZoneCodeTv;

  @NonNull
  public final ToolbarBinding topAppBarL;

  /**
   * Twelve arguments are accepted but not kept, among them headerTextTv, headerCard, midIv,
   * adClickIv, durationTv, timeTv and the brand views.
   */
  public InceptaRegStatusFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTV headerTextTv,
      @NonNull CardView card, @NonNull ErrorStateBinding errorState,
      @NonNull CustomBtn button, @NonNull CardView headerCard,
      @NonNull ImageView midIv, @NonNull ImageView adClickIv, @NonNull CustomTV durationTv,
      @NonNull CustomTV timeTv, @NonNull ScrollView scrollView,
      @NonNull CustomTV titleTv, @NonNull CustomBoldTv headingTv,
      @NonNull CardView itemCard, @NonNull ImageView brandIv, @NonNull CustomTV brandTv,
      @NonNull CardPairBinding cardPair, @NonNull CustomBoldTv copyrightTv,
      @NonNull CardView footerCard, @NonNull ImageView brandLogoIv,
      @NonNull CustomBoldTv licenseTitleTv, @NonNull CardView mitCard,
      @NonNull CustomTV mitHeadingTitleTv, @NonNull CustomTV mitDescTv,
      @NonNull CustomTV licenseValueTv, @NonNull ToolbarBinding toolbar,
      @NonNull CustomBoldTv isbnTv, @NonNull ConstraintLayout isbnLayout,
      @NonNull CustomBtn exportButton) {
    // Only the root keeps its own name from parameter to field. Every other kept field depends on
    // bind's argument order to receive the right view.
    this.rootView = rootView;
    // Cards map out of order: doctorVerifyCv is card, myZoneCv is itemCard, registerInternCv is
    // mitCard and registerDoctorCv is footerCard.
    this.registerDoctorCv = footerCard;
    this.doctorVerifyCv = card;
    this.registerInternCv = mitCard;
    this.myZoneCv = itemCard;
    this.progressBarL = cardPair;
    this.errorUiLL = errorState;
    this.unregisterCv = isbnLayout;
    this.unregisterCount = isbnTv;
    this.myZoneCountTv = headingTv;
    this.registerDoctorCount = copyrightTv;
    this.mainView = scrollView;
    // generateSecretCodeBtn and verifyDoctorBtn come from button and exportButton. Both are CustomBtn, so swapping
    // them compiles.
    this.generateSecretCodeBtn = button;
    // bind fills licenseTitleTv with the registerInternCount view.
    this.registerInternCount = licenseTitleTv;
    this.verifyDoctorBtn = exportButton;
    // bind fills titleTv with the myZoneCodeTv view, so this field holds the code text.
    this.myZoneCodeTv = titleTv;
    this.topAppBarL = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InceptaRegStatusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InceptaRegStatusFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout params to the inflater. Attaching is done by
    // addView below, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.incepta_reg_status_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InceptaRegStatusFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup leaves this block with id set to the ID that was not found, so the
    // exception names the first missing view in the order below. For example, if both headerTextTv
    // and verifyDoctorBtn are absent, headerTextTv is reported.
    missingId: {
      // headerTextTv is looked up and required, although the constructor does not keep it.
      id = R.id.headerTextTv;
      CustomTV headerTextTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTextTv == null) {
        break missingId;
      }

      id = R.id.doctorVerifyCv;
      CardView doctorVerifyCv = ViewBindings.findChildViewById(rootView, id);
      if (doctorVerifyCv == null) {
        break missingId;
      }

      id = R.id.errorUiLL;
      View errorUiLL = ViewBindings.findChildViewById(rootView, id);
      if (errorUiLL == null) {
        break missingId;
      }
      // Wrapped immediately. If a later lookup fails, this nested binding is discarded.
      ErrorStateBinding binding_errorUiLL = ErrorStateBinding.bind(errorUiLL);

      id = R.id.generateSecretCodeBtn;
      CustomBtn generateSecretCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (generateSecretCodeBtn == null) {
        break missingId;
      }

      id = R.id.headerCard;
      CardView headerCard = ViewBindings.findChildViewById(rootView, id);
      if (headerCard == null) {
        break missingId;
      }

      id = R.id.midIv;
      ImageView midIv = ViewBindings.findChildViewById(rootView, id);
      if (midIv == null) {
        break missingId;
      }

      id = R.id.adClickIv;
      ImageView adClickIv = ViewBindings.findChildViewById(rootView, id);
      if (adClickIv == null) {
        break missingId;
      }

      id = R.id.durationTv;
      CustomTV durationTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      CustomTV timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // findChildViewById is generic, so the type check happens at this assignment. A mainView
      // that is not a ScrollView throws ClassCastException instead of the missing-view
      // NullPointerException.
      id = R.id.mainView;
      ScrollView mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.myZoneCodeTv;
      CustomTV myZoneCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (myZoneCodeTv == null) {
        break missingId;
      }

      id = R.id.myZoneCountTv;
      CustomBoldTv myZoneCountTv = ViewBindings.findChildViewById(rootView, id);
      if (myZoneCountTv == null) {
        break missingId;
      }

      id = R.id.myZoneCv;
      CardView myZoneCv = ViewBindings.findChildViewById(rootView, id);
      if (myZoneCv == null) {
        break missingId;
      }

      id = R.id.brandIv;
      ImageView brandIv = ViewBindings.findChildViewById(rootView, id);
      if (brandIv == null) {
        break missingId;
      }

      id = R.id.brandTv;
      CustomTV brandTv = ViewBindings.findChildViewById(rootView, id);
      if (brandTv == null) {
        break missingId;
      }

      id = R.id.progressBarL;
      View progressBarL = ViewBindings.findChildViewById(rootView, id);
      if (progressBarL == null) {
        break missingId;
      }
      // progressBarL here is a card-pair subtree wrapped in CardPairBinding, not a ProgressBar.
      CardPairBinding binding_progressBarL = CardPairBinding.bind(progressBarL);

      id = R.id.registerDoctorCount;
      CustomBoldTv registerDoctorCount = ViewBindings.findChildViewById(rootView, id);
      if (registerDoctorCount == null) {
        break missingId;
      }

      id = R.id.registerDoctorCv;
      CardView registerDoctorCv = ViewBindings.findChildViewById(rootView, id);
      if (registerDoctorCv == null) {
        break missingId;
      }

      // brandLogoIv must exist for bind to succeed even though no field keeps it.
      id = R.id.brandLogoIv;
      ImageView brandLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (brandLogoIv == null) {
        break missingId;
      }

      id = R.id.registerInternCount;
      CustomBoldTv registerInternCount = ViewBindings.findChildViewById(rootView, id);
      if (registerInternCount == null) {
        break missingId;
      }

      id = R.id.registerInternCv;
      CardView registerInternCv = ViewBindings.findChildViewById(rootView, id);
      if (registerInternCv == null) {
        break missingId;
      }

      id = R.id.mitHeadingTitleTv;
      CustomTV mitHeadingTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mitHeadingTitleTv == null) {
        break missingId;
      }

      id = R.id.mitDescTv;
      CustomTV mitDescTv = ViewBindings.findChildViewById(rootView, id);
      if (mitDescTv == null) {
        break missingId;
      }

      id = R.id.licenseValueTv;
      CustomTV licenseValueTv = ViewBindings.findChildViewById(rootView, id);
      if (licenseValueTv == null) {
        break missingId;
      }

      id = R.id.topAppBarL;
      View topAppBarL = ViewBindings.findChildViewById(rootView, id);
      if (topAppBarL == null) {
        break missingId;
      }
      ToolbarBinding binding_topAppBarL = ToolbarBinding.bind(topAppBarL);

      id = R.id.unregisterCount;
      CustomBoldTv unregisterCount = ViewBindings.findChildViewById(rootView, id);
      if (unregisterCount == null) {
        break missingId;
      }

      id = R.id.unregisterCv;
      // unregisterCv is a ConstraintLayout, unlike the three CardView cards.
      ConstraintLayout unregisterCv = ViewBindings.findChildViewById(rootView, id);
      if (unregisterCv == null) {
        break missingId;
      }

      id = R.id.verifyDoctorBtn;
      CustomBtn verifyDoctorBtn = ViewBindings.findChildViewById(rootView, id);
      if (verifyDoctorBtn == null) {
        break missingId;
      }

      // Argument order here pairs each found view with its field through the renamed parameters.
      // For example, generateSecretCodeBtn, passed fifth, fills the button parameter and therefore
      // the generateSecretCodeBtn field, and the last argument, verifyDoctorBtn, fills
      // exportButton. The root cast throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new InceptaRegStatusFragmentBinding((ConstraintLayout) rootView, headerTextTv, doctorVerifyCv, binding_errorUiLL, generateSecretCodeBtn, headerCard, midIv, adClickIv, durationTv, timeTv, mainView, myZoneCodeTv, myZoneCountTv, myZoneCv, brandIv, brandTv, binding_progressBarL, registerDoctorCount, registerDoctorCv, brandLogoIv, registerInternCount, registerInternCv, mitHeadingTitleTv, mitDescTv, licenseValueTv, binding_topAppBarL, unregisterCount, unregisterCv, verifyDoctorBtn);
    }
    // Reached only through a break, with id holding the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

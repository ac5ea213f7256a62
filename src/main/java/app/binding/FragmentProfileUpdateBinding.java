/*
 * Wraps R.layout.fragment_profile_update, a profile form. inflate creates the root and calls bind.
 * bind looks up twenty-eight children by id in alphabetical order, builds a ToolbarBinding from
 * the topAppBarL view, and calls the constructor with all of them by position. The constructor
 * keeps most of them as public final fields under its own names, so the field a view ends up in is
 * decided by argument position, not by its layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.gartaro.medinc.R;
import tech.gartaro.medinc.cv.CustomAutoCompleteTV;
import tech.gartaro.medinc.cv.CustomBtn;
import tech.gartaro.medinc.cv.CustomET;
import tech.gartaro.medinc.cv.CustomTV;

/**
 * Holds the views of a profile form; the views are supplied already found, and the final fields
 * always point at the views given at construction.
 */
public final class FragmentProfileUpdateBinding implements ViewBinding {
  /**
   * This is the same object bind received; the cast in bind requires the layout root to be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomET notesInput;

  @NonNull
  public final CustomET phoneInput;

  @NonNull
  public final CustomET nameInput;

  @NonNull
  public final CustomET emailInput;

  @NonNull
  public final CustomAutoCompleteTV stateField;

  @NonNull
  public final CustomAutoCompleteTV cityField;

  @NonNull
  public final CustomAutoCompleteTV countryField;

  @NonNull
  public final RadioButton radioYes;

  @NonNull
  public final RadioButton radioNo;

  @NonNull
  public final CustomTV errorText;

  @NonNull
  public final CustomTV hintText;

  @NonNull
  public final CustomTV footerText;

  @NonNull
  public final CustomTV labelText;

  @NonNull
  public final CustomTV subtitleText;

  @NonNull
  public final CustomTV titleText;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final CustomBtn submitButton;

  @NonNull
  public final CustomBtn saveButton;

  @NonNull
  public final CustomBtn cancelButton;

  @NonNull
  public final CustomBtn resetButton;

  @NonNull
  public final CustomAutoCompleteTV regionField;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A nested binding rather than a View; the toolbar's views are reached through its own fields.
   */
  @NonNull
  public final ToolbarBinding topBar;

  // guidelines, radioGroup, scrollView and extraText are part of the layout but not kept as fields
  public FragmentProfileUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTV errorText, @NonNull CustomET notesInput,
      @NonNull CustomET phoneInput, @NonNull CustomBtn submitButton,
      @NonNull CustomAutoCompleteTV stateField,
      @NonNull CustomAutoCompleteTV cityField, @NonNull CustomTV hintText,
      @NonNull CustomET nameInput, @NonNull Guideline guideline,
      @NonNull RadioButton radioYes, @NonNull RadioGroup radioGroup,
      @NonNull ScrollView scrollView, @NonNull RadioButton radioNo,
      @NonNull CustomAutoCompleteTV countryField, @NonNull CircleImageView avatar,
      @NonNull ProgressBar progressBar, @NonNull CustomAutoCompleteTV regionField,
      @NonNull Guideline secondGuideline, @NonNull ToolbarBinding topBar,
      @NonNull CustomET emailInput, @NonNull CustomBtn saveButton,
      @NonNull CustomBtn cancelButton, @NonNull CustomTV extraText,
      @NonNull CustomTV footerText, @NonNull CustomTV labelText,
      @NonNull CustomTV subtitleText, @NonNull CustomBtn resetButton,
      @NonNull CustomTV titleText) {
    // The parameter order bears no relation to the field order. Many arguments share a type: seven
    // CustomTV, and four each of CustomET, CustomBtn and CustomAutoCompleteTV. A swapped position
    // compiles silently and binds the wrong view.
    this.rootView = rootView;
    // When built by bind, notesInput holds batchNumberEt, phoneInput holds chamberAddressEt and
    // nameInput holds emailEt.
    this.notesInput = notesInput;
    this.phoneInput = phoneInput;
    this.nameInput = nameInput;
    // emailInput holds upazillaEt; the emailEt view is the one in nameInput.
    this.emailInput = emailInput;
    // stateField holds districtAt, cityField holds divisionAt, countryField holds
    // medicalCollegeAt, and regionField, set below, holds specialistAt.
    this.stateField = stateField;
    this.cityField = cityField;
    this.countryField = countryField;
    // radioYes and radioNo are kept, but the RadioGroup passed in is not, so no field gives access
    // to the group itself.
    this.radioYes = radioYes;
    // radioYes holds femaleRb and radioNo holds maleRb.
    this.radioNo = radioNo;
    // The six kept CustomTV fields map as follows: errorText holds anniversaryDatTV, hintText
    // holds dobTv, footerText holds userIdTv, labelText holds userMobileTv, subtitleText holds
    // userNameTv and titleText holds verificationStatusTv.
    this.errorText = errorText;
    this.hintText = hintText;
    this.footerText = footerText;
    this.labelText = labelText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    // avatar holds profileIv, the circular image view.
    this.avatar = avatar;
    // submitButton holds displayQrBtn, saveButton holds updateBtn, cancelButton holds
    // upgradeBmdcBtn and resetButton holds verificationStatusBtn.
    this.submitButton = submitButton;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.resetButton = resetButton;
    this.regionField = regionField;
    // progressBar holds progressBarL, and topBar holds the ToolbarBinding built from topAppBarL.
    this.progressBar = progressBar;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns rootView, the layout's top view, not the scrollView the constructor receives and
    // drops.
    return rootView;
  }

  @NonNull
  public static FragmentProfileUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params written on the root in XML are ignored and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, the root is added
    // afterwards, and bind then runs on a view that is already attached.
    View root = inflater.inflate(R.layout.fragment_profile_update, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The constructor takes the views in the order of their ids; its parameters keep the names the
   * fields have, and app/profile/ProfileViews.kt reads the fields under the layout's ids.
   */
  @NonNull
  public static FragmentProfileUpdateBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so the exception after the block names the first missing view.
    // For example, a layout without genderRG fails after femaleRb is found, and mainScrollView and
    // all later ids are never looked up.
    int id;
    missingId: {
      id = R.id.anniversaryDatTV;
      CustomTV anniversaryDatTV = ViewBindings.findChildViewById(rootView, id);
      if (anniversaryDatTV == null) {
        break missingId;
      }

      id = R.id.batchNumberEt;
      CustomET batchNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (batchNumberEt == null) {
        break missingId;
      }

      id = R.id.chamberAddressEt;
      CustomET chamberAddressEt = ViewBindings.findChildViewById(rootView, id);
      if (chamberAddressEt == null) {
        break missingId;
      }

      id = R.id.displayQrBtn;
      CustomBtn displayQrBtn = ViewBindings.findChildViewById(rootView, id);
      if (displayQrBtn == null) {
        break missingId;
      }

      id = R.id.districtAt;
      CustomAutoCompleteTV districtAt = ViewBindings.findChildViewById(rootView, id);
      if (districtAt == null) {
        break missingId;
      }

      id = R.id.divisionAt;
      CustomAutoCompleteTV divisionAt = ViewBindings.findChildViewById(rootView, id);
      if (divisionAt == null) {
        break missingId;
      }

      id = R.id.dobTv;
      CustomTV dobTv = ViewBindings.findChildViewById(rootView, id);
      if (dobTv == null) {
        break missingId;
      }

      id = R.id.emailEt;
      CustomET emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      // A layout without endGuideline fails bind here even though no field receives this view; the
      // same holds for startGuideline, genderRG, mainScrollView and upgradeBmdcTv.
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.femaleRb;
      // femaleRb is found before maleRb, matching the constructor's order of radioYes before
      // radioNo.
      RadioButton femaleRb = ViewBindings.findChildViewById(rootView, id);
      if (femaleRb == null) {
        break missingId;
      }

      id = R.id.genderRG;
      RadioGroup genderRG = ViewBindings.findChildViewById(rootView, id);
      if (genderRG == null) {
        break missingId;
      }

      id = R.id.mainScrollView;
      ScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.maleRb;
      RadioButton maleRb = ViewBindings.findChildViewById(rootView, id);
      if (maleRb == null) {
        break missingId;
      }

      id = R.id.medicalCollegeAt;
      CustomAutoCompleteTV medicalCollegeAt = ViewBindings.findChildViewById(rootView, id);
      if (medicalCollegeAt == null) {
        break missingId;
      }

      id = R.id.profileIv;
      // profileIv must be a CircleImageView. The generic lookup is cast to that type on
      // assignment, so a plain ImageView under this id throws ClassCastException.
      CircleImageView profileIv = ViewBindings.findChildViewById(rootView, id);
      if (profileIv == null) {
        break missingId;
      }

      id = R.id.progressBarL;
      ProgressBar progressBarL = ViewBindings.findChildViewById(rootView, id);
      if (progressBarL == null) {
        break missingId;
      }

      id = R.id.specialistAt;
      CustomAutoCompleteTV specialistAt = ViewBindings.findChildViewById(rootView, id);
      if (specialistAt == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.topAppBarL;
      View topAppBarL = ViewBindings.findChildViewById(rootView, id);
      if (topAppBarL == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs before the upazillaEt lookup, so the toolbar is resolved even
      // when a later view turns out to be missing.
      ToolbarBinding binding_topAppBarL = ToolbarBinding.bind(topAppBarL);

      id = R.id.upazillaEt;
      CustomET upazillaEt = ViewBindings.findChildViewById(rootView, id);
      if (upazillaEt == null) {
        break missingId;
      }

      id = R.id.updateBtn;
      CustomBtn updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      id = R.id.upgradeBmdcBtn;
      CustomBtn upgradeBmdcBtn = ViewBindings.findChildViewById(rootView, id);
      if (upgradeBmdcBtn == null) {
        break missingId;
      }

      id = R.id.upgradeBmdcTv;
      CustomTV upgradeBmdcTv = ViewBindings.findChildViewById(rootView, id);
      if (upgradeBmdcTv == null) {
        break missingId;
      }

      id = R.id.userIdTv;
      CustomTV userIdTv = ViewBindings.findChildViewById(rootView, id);
      if (userIdTv == null) {
        break missingId;
      }

      id = R.id.userMobileTv;
      CustomTV userMobileTv = ViewBindings.findChildViewById(rootView, id);
      if (userMobileTv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      CustomTV userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // verificationStatusBtn and verificationStatusTv are the last two lookups, so a missing one
      // is reported only once all earlier ids resolve.
      id = R.id.verificationStatusBtn;
      CustomBtn verificationStatusBtn = ViewBindings.findChildViewById(rootView, id);
      if (verificationStatusBtn == null) {
        break missingId;
      }

      id = R.id.verificationStatusTv;
      CustomTV verificationStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (verificationStatusTv == null) {
        break missingId;
      }

      // There are twenty-nine arguments: rootView plus the twenty-eight looked-up views, with the
      // toolbar passed as its binding. Position decides the field; for example, argument 8,
      // emailEt, fills parameter 8, nameInput, and argument 20, upazillaEt, fills parameter 20,
      // emailInput.
      return new FragmentProfileUpdateBinding((ConstraintLayout) rootView, anniversaryDatTV, batchNumberEt, chamberAddressEt, displayQrBtn, districtAt, divisionAt, dobTv, emailEt, endGuideline, femaleRb, genderRG, mainScrollView, maleRb, medicalCollegeAt, profileIv, progressBarL, specialistAt, startGuideline, binding_topAppBarL, upazillaEt, updateBtn, upgradeBmdcBtn, upgradeBmdcTv, userIdTv, userMobileTv, userNameTv, verificationStatusBtn, verificationStatusTv);
    }
    // getResourceName returns the package:id/name form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

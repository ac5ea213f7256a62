package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.gartaro.medinc.cv.CustomAutoCompleteTV;
import tech.gartaro.medinc.cv.CustomBtn;
import tech.gartaro.medinc.cv.CustomET;
import tech.gartaro.medinc.cv.CustomTV;

/**
 * Holds the views of a profile form; the views are supplied already found, and the final fields
 * always point at the views given at construction.
 */
public final class ProfileFormBinding2 implements ViewBinding {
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

  @NonNull
  public final ToolbarBinding topBar;

  // guidelines, radioGroup, scrollView and extraText are part of the layout but not kept as fields
  public ProfileFormBinding2(@NonNull ConstraintLayout rootView,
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
    this.notesInput = notesInput;
    this.phoneInput = phoneInput;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.stateField = stateField;
    this.cityField = cityField;
    this.countryField = countryField;
    // radioYes and radioNo are kept, but the RadioGroup passed in is not, so no field gives access
    // to the group itself.
    this.radioYes = radioYes;
    this.radioNo = radioNo;
    this.errorText = errorText;
    this.hintText = hintText;
    this.footerText = footerText;
    this.labelText = labelText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.avatar = avatar;
    this.submitButton = submitButton;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.resetButton = resetButton;
    this.regionField = regionField;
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
}

package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tech.gartaro.medinc.cv.CustomBtn;
import tech.gartaro.medinc.cv.CustomET;
import tech.gartaro.medinc.cv.CustomTV;

/**
 * Profile form binding with name and email inputs, a save button, a progress bar and a nested
 * ToolbarBinding.
 */
public final class ProfileFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomET nameEt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomBtn saveBtn;

  @NonNull
  public final CustomET emailEt;

  @NonNull
  public final ToolbarBinding topBar;

  @NonNull
  public final CustomTV labelTv;

  @NonNull
  public final CustomTV valueTv;

  @NonNull
  public final CustomTV hintTv;

  /**
   * labelTv, valueTv and hintTv are all CustomTV and are passed last in that order. Swapping them
   * compiles but mislabels the fields.
   */
  public ProfileFormBinding(@NonNull ConstraintLayout rootView, @NonNull CustomET nameEt,
      @NonNull ProgressBar progressBar, @NonNull CustomBtn saveBtn, @NonNull CustomET emailEt,
      @NonNull ToolbarBinding topBar, @NonNull CustomTV labelTv, @NonNull CustomTV valueTv,
      @NonNull CustomTV hintTv) {
    this.rootView = rootView;
    this.nameEt = nameEt;
    this.progressBar = progressBar;
    this.saveBtn = saveBtn;
    this.emailEt = emailEt;
    this.topBar = topBar;
    this.labelTv = labelTv;
    this.valueTv = valueTv;
    this.hintTv = hintTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

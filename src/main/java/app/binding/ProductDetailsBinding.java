/*
 * Binds the activity_product_details layout, whose root is a LinearLayout, to one final field per
 * required view. inflate builds the layout and calls bind, which is the only caller of the private
 * constructor. bind looks up 54 children by id in a fixed order, wraps includedTopAppBar in a
 * ToolbarBinding, and passes everything positionally. Most sections appear as four views: a
 * LinearLayout toggle, an ImageView arrow, a FrameLayout details frame and a CustomTV text. The
 * reconstitution section has no text view. The first id not found aborts with a
 * NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.gartaro.medinc.R;
import tech.gartaro.medinc.cv.CustomBoldTv;
import tech.gartaro.medinc.cv.CustomTV;

/**
 * Binding for the product details screen (activity_product_details): the toolbar, the product's
 * header, and its sections, each a clickable header with an arrow over a details frame that starts
 * hidden.
 */
public final class ProductDetailsBinding implements ViewBinding {
  /**
   * Private, unlike the other fields. Read it through getRoot, which returns it typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the ToolbarBinding built in bind from the view with id includedTopAppBar, not that
   * view itself.
   */
  @NonNull
  public final ToolbarBinding includedTopAppBar;

  /**
   * backButton is an ImageView, not a Button.
   */
  @NonNull
  public final ImageView backButton;

  /**
   * thumbnailIv, dosageIv, backButton and adsIv are all ImageView, so the compiler cannot catch
   * two of them swapped in the constructor call.
   */
  @NonNull
  public final ImageView thumbnailIv;

  @NonNull
  public final ImageView dosageIv;

  /**
   * brandName is the only CustomBoldTv here; every other text field is a CustomTV.
   */
  @NonNull
  public final CustomBoldTv brandName;

  @NonNull
  public final CustomTV strengthSize;

  @NonNull
  public final CustomTV dosageType;

  @NonNull
  public final CustomTV genericName;

  @NonNull
  public final CustomTV manufacturedBy;

  @NonNull
  public final CustomTV dosageAndAdministration;

  /**
   * The first section: indicationsToggle, indicationArrowIv, indicationDetailsTv and indications
   * are looked up in that order, which is also their constructor order.
   */
  @NonNull
  public final LinearLayout indicationsToggle;

  @NonNull
  public final ImageView indicationArrowIv;

  /**
   * Despite the Tv suffix, each …DetailsTv field is a FrameLayout. The section's text is the
   * separate CustomTV field that follows it.
   */
  @NonNull
  public final FrameLayout indicationDetailsTv;

  @NonNull
  public final CustomTV indications;

  @NonNull
  public final LinearLayout contraindicationsToggle;

  /**
   * Every arrow field is an ImageView, so the compiler does not check their positions in the
   * constructor call.
   */
  @NonNull
  public final ImageView contraindicationsArrowIv;

  @NonNull
  public final FrameLayout contraindicationsDetailsTv;

  @NonNull
  public final CustomTV contraindications;

  /**
   * classPrecautionsToggle belongs with classArrowIv, classDetailsTv and therapeuticClass.
   * precautionsToggle, next, starts the precautions group.
   */
  @NonNull
  public final LinearLayout classPrecautionsToggle;

  @NonNull
  public final ImageView classArrowIv;

  @NonNull
  public final FrameLayout classDetailsTv;

  @NonNull
  public final CustomTV therapeuticClass;

  @NonNull
  public final LinearLayout precautionsToggle;

  /**
   * The precautions group's arrow, frame and text use the precautionsAndWarnings prefix, while its
   * toggle is just precautionsToggle.
   */
  @NonNull
  public final ImageView precautionsAndWarningsArrowIv;

  @NonNull
  public final FrameLayout precautionsAndWarningsDetailsTv;

  @NonNull
  public final CustomTV precautionsAndWarnings;

  @NonNull
  public final LinearLayout pharmacologyToggle;

  /**
   * The pharmacology group spells its arrow and frame pharmaLogy, while the toggle and text use
   * pharmacology. Each comes from an id of exactly that spelling.
   */
  @NonNull
  public final ImageView pharmaLogyArrowIv;

  @NonNull
  public final FrameLayout pharmaLogyDetailsTv;

  @NonNull
  public final CustomTV pharmacology;

  /**
   * registerButton is the LinearLayout toggle of the interaction group. interactionToggleIv is
   * that group's arrow ImageView, not a toggle layout.
   */
  @NonNull
  public final LinearLayout registerButton;

  @NonNull
  public final ImageView interactionToggleIv;

  @NonNull
  public final FrameLayout interactionDetailsTv;

  @NonNull
  public final CustomTV interaction;

  @NonNull
  public final LinearLayout sideEffectsToggle;

  @NonNull
  public final ImageView sideEffectsArrowIv;

  @NonNull
  public final FrameLayout sideEffectsDetailsTv;

  @NonNull
  public final CustomTV sideEffects;

  /**
   * pregnancyToggle opens a group whose arrow, frame and text carry the longer
   * pregnancyAndLactation prefix.
   */
  @NonNull
  public final LinearLayout pregnancyToggle;

  @NonNull
  public final ImageView pregnancyAndLactationArrowIv;

  @NonNull
  public final FrameLayout pregnancyAndLactationDetailsTv;

  @NonNull
  public final CustomTV pregnancyAndLactation;

  /**
   * overdoseToggle opens the group whose other three members use the overdoseEffects prefix.
   */
  @NonNull
  public final LinearLayout overdoseToggle;

  @NonNull
  public final ImageView overdoseEffectsArrowIv;

  @NonNull
  public final FrameLayout overdoseEffectsDetailsTv;

  @NonNull
  public final CustomTV overdoseEffects;

  /**
   * The reconstitution group has a toggle, an arrow and a frame but no CustomTV field, so it
   * stores three views where the other sections store four.
   */
  @NonNull
  public final LinearLayout reconstitutionToggle;

  @NonNull
  public final ImageView reconstitutionArrowIv;

  @NonNull
  public final FrameLayout reconstitutionDetailsTv;

  /**
   * storageToggle heads the last section; its arrow, frame and text use the storageConditions
   * prefix.
   */
  @NonNull
  public final LinearLayout storageToggle;

  @NonNull
  public final ImageView storageConditionsArrowIv;

  @NonNull
  public final FrameLayout storageConditionsDetailsTv;

  @NonNull
  public final CustomTV storageConditions;

  /**
   * adsIv is the last lookup in bind and the last constructor parameter.
   */
  @NonNull
  public final ImageView adsIv;

  /**
   * Private, so only bind constructs this binding. Parameters run in the same order as bind's
   * lookups. An added view needs matching changes in the fields, this parameter list, the
   * assignments and the call in bind.
   */
  private ProductDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding includedTopAppBar,
      @NonNull ImageView backButton,
      @NonNull ImageView thumbnailIv,
      @NonNull ImageView dosageIv,
      @NonNull CustomBoldTv brandName,
      @NonNull CustomTV strengthSize,
      @NonNull CustomTV dosageType,
      @NonNull CustomTV genericName,
      @NonNull CustomTV manufacturedBy,
      @NonNull CustomTV dosageAndAdministration,
      @NonNull LinearLayout indicationsToggle,
      @NonNull ImageView indicationArrowIv,
      @NonNull FrameLayout indicationDetailsTv,
      @NonNull CustomTV indications,
      @NonNull LinearLayout contraindicationsToggle,
      @NonNull ImageView contraindicationsArrowIv,
      @NonNull FrameLayout contraindicationsDetailsTv,
      @NonNull CustomTV contraindications,
      @NonNull LinearLayout classPrecautionsToggle,
      @NonNull ImageView classArrowIv,
      @NonNull FrameLayout classDetailsTv,
      @NonNull CustomTV therapeuticClass,
      @NonNull LinearLayout precautionsToggle,
      @NonNull ImageView precautionsAndWarningsArrowIv,
      @NonNull FrameLayout precautionsAndWarningsDetailsTv,
      @NonNull CustomTV precautionsAndWarnings,
      @NonNull LinearLayout pharmacologyToggle,
      @NonNull ImageView pharmaLogyArrowIv,
      @NonNull FrameLayout pharmaLogyDetailsTv,
      @NonNull CustomTV pharmacology,
      @NonNull LinearLayout registerButton,
      @NonNull ImageView interactionToggleIv,
      @NonNull FrameLayout interactionDetailsTv,
      @NonNull CustomTV interaction,
      @NonNull LinearLayout sideEffectsToggle,
      @NonNull ImageView sideEffectsArrowIv,
      @NonNull FrameLayout sideEffectsDetailsTv,
      @NonNull CustomTV sideEffects,
      @NonNull LinearLayout pregnancyToggle,
      @NonNull ImageView pregnancyAndLactationArrowIv,
      @NonNull FrameLayout pregnancyAndLactationDetailsTv,
      @NonNull CustomTV pregnancyAndLactation,
      @NonNull LinearLayout overdoseToggle,
      @NonNull ImageView overdoseEffectsArrowIv,
      @NonNull FrameLayout overdoseEffectsDetailsTv,
      @NonNull CustomTV overdoseEffects,
      @NonNull LinearLayout reconstitutionToggle,
      @NonNull ImageView reconstitutionArrowIv,
      @NonNull FrameLayout reconstitutionDetailsTv,
      @NonNull LinearLayout storageToggle,
      @NonNull ImageView storageConditionsArrowIv,
      @NonNull FrameLayout storageConditionsDetailsTv,
      @NonNull CustomTV storageConditions,
      @NonNull ImageView adsIv) {
    // These are plain reference copies with no checks. Non-null values depend on bind having
    // verified every lookup first.
    this.rootView = rootView;
    this.includedTopAppBar = includedTopAppBar;
    this.backButton = backButton;
    this.thumbnailIv = thumbnailIv;
    this.dosageIv = dosageIv;
    this.brandName = brandName;
    this.strengthSize = strengthSize;
    this.dosageType = dosageType;
    this.genericName = genericName;
    this.manufacturedBy = manufacturedBy;
    this.dosageAndAdministration = dosageAndAdministration;
    this.indicationsToggle = indicationsToggle;
    this.indicationArrowIv = indicationArrowIv;
    this.indicationDetailsTv = indicationDetailsTv;
    this.indications = indications;
    this.contraindicationsToggle = contraindicationsToggle;
    this.contraindicationsArrowIv = contraindicationsArrowIv;
    this.contraindicationsDetailsTv = contraindicationsDetailsTv;
    this.contraindications = contraindications;
    this.classPrecautionsToggle = classPrecautionsToggle;
    this.classArrowIv = classArrowIv;
    this.classDetailsTv = classDetailsTv;
    this.therapeuticClass = therapeuticClass;
    this.precautionsToggle = precautionsToggle;
    this.precautionsAndWarningsArrowIv = precautionsAndWarningsArrowIv;
    this.precautionsAndWarningsDetailsTv = precautionsAndWarningsDetailsTv;
    this.precautionsAndWarnings = precautionsAndWarnings;
    this.pharmacologyToggle = pharmacologyToggle;
    this.pharmaLogyArrowIv = pharmaLogyArrowIv;
    this.pharmaLogyDetailsTv = pharmaLogyDetailsTv;
    this.pharmacology = pharmacology;
    this.registerButton = registerButton;
    this.interactionToggleIv = interactionToggleIv;
    this.interactionDetailsTv = interactionDetailsTv;
    this.interaction = interaction;
    this.sideEffectsToggle = sideEffectsToggle;
    this.sideEffectsArrowIv = sideEffectsArrowIv;
    this.sideEffectsDetailsTv = sideEffectsDetailsTv;
    this.sideEffects = sideEffects;
    this.pregnancyToggle = pregnancyToggle;
    this.pregnancyAndLactationArrowIv = pregnancyAndLactationArrowIv;
    this.pregnancyAndLactationDetailsTv = pregnancyAndLactationDetailsTv;
    this.pregnancyAndLactation = pregnancyAndLactation;
    this.overdoseToggle = overdoseToggle;
    this.overdoseEffectsArrowIv = overdoseEffectsArrowIv;
    this.overdoseEffectsDetailsTv = overdoseEffectsDetailsTv;
    this.overdoseEffects = overdoseEffects;
    this.reconstitutionToggle = reconstitutionToggle;
    this.reconstitutionArrowIv = reconstitutionArrowIv;
    this.reconstitutionDetailsTv = reconstitutionDetailsTv;
    this.storageToggle = storageToggle;
    this.storageConditionsArrowIv = storageConditionsArrowIv;
    this.storageConditionsDetailsTv = storageConditionsDetailsTv;
    this.storageConditions = storageConditions;
    this.adsIv = adsIv;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, the type of the root cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent used only for layout params. Attaching, when requested,
    // needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was not found.
    int id;
    // A null lookup breaks here to the throw below. The checks run top to bottom in section order,
    // so if both indications and adsIv are missing, only indications is reported.
    missingId: {
      id = R.id.includedTopAppBar;
      // The included toolbar's root is taken as a plain View and wrapped right away. A failure
      // inside ToolbarBinding.bind occurs before any later id is checked.
      View includedTopAppBarView = ViewBindings.findChildViewById(rootView, id);
      if (includedTopAppBarView == null) {
        break missingId;
      }
      ToolbarBinding includedTopAppBar = ToolbarBinding.bind(includedTopAppBarView);

      id = R.id.backButton;
      // Each typed lookup casts at its assignment. A view with the right id but another class
      // throws ClassCastException instead of reporting a missing id.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.thumbnailIv;
      ImageView thumbnailIv = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailIv == null) {
        break missingId;
      }

      id = R.id.dosageIv;
      ImageView dosageIv = ViewBindings.findChildViewById(rootView, id);
      if (dosageIv == null) {
        break missingId;
      }

      // brandName must be a CustomBoldTv; a plain CustomTV under this id fails the cast.
      id = R.id.brandName;
      CustomBoldTv brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.strengthSize;
      CustomTV strengthSize = ViewBindings.findChildViewById(rootView, id);
      if (strengthSize == null) {
        break missingId;
      }

      id = R.id.dosageType;
      CustomTV dosageType = ViewBindings.findChildViewById(rootView, id);
      if (dosageType == null) {
        break missingId;
      }

      id = R.id.genericName;
      CustomTV genericName = ViewBindings.findChildViewById(rootView, id);
      if (genericName == null) {
        break missingId;
      }

      id = R.id.manufacturedBy;
      CustomTV manufacturedBy = ViewBindings.findChildViewById(rootView, id);
      if (manufacturedBy == null) {
        break missingId;
      }

      id = R.id.dosageAndAdministration;
      CustomTV dosageAndAdministration = ViewBindings.findChildViewById(rootView, id);
      if (dosageAndAdministration == null) {
        break missingId;
      }

      // Section groups start here. Each is looked up as toggle, arrow, frame, then text.
      id = R.id.indicationsToggle;
      LinearLayout indicationsToggle = ViewBindings.findChildViewById(rootView, id);
      if (indicationsToggle == null) {
        break missingId;
      }

      id = R.id.indicationArrowIv;
      ImageView indicationArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (indicationArrowIv == null) {
        break missingId;
      }

      id = R.id.indicationDetailsTv;
      FrameLayout indicationDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (indicationDetailsTv == null) {
        break missingId;
      }

      id = R.id.indications;
      CustomTV indications = ViewBindings.findChildViewById(rootView, id);
      if (indications == null) {
        break missingId;
      }

      id = R.id.contraindicationsToggle;
      LinearLayout contraindicationsToggle = ViewBindings.findChildViewById(rootView, id);
      if (contraindicationsToggle == null) {
        break missingId;
      }

      id = R.id.contraindicationsArrowIv;
      ImageView contraindicationsArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (contraindicationsArrowIv == null) {
        break missingId;
      }

      id = R.id.contraindicationsDetailsTv;
      FrameLayout contraindicationsDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (contraindicationsDetailsTv == null) {
        break missingId;
      }

      id = R.id.contraindications;
      CustomTV contraindications = ViewBindings.findChildViewById(rootView, id);
      if (contraindications == null) {
        break missingId;
      }

      id = R.id.classPrecautionsToggle;
      LinearLayout classPrecautionsToggle = ViewBindings.findChildViewById(rootView, id);
      if (classPrecautionsToggle == null) {
        break missingId;
      }

      id = R.id.classArrowIv;
      ImageView classArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (classArrowIv == null) {
        break missingId;
      }

      id = R.id.classDetailsTv;
      FrameLayout classDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (classDetailsTv == null) {
        break missingId;
      }

      // therapeuticClass is the text of the group opened by classPrecautionsToggle.
      id = R.id.therapeuticClass;
      CustomTV therapeuticClass = ViewBindings.findChildViewById(rootView, id);
      if (therapeuticClass == null) {
        break missingId;
      }

      // precautionsToggle starts the group whose other members carry the precautionsAndWarnings
      // prefix.
      id = R.id.precautionsToggle;
      LinearLayout precautionsToggle = ViewBindings.findChildViewById(rootView, id);
      if (precautionsToggle == null) {
        break missingId;
      }

      id = R.id.precautionsAndWarningsArrowIv;
      ImageView precautionsAndWarningsArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (precautionsAndWarningsArrowIv == null) {
        break missingId;
      }

      id = R.id.precautionsAndWarningsDetailsTv;
      FrameLayout precautionsAndWarningsDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (precautionsAndWarningsDetailsTv == null) {
        break missingId;
      }

      id = R.id.precautionsAndWarnings;
      CustomTV precautionsAndWarnings = ViewBindings.findChildViewById(rootView, id);
      if (precautionsAndWarnings == null) {
        break missingId;
      }

      id = R.id.pharmacologyToggle;
      LinearLayout pharmacologyToggle = ViewBindings.findChildViewById(rootView, id);
      if (pharmacologyToggle == null) {
        break missingId;
      }

      id = R.id.pharmaLogyArrowIv;
      ImageView pharmaLogyArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (pharmaLogyArrowIv == null) {
        break missingId;
      }

      id = R.id.pharmaLogyDetailsTv;
      FrameLayout pharmaLogyDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (pharmaLogyDetailsTv == null) {
        break missingId;
      }

      id = R.id.pharmacology;
      CustomTV pharmacology = ViewBindings.findChildViewById(rootView, id);
      if (pharmacology == null) {
        break missingId;
      }

      // The interaction group's toggle is found under the id registerButton.
      id = R.id.registerButton;
      LinearLayout registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      // This id, interactionToggleIv, is the interaction group's arrow and is typed ImageView.
      id = R.id.interactionToggleIv;
      ImageView interactionToggleIv = ViewBindings.findChildViewById(rootView, id);
      if (interactionToggleIv == null) {
        break missingId;
      }

      id = R.id.interactionDetailsTv;
      FrameLayout interactionDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (interactionDetailsTv == null) {
        break missingId;
      }

      id = R.id.interaction;
      CustomTV interaction = ViewBindings.findChildViewById(rootView, id);
      if (interaction == null) {
        break missingId;
      }

      id = R.id.sideEffectsToggle;
      LinearLayout sideEffectsToggle = ViewBindings.findChildViewById(rootView, id);
      if (sideEffectsToggle == null) {
        break missingId;
      }

      id = R.id.sideEffectsArrowIv;
      ImageView sideEffectsArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (sideEffectsArrowIv == null) {
        break missingId;
      }

      id = R.id.sideEffectsDetailsTv;
      FrameLayout sideEffectsDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (sideEffectsDetailsTv == null) {
        break missingId;
      }

      id = R.id.sideEffects;
      CustomTV sideEffects = ViewBindings.findChildViewById(rootView, id);
      if (sideEffects == null) {
        break missingId;
      }

      id = R.id.pregnancyToggle;
      LinearLayout pregnancyToggle = ViewBindings.findChildViewById(rootView, id);
      if (pregnancyToggle == null) {
        break missingId;
      }

      id = R.id.pregnancyAndLactationArrowIv;
      ImageView pregnancyAndLactationArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (pregnancyAndLactationArrowIv == null) {
        break missingId;
      }

      id = R.id.pregnancyAndLactationDetailsTv;
      FrameLayout pregnancyAndLactationDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (pregnancyAndLactationDetailsTv == null) {
        break missingId;
      }

      id = R.id.pregnancyAndLactation;
      CustomTV pregnancyAndLactation = ViewBindings.findChildViewById(rootView, id);
      if (pregnancyAndLactation == null) {
        break missingId;
      }

      id = R.id.overdoseToggle;
      LinearLayout overdoseToggle = ViewBindings.findChildViewById(rootView, id);
      if (overdoseToggle == null) {
        break missingId;
      }

      id = R.id.overdoseEffectsArrowIv;
      ImageView overdoseEffectsArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (overdoseEffectsArrowIv == null) {
        break missingId;
      }

      id = R.id.overdoseEffectsDetailsTv;
      FrameLayout overdoseEffectsDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (overdoseEffectsDetailsTv == null) {
        break missingId;
      }

      id = R.id.overdoseEffects;
      CustomTV overdoseEffects = ViewBindings.findChildViewById(rootView, id);
      if (overdoseEffects == null) {
        break missingId;
      }

      // Reconstitution has only three lookups; the next id, storageToggle, belongs to the storage
      // group.
      id = R.id.reconstitutionToggle;
      LinearLayout reconstitutionToggle = ViewBindings.findChildViewById(rootView, id);
      if (reconstitutionToggle == null) {
        break missingId;
      }

      id = R.id.reconstitutionArrowIv;
      ImageView reconstitutionArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (reconstitutionArrowIv == null) {
        break missingId;
      }

      id = R.id.reconstitutionDetailsTv;
      FrameLayout reconstitutionDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (reconstitutionDetailsTv == null) {
        break missingId;
      }

      id = R.id.storageToggle;
      LinearLayout storageToggle = ViewBindings.findChildViewById(rootView, id);
      if (storageToggle == null) {
        break missingId;
      }

      id = R.id.storageConditionsArrowIv;
      ImageView storageConditionsArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (storageConditionsArrowIv == null) {
        break missingId;
      }

      id = R.id.storageConditionsDetailsTv;
      FrameLayout storageConditionsDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (storageConditionsDetailsTv == null) {
        break missingId;
      }

      id = R.id.storageConditions;
      CustomTV storageConditions = ViewBindings.findChildViewById(rootView, id);
      if (storageConditions == null) {
        break missingId;
      }

      // adsIv sits outside the section groups and is checked last, so it is reported only if every
      // other view is present.
      id = R.id.adsIv;
      ImageView adsIv = ViewBindings.findChildViewById(rootView, id);
      if (adsIv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. Arguments are positional and follow the
      // lookup order exactly, from includedTopAppBar to adsIv. Many neighbouring arguments share a
      // type, so a shifted argument still compiles.
      return new ProductDetailsBinding((LinearLayout) rootView,
          includedTopAppBar, backButton, thumbnailIv, dosageIv, brandName, strengthSize, dosageType, genericName, manufacturedBy, dosageAndAdministration, indicationsToggle, indicationArrowIv, indicationDetailsTv, indications, contraindicationsToggle, contraindicationsArrowIv, contraindicationsDetailsTv, contraindications, classPrecautionsToggle, classArrowIv, classDetailsTv, therapeuticClass, precautionsToggle, precautionsAndWarningsArrowIv, precautionsAndWarningsDetailsTv, precautionsAndWarnings, pharmacologyToggle, pharmaLogyArrowIv, pharmaLogyDetailsTv, pharmacology, registerButton, interactionToggleIv, interactionDetailsTv, interaction, sideEffectsToggle, sideEffectsArrowIv, sideEffectsDetailsTv, sideEffects, pregnancyToggle, pregnancyAndLactationArrowIv, pregnancyAndLactationDetailsTv, pregnancyAndLactation, overdoseToggle, overdoseEffectsArrowIv, overdoseEffectsDetailsTv, overdoseEffects, reconstitutionToggle, reconstitutionArrowIv, reconstitutionDetailsTv, storageToggle, storageConditionsArrowIv, storageConditionsDetailsTv, storageConditions, adsIv);
    }
    // Reports the full resource name, for example tech.gartaro.medinc:id/storageConditions when
    // that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Fills a product detail screen from a ProductItemEntity each time the observer receives a value.
 * The activity supplies both the view binding and the nullToEmpty helper, and it is also handed to
 * every click listener created here. onChanged writes the title, images and text sections, maps
 * the dosage type to an icon, and attaches listeners for the section toggles and the back and
 * register buttons. All the work happens inside onChanged, so each emission rewrites every field
 * and replaces every listener; nothing is stored in the observer between emissions.
 */
package app.details.toggle

import android.view.View
import androidx.lifecycle.Observer
import app.binding.ProductDetailsBinding as DetailScreenBinding
import app.clicks.BackClickListener
import app.clicks.RegistrationClickListener
import com.squareup.picasso.Picasso as ImageLoader
import tech.gartaro.medinc.R
import tech.gartaro.medinc.featproduct.productdetails.ProductDetailsActivity
import tech.gartaro.medinc.localedb.entity.ProductItemEntity

class ProductDetailsObserver(private val activity: ProductDetailsActivity) :
    Observer<ProductItemEntity> {

    override fun onChanged(productData: ProductItemEntity) {
        // The cast is checked only at run time. If the activity's binding is any other type, this
        // line throws ClassCastException before any view is touched.
        val binding = activity.binding as DetailScreenBinding
        binding.includedTopAppBar.topAppBar.title = productData.brand_name
        // Only a non-empty thumbnail starts a load. With a null or empty thumbnail the ImageView
        // is not cleared, so it keeps whatever it last showed. The ads view below is handled
        // differently: it is hidden.
        if (!productData.thumbnail.isNullOrEmpty()) {
            // Picasso loads the image asynchronously, and passing a null callback means nothing
            // here reacts to success or failure.
            ImageLoader.get().load(productData.thumbnail).into(binding.thumbnailIv, null)
        }

        // Matching is exact and case-sensitive on the whole string, and a null or unlisted value
        // falls through to else. For example, "Sr Tablet" gives ic_tablet, but "sr tablet", or
        // "Tablet " with a trailing space, gives ic_others. Many spellings share one icon, so a
        // new dosage type shows the generic icon until a branch is added here.
        val dosageIconRes = when (productData.dosage_type) {
            "Solution For Injection" -> R.drawable.ic_solution
            "Injection" -> R.drawable.ic_injection
            "Capsule" -> R.drawable.ic_capsule
            "Sr Tablet" -> R.drawable.ic_tablet
            "Eye and Ear Drops" -> R.drawable.ic_drops
            "Powder" -> R.drawable.ic_powder
            "Odt Tablet" -> R.drawable.ic_tablet
            "Vaginal Tablet" -> R.drawable.ic_tablet
            "Tablet" -> R.drawable.ic_tablet
            "Chewable Tablet" -> R.drawable.ic_tablet
            "Gummy Tablet" -> R.drawable.ic_tablet
            "Resperitory Solution" -> R.drawable.ic_solution
            "Sr Capsule" -> R.drawable.ic_capsule
            "Inhalation Capsule" -> R.drawable.ic_oral
            "Eye, Ear & Nasal Drops" -> R.drawable.ic_drops
            "Soft Gelatin Capsule" -> R.drawable.ic_capsule
            "Pr Tablet" -> R.drawable.ic_tablet
            "Ear Drop" -> R.drawable.ic_drops
            "Orodispersible Tablet" -> R.drawable.ic_tablet
            "Dr Tablet" -> R.drawable.ic_tablet
            "Inhaler" -> R.drawable.ic_oral
            "Eye & Nasal Drops" -> R.drawable.ic_drops
            "Oral Liquid" -> R.drawable.ic_oral
            "Oral Powder" -> R.drawable.ic_oral
            "Oral Saline" -> R.drawable.ic_oral
            "Powder For Suspension" -> R.drawable.ic_powder
            "Topical Solution" -> R.drawable.ic_solution
            "Oral" -> R.drawable.ic_oral
            "Irrigation Solution" -> R.drawable.ic_solution
            "Cream" -> R.drawable.ic_cream
            "Drops" -> R.drawable.ic_drops
            "Syrup" -> R.drawable.ic_syrup
            "IM Injection" -> R.drawable.ic_injection
            "Dispersible Tablet" -> R.drawable.ic_tablet
            "Solution For Infusion" -> R.drawable.ic_solution
            "Nebuliser Solution" -> R.drawable.ic_solution
            "Oral Soluble Film" -> R.drawable.ic_oral
            "Mups Tablet" -> R.drawable.ic_tablet
            "Eye Drops" -> R.drawable.ic_drops
            "Viscoelastic Solution" -> R.drawable.ic_solution
            "Dialysis Solution" -> R.drawable.ic_solution
            "Powder for Pedriatric Drop" -> R.drawable.ic_powder
            "Oral Dental Gel" -> R.drawable.ic_oral
            "Aerosol Inhalation" -> R.drawable.ic_oral
            "Cr Tablet" -> R.drawable.ic_tablet
            "Powder for Solution" -> R.drawable.ic_powder
            "Eye Cleanser Solution" -> R.drawable.ic_solution
            "IV Injection" -> R.drawable.ic_injection
            "Ors Tablet" -> R.drawable.ic_tablet
            "Inhalation Liquid" -> R.drawable.ic_oral
            "Oral Gel" -> R.drawable.ic_oral
            "Sached Powder" -> R.drawable.ic_powder
            "M R Capsule" -> R.drawable.ic_capsule
            "Oral Drops" -> R.drawable.ic_oral
            "IV/IM Injection" -> R.drawable.ic_injection
            "Oral Paste" -> R.drawable.ic_oral
            "Rapid Tablet" -> R.drawable.ic_tablet
            "Inhalation Aerosol" -> R.drawable.ic_oral
            "Solution" -> R.drawable.ic_solution
            "Oral Emulsion" -> R.drawable.ic_oral
            "Md Tablet" -> R.drawable.ic_tablet
            "Er Capsule" -> R.drawable.ic_capsule
            "Water Soluble Powder" -> R.drawable.ic_powder
            "Oral Solution" -> R.drawable.ic_oral
            "Paediatric Drops" -> R.drawable.ic_drops
            "Er Tablet" -> R.drawable.ic_tablet
            "Xr Tablet" -> R.drawable.ic_tablet
            "Powder For Oral Solution" -> R.drawable.ic_powder
            "Nasal Drops" -> R.drawable.ic_drops
            "Vaccine" -> R.drawable.ic_vaccine
            "Mouth Dissolving Tablet" -> R.drawable.ic_tablet
            "Sprinkle Capsule" -> R.drawable.ic_capsule
            "Cr Capsule" -> R.drawable.ic_capsule
            "M R Tablet" -> R.drawable.ic_tablet
            "Inhalation Solution" -> R.drawable.ic_oral
            else -> R.drawable.ic_others
        }

        binding.dosageIv.setImageResource(dosageIconRes)




        // Every text section goes through the activity's nullToEmpty before it is assigned, while
        // the app bar title above takes brand_name as it is.
        binding.brandName.text = activity.nullToEmpty(productData.brand_name)
        binding.strengthSize.text = activity.nullToEmpty(productData.strength_size)

        binding.dosageType.text = activity.nullToEmpty(productData.dosage_type)
        binding.genericName.text = activity.nullToEmpty(productData.generic_name)
        binding.manufacturedBy.text = activity.nullToEmpty(productData.manufactured_by)
        binding.indications.text = activity.nullToEmpty(productData.indications)
        binding.therapeuticClass.text = activity.nullToEmpty(productData.therapeutic_class)
        binding.pharmacology.text = activity.nullToEmpty(productData.pharmacology)
        binding.dosageAndAdministration.text = activity.nullToEmpty(productData.dosage_and_administration)
        binding.interaction.text = activity.nullToEmpty(productData.interaction)
        binding.contraindications.text = activity.nullToEmpty(productData.contraindications)
        binding.sideEffects.text = activity.nullToEmpty(productData.side_effects)
        binding.pregnancyAndLactation.text =
            activity.nullToEmpty(productData.pregnancy_and_lactation)
        binding.precautionsAndWarnings.text =
            activity.nullToEmpty(productData.precautions_and_warnings)
        binding.overdoseEffects.text =
            activity.nullToEmpty(productData.overdose_effects)
        binding.storageConditions.text =
            activity.nullToEmpty(productData.storage_conditions)
        // Each toggle class is built twice, once with 0 and once with 1.
        // IndicationContraindicationToggle gets 0 here for the indications view and 1 for the
        // contraindications view. The other four toggle classes are paired the same way further
        // down, so moving a view to another toggle also means moving its matching number.
        binding.indicationsToggle.setOnClickListener(
            IndicationContraindicationToggle(
                activity,
                0
            )
        )
        binding.classPrecautionsToggle.setOnClickListener(
            ClassPrecautionsToggle(
                activity,
                0
            )
        )
        binding.pharmacologyToggle.setOnClickListener(
            PharmacologyOverdoseToggle(
                activity,
                0
            )
        )

        // setOnClickListener replaces any earlier listener. The new instances created on each
        // emission therefore replace the previous ones instead of piling up.
        binding.backButton.setOnClickListener(BackClickListener(activity, 11))
        binding.registerButton.setOnClickListener(
            RegistrationClickListener(
                activity,
                15
            )
        )
        // This pairs with the indications toggle above: the same class, with argument 1.
        binding.contraindicationsToggle.setOnClickListener(
            IndicationContraindicationToggle(
                activity,
                1
            )
        )
        // ReconstitutionSideEffectsToggle takes 1 here, and its 0 instance goes on the
        // reconstitution view below.
        binding.sideEffectsToggle.setOnClickListener(
            ReconstitutionSideEffectsToggle(
                activity,
                1
            )
        )
        // StorageConditionsPregnancyToggle takes 1 for pregnancy, and its 0 instance is attached
        // to the storage view at the end.
        binding.pregnancyToggle.setOnClickListener(
            StorageConditionsPregnancyToggle(
                activity,
                1
            )
        )
        // ClassPrecautionsToggle takes 1 here, and its 0 instance was attached to the class
        // precautions view above.
        binding.precautionsToggle.setOnClickListener(
            ClassPrecautionsToggle(
                activity,
                1
            )
        )
        // PharmacologyOverdoseToggle takes 1 here, and its 0 instance was attached to the
        // pharmacology view above.
        binding.overdoseToggle.setOnClickListener(
            PharmacologyOverdoseToggle(
                activity,
                1
            )
        )
        binding.reconstitutionToggle.setOnClickListener(
            ReconstitutionSideEffectsToggle(
                activity,
                0
            )
        )
        binding.storageToggle.setOnClickListener(
            StorageConditionsPregnancyToggle(
                activity,
                0
            )
        )

        // With no ad, the view is set to GONE so it takes no space in the layout. The else branch
        // loads the image and shows the view again after an emission without an ad.
        if (productData.ads.isNullOrEmpty()) {
            binding.adsIv.visibility = View.GONE
        } else {
            binding.adsIv.visibility = View.VISIBLE
            ImageLoader.get().load(productData.ads).into(binding.adsIv, null)
        }
    }
}

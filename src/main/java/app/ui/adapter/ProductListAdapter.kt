/*
 * Paged RecyclerView adapter for product rows. onCreateViewHolder inflates item_product, finds
 * each required child by id and wraps them in a ProductItemBinding held by a BindingViewHolder,
 * failing at once if one is missing. onBindViewHolder casts the holder back. It also casts the
 * adapter itself to ProductItemAdapter to get the search query and a click target. It then fills
 * the texts, the click listener and a dosage-type icon from the ProductItemEntity at that
 * position.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProductItemBinding
import app.productsearch.ProductItemAdapter
import app.verify.ClickHandler
import androidx.paging.PagingDataAdapter
import logging.Logger
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import tech.gartaro.medinc.R
import tech.gartaro.medinc.cv.CustomBoldTv
import tech.gartaro.medinc.cv.CustomTV
import tech.gartaro.medinc.localedb.entity.ProductItemEntity

/**
 * The type parameters are generic, but binding requires items to be ProductItemEntity and the
 * concrete subclass to be a ProductItemAdapter, or the casts in onBindViewHolder throw.
 */
abstract class ProductListAdapter<T : Any, V: ViewBinding>(diffCallback: DiffUtil.ItemCallback<T>): PagingDataAdapter<T, RecyclerView.ViewHolder>(
    diffCallback) {



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view to the parent itself.
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_product, parent, false)

        // Each required child is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.brandNameTv
        val brandNameTv = ViewBindings.findChildViewById<CustomBoldTv>(view, R.id.brandNameTv)
        if (brandNameTv != null) {
            missingId = R.id.divider1
            val divider1 = ViewBindings.findChildViewById<View>(view, R.id.divider1)
            if (divider1 != null) {
                missingId = R.id.doseTypeTv
                val doseTypeTv = ViewBindings.findChildViewById<CustomTV>(view, R.id.doseTypeTv)
                if (doseTypeTv != null) {
                    missingId = R.id.drugIv
                    val drugIv = ViewBindings.findChildViewById<ImageView>(view, R.id.drugIv)
                    if (drugIv != null) {
                        missingId = R.id.genericNameTv
                        val genericNameTv = ViewBindings.findChildViewById<CustomTV>(view, R.id.genericNameTv)
                        if (genericNameTv != null) {
                            missingId = R.id.manufactureCompanyTv
                            val manufactureCompanyTv = ViewBindings.findChildViewById<CustomTV>(view, R.id.manufactureCompanyTv)
                            if (manufactureCompanyTv != null) {
                                missingId = R.id.strengthSizeTv
                                val strengthSizeTv = ViewBindings.findChildViewById<CustomTV>(view, R.id.strengthSizeTv)
                                if (strengthSizeTv != null) {
                                    // The layout root must be a ConstraintLayout, or this cast
                                    // throws.
                                    return BindingViewHolder(
                                        ProductItemBinding(
                                            view as ConstraintLayout,
                                            brandNameTv,
                                            divider1,
                                            doseTypeTv,
                                            drugIv,
                                            genericNameTv,
                                            manufactureCompanyTv,
                                            strengthSizeTv
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId then names the first missing child:
        // if every view but strengthSizeTv was found, it holds R.id.strengthSizeTv.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Safe to cast because onCreateViewHolder wraps only ProductItemBinding instances.
        val binding = (holder as BindingViewHolder<ProductItemBinding>).binding

        // The concrete adapter provides the query used below and is handed to the click handler.
        val adapter = this as ProductItemAdapter
        // Reading the item also tells the differ which position is shown, so it loads around it
        val item = getItem(position) as ProductItemEntity?

        Logger.log(adapter.itemCount.toString())

        // A null item is a paging placeholder not yet loaded. Nothing is written then, so a
        // recycled holder keeps the texts, icon and listener of its previous item.
        if (item != null) {
            // The query decides what goes in brandNameTv. With "generic_name" the generic name
            // leads and the brand moves to genericNameTv. With "therapeutic_class" the class
            // leads. Any other value, null included, shows the brand first.
            when (adapter.query) {
                "generic_name" -> {
                    binding.genericNameTv.text = item.brand_name
                    binding.brandNameTv.text = item.generic_name
                }

                "therapeutic_class" -> {
                    binding.genericNameTv.text = item.brand_name
                    binding.brandNameTv.text = item.therapeutic_class
                }

                else -> {
                    binding.genericNameTv.text = item.generic_name
                    binding.brandNameTv.text = item.brand_name
                }
            }


            binding.doseTypeTv.text = item.dosage_type
            binding.strengthSizeTv.text = item.strength_size

            binding.manufactureCompanyTv.text = item.manufactured_by

            // A new listener is set on every bind, so a click always carries the item currently
            // shown at this position.
            binding.rootView.setOnClickListener(ClickHandler(adapter, item, 2))

            // Matching is exact and case-sensitive. "Inhalation Capsule" picks ic_oral, not
            // ic_capsule, because it is listed only there. A variant such as "tablet" or "Tablet "
            // matches nothing and falls to ic_others.
            val icon = when (item.dosage_type) {
                "Solution For Injection", "Resperitory Solution", "Irrigation Solution",
                "Topical Solution", "Solution For Infusion", "Nebuliser Solution",
                "Viscoelastic Solution", "Dialysis Solution", "Eye Cleanser Solution",
                "Solution" -> R.drawable.ic_solution

                "Injection", "IM Injection", "IV Injection", "IV/IM Injection" ->
                    R.drawable.ic_injection

                "Capsule", "Sr Capsule", "Soft Gelatin Capsule", "M R Capsule", "Er Capsule",
                "Sprinkle Capsule", "Cr Capsule" -> R.drawable.ic_capsule

                "Eye and Ear Drops", "Eye, Ear & Nasal Drops", "Ear Drop", "Eye & Nasal Drops",
                "Drops", "Eye Drops", "Paediatric Drops", "Nasal Drops" -> R.drawable.ic_drops

                "Powder", "Powder For Suspension", "Powder for Pedriatric Drop", "Powder for Solution",
                "Sached Powder", "Water Soluble Powder", "Powder For Oral Solution" ->
                    R.drawable.ic_powder

                "Cream" -> R.drawable.ic_cream
                "Syrup" -> R.drawable.ic_syrup
                "Vaccine" -> R.drawable.ic_vaccine

                "Sr Tablet", "Odt Tablet", "Vaginal Tablet", "Tablet", "Chewable Tablet",
                "Gummy Tablet", "Pr Tablet", "Orodispersible Tablet", "Dr Tablet", "Dispersible Tablet",
                "Mups Tablet", "Cr Tablet", "Ors Tablet", "Rapid Tablet", "Md Tablet", "Er Tablet",
                "Xr Tablet", "Mouth Dissolving Tablet", "M R Tablet" -> R.drawable.ic_tablet

                "Inhalation Capsule", "Inhaler", "Oral Liquid", "Oral Powder", "Oral Saline",
                "Oral", "Oral Soluble Film", "Oral Dental Gel", "Aerosol Inhalation", "Inhalation Liquid",
                "Oral Gel", "Oral Drops", "Oral Paste", "Inhalation Aerosol", "Oral Emulsion",
                "Oral Solution", "Inhalation Solution" -> R.drawable.ic_oral

                else -> {
                    R.drawable.ic_others
                }
            }
            // The icon is set on every non-null bind, so a recycled holder does not keep the
            // previous row's drawable.
            binding.drugIv.setImageResource(icon)
        }
    }

}

/*
 * Holds one product record as an immutable data class whose generated equals, hashCode, copy and
 * toString cover every constructor property.
 */
package tech.gartaro.medinc.localedb.entity

/**
 * Only id is non-null. Status is the one parameter with a default, so leaving it out stores 1,
 * while passing null stores null. Price is kept as text, not a number.
 */
data class ProductItemEntity (
    val id: Int,
    val manufactured_by: String?,
    val brand_name: String?,
    val generic_name: String?,
    val strength_size: String?,
    val dosage_type: String?,
    val price: String?,
    val indications: String?,
    val pharmacology: String?,
    val dosage_and_administration: String?,
    val interaction: String?,
    val contraindications: String?,
    val side_effects: String?,
    val pregnancy_and_lactation: String?,
    val precautions_and_warnings: String?,
    val overdose_effects: String?,
    val therapeutic_class: String?,
    val reconstitution: String?,
    val storage_conditions: String?,
    val is_herbal: Int?,
    val is_human_vaccine: Int?,
    val is_animal_vaccine: Int?,
    val is_animal_health: Int?,
    val thumbnail: String?,
    val ads: String?,
    val status: Int? = 1
)

/*
 * Room row for a product filter, keyed by its unique name, with a table name and selection flag.
 */
package tech.gartaro.medinc.localedb.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "product_filter_type")
data class ProductFilterTypeEntity(
    @PrimaryKey(autoGenerate = false)
    var name: String,
    var table_name: String,
    var isSelected: Boolean,
)

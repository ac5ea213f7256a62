/*
 * Room database holding the product items table at schema version 2, reached through productDao().
 */
package tech.gartaro.medinc.localedb.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.data.ProductItemDao
import tech.gartaro.medinc.localedb.entity.ProductItemEntity

@Database(
    entities = [ProductItemEntity::class],
    version = 2
)
abstract class ProductDatabase: RoomDatabase() {
    abstract fun productDao(): ProductItemDao
}

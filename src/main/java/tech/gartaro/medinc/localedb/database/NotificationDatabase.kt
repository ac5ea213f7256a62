/*
 * Room database with only the notifications table at version 1, reached through notificationDao().
 */
package tech.gartaro.medinc.localedb.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.data.NotificationDao
import tech.gartaro.medinc.localedb.entity.NotificationEntity

@Database(
    entities = [NotificationEntity::class],
    version = 1
)
abstract class NotificationDatabase: RoomDatabase() {
    abstract fun notificationDao(): NotificationDao
}

/*
 * Room row for a notification. An id of 0 lets Room generate one, and created_at defaults to
 * construction time in milliseconds.
 */
package tech.gartaro.medinc.localedb.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Calendar

@Entity(tableName = "notifications")
data class NotificationEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val title: String,
    val message: String,
    val image: String?,
    val created_at: Long = Calendar.getInstance().timeInMillis,
)

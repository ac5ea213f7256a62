/*
 * Shows notification entities as rows in a diffing list adapter that matches items by id. Each
 * bind fills in the title, message and formatted creation time. It then attaches a ClickDispatcher
 * of kind 0 that sends the row's entity back to this adapter's `onItemClick`.
 */
package notification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemNotificationBinding
import app.ui.adapter.BaseListAdapter
import java.text.SimpleDateFormat
import java.util.Locale
import tech.gartaro.medinc.localedb.entity.NotificationEntity

class NotificationAdapter(val onItemClick: (notificationItem: NotificationEntity) -> Unit) : BaseListAdapter<NotificationEntity, ItemNotificationBinding>(object : DiffUtil.ItemCallback<NotificationEntity>() {
    override fun areItemsTheSame(
        oldItem: NotificationEntity,
        newItem: NotificationEntity
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: NotificationEntity,
        newItem: NotificationEntity
    ): Boolean {
        // Contents are judged by id alone, the same test as areItemsTheSame.
        return oldItem.id == newItem.id
    }
}) {

    override fun bindItem(binding: ItemNotificationBinding, item: NotificationEntity, position: Int) {
        binding.titleTv.setText(item.title)
        binding.mesasgeTv.setText(item.message)
        // Formats as day, short month name, year, then 12-hour time with an AM/PM marker;
        // Locale.US keeps month names and markers in English whatever the device locale.
        val inputFormat = SimpleDateFormat("dd MMM yyyy hh:mm aa", Locale.US)
        binding.dateTv.setText(inputFormat.format(item.created_at))

        // A new listener is set on every bind, so a recycled row always reports the item it
        // currently shows.
        binding.root.setOnClickListener(ClickDispatcher(this, item, 0))

    }

    override fun createBinding(parent: ViewGroup) = ItemNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)

}

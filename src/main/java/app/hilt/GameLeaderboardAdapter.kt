/*
 * Shows leaderboard rows in a list by binding each GamePointTable entry to an inflated row layout.
 * The base list adapter uses the DiffUtil callback to diff submitted lists, calls createBinding
 * for each new row, and calls bindItem with the row's adapter position.
 */
package app.hilt

import app.ui.adapter.BaseListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemLeaderboardBinding
import tech.gartaro.medinc.R
import tech.gartaro.medinc.api.apiresponse.game.GamePointTable

class GameLeaderboardAdapter :
    BaseListAdapter<GamePointTable, ItemLeaderboardBinding>(object : DiffUtil.ItemCallback<GamePointTable>() {

        /**
         * Identity is whole-object equality, so any changed field makes an entry count as a
         * different item rather than an updated one.
         */
        override fun areItemsTheSame(oldItem: GamePointTable, newItem: GamePointTable): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: GamePointTable, newItem: GamePointTable): Boolean =
            oldItem == newItem
    }){

    override fun createBinding(parent: ViewGroup): ItemLeaderboardBinding {
        val layoutInflater = LayoutInflater.from(parent.context)

        return ItemLeaderboardBinding.inflate(layoutInflater, parent, false)
    }

    override fun bindItem(binding: ItemLeaderboardBinding, item: GamePointTable, position: Int) {
        binding.apply {
            // Rank comes from list position, not the entry: position 0 shows "1", so ranks follow
            // the order in which rows were submitted.
            positionTv.text = "${position + 1}"
            pointsTv.text = item.total.toString()
            doctorNameTv.text = item.doctor_name
            // Only the exact string "intern" selects the intern id format; any other user type
            // gets the doctor id format.
            if (item.user_type == "intern") {
                doctorIdTv.text = root.context.getString(R.string.intern_id_format, item.doctor_id)
            } else {
                doctorIdTv.text = root.context.getString(R.string.doctor_id_format, item.doctor_id)
            }
        }
    }
}

/*
 * Renders leaderboard rows. BaseListAdapter diffs QuizPointTable items with the callback passed
 * here. bindItem fills each row with its rank, total points, name and an ID line formatted by user
 * type.
 */
package leaderboard

import app.ui.adapter.BaseListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import tech.gartaro.medinc.R
import tech.gartaro.medinc.api.apiresponse.quiz.QuizPointTable
import app.binding.ItemLeaderboardBinding

class QuizLeaderboardAdapter :
    BaseListAdapter<QuizPointTable, ItemLeaderboardBinding>(object :
        DiffUtil.ItemCallback<QuizPointTable>(){
        override fun areItemsTheSame(
            oldItem: QuizPointTable,
            newItem: QuizPointTable
        ): Boolean {
            // Identity uses full equals, so an entry whose fields change counts as a different
            // item, removed and reinserted rather than updated in place.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: QuizPointTable,
            newItem: QuizPointTable
        ): Boolean {
            return oldItem == newItem
        }

    }) {
    override fun bindItem(binding: ItemLeaderboardBinding, item: QuizPointTable, position: Int) {
        // Rank comes from the adapter position rather than the data, so it follows the submitted
        // list's order; position 0 shows 1.
        binding.positionTv.text = (position + 1).toString()
        binding.pointsTv.text = item.total.toString()
        binding.doctorNameTv.text = item.doctor_name
        // Only the exact string "intern" selects the intern format; every other user_type,
        // including null, gets the doctor format.
        binding.doctorIdTv.text = if(item.user_type == "intern") binding.root.context.getString(
            R.string.intern_id_format, item.doctor_id) else binding.root.context.getString(R.string.doctor_id_format, item.doctor_id)
    }

    override fun createBinding(parent: ViewGroup): ItemLeaderboardBinding {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return ItemLeaderboardBinding.inflate(inflater, parent, false)
    }
}

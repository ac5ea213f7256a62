/*
 * Renders each registered intern record as one numbered row. createBinding inflates a row,
 * bindItem fills it for a position, and the diff callback compares records by full equality.
 */
package app.intern.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemRegisterDoctorBinding
import app.ui.adapter.BaseListAdapter
import tech.gartaro.medinc.R
import tech.gartaro.medinc.api.apiresponse.dashboard.RegisterInternItemApiResponse

/**
 * Both checks use equality, so a record whose fields change counts as a different item rather than
 * the same item updated.
 */
class RegInternListAdapter : BaseListAdapter<RegisterInternItemApiResponse, ItemRegisterDoctorBinding>(object: DiffUtil.ItemCallback<RegisterInternItemApiResponse>() {
    override fun areItemsTheSame(oldItem: RegisterInternItemApiResponse, newItem: RegisterInternItemApiResponse): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: RegisterInternItemApiResponse, newItem: RegisterInternItemApiResponse): Boolean {
        return oldItem == newItem
    }
}) {
    override fun createBinding(parent: ViewGroup): ItemRegisterDoctorBinding {
        return ItemRegisterDoctorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindItem(
        binding: ItemRegisterDoctorBinding,
        item: RegisterInternItemApiResponse,
        position: Int
    ) {
        val common = item.specialist
        // Rows are numbered from one, so position 0 shows "1".
        binding.positionTv.text = (position+1).toString()
        binding.doctorNameTv.text = item.name
        binding.addressTv.text = item.address
        binding.doctorPhoneTv.text = item.mobile
        // The specialist line is hidden when null or empty, though its text is still set.
        binding.specialistTv.visibility = if(common.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.specialistTv.text = item.specialist
        binding.doctorEmailTv.text = item.email
        // This runs after addressTv was set above, so a null or empty address ends up shown as
        // "N/A".
        if(item.address.isNullOrEmpty()) {
            binding.addressTv.text = "N/A"
        }
        binding.doctorIdTv.text = binding.root.context.getString(R.string.intern_id_format, item.doctor_id)
    }
}

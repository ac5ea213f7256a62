/*
 * Renders each RegisterDoctorItemApiResponse as one row: the base list adapter receives a diff
 * callback, calls createBinding to inflate a row, then bindItem to fill its text views from the
 * item and its position. Both diff checks use full equality, so a change in any field makes the
 * item count as a different one.
 */
package app.melrara

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemRegisterDoctorBinding
import app.ui.adapter.BaseListAdapter
import tech.gartaro.medinc.R
import tech.gartaro.medinc.api.apiresponse.dashboard.RegisterDoctorItemApiResponse

class MelraRaListAdapter :
    BaseListAdapter<RegisterDoctorItemApiResponse, ItemRegisterDoctorBinding>(object :
        DiffUtil.ItemCallback<RegisterDoctorItemApiResponse>() {
        override fun areItemsTheSame(
            oldItem: RegisterDoctorItemApiResponse,
            newItem: RegisterDoctorItemApiResponse
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: RegisterDoctorItemApiResponse,
            newItem: RegisterDoctorItemApiResponse
        ): Boolean = oldItem == newItem
    }) {

    override fun createBinding(parent: ViewGroup) = ItemRegisterDoctorBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )

    override fun bindItem(
        binding: ItemRegisterDoctorBinding,
        item: RegisterDoctorItemApiResponse,
        position: Int
    ) {
        // The shown number is one-based, so position 0 displays 1.
        binding.positionTv.text = (position + 1).toString()

        binding.doctorNameTv.text = item.name

        binding.addressTv.text = item.address

        binding.doctorPhoneTv.text = item.mobile

        // Show specialist only if available
        binding.specialistTv.apply {
            visibility = if (item.specialist.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The text is set whether or not the view is shown, so a reused row never keeps a
            // previous item's specialist.
            text = item.specialist
        }

        binding.doctorEmailTv.text = item.email

        // Fallback to N/A if address is empty
        if (item.address.isNullOrEmpty()) {
            // This overrides the raw address written above, so it has to stay after that line.
            binding.addressTv.text = "N/A"
        }

        binding.doctorIdTv.text =
            binding.root.context.getString(R.string.id_format, item.doctor_id)
    }

}

/*
 * Binds registered-doctor API items to list rows on top of BaseListAdapter. createBinding inflates
 * one row, and bindItem fills it from the item and its position.
 */
package app.weldetor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import app.ui.adapter.BaseListAdapter
import app.binding.ItemRegisterDoctorBinding
import tech.gartaro.medinc.R
import tech.gartaro.medinc.api.apiresponse.dashboard.RegisterDoctorItemApiResponse

class RegisterDoctorListAdapter : BaseListAdapter<RegisterDoctorItemApiResponse, ItemRegisterDoctorBinding>(object :
    DiffUtil.ItemCallback<RegisterDoctorItemApiResponse>(){
    override fun areItemsTheSame(
        oldItem: RegisterDoctorItemApiResponse,
        newItem: RegisterDoctorItemApiResponse
    ): Boolean {
        // Identity is whole-object equality, so a change to any field makes the row a different
        // item (removed and inserted) rather than an updated one, and areContentsTheSame only ever
        // sees equal items.
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: RegisterDoctorItemApiResponse,
        newItem: RegisterDoctorItemApiResponse
    ): Boolean {
        return oldItem == newItem
    }
}) {
    override fun createBinding(parent: ViewGroup): ItemRegisterDoctorBinding {
        return ItemRegisterDoctorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindItem(
        binding: ItemRegisterDoctorBinding,
        item: RegisterDoctorItemApiResponse,
        position: Int,
    ) {
        binding.run {
            // Shows a 1-based row number: position 0 displays "1".
            positionTv.text = (position +1).toString()
            doctorNameTv.text = item.name
            addressTv.text = item.address
            doctorPhoneTv.text = item.mobile
            specialistTv.isVisible = !item.specialist.isNullOrEmpty()
            specialistTv.text = item.specialist
            doctorEmailTv.text = item.email
            // This runs after the plain address assignment, so a null or empty address ends up
            // shown as N/A.
            if (item.address.isNullOrEmpty()){
                addressTv.text = "N/A"
            }
            doctorIdTv.text = binding.root.context.getString(R.string.id_format, item.doctor_id)
        }
    }

}

/*
 * Builds the alerts screen by setting up the toolbar, a notification list and an error view, then
 * watching the stored notifications. The adapter and error view are created before the observer is
 * registered, because the observer's callback uses both. Each database emission either fills the
 * list or shows a no-notifications message. Tapping a notification that has a non-empty image URL
 * opens a dismissible dialog that loads that image.
 */
package notification

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.binding.DialogImageBinding
import app.binding.NotificationFragmentBinding
import tech.gartaro.medinc.helper.autoCleared
import ui.ToolbarUtils
import app.ui.RecyclerSetup
import extensions.ViewUtils
import app.image.ErrorView as ErrorUi
import com.squareup.picasso.Picasso as ImageLoader
import base.BaseBindingFragment
import tech.gartaro.medinc.R
import tech.gartaro.medinc.featcommon.notificaton.NotificationViewModel

class NotificationFragment : BaseBindingFragment<NotificationFragmentBinding>() {

    val viewModel: NotificationViewModel by viewModels()
    private var adapter by autoCleared<NotificationAdapter>()
    private var errorUi by autoCleared<ErrorUi>()

    override fun setupView(savedInstanceState: Bundle?) {
        // Throws if the binding is not set when this runs.
        val binding = binding!!

        ViewUtils.hide(binding.topAppBarL.toolbarIv)
        ToolbarUtils.setTitle(binding.topAppBarL.topAppBar,getString(R.string.alerts))
        binding.topAppBarL.topAppBar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.topAppBarL.topAppBar.inflateMenu(R.menu.menu_notification)
        // Every menu item click is consumed and returns true, with no action taken.
        binding.topAppBarL.topAppBar.setOnMenuItemClickListener {
            return@setOnMenuItemClickListener true
        }

        adapter = NotificationAdapter { notificationItem ->
            val photoUrl = notificationItem.image
            // A null or empty image URL makes the tap do nothing.
            if (photoUrl != null && photoUrl.isNotEmpty()) {
                val dialogBinding = DialogImageBinding.inflate(layoutInflater)
                // show() returns the dialog, and it is kept so the dismiss text can close it.
                val dialog = AlertDialog.Builder(requireActivity())
                    .setView(dialogBinding.root)
                    .setCancelable(true)
                    .show()
                // Picasso loads the URL into the dialog's image view, with no callback for success
                // or failure.
                ImageLoader.get().load(photoUrl).into(dialogBinding.imageIv, null)
                dialogBinding.dismissTv.setOnClickListener { dialog.dismiss() }
            }
        }
        RecyclerSetup.setup(requireActivity(), binding.notificationListRv, adapter)
        errorUi = ErrorUi(binding.errorUiLL, binding.notificationListRv, retryAction = {

        })
        // Observing with viewLifecycleOwner ties updates to the fragment's view, so emissions stop
        // once the view is destroyed.
        viewModel.notificationRepository.notificationDao.getNotifications().observe(viewLifecycleOwner, Observer { data ->
            data?.let {
                if (it.isNotEmpty()) {
                    errorUi.showContent()
                    // toList() hands the adapter a new list instance for each emission.
                    adapter.submitList(it.toList())
                } else {
                    // An empty table shows the error view with the no-notification message instead
                    // of an empty list.
                    errorUi.showError(getString(R.string.no_notification_found))
                }
            }
        })


    }

    override fun createBinding() = NotificationFragmentBinding.inflate(layoutInflater)
}

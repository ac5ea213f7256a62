/*
 * Shows the contact screen. setupView sets the toolbar title and sends navigation and send-button
 * clicks to shared click handlers, each picked by a number. It then fills the user's name, email
 * and phone from shared preferences. createBinding supplies the ProfileFormBinding that setupView
 * reads.
 */
package contact

import android.os.Bundle
import android.util.Base64
import androidx.fragment.app.viewModels
import app.binding.ProfileFormBinding
import base.BaseBindingFragment
import prefs.SharedPrefHelper
import ui.ToolbarUtils
import login.ActionClickHandler
import login.ViewClickDispatcher
import tech.gartaro.medinc.R
import tech.gartaro.medinc.featcommon.contact.ContactViewModel
import javax.inject.Inject

class ContactFragment : BaseBindingFragment<ProfileFormBinding>() {

    @Inject
    lateinit var sharedPrefHelper: SharedPrefHelper
    val viewModel: ContactViewModel by viewModels()
    /**
     * NO_WRAP keeps the Base64 text on one line, since a header value cannot hold the line breaks
     * that Base64.DEFAULT adds.
     */
    val authHeader: String = "Basic " + Base64.encodeToString(("api:YOUR_API_KEY").toByteArray(), Base64.NO_WRAP)


    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // The binding is nullable here, so `!!` throws if setupView runs when no binding exists.
        val binding = binding!!
        ToolbarUtils.setupToolbar(binding.topAppBarL.topAppBar, getString(R.string.contact))
        // the number selects the action the shared click handler runs
        binding.topAppBarL.topAppBar.setNavigationOnClickListener(
            ViewClickDispatcher(this, 3)
        )


        // Each field shows whatever the preferences hold under its key.
        binding.userNameTv.text = sharedPrefHelper.getString("name")
        binding.userEmailTv.text = sharedPrefHelper.getString("email")
        binding.userPhoneTv.text = sharedPrefHelper.getString("phone")


        binding.sendBtn.setOnClickListener(
            ActionClickHandler(this, 4)
        )


    }

    override fun createBinding() = ProfileFormBinding.inflate(layoutInflater)

}

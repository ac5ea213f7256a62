/*
 * Hosts several single-screen fragments in one container. On a fresh start it picks the first one
 * from the "destination" intent extra. A shared view model's showQrCode value lets other code push
 * the QR screen over the current one on the back stack. Back presses pop that stack before the
 * activity itself closes. Fragments added from the extra get no back stack entry, so pressing back
 * on them closes the activity.
 */
package tech.gartaro.medinc.featcommon

import android.os.Bundle

import androidx.activity.viewModels
import androidx.fragment.app.add
import androidx.fragment.app.commit
import androidx.fragment.app.replace

import app.binding.FragmentContainerNoAppbarBinding
import app.profile.ProfileUpdateFragment

import base.BaseActivity
import common.CommonViewModel

import dagger.hilt.android.AndroidEntryPoint

import about.AboutFragment
import contact.ContactFragment
import help.HelpFragment
import invite.InviteFragment
import notification.NotificationFragment
import qrcode.QrCodeFragment

@AndroidEntryPoint
class CommonActivity : BaseActivity<FragmentContainerNoAppbarBinding>() {

   // ViewModels
   private val commonViewModel: CommonViewModel by viewModels()

    /**
     * Returns the base class's binding. The casts below assume it is the
     * FragmentContainerNoAppbarBinding built in createBinding.
     */
    private fun binding() = binding

    override fun createBinding(): FragmentContainerNoAppbarBinding {
        return FragmentContainerNoAppbarBinding.inflate(layoutInflater)
    }

    /**
     * Pops fragments first. super.onBackPressed() and finish only run once the back stack is empty.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // No extras, no destination or an unknown value adds no fragment here.
        // A recreated activity adds none either: the fragment manager restores its screens.
        if (savedInstanceState == null) {
            intent?.extras?.getString("destination")?.let {
                when (it) {
                    "notificationScreen" -> {
                        // Each branch tags the fragment with its class name, so it can later be
                        // found by tag. None of these branches calls addToBackStack, so the entry
                        // count stays 0 and back goes to super.
                        supportFragmentManager.commit {
                            setReorderingAllowed(true)
                            add<NotificationFragment>((binding() as FragmentContainerNoAppbarBinding).fragmentContainer.id, "NotificationFragment")
                        }
                    }
                    "profileScreen" -> {
                        supportFragmentManager.commit {
                            setReorderingAllowed(true)
                            add<ProfileUpdateFragment>((binding() as FragmentContainerNoAppbarBinding).fragmentContainer.id, "ProfileUpdateFragment")
                        }
                    }
                    "qrCodeScreen" -> {
                        supportFragmentManager.commit {
                            setReorderingAllowed(true)
                            add<QrCodeFragment>((binding() as FragmentContainerNoAppbarBinding).fragmentContainer.id, "QrCodeFragment")
                        }
                    }
                    "inviteScreen" -> {
                        supportFragmentManager.commit {
                            setReorderingAllowed(true)
                            add<InviteFragment>((binding() as FragmentContainerNoAppbarBinding).fragmentContainer.id, "InviteFragment")
                        }
                    }
                    "contactScreen" -> {
                        supportFragmentManager.commit {
                            setReorderingAllowed(true)
                            add<ContactFragment>((binding() as FragmentContainerNoAppbarBinding).fragmentContainer.id, "ContactFragment")
                        }
                    }
                    "aboutScreen" -> {
                        supportFragmentManager.commit {
                            setReorderingAllowed(true)
                            add<AboutFragment>((binding() as FragmentContainerNoAppbarBinding).fragmentContainer.id, "AboutFragment")
                        }
                    }
                    "helpScreen" -> {
                        supportFragmentManager.commit {
                            setReorderingAllowed(true)
                            add<HelpFragment>((binding() as FragmentContainerNoAppbarBinding).fragmentContainer.id, "HelpFragment")
                        }
                    }
                }
            }
        }

        // Any non-null value, true or false, opens the QR screen; the null written back afterwards
        // is skipped by the let.
        commonViewModel.showQrCode.observe(this) { isActive ->
            isActive?.let {
                // Replace removes whatever fragment the container holds, including an earlier QR
                // screen. For example, if profileScreen was added first and showQrCode then fires,
                // the count becomes 1. The first back pops to the profile screen, and the second
                // finds 0 and closes the activity.
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    // Recording this transaction lets back undo the replace and bring the previous
                    // fragment back.
                    addToBackStack("QrCodeFragment")
                    replace<QrCodeFragment>(
                        (binding() as FragmentContainerNoAppbarBinding).fragmentContainer.id,
                        "QrCodeFragment"
                    )
                }
                // Handled once, so a recreated activity does not open the QR screen again.
                commonViewModel.showQrCode.value = null
            }
        }
    }
}

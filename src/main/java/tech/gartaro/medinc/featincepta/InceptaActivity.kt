/*
 * Hosts a single fragment container that starts on the registration status fragment and swaps in
 * list fragments when the activity-scoped InceptaViewModel signals a request. Each of four
 * LiveData fields is observed with the activity as owner. A non-null value replaces the current
 * fragment and adds the transaction to the back stack, so Back returns to the previous screen. The
 * field is then reset to null so each request opens its list once. The rewards value is also
 * passed on as a fragment argument.
 */
package tech.gartaro.medinc.featincepta

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.add
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentContainerNoAppbarBinding
import base.BaseActivity
import incepta.InceptaViewModel
import app.intern.ui.RegInternListFragment
import app.melrara.MelraRaListFragment
import app.weldetor.RegisterDoctorListFragment
import regstatus.InceptaRegStatusFragment
import app.unregister.UnregisterListFragment

@AndroidEntryPoint
class InceptaActivity : BaseActivity<FragmentContainerNoAppbarBinding>() {

    override fun createBinding(): FragmentContainerNoAppbarBinding {
        return FragmentContainerNoAppbarBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to this activity, so fragments that ask for the activity's view model share this
     * instance and its request fields.
     */
    private val inceptaViewModel: InceptaViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        // Only on first creation: a recreated activity gets its fragments back from the manager.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                // Lets the fragment manager optimise this add together with other pending
                // operations.
                setReorderingAllowed(true)
                add<InceptaRegStatusFragment>(binding.fragmentContainer.id, "InceptaRegStatusFragment")
            }
        }

        // Resetting the field to null below calls this observer again with null, which the let
        // skips; observers run on the main thread, so the direct value assignment is allowed.
        getViewModel().rewardsPoints.observe(this){
            it?.let { rewardPoint ->
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    // The back-stack entry is named after the fragment tag; popping it restores
                    // the fragment that was shown before.
                    addToBackStack("MelraRaListFragment")
                    replace<MelraRaListFragment>(
                        binding.fragmentContainer.id,
                        "MelraRaListFragment",
                        Bundle().apply {
                            // Example: a value of 120 reaches the list as the int argument
                            // "rewardsPoint", and the receiving fragment has to read this same
                            // key.
                            putInt("rewardsPoint", rewardPoint)
                        }
                    )
                }
                // Handled once: a recreated activity would otherwise get it again and reopen the list.
                getViewModel().rewardsPoints.value = null
            }
        }

        // This and the two observers below use no payload; any non-null value is enough to open
        // the list.
        getViewModel().registerDoctorRequested.observe(this){
            it?.let {
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    addToBackStack("RegisterDoctorListFragment")
                    replace<RegisterDoctorListFragment>(
                        binding.fragmentContainer.id,
                        "RegisterDoctorListFragment")
                }
                getViewModel().registerDoctorRequested.value = null
            }
        }

        getViewModel().internRequested.observe(this){
            it?.let {
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    addToBackStack("RegInternListFragment")
                    replace<RegInternListFragment>(
                        binding.fragmentContainer.id,
                        "RegInternListFragment")
                }
                getViewModel().internRequested.value = null
            }
        }

        getViewModel().unregisterRequested.observe(this){
            it?.let {
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    addToBackStack("UnregisterListFragment")
                    replace<UnregisterListFragment>(
                        binding.fragmentContainer.id,
                        "UnregisterListFragment")
                }
                getViewModel().unregisterRequested.value = null
            }
        }
    }

    /**
     * Public accessor for the activity-scoped view model, which the observers above also go
     * through.
     */
    fun getViewModel() = inceptaViewModel
}

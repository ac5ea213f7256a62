/*
 * Gives a fragment the default ViewModel factory of its host activity, and throws if the fragment
 * is not attached.
 */
package login

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

object ActivityHelpers {
    @JvmStatic fun defaultFactory(fragment: Fragment): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}

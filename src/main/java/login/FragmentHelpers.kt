/*
 * Maps a work-request type code to its name, and gives a fragment its host activity's
 * ViewModelStore.
 */
package login

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

object FragmentHelpers {
    /**
     * Any type other than 1 or 2 returns the literal text "null", not a null reference.
     */
    @JvmStatic fun workRequestName(type: Int): String = if (type == 1) "RUN_AS_NON_EXPEDITED_WORK_REQUEST" else if (type == 2) "DROP_WORK_REQUEST" else "null"
    @JvmStatic fun viewModelStore(fragment: Fragment): ViewModelStore = fragment.requireActivity().viewModelStore
}

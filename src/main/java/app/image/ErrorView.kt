/*
 * Switches between a content view and an error layout from ErrorStateBinding. The error layout
 * starts hidden. showError and showErrorWithRetry hide the content and show the message, differing
 * only in the retry button's visibility, and showContent reverses this.
 */
package app.image

import android.view.View
import app.binding.ErrorStateBinding

class ErrorView(
    val binding: ErrorStateBinding,
    var contentView: View?,
    val retryAction: () -> Unit
) {
    init {
        binding.layout.visibility = View.GONE
        // The click only calls retryAction; switching back to the content is left to a later
        // showContent call.
        binding.retryBtn.setOnClickListener {
            retryAction()
        }
    }

    fun showContent() {
        binding.layout.visibility = View.GONE
        contentView?.visibility = View.VISIBLE
    }

    fun showError(errorMsg: String) {
        contentView?.visibility = View.GONE
        binding.layout.visibility = View.VISIBLE
        binding.retryBtn.visibility = View.GONE
        binding.errorMessageTv.text = errorMsg
    }

    fun showErrorWithRetry(errorMsg: String) {
        contentView?.visibility = View.GONE
        binding.layout.visibility = View.VISIBLE
        binding.retryBtn.visibility = View.VISIBLE
        binding.errorMessageTv.text = errorMsg
    }
}

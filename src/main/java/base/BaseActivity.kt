package base

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager

import androidx.viewbinding.ViewBinding

import app.alerter.Alerter

import f.h_2

import java.lang.ref.WeakReference

abstract class BaseActivity<D : ViewBinding> : h_2() {
    lateinit var binding: D

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding is created before setContentView and initView, so initView can use it.
        binding = createBinding()
        setContentView(binding.root)
        val activityWeakReference = WeakReference(this@BaseActivity)
        initView(savedInstanceState)
    }

    override fun onDestroy() {
        // An alert still showing is hidden when the activity is destroyed.
        if (Alerter.isShowing) {
            Alerter.hide()
        }
        super.onDestroy()
        finish()
    }

    override fun onPause() {
        if (Alerter.isShowing) {
            Alerter.hide()
        }
        super.onPause()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home finishes the activity, and the item is still passed on to super.
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }

    fun setViewVisibility(visibleOrGone: Boolean, viewToSet: View) {
        if (visibleOrGone) {
            viewToSet.visibility = View.VISIBLE
            // While the view is visible, the whole window ignores touches. Every true call needs a
            // later false call, or the screen stays untouchable.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            viewToSet.visibility = View.GONE
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    abstract fun createBinding(): D

    protected abstract fun initView(savedInstanceState: Bundle?)
}

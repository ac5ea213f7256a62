package ui

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

/** Sets the title shown in the toolbar. */
fun Toolbar.setToolbarTitle(title: String) {
    this.title = title
}

object ToolbarUtils {

    /** Makes the toolbar the activity's action bar, with the given title. */
    @JvmStatic
    fun setupToolbar(activity: AppCompatActivity, toolbar: Toolbar, title: String) {
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.title = title
    }

    /** Sets the title of a toolbar that is not the action bar. */
    @JvmStatic
    fun setupToolbar(toolbar: Toolbar, title: String) = toolbar.setToolbarTitle(title)

    @JvmStatic
    fun setTitle(toolbar: Toolbar, title: String) = toolbar.setToolbarTitle(title)
}

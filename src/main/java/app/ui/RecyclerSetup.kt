package app.ui

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

object RecyclerSetup {

    /** Gives the list a vertical linear layout and the adapter. */
    @JvmStatic
    fun setup(activity: Activity, recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
    }
}

/** [RecyclerSetup.setup] for callers that call it on the activity. */
fun Activity.setupRecyclerView(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>) =
    RecyclerSetup.setup(this, recyclerView, adapter)

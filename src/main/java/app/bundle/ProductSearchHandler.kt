/*
 * Bundles product-search callbacks into one class with two untyped parameters whose meaning
 * depends on which interface method is called. consume starts the search chosen by the product
 * list activity's search type. apply either runs a SQL statement or checks whether any events
 * exist for a delivery context. onFailure settles a TaskSource, and execute records dropped
 * events. Only apply reads kind; the other methods rely on param1 and param2 having the types they
 * cast to.
 */
package app.bundle

import android.database.sqlite.SQLiteDatabase
import app.productsearch.AnimalVaccineSearchCollector
import app.productsearch.GenericNameSearchCollector
import app.productsearch.HumanVaccineSearchLoader
import app.productsearch.ProductSearchCollector
import app.productsearch.SearchPagingLoader
import app.productsearch.TherapeuticClassSearchCollector
import arch.Mapper
import callback.ScheduleCallback
import coroutines.CoroutineUtils
import crash.SessionReport
import events.DropEvent
import lifecycle.ViewUtils
import persistence.EventStore
import reactive.ValueConsumer
import runtime.DeliveryContext
import scheduling.Guard
import sqlite.SqlDatabase
import task.TaskSource
import tech.gartaro.medinc.featproduct.productlist.ProductListActivity
import upload.EventUploader

class ProductSearchHandler(
    val param1: Any?,
    val param2: Any?,
    val kind: Int,
) : Mapper<Any?, Any?>, Guard.Section<Any?>, EventStore.Operation<Any?, Any?>, ScheduleCallback, ValueConsumer<Any?> {

    /**
     * The activity-and-text constructor stores the text as param1 and the activity as param2 with
     * kind 4, which is the order consume casts them back in.
     */
    constructor(activity: ProductListActivity, text: String) : this(text, activity, 4)

    // Starts the search that matches the activity's selected search type.
    override fun consume(value: Any?) {
        // The consumed value is ignored; the search text comes from param1.
        val res = param2 as ProductListActivity
        val body = param1 as String

        when (res.searchType) {
            "brand_name" -> {
                // Brand-name search calls the activity directly, while every other type launches a
                // collector coroutine in the activity's scope.
                res.runSearch(body)
            }

            "generic_name" -> {
                // Each collector receives the activity and search text, and its launch is tied to
                // the activity's scope.
                CoroutineUtils.launchCoroutine(
                    ViewUtils.getScope(res),
                    block = GenericNameSearchCollector(res, body, null)
                )
            }

            "therapeutic_class" ->  {
                CoroutineUtils.launchCoroutine(
                    ViewUtils.getScope(res),
                    block = TherapeuticClassSearchCollector(res, body, null)
                )
            }

            "is_human_vaccine" -> {
                CoroutineUtils.launchCoroutine(
                    ViewUtils.getScope(res),
                    block = HumanVaccineSearchLoader(res, body, null)
                )
            }

            "is_animal_vaccine" -> {
                CoroutineUtils.launchCoroutine(
                    ViewUtils.getScope(res),
                    block = AnimalVaccineSearchCollector(res, body, null)
                )
            }

            "is_animal_health" -> {
                CoroutineUtils.launchCoroutine(
                    ViewUtils.getScope(res),
                    block = ProductSearchCollector(res, body, null)
                )
            }

            "is_herbal" -> {
                CoroutineUtils.launchCoroutine(
                    ViewUtils.getScope(res), block = SearchPagingLoader(res, body, null)
                )
            }

            else -> {}
        }
    }

    /**
     * Kind 0 executes param1 as SQL with param2 as bind arguments and returns null. Any other
     * kind, including 4, takes the event lookup path below.
     */
    override fun apply(value: Any?): Any? {
        if (kind == 0) {
            val payload = param1 as String?
            val args = param2 as Array<Any?>?
            (value as SqlDatabase).execSql(payload, args)
            return null
        }

        // When the context has no stored id, the lookup returns false without running a query.
        val store = param1 as EventStore
        val query = param2 as DeliveryContext

        // True when at least one event is stored for the context.
        return store.findContextId(value as SQLiteDatabase, query)
           ?.let { seq ->
               store.openDatabase().rawQuery(
                   "SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                   arrayOf(seq.toString())
               ).use { cursor -> cursor.moveToNext() }
           }
           ?: return false
    }

    /**
     * Despite its name, this settles the source either way: a non-null exception fails it, and a
     * null exception completes it with the SessionReport held in param2.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onFailure(e: Exception?) {
        val listener = param1 as TaskSource<Any?>
        val task = param2 as SessionReport
        if (e != null) {
            listener.fail(e)
        } else {
            listener.complete(task)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun execute(): Any? {
        val item = param1 as EventUploader
        val bag = param2 as Map<String, Int>
        bag.forEach { (token, id) ->
            item.counter.recordDropped(id, DropEvent.Reason.INVALID_PAYLOD, token)
        }
        return null
    }

}

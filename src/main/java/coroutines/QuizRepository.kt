/*
 * Gathers unrelated static helpers: attribute arrays for the barcode scanner views, flow and
 * coroutine utilities, date formatting, debug naming of objects, and a Firebase component factory.
 * launchCoroutine merges the scope's context with the given one, picks the coroutine type by start
 * mode, starts the block on it and returns it as the Job. withContext picks one of three ways to
 * run a block, based on how the merged context differs from the caller's. Both date helpers build
 * their formatters with Locale.US patterns.
 */
package coroutines

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import compat.ContextChecks
import compat.ViewUtils
import flow.FlowCollector
import internals.CoroutineDebugMarker
import internals.ScopedCoroutine
import internals.ThreadContextUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import launching.CoroutineStarters
import tech.gartaro.medinc.R

object QuizRepository : ComponentFactory<Any> {
    // Attribute sets of the barcode scanner's camera preview, finder and scanner views.
    @JvmField
    val CAMERA_PREVIEW_ATTRS: IntArray = intArrayOf(
        R.attr.zxing_framing_rect_height, R.attr.zxing_framing_rect_width,
        R.attr.zxing_preview_scaling_strategy, R.attr.zxing_use_texture_view
    )

    @JvmField
    val FINDER_ATTRS: IntArray = intArrayOf(
        R.attr.zxing_possible_result_points, R.attr.zxing_result_view,
        R.attr.zxing_viewfinder_laser, R.attr.zxing_viewfinder_laser_visibility, R.attr.zxing_viewfinder_mask
    )

    @JvmField
    val SCANNER_VIEW_ATTRS: IntArray = intArrayOf(R.attr.zxing_scanner_layout)

    // Runs the action; an exception it throws keeps the original cause as suppressed.
    @JvmStatic
    suspend fun <T> invokeSafely(
        collector: FlowCollector<T>,
        action: suspend FlowCollector<T>.(Throwable?) -> Unit,
        cause: Throwable?
    ) {
        // If action throws an exception other than cause, cause is attached to it as suppressed
        // before the rethrow. If action rethrows cause itself, nothing is added, because
        // Throwable.addSuppressed rejects self-suppression.
        try {
            action(collector, cause)
        } catch (e: Throwable) {
            if (cause != null && cause !== e) {
                e.addSuppressed(cause)
            }
            throw e
        }
    }

    @JvmStatic
    fun launchCoroutine(
        coroutineScope: CoroutineScope,
        coroutineContext: CoroutineContext = EmptyCoroutineContext,
        coroutineStart: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        val newCoroutineContext = CoroutineContexts.newCoroutineContext(coroutineScope, coroutineContext)
        // LAZY gets a LazyCoroutine, which keeps the block. Every other start mode gets a
        // StandardCoroutine, and start receives the block in both cases.
        val abstractCoroutine: AbstractCoroutine<Unit> = if (coroutineStart == CoroutineStart.LAZY) LazyCoroutine(newCoroutineContext, block) else StandardCoroutine(newCoroutineContext, true)
        // The coroutine is passed both as receiver and as completion, so the block's outcome
        // completes the same object that is returned.
        abstractCoroutine.start(coroutineStart, abstractCoroutine, block)
        return abstractCoroutine
    }

    @JvmStatic
    suspend fun <T> withContext(
        coroutineContext: CoroutineContext,
        block: suspend CoroutineScope.() -> T
    ): T = suspendCoroutineUninterceptedOrReturn { continuation ->
        val context = continuation.context
        // Elements from coroutineContext replace same-keyed elements of the caller's context, and
        // the merged context is checked before any branch runs.
        val newCoroutineContext = context.plus(coroutineContext)
        ContextChecks.ensureActive(newCoroutineContext)
        if (newCoroutineContext === context) {
            // The context object is unchanged, so the block starts undispatched under a
            // ScopedCoroutine that resumes the caller's continuation.
            val scopedCoroutine = ScopedCoroutine(newCoroutineContext, continuation)
            ViewUtils.startUndispatchedOrReturn(scopedCoroutine, scopedCoroutine, block)
        } else if (newCoroutineContext[ContinuationInterceptor] == context[ContinuationInterceptor]) {
            // The interceptor is the same but other elements differ, so there is no dispatch.
            // Thread context elements are installed for the undispatched start and restored in
            // finally, even if the block throws.
            val threadContextCoroutine = ThreadContextCoroutine(newCoroutineContext, continuation)
            val updateThreadContext = ThreadContextUtils.updateThreadContext(newCoroutineContext, null)
            try {
                ViewUtils.startUndispatchedOrReturn(threadContextCoroutine, threadContextCoroutine, block)
            } finally {
                ThreadContextUtils.restoreThreadContext(newCoroutineContext, updateThreadContext)
            }
        } else {
            // The interceptor differs, so the block is started cancellable through the new
            // context, and getResult supplies this lambda's return value.
            val dispatchedCoroutine = DispatchedCoroutine(newCoroutineContext, continuation)
            CoroutineStarters.startCoroutineCancellable(block, dispatchedCoroutine, dispatchedCoroutine, null, 4)
            dispatchedCoroutine.getResult()
        }
    }

    @JvmStatic
    fun formatNow(format: String): String {
        // A new SimpleDateFormat is made on each call, so no formatter instance is shared between
        // callers.
        return SimpleDateFormat(format, Locale.US).format(Calendar.getInstance().time)
    }

    @JvmStatic
    fun getSimpleClassName(obj: Any): String {
        return obj.javaClass.simpleName
    }

    @JvmStatic
    fun identityHashHex(obj: Any): String {
        // Uses the identity hash, so an overridden hashCode has no effect; an identity hash of 255
        // yields "ff".
        return Integer.toHexString(System.identityHashCode(obj))
    }

    // Returns an empty string when the date is missing or does not match dateFormat.
    @JvmStatic
    fun reformatDate(date: String?, dateFormat: String, outputFormat: String): String {
        val locale = Locale.US
        val simpleDateFormat = SimpleDateFormat(dateFormat, locale)
        if (date != null) {
            try {
                // Only ParseException is caught, and it is logged before falling through to the
                // empty result. An invalid dateFormat or outputFormat pattern throws
                // IllegalArgumentException from the constructor, which is not caught here.
                val parseDate = simpleDateFormat.parse(date)
                val sf = SimpleDateFormat(outputFormat, locale)
                return sf.format(parseDate!!)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        return ""
    }

    @JvmStatic
    fun toDebugString(continuation: Continuation<*>): String {
        // Marked continuations supply their own text. Others become toString plus "@" and the hex
        // identity hash. If toString throws, the class name is used in its place.
        if (continuation is CoroutineDebugMarker) {
            return continuation.toString()
        }
        return runCatching { "$continuation@${identityHashHex(continuation)}" }
            .getOrElse { continuation.javaClass.name + "@" + identityHashHex(continuation) }
    }

    /**
     * Serves as the Firebase component factory by handing the container to the
     * FirebaseMessagingRegistrar component lambda and returning what it builds.
     */
    override fun create(container: ComponentContainer): Any {
        return FirebaseMessagingRegistrar.`_lambda$getComponents$0`(container)
    }
}

/*
 * Defines a log-tree base type and a root companion that passes each log call to every tree in the
 * current array snapshot.
 */
package logging

class Logger {

    abstract class LogTree {
        private val nextTag = ThreadLocal<String>()

        abstract fun log(message: String?, vararg args: Any?)
    }

    // Forwards every message to all planted trees
    companion object ROOT : LogTree() {
        private val trees = ArrayList<LogTree>()
        @Volatile private var treeArray: Array<LogTree> = emptyArray()

        @JvmStatic override fun log(message: String?, vararg args: Any?) {
            // Reading the volatile field once gives the loop one consistent snapshot, even if the
            // array is replaced during dispatch.
            val planted = treeArray
            for (tree in planted) {
                tree.log(message, *args)
            }
        }
    }
}

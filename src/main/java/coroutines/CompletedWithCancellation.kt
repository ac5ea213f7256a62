/*
 * Holds a result value together with a handler to run on cancellation, compares and hashes by both
 * fields, and prints both fields in its string form.
 */
package coroutines

class CompletedWithCancellation(
    @JvmField val result: Any?,
    @JvmField val onCancellation: (Throwable) -> Unit
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CompletedWithCancellation) {
            return false
        }
        return result == other.result && onCancellation == other.onCancellation
    }

    override fun hashCode(): Int {
        val hashCode = result?.hashCode() ?: 0
        // A null result counts as 0, so the hash is 31 * hash(result) + hash(onCancellation); for
        // example, hashes 2 and 5 give 67.
        return (hashCode * 31) + onCancellation.hashCode()
    }

    override fun toString(): String {
        val b = StringBuilder("CompletedWithCancellation(result=")
        b.append(result)
        b.append(", onCancellation=")
        b.append(onCancellation)
        b.append(')')
        return b.toString()
    }
}

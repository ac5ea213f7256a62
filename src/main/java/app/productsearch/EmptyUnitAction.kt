package app.productsearch

/**
 * A no-op lambda that returns Unit.
 */
object EmptyUnitAction : () -> Unit {
    override fun invoke() {
        // Intentionally empty
    }
}

/*
 * Lazily yields the seed value, then repeatedly applies step to the previous item, stopping at the
 * first null. Each iterator() call keeps its own state, so every pass calls seed again, e.g. seed
 * 1 with step "+1 while below 3" yields 1, 2, 3.
 */
package app.sequence

import java.util.NoSuchElementException

class GeneratedSequence<T : Any>(
    val seed: () -> T?, val step: (T) -> T?
) : Sequence<T> {
    override fun iterator() = object : Iterator<T> {
        var nextItem: T? = null
        var nextState: Int = -2 // -2: seed not yet called, -1: next item not yet computed, 0: no more items, 1: next item ready

        private fun calcNext() {
            // The state is -2 only on the first call, so seed runs once per iterator; step runs
            // only after next() consumed a non-null item, which keeps the !! from failing, and
            // never after state 0.
            val item = when (nextState) {
                -2 -> seed()
                else -> step(nextItem!!)
            }
            nextItem = item
            nextState = if (item == null) 0 else 1
        }

        override fun hasNext(): Boolean {
            if (nextState < 0) calcNext()
            return nextState == 1
        }

        override fun next(): T {
            if (nextState < 0) calcNext()
            if (nextState == 0) throw NoSuchElementException()
            val result = nextItem as T
            nextState = -1
            return result
        }
    }

}

/*
 * Treats a wrapped Int n as the inclusive values 0..n. fold feeds them to the operation in
 * ascending order, or descending order with reverse. loop is fold with a Unit accumulator.
 */
package com.evrario.lib.common.wrapper

val Int.sf: ExtensionWrapper<Int>
    get() = ExtensionWrapper(this)

fun ExtensionWrapper<Int>.loop(reverse: Boolean = false, operation: (Int) -> Unit) = fold(Unit, reverse) { _, i -> operation(i) }

fun <Result> ExtensionWrapper<Int>.fold(initial: Result, reverse: Boolean = false, operation: (Result, Int) -> Result): Result {
    // A negative n returns initial unchanged, with no calls.
    if (origin < 0) {
        return initial
    }
    var accumulator = initial
    val list = mutableListOf<Int>()
    var start = origin
    // Prepending while counting down keeps the list ascending, so 2 gives [0, 1, 2].
    while (start >= 0) {
        list.add(0, start)
        start--
    }

    if (reverse) {
        if (list.isNotEmpty()) {
            val iterator = list.listIterator(list.size)
            while (iterator.hasPrevious()) {
                accumulator = operation(accumulator, iterator.previous())
            }
        }
    } else {
        for (element in list) {
            accumulator = operation(accumulator, element)
        }
    }

    return accumulator
}

// Stands in for androidx.compose.runtime: Composable, Composer, State, composition locals and
// remember, as plain functions. With no Compose compiler to pass the composer along, they use
// the thread's current composer, which Composer.compose sets for one pass.
package androidx.compose.runtime

@Target(AnnotationTarget.TYPE)
annotation class Composable

private val current = ThreadLocal<Composer>()

val currentComposer: Composer get() = current.get() ?: error("not composing")

/** A flat slot list, read again from the first slot on each pass. */
class Composer {
    private val slots = ArrayList<Any?>()
    private var cursor = 0
    private var changes = false
    internal var locals = emptyMap<ProvidableCompositionLocal<*>, Any?>()

    /** Runs one pass with this as the current composer. */
    fun <R> compose(pass: () -> R): R {
        val outer = current.get()
        cursor = 0
        changes = false
        current.set(this)
        try { return pass() } finally { current.set(outer) }
    }

    /** Stores value in the next slot; true when that slot held something else (or nothing). */
    fun changed(value: Any?): Boolean {
        val i = slot()
        return (slots[i] != value).also { slots[i] = value; changes = changes || it }
    }

    /** True while nothing compared in this pass has changed. */
    val skipping: Boolean get() = !changes

    // Groups are not kept: a pass reads its slots in the same order as the last one.
    fun skipToGroupEnd() {}
    fun startReplaceableGroup(key: Int) {}
    fun endReplaceableGroup() {}

    @Suppress("UNCHECKED_CAST")
    internal fun <T> cache(invalid: Boolean, calculation: () -> T): T {
        val i = slot()
        if (invalid || slots[i] === Empty) slots[i] = calculation()
        return slots[i] as T
    }

    private fun slot(): Int {
        if (cursor == slots.size) slots += Empty
        return cursor++
    }

    private object Empty
}

interface State<out T> { val value: T }

class ProvidableCompositionLocal<T>(private val defaultFactory: () -> T) {
    infix fun provides(value: T) = ProvidedValue(this, value)

    /** The value the nearest CompositionLocalProvider of this pass gave, else the default. */
    @Suppress("UNCHECKED_CAST")
    val current: T get() = currentComposer.locals.let { if (this in it) it[this] as T else defaultFactory() }
}

class ProvidedValue<T>(val compositionLocal: ProvidableCompositionLocal<T>, val value: T)

fun <T> staticCompositionLocalOf(defaultFactory: () -> T) = ProvidableCompositionLocal(defaultFactory)

fun CompositionLocalProvider(vararg values: ProvidedValue<*>, content: @Composable () -> Unit) {
    val composer = currentComposer
    val outer = composer.locals
    composer.locals = outer + values.map { it.compositionLocal to it.value }
    try { content() } finally { composer.locals = outer }
}

/** Keeps the first value calculated until key1 changes. */
fun <T> remember(key1: Any?, calculation: () -> T): T =
    currentComposer.run { cache(changed(key1), calculation) }

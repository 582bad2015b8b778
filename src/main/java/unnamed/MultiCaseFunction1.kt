/*
 * Applies one of twelve single-argument operations chosen by kind, using the captured value as the
 * collection, map, class, function, sequence, prefix or type reference that operation needs; any
 * kind above 10 renders a type projection.
 */
package unnamed

import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

// TypeReference.asString(Boolean) is private, so it is reached through reflection.
private val asString = TypeReference::class.java.getDeclaredMethod("asString", Boolean::class.javaPrimitiveType)
    .apply { isAccessible = true }

class MultiCaseFunction1(val captured: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // Identity comparison lets a collection that contains itself print a marker instead of
            // recursing without end.
            0 -> return if (value === captured) "(this Collection)" else value.toString()
            1 -> {
                val entry = value as Map.Entry<*, *>
                val map = captured as AbstractMap<*, *>
                val builder = StringBuilder()
                val key = entry.key
                // The key and the value are each checked against the map by identity, so an entry
                // pointing back to the map prints as (this Map).
                builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
                val entryValue = entry.value
                return builder.append(if (entryValue !== map) entryValue.toString() else "(this Map)").toString()
            }
            2 -> {
                val intValue = value as Int
                return (captured as MatchGroupCollection).get(intValue)
            }
            // The argument is ignored; the captured function's result is returned.
            3 -> return (captured as Function0<*>).invoke()
            4 -> return (captured as Class<*>).isInstance(value)
            5 -> {
                if (value == null) {
                    throw IllegalArgumentException("null element found in " + (captured as Sequence<*>) + ".")
                }
                return value
            }
            6 -> {
                val indexed = value as IndexedValue<*>
                // The predicate receives the index first, then the element.
                return (captured as Function2<Any?, Any?, Boolean>).invoke(indexed.index, indexed.value)
            }
            7 -> return (captured as Array<Any?>).contains(value)
            8 -> return (captured as Collection<*>).contains(value)
            9 -> return (captured as List<*>).contains(value)
            10 -> {
                val line = value as String
                return (captured as String) + line
            }
            else -> {
                val projection = value as KTypeProjection
                (captured as TypeReference).javaClass
                var s: String
                // A null variance marks a star projection, rendered as *.
                if (projection.variance == null) {
                    s = "*"
                } else {
                    val type = projection.type
                    val reference = type as? TypeReference
                    // TypeReference types go through the private asString with true; any other
                    // type uses its toString.
                    s = reference?.let { asString.invoke(it, true) as String } ?: projection.type.toString()
                    // With s = "T", IN gives "in T" and OUT gives "out T", while INVARIANT leaves
                    // "T" unchanged.
                    when (projection.variance) {
                        KVariance.INVARIANT -> {}
                        KVariance.IN -> s = "in " + s
                        KVariance.OUT -> s = "out " + s
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                return s
            }
        }
    }
}

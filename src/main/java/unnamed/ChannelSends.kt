/*
 * JvmName makes Java see this function as a static method of a class named ChannelSends.
 */
@file:JvmName("ChannelSends")

package unnamed

import kotlinx.coroutines.channels.ProducerScope

/**
 * trySend for Java callers, which can't name it: never suspends, and the result is ignored.
 */
fun trySendIgnoringResult(scope: ProducerScope<Any?>, value: Any?) {
    scope.trySend(value)
}

/*
 * Sends true, then false after 150 ms, as a short pulse.
 */
package app.motion

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay

internal suspend fun visibilityToggle(
    state: Channel<Boolean>
){
    state.trySend(true)
    delay(150)
    state.trySend(false)
}

/* Stand-in for an event channel: it is a kotlinx Channel, unbounded, so trySend never fails for lack of space. */
package channels

import kotlinx.coroutines.channels.Channel

class EventChannel<E> : Channel<E> by Channel(Channel.UNLIMITED)

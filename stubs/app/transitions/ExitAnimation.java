/* Stand-in for an exit transition of animated visibility (androidx.compose.animation.ExitTransition). */
package transitions;

public final class ExitAnimation {
}

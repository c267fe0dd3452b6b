/* Stand-in for an enter transition of animated visibility (androidx.compose.animation.EnterTransition). */
package transitions;

public final class EnterAnimation {
}

/* Stand-in for the composer's marker of a slot that holds nothing yet (Composer.Empty's type). */
package runtime;

public final class EmptyMarker {
}

/* Stand-in for the composer's companion holding its empty-slot marker (Composer.Companion.Empty). */
package runtime;

public final class ComposerMarkers {
   public static final EmptyMarker EMPTY = new EmptyMarker();

   private ComposerMarkers() {
   }
}

/* Stand-in for a theme's colour scheme: the primary and background colours, packed. */
package theme;

public final class ColorScheme {
   public final long primary;
   public final long background;

   public ColorScheme(long primary, long background) {
      this.primary = primary;
      this.background = background;
   }
}

/* Stand-in for the colours of one toggle state: thumb and track, packed. */
package theme;

public final class ColorSet {
   public final long thumb;
   public final long track;

   public ColorSet(long thumb, long track) {
      this.thumb = thumb;
      this.track = track;
   }
}

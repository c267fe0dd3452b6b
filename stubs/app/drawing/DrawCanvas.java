/*
 * Stand-in for a drawing canvas (androidx.compose.ui.graphics.Canvas): it has a float-packed size
 * and the integer offset where its box is placed, and records each arc and line drawn on it, with
 * the context's alpha at that moment.
 */
package drawing;

import colors.ColorValue;
import java.util.ArrayList;
import java.util.List;
import render.DrawContext;
import sizes.SizeUtils;

public final class DrawCanvas {
   private final long size;
   public final long offset;
   public final List<String> drawn = new ArrayList<>();

   public DrawCanvas(long size, long offset) {
      this.size = size;
      this.offset = offset;
   }

   public long size() {
      return this.size;
   }

   public static void drawArc(DrawContext context, long color, float startAngle, float sweepAngle, long topLeft, long size, StrokeStyle style) {
      context.canvas.drawn.add(String.format("arc %s start=%.1f sweep=%.1f at=%s size=%s stroke=%.1f alpha=%.2f", new ColorValue(color), startAngle, sweepAngle, point(topLeft), point(size), style.width, context.alpha));
   }

   public static void drawLine(DrawContext context, long color, long start, long end, float width) {
      context.canvas.drawn.add(String.format("line %s from=%s to=%s stroke=%.1f alpha=%.2f", new ColorValue(color), point(start), point(end), width, context.alpha));
   }

   private static String point(long packed) {
      return String.format("(%.1f, %.1f)", SizeUtils.width(packed), SizeUtils.height(packed));
   }
}

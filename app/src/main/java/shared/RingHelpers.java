/*
 * Ring helpers: ringComposable composes the ring indicator from four looping animations and
 * registers its rerun, and drawRing draws one arc of the ring, centred in the canvas and inset by
 * half the stroke.
 */
package shared;

import animation.AnimatedValue;
import app.motion.RingComposable;
import app.motion.RingDrawerFactory;
import drawing.DrawCanvas;
import drawing.StrokeStyle;
import geometry.PackMath;
import kotlin.jvm.functions.Function1;
import layout.BoxHelper;
import mathutil.FloatMath;
import render.DrawContext;
import runtime.ComposerImpl;
import runtime.ComposerMarkers;
import runtime.StateFactory;
import runtime.UiComposer;
import sizes.SizeUtils;
import ui.ModifierChain;

public final class RingHelpers {
   /** One turn of the ring's sweep, in ms; the cycle counter runs through five of them. */
   private static final int TURN_MILLIS = 1332;

   private RingHelpers() {
   }

   /**
    * The four animated values are remembered, so a rerun keeps their progress rather than
    * restarting them. The draw block is built again only when one of the four drawing arguments
    * changes or no block is stored yet; flags is used only to build the rerun callback.
    */
   public static void ringComposable(ModifierChain modifier, float strokeWidth, long startColor, long endColor, float rotation, UiComposer composer, int flags) {
      ComposerImpl composerImpl = (ComposerImpl)composer;
      composerImpl.startRestartGroup(-1);
      // The cycle rises by 1 per turn, from 0 to 5 over 5 * 1332 = 6660 ms, so it counts completed
      // turns.
      AnimatedValue cycle = StateFactory.remember(composerImpl, () -> new AnimatedValue(composerImpl.scope, 0.0F, 5.0F, 5 * TURN_MILLIS, 0));
      AnimatedValue head = StateFactory.remember(composerImpl, () -> new AnimatedValue(composerImpl.scope, 0.0F, 290.0F, TURN_MILLIS, 0));
      // The tail differs from the head only in its last argument, 666 instead of 0.
      AnimatedValue tail = StateFactory.remember(composerImpl, () -> new AnimatedValue(composerImpl.scope, 0.0F, 290.0F, TURN_MILLIS, TURN_MILLIS / 2));
      // The turn uses the same 1332 ms turn as head and tail but ends at 286, not 290.
      AnimatedValue turn = StateFactory.remember(composerImpl, () -> new AnimatedValue(composerImpl.scope, 0.0F, 286.0F, TURN_MILLIS, 0));
      // The non-short-circuit | runs all four changed calls on every pass, even after an earlier
      // one has reported a change.
      boolean changed = composerImpl.changed(strokeWidth) | composerImpl.changed(startColor) | composerImpl.changed(endColor) | composerImpl.changed(rotation);
      Object drawBlock = composerImpl.rememberedValue();
      // EMPTY marks a slot that holds nothing yet, which is the case on the first pass.
      if (changed || drawBlock == ComposerMarkers.EMPTY) {
         drawBlock = new RingDrawerFactory(strokeWidth, rotation, cycle, head, tail, turn, startColor, endColor);
         composerImpl.updateRememberedValue(drawBlock);
      }
      BoxHelper.render(androidx.compose.ui.draw.a_2.a(modifier, (Function1)drawBlock), composerImpl, 0);
      // The rerun callback gets the same arguments, so a recompose can compose the ring again with
      // them.
      composerImpl.endRestartGroup(new RingComposable(modifier, strokeWidth, startColor, endColor, rotation, flags));
   }

   public static void drawRing(DrawContext context, float startAngle, float sweep, long color, StrokeStyle style) {
      long size = context.canvas.size();
      float width = SizeUtils.width(size);
      float height = SizeUtils.height(size);
      // The stroke is centred on the path, so taking the whole stroke width off the diameter
      // leaves half a stroke inside each edge. Example: a 100 x 100 canvas with a 4 px stroke
      // gives a diameter of 96 at offset (2, 2).
      float diameter = Math.min(width, height) - style.width;
      DrawCanvas.drawArc(context, color, startAngle, sweep, FloatMath.packOffset((width - diameter) / 2.0F, (height - diameter) / 2.0F), PackMath.packSize(diameter, diameter), style);
   }
}

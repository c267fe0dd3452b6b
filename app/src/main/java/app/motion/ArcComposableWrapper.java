/*
 * Recomposition callback that reruns LayoutHelpers.arcContent with the arguments captured when it
 * was built. The incoming flag argument is unboxed and ignored. Instead, both stored changed words
 * pass through StateFactory.updateChangedFlags, with bit 1 forced on in the low word, and reach
 * arcContent along with the composer. Every captured value is final, so each rerun draws the same
 * configuration until a new wrapper is built.
 */
package app.motion;

import androidx.compose.animation.core.AnimationSpec;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import runtime.StateFactory;
import runtime.UiComposer;
import shared.LayoutHelpers;
import ui.ModifierChain;

public final class ArcComposableWrapper extends Lambda implements Function2 {
   /**
    * Low word of the changed flags recorded for the original call.
    */
   public final int changed;
   /**
    * High word of the changed flags, passed on without the forced bit.
    */
   public final int changedHigh;
   public final AnimationSpec fadeOutSpec;
   public final AnimationSpec moveSpec;
   public final AnimationSpec fadeInSpec;
   public final float strokeWidth;
   public final PanelSource panel;
   public final float edgeInset;
   public final long endColor;
   public final ModifierChain modifier;
   public final boolean clockwise;
   public final long startColor;
   public final float trackLength;
   public final int strokeStyle;

   public ArcComposableWrapper(PanelSource panel, float strokeWidth, float edgeInset, float trackLength, ModifierChain modifier, long startColor, long endColor, boolean clockwise, int strokeStyle, AnimationSpec fadeInSpec, AnimationSpec fadeOutSpec, AnimationSpec moveSpec, int changed, int changedHigh) {
      super(2);
      this.panel = panel;
      this.strokeWidth = strokeWidth;
      this.edgeInset = edgeInset;
      this.trackLength = trackLength;
      this.modifier = modifier;
      this.startColor = startColor;
      this.endColor = endColor;
      this.clockwise = clockwise;
      this.strokeStyle = strokeStyle;
      this.fadeInSpec = fadeInSpec;
      this.fadeOutSpec = fadeOutSpec;
      this.moveSpec = moveSpec;
      this.changed = changed;
      this.changedHigh = changedHigh;
   }

   @Override
   public final Object invoke(Object uiComposer, Object changedFlags) {
      UiComposer composer = (UiComposer)uiComposer;
      ((Number)changedFlags).intValue();
      // Bit 1 is set only on the low flags; the high word is changed by nothing but
      // updateChangedFlags.
      int flags = StateFactory.updateChangedFlags(this.changed | 1);
      int flagsHigh = StateFactory.updateChangedFlags(this.changedHigh);
      LayoutHelpers.arcContent(this.panel, this.strokeWidth, this.edgeInset, this.trackLength, this.modifier, this.startColor, this.endColor, this.clockwise, this.strokeStyle, this.fadeInSpec, this.fadeOutSpec, this.moveSpec, composer, flags, flagsHigh);
      return Unit.INSTANCE;
   }
}

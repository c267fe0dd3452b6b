/*
 * Recomposition callback that reruns RingHelpers.ringComposable with the modifier, stroke width,
 * colors and rotation captured at construction.
 */
package app.motion;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import runtime.StateFactory;
import runtime.UiComposer;
import shared.RingHelpers;
import ui.ModifierChain;

public final class RingComposable extends Lambda implements Function2 {
   public final float rotation;
   public final ModifierChain modifier;
   public final long endColor;
   public final long startColor;
   public final int changed;
   public final float strokeWidth;

   public RingComposable(ModifierChain modifier, float strokeWidth, long startColor, long endColor, float rotation, int changed) {
      super(2);
      this.modifier = modifier;
      this.strokeWidth = strokeWidth;
      this.startColor = startColor;
      this.endColor = endColor;
      this.rotation = rotation;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object uiComposer, Object changedFlags) {
      UiComposer composer = (UiComposer)uiComposer;
      ((Number)changedFlags).intValue();
      // The incoming flag argument is ignored. The stored changed value gets bit 1 forced on and
      // is normalized by updateChangedFlags before the call, so the rerun uses the flags recorded
      // for the original call.
      int flags = StateFactory.updateChangedFlags(this.changed | 1);
      RingHelpers.ringComposable(this.modifier, this.strokeWidth, this.startColor, this.endColor, this.rotation, composer, flags);
      return Unit.INSTANCE;
   }
}

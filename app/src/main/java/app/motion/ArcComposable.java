/*
 * Composable box content that fills its parent, attaches a remembered layer block that
 * sets the alpha, and adds a draw block built by ArcDrawerFactory before rendering the box. The
 * whole body is skipped when the changed flags and the composer allow it. The two rememberedValue
 * reads use consecutive slots, so their order must stay the same on every pass. Otherwise each
 * read would return the other block.
 */
package app.motion;

import androidx.compose.foundation.layout.FillElement;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import layout.BoxHelper;
import layout.BoxScope;
import runtime.AlphaLayerBlock;
import runtime.ComposerImpl;
import runtime.ComposerMarkers;
import runtime.EmptyMarker;
import runtime.UiComposer;
import ui.ModifierChain;

public final class ArcComposable extends Lambda implements Function3 {
   public final MutableState sizeState;
   public final MutableFloatState highlight;
   public final float strokeWidth;
   public final long startColor;
   public final float edgeInset;
   public final boolean atEnd;
   public final boolean arcMode;
   public final Animatable sweepProvider;
   public final long endColor;
   public final boolean flipped;
   public final MutableFloatState alpha;
   public final Animatable progressProvider;
   public final float trackLength;

   public ArcComposable(boolean arcMode, boolean atEnd, boolean flipped, Animatable progressProvider, float strokeWidth, Animatable sweepProvider, float edgeInset, float trackLength, long startColor, long endColor, MutableFloatState alpha, MutableState sizeState, MutableFloatState highlight) {
      super(3);
      this.arcMode = arcMode;
      this.atEnd = atEnd;
      this.flipped = flipped;
      this.progressProvider = progressProvider;
      this.strokeWidth = strokeWidth;
      this.sweepProvider = sweepProvider;
      this.edgeInset = edgeInset;
      this.trackLength = trackLength;
      this.startColor = startColor;
      this.endColor = endColor;
      this.alpha = alpha;
      this.sizeState = sizeState;
      this.highlight = highlight;
   }

   @Override
   public final Object invoke(Object boxScope, Object uiComposer, Object changedFlags) {
      BoxScope scope = (BoxScope)boxScope;
      UiComposer composer = (UiComposer)uiComposer;
      ComposerImpl skippingComposer;
      // Skips only when the flags report no changed parameter and the composer is in skipping
      // mode; otherwise the body recomposes.
      if ((((Number)changedFlags).intValue() & 0x11) == 16 && (skippingComposer = (ComposerImpl)composer).skipping()) {
         skippingComposer.skipToGroupEnd();
      } else {
         FillElement fill = androidx.compose.foundation.layout.b_2.c;
         ComposerImpl composerImpl = (ComposerImpl)composer;
         Object layerBlock = composerImpl.rememberedValue();
         EmptyMarker empty = ComposerMarkers.EMPTY;
         // The layer block is created on first composition only and reused afterwards, whatever
         // the current inputs.
         if (layerBlock == empty) {
            layerBlock = new AlphaLayerBlock(15, this.alpha);
            composerImpl.updateRememberedValue(layerBlock);
         }

         ModifierChain modifier = androidx.compose.ui.graphics.a_2.a(fill, (Function1)layerBlock);
         // The non-short-circuit | makes every changed call run on each pass. The composer
         // therefore records all ten inputs even after one has already changed.
         boolean changed = composerImpl.changed(this.arcMode) | composerImpl.changed(this.atEnd) | composerImpl.changed(this.flipped) | composerImpl.changedInstance(this.progressProvider) | composerImpl.changed(this.strokeWidth) | composerImpl.changedInstance(this.sweepProvider)
               | composerImpl.changed(this.edgeInset) | composerImpl.changed(this.trackLength) | composerImpl.changed(this.startColor) | composerImpl.changed(this.endColor);
         Object drawBlock = composerImpl.rememberedValue();
         // sizeState and highlight are not compared. The draw block is rebuilt only when one of
         // the ten checked inputs changes or the slot is still empty. Otherwise the previous
         // factory, holding the old values, keeps drawing.
         if (changed || drawBlock == empty) {
            drawBlock = new ArcDrawerFactory(this.arcMode, this.atEnd, this.flipped, this.progressProvider, this.strokeWidth, this.sweepProvider, this.edgeInset, this.sizeState, this.trackLength, this.startColor, this.endColor, this.highlight);
            composerImpl.updateRememberedValue(drawBlock);
         }

         // The box gets the fill, layer and draw modifiers chained together, and 0 as its changed
         // flags.
         BoxHelper.render(androidx.compose.ui.draw.a_2.a(modifier, (Function1)drawBlock), composerImpl, 0);
      }

      return Unit.INSTANCE;
   }
}

/*
 * Defaults for the arc colors: a composition local whose default is ShapeLevel.PRIMARY, a shared
 * FixedArcColors, a shape level and spacing values. rememberTrackColors chooses between a
 * remembered TrackColors and fixed colors, based on the value read from that local.
 */
package app.motion;

import androidx.compose.runtime.MutableState;
import colors.ColorValue;
import dimension.DpUtils;
import indication.IndicationFactory;
import ripple.Spacing4;
import ripple.TrackColors;
import runtime.ComposerImpl;
import runtime.ComposerMarkers;
import runtime.CompositionLocalValue;
import runtime.StateFactory;
import runtime.UiComposer;

public abstract class ArcColorDefaults {
   public static final CompositionLocalValue ColorProvider;
   public static final ShapeLevel DefaultShape;
   public static final Spacing4 DefaultSpacing;
   public static final FixedArcColors DefaultColors;

   static {
      ShapeLevel primary = ShapeLevel.PRIMARY;
      ColorProvider = new CompositionLocalValue(primary);
      long color;
      DefaultColors = new FixedArcColors(true, Float.NaN, color = ColorValue.UNSPECIFIED);
      new FixedArcColors(false, Float.NaN, color);
      DefaultShape = ShapeLevel.SECONDARY;
      DefaultSpacing = new Spacing4(0.08F, 0.12F, 0.04F, 0.1F);
   }

   public static final IndicationFactory rememberTrackColors(UiComposer uiComposer) {
      long color = ColorValue.UNSPECIFIED;
      ComposerImpl composer = (ComposerImpl)uiComposer;
      // Every path reaches endGroup, which keeps the group balanced around the remembered slots.
      composer.startGroup(-1538427163);
      IndicationFactory colors;
      if ((Boolean)composer.consume(ArcColorDefaults.ColorProvider)) {
         MutableState colorState = StateFactory.rememberState(new ColorValue(color), composer);
         boolean changed = composer.changed(true) | composer.changed(Float.NaN);
         Object remembered = composer.rememberedValue();
         // The TrackColors is created on first use or when the checked inputs change, and it
         // shares the remembered color state.
         if (changed || remembered == ComposerMarkers.EMPTY) {
            remembered = new TrackColors(true, Float.NaN, colorState);
            composer.updateRememberedValue(remembered);
         }

         colors = (TrackColors)remembered;
      } else {
         // Returns the shared DefaultColors when both the dp value and the color compare equal to
         // its own. Otherwise it builds a new FixedArcColors with the same values.
         colors = DpUtils.dpEquals(Float.NaN, Float.NaN) && ColorValue.same(color, color) ? DefaultColors : new FixedArcColors(true, Float.NaN, color);
      }

      composer.endGroup(false);
      return colors;
   }
}

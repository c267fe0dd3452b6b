/*
 * Content wrapper that provides three composition locals from the current color state and color
 * scheme, then composes the wrapped content with the received scope. The color is read from state
 * on every run, so a new color there reaches the locals on the next recomposition.
 */
package app.motion;

import androidx.compose.runtime.MutableState;
import callbacks.ColorCallback;
import colors.ColorValue;
import composition.LambdaHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import runtime.ComposerImpl;
import runtime.ProvidedValue;
import runtime.StateFactory;
import runtime.UiComposer;
import theme.ColorScheme;

public final class ComposableWrapper extends Lambda implements Function3 {
   public final ColorScheme colors;
   public final Function3 content;
   public final MutableState state;

   public ComposableWrapper(MutableState state, ColorScheme colors, Function3 content) {
      super(3);
      this.state = state;
      this.colors = colors;
      this.content = content;
   }

   @Override
   public final Object invoke(Object scope, Object uiComposer, Object changedFlags) {
      UiComposer composer = (UiComposer)uiComposer;
      int flags = ((Number)changedFlags).intValue();
      ComposerImpl skippingComposer;
      // When bits 4 and 2 are both clear, the scope is compared now: by equality, or by instance
      // when bit 8 is set. Bit 4 or 2 then records the result. The body is skipped only when the
      // masked flags equal 18 and the composer allows skipping.
      if ((((flags & 6) == 0 ? flags | (((flags & 8) == 0 ? ((ComposerImpl)composer).changed(scope) : ((ComposerImpl)composer).changedInstance(scope)) ? 4 : 2)
            : flags) & 0x13) == 18 && (skippingComposer = (ComposerImpl)composer).skipping()) {
         skippingComposer.skipToGroupEnd();
      } else {
         ProvidedValue[] values = new ProvidedValue[3];
         long color = ((ColorValue)this.state.getValue()).value;
         values[0] = ContentColorLocal.provider.provides(new ColorValue(color));
         // The alpha local and the color local both derive from the same color value.
         values[1] = ContentAlphaLocal.provider.provides(ColorValue.alpha(color));
         values[2] = ColorSchemeLocal.provider.provides(this.colors);
         // The wrapped content receives the same scope through ColorCallback, inside the provided
         // locals.
         StateFactory.provideLocals(values, LambdaHelper.composable(-482192299, new ColorCallback(this.content, 5, scope), composer), composer, 56);
      }

      return Unit.INSTANCE;
   }
}

/*
 * Stand-in for the runtime's state helpers: remembered state, restart flags and local providers
 * (remember, remember { mutableStateOf(..) }, updateChangedFlags, CompositionLocalProvider).
 */
package runtime;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StateFactory {
   private StateFactory() {
   }

   /** The value in the next slot, created on the first pass (remember { create() }). */
   @SuppressWarnings("unchecked")
   public static <T> T remember(ComposerImpl composer, Function0<? extends T> create) {
      Object value = composer.rememberedValue();
      if (value == ComposerMarkers.EMPTY) {
         value = create.invoke();
         composer.updateRememberedValue(value);
      }
      return (T)value;
   }

   public static MutableState rememberState(Object initial, ComposerImpl composer) {
      return remember(composer, () -> SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy()));
   }

   /**
    * Each parameter has three bits after bit 0. A rerun can no longer trust "same" or "different",
    * so those become "uncertain" (0); static parameters (both low bits set) and bit 0 stay.
    */
   public static int updateChangedFlags(int flags) {
      int result = flags & 1;
      for (int shift = 1; shift < 31; shift += 3) {
         int bits = flags >>> shift & 7;
         result |= ((bits & 3) == 3 ? bits : bits & 4) << shift;
      }
      return result;
   }

   public static void provideLocals(ProvidedValue[] values, Function2 content, UiComposer composer, int flags) {
      ComposerImpl composerImpl = (ComposerImpl)composer;
      composerImpl.pushLocals(values);
      try {
         content.invoke(composerImpl, flags);
      } finally {
         composerImpl.popLocals();
      }
   }
}

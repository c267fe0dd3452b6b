/*
 * Recomposition callback shared by two composables. The constructor used sets kind, and invoke
 * reruns either LayoutHelpers.arcContentInner or androidx.compose.animation.a_2.b with the
 * captured values and the normalized changed flags.
 */
package app.motion;

import androidx.compose.animation.core.AnimationSpec;
import app.scroll.core.ScrollController;
import composition.Content;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import runtime.StateFactory;
import runtime.UiComposer;
import shared.LayoutHelpers;
import transitions.EnterAnimation;
import transitions.ExitAnimation;
import ui.ModifierChain;

public final class ComposableDispatcher extends Lambda implements Function2 {
   /**
    * 0 for the scroll-controller constructor and 1 for the animation one. invoke treats any value
    * other than 0 like 1.
    */
   public final int kind;
   public final int changed;
   public final boolean enabled;
   /**
    * first to fourth hold different types for each kind and are cast back in invoke. They must be
    * read in the branch matching the constructor that filled them, or the casts throw
    * ClassCastException.
    */
   public final Object first;
   public final ModifierChain modifier;
   public final Object second;
   public final Object third;
   public final Object fourth;

   public ComposableDispatcher(ScrollController controller, ModifierChain modifier, boolean enabled, AnimationSpec fadeInSpec, AnimationSpec fadeOutSpec, AnimationSpec moveSpec, int changed) {
      super(2);
      this.kind = 0;
      this.first = controller;
      this.modifier = modifier;
      this.enabled = enabled;
      this.second = fadeInSpec;
      this.third = fadeOutSpec;
      this.fourth = moveSpec;
      this.changed = changed;
   }

   public ComposableDispatcher(boolean enabled, ModifierChain modifier, EnterAnimation enter, ExitAnimation exit, String label, Content content, int changed) {
      super(2);
      this.kind = 1;
      this.enabled = enabled;
      this.modifier = modifier;
      this.first = enter;
      this.second = exit;
      this.third = label;
      this.fourth = content;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object uiComposer, Object changedFlags) {
      switch(this.kind) {
      case 0:
         UiComposer arcComposer = (UiComposer)uiComposer;
         ((Number)changedFlags).intValue();
         // Both branches ignore the incoming flag. They force bit 1 on the stored changed value
         // and normalize it with updateChangedFlags before passing it on.
         int arcFlags = StateFactory.updateChangedFlags(this.changed | 1);
         LayoutHelpers.arcContentInner((ScrollController)this.first, this.modifier, this.enabled, (AnimationSpec)this.second, (AnimationSpec)this.third, (AnimationSpec)this.fourth, arcComposer, arcFlags);
         return Unit.INSTANCE;
      default:
         UiComposer composer = (UiComposer)uiComposer;
         ((Number)changedFlags).intValue();
         int flags = StateFactory.updateChangedFlags(this.changed | 1);
         Content content = (Content)this.fourth;
         EnterAnimation enter = (EnterAnimation)this.first;
         ExitAnimation exit = (ExitAnimation)this.second;
         androidx.compose.animation.a_2.b(this.enabled, this.modifier, enter, exit, (String)this.third, content, composer, flags);
         return Unit.INSTANCE;
      }
   }
}

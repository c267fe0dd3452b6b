/*
 * Stand-in for animated visibility (AnimatedVisibility): the content is composed in a box with
 * the modifier while visible, and the group reruns through ComposableDispatcher kind 1.
 */
package androidx.compose.animation;

import app.motion.ComposableDispatcher;
import composition.Content;
import layout.BoxHelper;
import runtime.ComposerImpl;
import runtime.UiComposer;
import transitions.EnterAnimation;
import transitions.ExitAnimation;
import ui.ModifierChain;

public final class a_2 {
   private a_2() {
   }

   public static void b(boolean visible, ModifierChain modifier, EnterAnimation enter, ExitAnimation exit, String label, Content content, UiComposer composer, int flags) {
      ComposerImpl composerImpl = (ComposerImpl)composer;
      composerImpl.startRestartGroup(-1);
      if (visible) {
         BoxHelper.box(modifier, content, composerImpl, 0);
      }
      composerImpl.endRestartGroup(new ComposableDispatcher(visible, modifier, enter, exit, label, content, flags));
   }
}

/*
 * Stand-in for the runtime's composer (androidx.compose.runtime.ComposerImpl), kept plain for a
 * host that drives it by hand: remembered slots are read in order, changed compares a value with
 * its slot, groups record where they end so a skipped body can jump there, locals are provided
 * and consumed, restart groups keep the callback that reruns them, launched effects run in scope
 * with a frame clock that the host ticks, and each pass keeps the boxes it renders.
 */
package runtime;

import androidx.compose.runtime.BroadcastFrameClock;
import androidx.compose.runtime.snapshots.Snapshot;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import ui.ModifierChain;

public final class ComposerImpl implements UiComposer {
   public final BroadcastFrameClock clock = new BroadcastFrameClock(null);
   public final CoroutineScope scope;
   public final List<ModifierChain> boxes = new ArrayList<>();
   private final List<Object> slots = new ArrayList<>();
   private int cursor;
   private final ArrayDeque<Integer> groupStarts = new ArrayDeque<>();
   private final Map<Integer, Integer> groupEnds = new HashMap<>();
   private final TreeMap<Integer, Function2> restartScopes = new TreeMap<>();
   private final ArrayDeque<ProvidedValue[]> locals = new ArrayDeque<>();

   public ComposerImpl(CoroutineContext context) {
      CoroutineContext scopeContext = context.plus(this.clock);
      this.scope = () -> scopeContext;
   }

   /** The host's frame: state written since the last one is applied, then awaiting animations run. */
   public void sendFrame(long frameTimeNanos) {
      Snapshot.Companion.sendApplyNotifications();
      this.clock.sendFrame(frameTimeNanos);
   }

   public Object rememberedValue() {
      return this.cursor < this.slots.size() ? this.slots.get(this.cursor++) : next();
   }

   private Object next() {
      this.slots.add(ComposerMarkers.EMPTY);
      this.cursor++;
      return ComposerMarkers.EMPTY;
   }

   public void updateRememberedValue(Object value) {
      this.slots.set(this.cursor - 1, value);
   }

   public boolean changed(Object value) {
      if (Objects.equals(rememberedValue(), value)) {
         return false;
      }
      updateRememberedValue(value);
      return true;
   }

   public boolean changed(boolean value) {
      return changed((Object)value);
   }

   public boolean changed(float value) {
      return changed((Object)value);
   }

   public boolean changed(long value) {
      return changed((Object)value);
   }

   public boolean changedInstance(Object value) {
      if (rememberedValue() == value) {
         return false;
      }
      updateRememberedValue(value);
      return true;
   }

   /** True when the current group was composed by an earlier pass, so it may be skipped. */
   public boolean skipping() {
      return this.groupEnds.containsKey(this.groupStarts.peek());
   }

   public void startGroup(int key) {
      this.groupStarts.push(this.cursor);
   }

   public void endGroup(boolean ignored) {
      this.groupEnds.put(this.groupStarts.pop(), this.cursor);
   }

   public void skipToGroupEnd() {
      this.cursor = this.groupEnds.getOrDefault(this.groupStarts.peek(), this.cursor);
   }

   public void startRestartGroup(int key) {
      startGroup(key);
   }

   public void endRestartGroup(Function2 rerun) {
      this.restartScopes.put(this.groupStarts.peek(), rerun);
      endGroup(false);
   }

   /** Reruns each outermost restart group from its own slots, rendering the boxes anew. */
   public void recompose() {
      this.boxes.clear();
      int end = -1;
      for (Map.Entry<Integer, Function2> scope : new ArrayList<>(this.restartScopes.entrySet())) {
         if (scope.getKey() >= end) {
            this.cursor = scope.getKey();
            scope.getValue().invoke(this, 0);
            end = this.cursor;
         }
      }
   }

   public Object consume(CompositionLocalValue local) {
      for (ProvidedValue[] values : this.locals) {
         for (ProvidedValue value : values) {
            if (value.local == local) {
               return value.value;
            }
         }
      }
      return local.defaultValue();
   }

   void pushLocals(ProvidedValue[] values) {
      this.locals.push(values);
   }

   void popLocals() {
      this.locals.pop();
   }
}

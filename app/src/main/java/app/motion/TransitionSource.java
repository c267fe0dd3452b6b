/*
 * Gives the panel entry for the current state. Snapshot state read here is tracked, so a change
 * to it emits the next entry.
 */
package app.motion;

public interface TransitionSource {
   TransitionEntry entryFor(Object state);
}

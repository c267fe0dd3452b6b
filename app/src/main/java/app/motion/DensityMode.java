/*
 * The indicator's source of panel entries, handed in by the caller. mode is the type of the
 * current entry; mode 2 starts the sequence as a previous run.
 */
package app.motion;

public interface DensityMode extends TransitionSource {
   int mode();
}

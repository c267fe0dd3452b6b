/*
 * The indicator's source of panel entries, handed in by the caller. mode is the type of the
 * current entry; unless it is 2 (hidden), the sequence starts as already shown, so its first
 * show sets full alpha without fading in.
 */
package app.motion;

public interface PanelSource extends TransitionSource {
   int mode();
}

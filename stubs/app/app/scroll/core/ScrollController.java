/*
 * Stand-in for a scroll library's controller, handed in by the caller of arcContentInner. It is
 * the indicator's source of panel entries: position, size and type from the scrolled content.
 */
package app.scroll.core;

import app.motion.PanelSource;

public interface ScrollController extends PanelSource {
}

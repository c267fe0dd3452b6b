/* Stand-in for the content lambda of an animated visibility: it receives a box scope, the composer and its flags. */
package composition;

import kotlin.jvm.functions.Function3;

public interface Content extends Function3 {
}

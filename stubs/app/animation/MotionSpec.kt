/* Stand-in for the base type of the animation specs that the library passes around. */
package animation

open class MotionSpec

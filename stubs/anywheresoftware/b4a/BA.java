// Stand-in for the layout runtime's BA: the layout scripts only pass it on.
package anywheresoftware.b4a;

/**
 * Empty here, unlike the runtime class.
 */
public class BA {
}

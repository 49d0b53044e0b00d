// Stand-in for the layout runtime's LayoutValues: the layout scripts only pass it on.
package anywheresoftware.b4a.keywords;

/**
 * Has no fields here, unlike the runtime's LayoutValues.
 */
public class LayoutValues {
}

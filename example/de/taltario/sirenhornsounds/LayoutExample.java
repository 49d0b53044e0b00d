/*
 * Renders each named layout under Robolectric on a 360 × 640 dp screen at xxhdpi, which is 1080 ×
 * 1920 pixels at density 3. load inflates the layout resource and wraps each direct child that has
 * an id under its resource entry name. It then passes that map to runScript, which calls the
 * matching designer script by reflection. The script rewrites the views' layout params in place,
 * so the map that load returns holds the final placement, which the test prints.
 */
package de.taltario.sirenhornsounds;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

// Does the layout runtime's part: loads each layout by name and runs its script.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class LayoutExample {
    /**
     * Order matters: LayoutScriptsTest treats every entry after the first, layout_main, as a
     * scale-only script.
     */
    public static final String[] LAYOUTS = {"layout_main", "layout_about", "layout_about_text", "layout_carsound",
            "layout_data_protection", "layout_data_protection_text", "layout_language", "layout_listview_cars",
            "layout_selectcars"};

    public static Map<String, LayoutBuilder.ViewWrapperAndAnchor> load(String name) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Resources res = context.getResources();
        // Inflating with a null parent drops the root's own layout attributes, and the cast
        // requires the layout's root element to be a ViewGroup.
        ViewGroup root = (ViewGroup) LayoutInflater.from(context)
                .inflate(res.getIdentifier(name, "layout", context.getPackageName()), null);
        Map<String, LayoutBuilder.ViewWrapperAndAnchor> views = new TreeMap<>();
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            // Only direct children with an id are collected, so the script cannot reach nested
            // views or views without an id.
            if (child.getId() != View.NO_ID) {
                views.put(res.getResourceEntryName(child.getId()), new LayoutBuilder.ViewWrapperAndAnchor(child));
            }
        }
        runScript(name, root, views);
        return views;
    }

    public static void runScript(String name, View root, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views)
            throws Exception {
        DisplayMetrics metrics = root.getResources().getDisplayMetrics();
        // The name must match both a layout resource and a class LS_<name>. Its static LS_general
        // is invoked with no receiver, so any exception it throws arrives wrapped in an
        // InvocationTargetException.
        Class.forName("de.taltario.sirenhornsounds.designerscripts.LS_" + name)
                .getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class,
                        int.class, int.class, float.class)
                .invoke(null, new BA(), root, new LayoutValues(), new HashMap<>(), views,
                        metrics.widthPixels, metrics.heightPixels, metrics.density);
    }

    @Test
    public void run() throws Exception {
        for (String name : LAYOUTS) {
            System.out.println(name);
            for (Map.Entry<String, LayoutBuilder.ViewWrapperAndAnchor> e : load(name).entrySet()) {
                ViewGroup.MarginLayoutParams p = e.getValue().vw.params();
                System.out.println("  " + e.getKey() + " left=" + p.leftMargin + " top=" + p.topMargin
                        + " width=" + p.width + " height=" + p.height);
            }
        }
    }
}

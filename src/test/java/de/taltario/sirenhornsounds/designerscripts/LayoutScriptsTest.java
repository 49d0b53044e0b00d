/*
 * Checks the designer scripts on the same 1080 × 1920 px, density 3 screen as LayoutExample. Each
 * scale-only script gets a synthetic root with one text view, so its expected numbers are fixed.
 * layout_main is checked on its real inflated views, and removing one of its panels must make its
 * script fail.
 */
package de.taltario.sirenhornsounds.designerscripts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import de.taltario.sirenhornsounds.LayoutExample;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class LayoutScriptsTest {
    private static void assertPlaced(LayoutBuilder.ViewWrapperAndAnchor v, int left, int top, int width, int height) {
        ViewGroup.MarginLayoutParams p = v.vw.params();
        assertArrayEquals(new int[] {left, top, width, height}, new int[] {p.leftMargin, p.topMargin, p.width, p.height});
    }

    @Test
    public void scaleOnlyScriptsScaleEachView() throws Exception {
        // Index 0 is skipped because layout_main does more than scale. A factor of 1.1 turns 10,
        // 20, 100 and 50 into 11, 22, 110 and 55, and turns the 40 px text into 44 px. The stub's
        // formula gives 1.1 at rate 0.3 on this screen, since 3000 / (750 × 3) = 4/3 and 1 + 0.3 ×
        // 1/3 = 1.1.
        for (String name : Arrays.copyOfRange(LayoutExample.LAYOUTS, 1, LayoutExample.LAYOUTS.length)) {
            FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
            TextView text = new TextView(root.getContext());
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40);
            FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(100, 50);
            p.setMargins(10, 20, 0, 0);
            root.addView(text, p);
            Map<String, LayoutBuilder.ViewWrapperAndAnchor> views = Map.of("text", new LayoutBuilder.ViewWrapperAndAnchor(text));
            LayoutExample.runScript(name, root, views);
            assertPlaced(views.get("text"), 11, 22, 110, 55);
            assertEquals(name, 44, text.getTextSize(), 0.01);
        }
    }

    @Test
    public void mainCentresScaledPanels() throws Exception {
        Map<String, LayoutBuilder.ViewWrapperAndAnchor> views = LayoutExample.load("layout_main");
        // The left values follow from centring on the 1080 px width: (1080 − 990) / 2 = 45 and
        // (1080 − 660) / 2 = 210. The three main panels sit 396 px apart.
        assertPlaced(views.get("panel_menu_header"), 45, 0, 990, 198);
        assertPlaced(views.get("panel_main_1"), 210, 264, 660, 330);
        assertPlaced(views.get("panel_main_2"), 210, 660, 660, 330);
        assertPlaced(views.get("panel_main_3"), 210, 1056, 660, 330);
    }

    @Test(expected = NullPointerException.class)
    public void mainThrowsWhenAPanelIsMissing() throws Exception {
        Map<String, LayoutBuilder.ViewWrapperAndAnchor> views = LayoutExample.load("layout_main");
        views.remove("panel_main_3");
        // LS_general is called directly rather than through runScript, so the NullPointerException
        // is not wrapped. load has already run the script once before the panel is removed.
        LS_layout_main.LS_general(new BA(), null, new LayoutValues(), new HashMap<>(), views, 1080, 1920, 3);
    }
}

/*
 * Resizes every view in this layout by one fixed scale rate and adjusts nothing else.
 */
package de.taltario.sirenhornsounds.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_layout_carsound {

public static void LS_general(BA ba, View vg, LayoutValues newVal, Map oldVal, Map<String, LayoutBuilder.ViewWrapperAndAnchor> processed, int width,
    	int height, float scale) throws Exception{
    // The rate is set before scaleAll so that the scaling uses 0.3.
    LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(processed);

}
}

/*
 * Scales the views of the main layout at a fixed rate, then centres four panels horizontally
 * within the given width. The centring must come after scaling because it reads each panel's
 * scaled width.
 */
package de.taltario.sirenhornsounds.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_layout_main {

public static void LS_general(BA ba, View vg, LayoutValues newVal, Map oldVal, Map<String, LayoutBuilder.ViewWrapperAndAnchor> processed, int width,
    	int height, float scale) throws Exception{
    LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(processed);
// centre the panels horizontally
double horizontalCentre = width*0.5;
// Each left edge is half the width minus half the panel's width. For example, a width of 1080 and
// a panel of 601 give 540 - 300 = 240.
processed.get("panel_menu_header").vw.setLeft((int)(horizontalCentre-(processed.get("panel_menu_header").vw.getWidth()/2)));
processed.get("panel_main_1").vw.setLeft((int)(horizontalCentre-(processed.get("panel_main_1").vw.getWidth()/2)));
processed.get("panel_main_2").vw.setLeft((int)(horizontalCentre-(processed.get("panel_main_2").vw.getWidth()/2)));
processed.get("panel_main_3").vw.setLeft((int)(horizontalCentre-(processed.get("panel_main_3").vw.getWidth()/2)));

}
}

// Stand-in for the layout runtime's LayoutBuilder: the members that the layout scripts call.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Map;

public class LayoutBuilder {
    private static double scaleRate;

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    // Auto-scale: 1 + rate x (screen size against a 320 x 430 dip screen - 1).
    public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
        for (ViewWrapperAndAnchor v : views.values()) {
            View view = v.vw.view;
            DisplayMetrics metrics = view.getResources().getDisplayMetrics();
            double scale = 1 + scaleRate * ((metrics.widthPixels + metrics.heightPixels) / ((320 + 430) * metrics.density) - 1);
            ViewGroup.MarginLayoutParams p = v.vw.params();
            p.leftMargin = (int) Math.round(p.leftMargin * scale);
            p.topMargin = (int) Math.round(p.topMargin * scale);
            p.width = (int) Math.round(p.width * scale);
            p.height = (int) Math.round(p.height * scale);
            view.requestLayout();
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (text.getTextSize() * scale));
            }
        }
    }

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper vw;

        /**
         * Wraps only the view, while the runtime's class also keeps the view's anchor settings.
         */
        public ViewWrapperAndAnchor(View view) {
            vw = new ViewWrapper(view);
        }
    }

    // A view placed by its left, top, width and height: the margins and size of its layout params.
    public static class ViewWrapper {
        private final View view;

        ViewWrapper(View view) {
            this.view = view;
        }

        public ViewGroup.MarginLayoutParams params() {
            return (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        }

        public int getWidth() {
            return params().width;
        }

        public void setLeft(int left) {
            params().leftMargin = left;
            view.requestLayout();
        }
    }
}

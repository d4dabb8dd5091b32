/*
 * Sets a ListView's height to the sum of all its rows' measured heights plus dividers, so every
 * row is shown without scrolling.
 */
package august.fizika.Prefs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class Utility {

    public static void setListViewHeightBasedOnChildren(ListView list_V) {
        ListAdapter STD_ADAPTER =  list_V.getAdapter(); 

        if (STD_ADAPTER == null) 
            return;

        int totalHeight = 0;
        // Rows are measured at most as wide as the list currently is, and before layout that width
        // is 0.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(list_V.getWidth(), View.MeasureSpec.AT_MOST);
        for (int i = 0; i < STD_ADAPTER.getCount(); i++) {
            View STD_VIEW = STD_ADAPTER.getView(i, null, list_V);
            STD_VIEW.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);
            totalHeight += STD_VIEW.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = list_V.getLayoutParams();
        // For example, three rows of 40 px with 2 px dividers give 120 + 2*2 = 124, and Math.max
        // keeps an empty adapter at 0.
        params.height = totalHeight +(list_V.getDividerHeight() * Math.max(0, STD_ADAPTER.getCount() - 1));
        list_V.setLayoutParams(params);
        list_V.requestLayout();
    }
}

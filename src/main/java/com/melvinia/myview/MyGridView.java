/*
 * A GridView that measures tall enough to hold every row, so it does not scroll on its own. Only
 * onMeasure differs from GridView, and the three constructors pass straight through.
 */
package com.melvinia.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class MyGridView extends GridView {
    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Measure with the largest AT_MOST height so the grid shows all rows
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureSpec = View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST);
        // The width spec is passed on unchanged. Only the height constraint is replaced, whatever
        // the parent asked for.
        super.onMeasure(widthMeasureSpec, measureSpec);
    }
}

package com.landavik.guidegmes.grider;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * <p>Extension of {@link RecyclerView} that uses a {@link GridLayoutManager} with the
 * number of columns adjusted to fill all available space according to a desired
 * column width.</p>
 */
public class AutoFitGridRecyclerView extends RecyclerView {

    /**
     * Manager for the dataset that will be shown on the grid.
     */
    private GridLayoutManager manager;

    /**
     * Minimum desired width for each column.
     */
    private int columnWidth = -1;

    /**
     * Public constructor that is called if inflating this view from XML.
     *
     * @param context Context where this view is created.
     * @param attrs   Attributes defined in the XML tag for this view.
     */
    public AutoFitGridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initialization(context, attrs);
    }

    /**
     * Public constructor that is called if inflating this view from XML.
     *
     * @param context      Context where this view is created.
     * @param attrs        Attributes defined in the XML tag for this view.
     * @param defStyleAttr If defined, attribute in the current theme that contains the reference to a
     *                     style resource that supplies default values for the view. Can be 0 to not look for defaults.
     */
    public AutoFitGridRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initialization(context, attrs);
    }

    public AutoFitGridRecyclerView(Context context) {
        super(context);
        this.initialization(context, null);
    }

    /**
     * Initializes all the dependencies of the class.
     *
     * @param context Context where this view is created.
     * @param attrs   Attributes defined in the XML tag for this view.
     */
    private void initialization(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Only the platform columnWidth attribute is read, so index 0 of the TypedArray is
            // that attribute.
            int[] attrsArray = {android.R.attr.columnWidth};
            TypedArray array = context.obtainStyledAttributes(attrs, attrsArray);
            // -1 when the attribute is absent, which leaves auto-fitting off and the grid at one
            // column.
            this.columnWidth = array.getDimensionPixelSize(0, -1);
            array.recycle();
        }

        // Starts with one span; onMeasure replaces it once a width is known.
        this.manager = new GridLayoutManager(context, 1);
        this.setLayoutManager(this.manager);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // Runs after super.onMeasure so getMeasuredWidth holds this pass's width. For example 1080
        // px wide with a 300 px column gives 3 spans, and the leftover 180 px is shared by the
        // columns.
        if (this.columnWidth > 0) {
            int width = this.getMeasuredWidth();
            // Math.max keeps at least one span when the view is narrower than one column or
            // measures as zero.
            int spanCount = Math.max(1, width / this.columnWidth);
            this.manager.setSpanCount(spanCount);
        }
    }

}

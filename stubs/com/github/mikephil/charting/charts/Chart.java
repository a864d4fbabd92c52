// Stand-in for MPAndroidChart 3.1.0 com.github.mikephil.charting.charts.Chart: keeps the data it is given, draws plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected OnChartValueSelectedListener mSelectionListener;
    protected Highlight[] mIndicesToHighlight;
    protected boolean mTouchEnabled = true, mHighLightPerTapEnabled = true;
    protected float mExtraLeftOffset, mExtraTopOffset, mExtraRightOffset, mExtraBottomOffset;
    protected float mDragDecelerationFrictionCoef = 0.9f;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        notifyDataSetChanged();
    }

    public T getData() { return mData; }

    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        if (mData != null) mData.notifyDataChanged();
        postInvalidate();
    }

    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        invalidate();
    }

    /**
     * Both animate calls only redraw at once, ignoring the duration and the easing; MPAndroidChart
     * animates the data in over that time along the curve.
     */
    public void animateX(int durationMillis, Easing.EasingFunction easing) { invalidate(); }

    public void animateY(int durationMillis, Easing.EasingFunction easing) { invalidate(); }

    public Description getDescription() { return mDescription; }

    public Legend getLegend() { return mLegend; }

    /**
     * The listener is only stored: nothing here handles touches, so taps never select a value or
     * reach it, as they do in MPAndroidChart.
     */
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { mSelectionListener = l; }

    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }

    public void setHighlightPerTapEnabled(boolean enabled) { mHighLightPerTapEnabled = enabled; }

    public void setDragDecelerationFrictionCoef(float coef) { mDragDecelerationFrictionCoef = coef; }

    public void setExtraLeftOffset(float offset) { mExtraLeftOffset = offset; }

    public void setExtraTopOffset(float offset) { mExtraTopOffset = offset; }

    public void setExtraRightOffset(float offset) { mExtraRightOffset = offset; }

    public void setExtraBottomOffset(float offset) { mExtraBottomOffset = offset; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The description, the legend and highlighted values are never drawn here, unlike
        // MPAndroidChart.
        if (mData == null) {
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mPaint);
        } else {
            drawData(canvas);
        }
    }

    protected abstract void drawData(Canvas canvas);
}

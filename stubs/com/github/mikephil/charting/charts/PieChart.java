// Stand-in for MPAndroidChart 3.1.0 com.github.mikephil.charting.charts.PieChart: keeps its data and settings, draws the slices plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

public class PieChart extends Chart<PieData> {
    private boolean mUsePercentValues, mDrawHole = true, mDrawCenterText = true, mDrawEntryLabels = true;
    private boolean mRotationEnabled = true;
    private int mHoleColor = -1, mTransparentCircleColor = -1, mTransparentCircleAlpha = 100;
    private int mCenterTextColor = 0xff000000, mEntryLabelColor = -1;
    private float mHoleRadius = 50f, mTransparentCircleRadius = 55f, mCenterTextSize = 12f;
    private float mRotationAngle = 270f, mEntryLabelTextSize = 13f;
    private CharSequence mCenterText = "";

    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setUsePercentValues(boolean enabled) { mUsePercentValues = enabled; }

    public boolean isUsePercentValuesEnabled() { return mUsePercentValues; }

    public void setDrawHoleEnabled(boolean enabled) { mDrawHole = enabled; }

    public void setHoleColor(int color) { mHoleColor = color; }

    public void setTransparentCircleColor(int color) { mTransparentCircleColor = color; }

    public void setTransparentCircleAlpha(int alpha) { mTransparentCircleAlpha = alpha; }

    public void setHoleRadius(float percent) { mHoleRadius = percent; }

    public void setTransparentCircleRadius(float percent) { mTransparentCircleRadius = percent; }

    public void setDrawCenterText(boolean enabled) { mDrawCenterText = enabled; }

    public void setCenterText(CharSequence text) { mCenterText = text == null ? "" : text; }

    public CharSequence getCenterText() { return mCenterText; }

    public void setCenterTextSize(float sizeDp) { mCenterTextSize = sizeDp; }

    public void setCenterTextColor(int color) { mCenterTextColor = color; }

    public void setRotationAngle(float angle) { mRotationAngle = angle; }

    /**
     * This is only stored; nothing here handles touch, so the chart never rotates under a finger,
     * unlike MPAndroidChart.
     */
    public void setRotationEnabled(boolean enabled) { mRotationEnabled = enabled; }

    public void setEntryLabelColor(int color) { mEntryLabelColor = color; }

    public void setDrawEntryLabels(boolean enabled) { mDrawEntryLabels = enabled; }

    public void setEntryLabelTextSize(float sizeDp) { mEntryLabelTextSize = sizeDp; }

    @Override
    protected void drawData(Canvas canvas) {
        // Only the top extra offset shrinks the radius, while MPAndroidChart insets the circle by
        // all four offsets.
        float radius = Math.min(getWidth(), getHeight()) / 2f - mExtraTopOffset;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        RectF box = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        IPieDataSet set = mData.getDataSetCount() == 0 ? null : mData.getDataSetByIndex(0);
        float sum = 0f;
        for (int i = 0; set != null && i < set.getEntryCount(); i++) sum += set.getEntryForIndex(i).getValue();
        float angle = mRotationAngle;
        for (int i = 0; set != null && sum > 0 && i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = 360f * e.getValue() / sum;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(box, angle, sweep, true, mPaint);
            double mid = Math.toRadians(angle + sweep / 2f);
            float value = mUsePercentValues ? e.getValue() / sum * 100f : e.getValue();
            // Values use the entry label colour and whatever size the paint holds, because the
            // entry label text size is never applied; MPAndroidChart uses the data set's value
            // text settings.
            mPaint.setColor(mEntryLabelColor);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(set.getValueFormatter().getPieLabel(value, e), cx + (float) Math.cos(mid) * radius * 0.8f,
                    cy + (float) Math.sin(mid) * radius * 0.8f, mPaint);
            if (mDrawEntryLabels) {
                canvas.drawText(e.getLabel(), cx + (float) Math.cos(mid) * radius * 0.6f,
                        cy + (float) Math.sin(mid) * radius * 0.6f, mPaint);
            }
            angle += sweep;
        }
        if (mDrawHole) {
            mPaint.setColor(mTransparentCircleColor);
            mPaint.setAlpha(mTransparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * mTransparentCircleRadius / 100f, mPaint);
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, radius * mHoleRadius / 100f, mPaint);
        }
        if (mDrawCenterText) {
            mPaint.setColor(mCenterTextColor);
            mPaint.setTextSize(mCenterTextSize * getResources().getDisplayMetrics().density);
            // A single drawText call does not break the centre text at line breaks, unlike
            // MPAndroidChart's multi-line layout.
            canvas.drawText(mCenterText.toString(), cx, cy, mPaint);
        }
    }
}

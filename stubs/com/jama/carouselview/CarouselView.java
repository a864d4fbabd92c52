// Stand-in for the carousel library's (com.jama.carouselview) CarouselView: a plain view that holds its pages side by side.
package com.jama.carouselview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.jama.carouselview.enums.IndicatorAnimationType;
import com.jama.carouselview.enums.OffsetType;

public class CarouselView extends HorizontalScrollView {
    private final LinearLayout pages;
    private int size;
    private int resource;
    private boolean autoPlay;
    private IndicatorAnimationType indicatorAnimationType;
    private OffsetType carouselOffset = OffsetType.START;
    private CarouselViewListener carouselViewListener;

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.HORIZONTAL);
        addView(pages);
    }

    public void setSize(int size) { this.size = size; }

    public void setResource(int resource) { this.resource = resource; }

    /**
     * Autoplay, the indicator animation and the offset are only stored: pages never scroll by
     * themselves, no indicator is drawn and no page is centered, unlike the library, which plays,
     * draws and snaps.
     */
    public void setAutoPlay(boolean autoPlay) { this.autoPlay = autoPlay; }

    public void setIndicatorAnimationType(IndicatorAnimationType type) { this.indicatorAnimationType = type; }

    public void setCarouselOffset(OffsetType offset) { this.carouselOffset = offset; }

    public void setCarouselViewListener(CarouselViewListener listener) { this.carouselViewListener = listener; }

    /** Inflates one page of the resource layout per position and lets the listener bind it. */
    public void show() {
        if (resource == 0) {
            throw new RuntimeException("Please add a resource layout to populate the carouselview");
        }
        pages.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < size; i++) {
            View page = inflater.inflate(resource, pages, false);
            if (carouselViewListener != null) {
                carouselViewListener.onBindView(page, i);
            }
            pages.addView(page);
        }
    }
}

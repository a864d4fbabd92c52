/*
 * Binds carousel pages for BarangFragment: each page's ImageView gets the drawable resource id
 * stored at the same position in the fragment's carouselImages array.
 */
package app.stock.ui;

import android.view.View;
import android.widget.ImageView;

import com.drasato.amdaposstock.R;
import com.jama.carouselview.CarouselViewListener;

public final class CarouselImageListener implements CarouselViewListener {
    public CarouselImageListener(final BarangFragment fragment) {
        this.fragment = fragment;
    }

    public final BarangFragment fragment;

    @Override
    public final void onBindView(View view, int position) {
        ImageView imageView = view.findViewById(R.id.iv_carousel);
        // Indexes the array directly, so the carousel's page count must not exceed its length.
        imageView.setImageResource(fragment.carouselImages[position]);
    }
}

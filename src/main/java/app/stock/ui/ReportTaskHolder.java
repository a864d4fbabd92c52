package app.stock.ui;

import android.view.View;
import android.widget.ImageView;

import com.drasato.amdaposstock.R;
import com.jama.carouselview.CarouselViewListener;

public final class ReportTaskHolder implements CarouselViewListener {
    public ReportTaskHolder(final BarangFragment holder) {
        this.holder = holder;
    }

    public final BarangFragment holder;

    @Override
    public final void onBindView(View view, int position) {
        ImageView imageView = view.findViewById(R.id.iv_carousel);
        imageView.setImageResource(holder.carouselImages[position]);
    }
}

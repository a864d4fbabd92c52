// Stand-in for the carousel library's (com.jama.carouselview) page binder interface.
package com.jama.carouselview;

import android.view.View;

public interface CarouselViewListener {
    void onBindView(View view, int position);
}

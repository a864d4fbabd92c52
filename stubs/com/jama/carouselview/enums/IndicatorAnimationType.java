// Stand-in for the carousel library's (com.jama.carouselview) indicator animation kinds.
package com.jama.carouselview.enums;

public enum IndicatorAnimationType {
    THIN_WORM
}

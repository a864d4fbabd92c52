// Stand-in for the carousel library's (com.jama.carouselview) page offset kinds.
package com.jama.carouselview.enums;

public enum OffsetType {
    START,
    CENTER
}

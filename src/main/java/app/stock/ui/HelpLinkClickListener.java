/*
 * Opens one of four fixed help pages, chosen by the link type given at construction. Each case
 * builds an ACTION_VIEW intent and starts it through the fragment of the given
 * CarouselImageListener. That fragment must be attached to an activity when the click happens.
 */
package app.stock.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class HelpLinkClickListener implements View.OnClickListener {
    public HelpLinkClickListener(final CarouselImageListener carouselListener, final int type) {
        this.carouselListener = carouselListener;
        this.linkType = type;
    }

    @Override
    public final void onClick(final View v) {
        Uri uri;
        // Only types 0 through 3 have a case. Any other value matches nothing, so the click does
        // nothing.
        switch (this.linkType) {
            case 0: {
                uri = Uri.parse("http://help.example/0");
                final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                this.carouselListener.fragment.startActivity(intent);
                break;
            }
            case 1: {
                uri = Uri.parse("https://help.example/1");
                final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                this.carouselListener.fragment.startActivity(intent);
                break;
            }
            case 2: {
                uri = Uri.parse("http://help.example/2");
                final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                this.carouselListener.fragment.startActivity(intent);
                break;
            }
            case 3: {
                uri = Uri.parse("http://help.example/3");
                final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                this.carouselListener.fragment.startActivity(intent);
                break;
            }
        }
    }

    public final int linkType;
    public final CarouselImageListener carouselListener;
}

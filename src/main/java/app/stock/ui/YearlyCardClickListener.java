/*
 * Click handler that plays the owner's scale animation on its yearly card, whichever view was
 * clicked.
 */
package app.stock.ui;

import android.view.View;

public final class YearlyCardClickListener implements View.OnClickListener {
    public final ProFragment owner;

    public YearlyCardClickListener(ProFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.yearlyCard.startAnimation(owner.scaleUp);
    }
}

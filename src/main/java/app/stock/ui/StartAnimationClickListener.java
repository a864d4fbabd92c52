/*
 * Plays the owner's scaleUp animation on monthlyCard, the same animation object
 * ShowAnimationClickListener applies to threeMonthsCard.
 */
package app.stock.ui;

import android.view.View;

public final class StartAnimationClickListener implements View.OnClickListener {
    public final ProFragment owner;

    public StartAnimationClickListener(ProFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.monthlyCard.startAnimation(owner.scaleUp);
    }
}

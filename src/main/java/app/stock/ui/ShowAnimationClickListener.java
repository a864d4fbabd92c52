/*
 * Plays the owner's scaleUp animation on its threeMonthsCard view when clicked; both fields must
 * be set first.
 */
package app.stock.ui;

import android.view.View;

public final class ShowAnimationClickListener implements View.OnClickListener {
    public final ProFragment owner;

    public ShowAnimationClickListener(ProFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.threeMonthsCard.startAnimation(owner.scaleUp);
    }
}

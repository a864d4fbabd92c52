/*
 * Records the subvariant chosen in a spinner by mapping the selected position to an id in the
 * activity's subvarianIds array.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.drasato.amdaposstock.LihatBarangActivity;

public final class LihatBarangSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final LihatBarangActivity activity;

    public LihatBarangSpinnerListener(LihatBarangActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        LihatBarangActivity a = this.activity;
        // subvarianIds must line up index for index with the spinner's entries; when nothing is
        // selected the previous id stays.
        a.selectedSubvarianId = a.subvarianIds[position];
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {

    }
}

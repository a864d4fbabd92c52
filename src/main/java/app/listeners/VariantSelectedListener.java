/*
 * Reacts to a variant choice by showing the subvariant row, recording the variant id for the
 * chosen position and filling the subvariant spinner for that variant.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.drasato.amdaposstock.LihatBarangActivity;
import com.drasato.amdaposstock.R;

public final class VariantSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {
    public final LihatBarangActivity activity;
    public final LinearLayout subvariantLayout;
    public final Spinner subvarian;

    public VariantSelectedListener(LihatBarangActivity activity, LinearLayout subvariantLayout, Spinner subvarian) {
        this.activity = activity;
        this.subvariantLayout = subvariantLayout;
        this.subvarian = subvarian;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        LihatBarangActivity a = this.activity;
        // Any exception, such as a position past the end of varianIds or a failure while loading
        // subvariants, ends in the empty-variant toast instead of a crash.
        try {
            // The row is made visible before the lookup, so it stays shown even when the catch
            // runs.
            subvariantLayout.setVisibility(View.VISIBLE);
            int varianId = a.selectedVarianId = a.varianIds[position];
            LihatBarangActivity.loadSubvarianSpinner(a, subvarian, varianId);
        } catch (Exception e) {
            Toast.makeText(a, R.string.empty_variant, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {

    }
}

/*
 * Flips the checked flag of the AppItem held in the clicked view's tag, then redraws the CPU
 * cooler list so its checkbox image follows.
 */
package unnamed;

import android.view.View;

/**
 * CPUCooler
 */
class CheckToggleListener implements View.OnClickListener {
    final CpuCoolerAppsAdapter adapter;

    CheckToggleListener(CpuCoolerAppsAdapter adapter) {this.adapter = adapter;}

    public void onClick(View v) {
        ((AppItem) v.getTag()).checked = !((AppItem) v.getTag()).checked;
        this.adapter.notifyDataSetChanged();
    }
}

/*
 * Result handler created for one tapped row of ScanResultFragment. Each callback zeroes the
 * matching problem count and removes that row, which may switch the fragment to its scan animation
 * when no problems remain.
 */
package unnamed;

import kiwi.myapplication.core.activity.VirusCompleteActivity;

class ScanResultActionHandler implements ScanResultFragment.ScanResultCallback{
    final ScanResultFragment fragment;
    final int itemPosition;

    ScanResultActionHandler(ScanResultFragment fragment, int position) {
        this.fragment = fragment;
        this.itemPosition = position;
    }

    @Override
    public void onBrowserCleared() {
        fragment.browserCount = 0;
        fragment.removeItemAt(itemPosition);
    }

    @Override
    public void onDangerAppHandled(int resultCode) {
        // A danger result of RESULT_UNHANDLED keeps both the count and the row.
        if (resultCode != VirusCompleteActivity.RESULT_UNHANDLED) {
            fragment.dangerCount = 0;
            fragment. removeItemAt(itemPosition);
        }
    }

    @Override
    public void onClipboardCleared() {
        fragment.clipCount = 0;
        fragment. removeItemAt(itemPosition);
    }

    @Override
    public void onMemoryCleared() {
        fragment.memoryCount = 0;
        fragment. removeItemAt(itemPosition);
    }
}

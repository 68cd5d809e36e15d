package unnamed;

class ScanResultListenerImpl implements ScanResultFragment.ScanResultListener {
    final ScanResultFragment fragment;

    ScanResultListenerImpl(ScanResultFragment fragment) {
        this.fragment = fragment;
    }
}

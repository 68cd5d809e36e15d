/*
 * Row-button listener handed to ScanResultFragment's adapter. Enabling protection or ignoring an
 * app updates preferences and counts and removes the row at once, while uninstall only starts the
 * uninstaller.
 */
package unnamed;

class ScanResultListenerImpl implements ScanResultFragment.ScanResultListener {
    final ScanResultFragment fragment;

    ScanResultListenerImpl(ScanResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEnableProtect(int position) {
        AppPrefs.setProtect(fragment.getActivity(), true);
        ProtectionHelper.update(fragment.getActivity());
        fragment.permissionCount = 0;
        fragment.removeItemAt(position);
    }

    @Override
    public void onIgnore(int position) {
        // The subtitle is read and the count lowered before removeItemAt, which re-counts problems
        // and shifts later positions.
        StringSetStore.add(fragment.getActivity(), "SP_DANGER_APP_IGNORE_LIST", fragment.items.get(position).getSubTitle());
        fragment.virusCount--;
        fragment.removeItemAt(position);
    }

    @Override
    public void onUninstall(int position) {
        // The row goes when the package-removed broadcast comes.
        AppUninstaller.uninstall(fragment, fragment.items.get(position).getSubTitle(), 1);
    }
}

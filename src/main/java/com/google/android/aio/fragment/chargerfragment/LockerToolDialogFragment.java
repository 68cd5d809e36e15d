package com.google.android.aio.fragment.chargerfragment;

/**
 * The lock screen's tools as a dialog (DialogHelper: the keyguard is not locked).
 */
public class LockerToolDialogFragment extends LockerToolWindowDialogFragment {
}

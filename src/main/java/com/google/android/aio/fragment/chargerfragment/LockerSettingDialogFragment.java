package com.google.android.aio.fragment.chargerfragment;

/**
 * The lock screen's settings as a dialog (DialogHelper: the keyguard is not locked).
 */
public class LockerSettingDialogFragment extends LockerSettingWindowDialogFragment {
}

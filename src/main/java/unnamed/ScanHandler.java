/*
 * Handles scan-progress messages on the Looper of the thread that created it, applying them to a
 * ScanMainFragment's views and counters. Each message id defined in ScanMainFragment selects one
 * step: updating the percentage and progress bar, moving the icon animation from threats to
 * privacy to junk, closing the boost step, or tinting the background when threats exist. On the
 * end message it replaces the fragment with either the animation screen or the result screen.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import kiwi.myapplication.R;

class ScanHandler extends Handler {
    final ScanMainFragment fragment;

    ScanHandler(ScanMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        String text;
        switch (msg.what) {

            case ScanMainFragment.MSG_PROGRESS_START:

                // Progress runs from 0 to 200 to match the bar's total of 200, and the text shows
                // half of it, so 150 reads 75%. Values outside that range leave both the text and
                // the bar unchanged.
                if (fragment.progressValue >= 0 && fragment.progressValue <= 200) {
                    fragment.scanAnimText.setText(fragment.progressValue / 2 + "%");
                    fragment.progressBar.setProgress(fragment.progressValue);
                }
                break;

            case ScanMainFragment.MSG_PROGRESS_END:

                // The fragment may be detached by the time the end message arrives; then no
                // transaction is started.
                if (fragment.getActivity() == null) return;

                // When no scan was run, or every problem category is zero, the plain animation
                // screen is shown; otherwise the result list receives the collected items.
                if (!fragment.scanNeeded || fragment.getProblemCount() == 0) {
                    fragment.showScanAnim();
                } else {
                    fragment.showScanResult();
                }
                break;
            case ScanMainFragment.MSG_TRANSLATION_PRIVACY:
                fragment.hideIcons(fragment.threatLogoBg, fragment.threatImg);
                fragment.threatImg.setVisibility(View.INVISIBLE);
                fragment.startIconAnimation(fragment.privacyLogoBg, fragment.privacyImg);
                fragment.scanningText.setText(fragment.getString(R.string.message_scanning_privacy));

                // The privacy figure adds virusCount to the privacy items, so 2 items and
                // virusCount 1 show 3. With no items, only virusCount is shown and privacyCount
                // keeps its previous value.
                if (fragment.privacyItems == null || fragment.privacyItems.size() == 0) {
                    text = fragment.virusCount + "";
                } else {
                    fragment.rootView.setBackgroundResource(R.drawable.shape_danger_vertical_bg);
                    fragment.privacyCount = fragment.privacyItems.size() + fragment.virusCount;
                    text = fragment.privacyItems.size() + fragment.virusCount + "";
                }
                fragment.threatText.setText(text);
                break;
            case ScanMainFragment.MSG_TRANSLATION_BOOST:
                fragment.scanningText.setText(fragment.getString(R.string.message_scanning_junk));
                fragment.hideIcons(fragment.privacyLogoBg, fragment.privacyImg);
                fragment.privacyImg.setVisibility(View.INVISIBLE);
                fragment.startIconAnimation(fragment.boostLogoBg, fragment.boostImg);
                // The junk total is shown in privacyText and stored in junkCount, which
                // getProblemCount later checks.
                if (fragment.junkItems == null || fragment.junkItems.size() == 0) {
                    fragment.privacyText.setText("0");
                } else {
                    fragment.rootView.setBackgroundResource(R.drawable.shape_danger_vertical_bg);
                    fragment.privacyText.setText(fragment.junkItems.size() + "");
                    fragment.junkCount = fragment.junkItems.size();
                }
                break;
            case ScanMainFragment.MSG_TRANSLATION_BOOST_END:
                fragment.boostImg.clearAnimation();
                // Clears the animations on the boost background and the back button, then hides
                // only the background.
                fragment.hideIcons(fragment.boostLogoBg, fragment.backButton);
                fragment.onBoostDone();
                fragment.boostImg.setVisibility(View.INVISIBLE);
                fragment.boostText.setText(fragment.boostCount + "");
                break;

            case ScanMainFragment.MSG_PERMISSION_DONE:

                // virusCount is non-zero when real-time protection is off, and in that case the
                // background switches to the danger style.
                if (fragment.virusCount != 0) {
                    fragment.rootView.setBackgroundResource(R.drawable.shape_danger_vertical_bg);
                }

                break;
        }
    }
}

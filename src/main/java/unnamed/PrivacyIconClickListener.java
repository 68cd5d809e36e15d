/*
 * Click listener for an ad privacy icon that only writes an info log entry under the ad log tag.
 */
package unnamed;

import android.view.View;

class PrivacyIconClickListener implements View.OnClickListener {

    private final RetryAdLoadListener host;

    PrivacyIconClickListener(RetryAdLoadListener host) {

        this.host = host;
    }

    @Override
    public void onClick(View v) {
        AdLog.i(AdLog.TAG, "addAd--setOnPrivacyIconClickListener");
    }
}

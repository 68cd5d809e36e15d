/*
 * Applies scan progress to the scan screen on the thread this Handler was created on, driven by
 * message codes that ScanSimulateRunnable sends from its loop. Code 1 redraws the percentage and
 * bar, and 6 tints the header when risks were found. Code 3 closes the virus step and opens the
 * privacy step, 4 closes privacy and opens junk, and 5 closes junk and shows its size. Code 2
 * picks the danger or safe result screen. Every value is read back through the activity's static
 * accessors, so the runnable only changes state and sends a code.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import kiwi.myapplication.R;
import kiwi.myapplication.core.activity.ScanSaverActivity;

public class ScanSaverHandler extends Handler {
   final ScanSaverActivity activity;
   public ScanSaverHandler(ScanSaverActivity activity) {this.activity = activity;}

   @Override
   public void handleMessage(Message msg) {
      String value;
      switch (msg.what) {
         case 1 :
            // Progress runs from 0 to 200 and the percentage is half of it: a value of 150 shows
            // 75 and fills the bar to 150. Values outside that range are not drawn.
            if (ScanSaverActivity.getProgress(this.activity) >= 0 && ScanSaverActivity.getProgress(this.activity) <= 200) {
               ScanSaverActivity.getPercentText(this.activity).setText(ScanSaverActivity.getProgress(this.activity) / 2 + "");
               ScanSaverActivity.getProgressBar(this.activity).setProgress(ScanSaverActivity.getProgress(this.activity));
            }

            return;
         case 2 :
            // The danger screen needs both the flag set and a nonzero count; otherwise the safe
            // screen is shown.
            if (ScanSaverActivity.hasDanger(this.activity) && ScanSaverActivity.getDangerCount(this.activity) != 0)
               ScanSaverActivity.showDangerResult(this.activity);
            else
               ScanSaverActivity.showSafeResult(this.activity);

            return;
         case 3 :
            ScanSaverActivity.finishStep(this.activity, ScanSaverActivity.getVirusStepText(this.activity), ScanSaverActivity.getVirusStepIcon(this.activity));
            ScanSaverActivity.startStep(this.activity, ScanSaverActivity.getPrivacyStepText(this.activity), ScanSaverActivity.getPrivacyStepIcon(this.activity));
            ScanSaverActivity.getScanMessageText(this.activity).setText(this.activity.getString(R.string.message_scanning_privacy));
            if (ScanSaverActivity.getVirusItems(this.activity) != null && ScanSaverActivity.getVirusItems(this.activity).size() != 0) {
               ScanSaverActivity.getHeaderLayout(this.activity).setBackgroundResource(R.drawable.shape_danger_vertical_bg);
               // Example: 2 virus items and a risk count of 3 give a total of 5.
               ScanSaverActivity.setVirusTotal(this.activity, ScanSaverActivity.getVirusItems(this.activity).size() + ScanSaverActivity.getRiskCount(this.activity));
               // The two ints are added before the empty string is appended, so the text shows the
               // sum, here 5, rather than the digits side by side.
               ScanSaverActivity.getVirusCountText(this.activity).setText(ScanSaverActivity.getRiskCount(this.activity) + ScanSaverActivity.getVirusItems(this.activity).size() + "");
            } else {
               ScanSaverActivity.getVirusCountText(this.activity).setText(ScanSaverActivity.getRiskCount(this.activity) + "");
            }

            return;
         case 4 :
            ScanSaverActivity.getScanMessageText(this.activity).setText(this.activity.getString(R.string.message_scanning_junk));
            ScanSaverActivity.finishStep(this.activity, ScanSaverActivity.getPrivacyStepText(this.activity), ScanSaverActivity.getPrivacyStepIcon(this.activity));
            ScanSaverActivity.startStep(this.activity, ScanSaverActivity.getJunkStepText(this.activity), ScanSaverActivity.getJunkStepIcon(this.activity));
            if (ScanSaverActivity.getPrivacyItems(this.activity) != null && ScanSaverActivity.getPrivacyItems(this.activity).size() != 0) {
               ScanSaverActivity.getHeaderLayout(this.activity).setBackgroundResource(R.drawable.shape_danger_vertical_bg);
               ScanSaverActivity.getPrivacyCountText(this.activity).setText(ScanSaverActivity.getPrivacyItems(this.activity).size() + "");
               ScanSaverActivity.setPrivacyTotal(this.activity, ScanSaverActivity.getPrivacyItems(this.activity).size());
            } else {
               // With no privacy items the count is shown as zero, and the privacy total is left
               // unchanged.
               ScanSaverActivity.getPrivacyCountText(this.activity).setText("0");
            }

            return;
         case 5 :
            // The junk icon's running animation is cleared before the step is marked finished.
            ScanSaverActivity.getJunkStepIcon(this.activity).clearAnimation();
            ScanSaverActivity.finishStep(this.activity, ScanSaverActivity.getJunkStepText(this.activity), ScanSaverActivity.getJunkStepIcon(this.activity));
            ScanSaverActivity.getJunkSizeText(this.activity).setText(FileSizeUtil.formatSize(ScanSaverActivity.getJunkSize(this.activity)));
            return;
         case 6 :
            if (ScanSaverActivity.getRiskCount(this.activity) != 0) {
               ScanSaverActivity.getHeaderLayout(this.activity).setBackgroundResource(R.drawable.shape_danger_vertical_bg);
            }
         default :
            break;
      }

      return;
   }
}

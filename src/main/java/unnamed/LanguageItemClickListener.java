/*
 * Saves the language picked from the list and then rebuilds the UI so the choice takes effect.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import kiwi.myapplication.core.activity.LanguageSettingActivity;

public class LanguageItemClickListener implements AdapterView.OnItemClickListener {

    final LanguageSettingActivity activity;

    public LanguageItemClickListener(LanguageSettingActivity activity){

        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        try {
            // The row's tag must be a LanguageItemHolder. A failed cast or a null view lands in
            // the catch block below, and the setting is left unchanged.
            LanguageAdapter.LanguageItemHolder holder = (LanguageAdapter.LanguageItemHolder) view.getTag();
            String language = holder.languageText.getText().toString();
            // 设置默认语言
            if (position == 0) {
                // Row 0 stores "default" instead of its displayed text. Other rows store the text
                // shown in the row.
                AppPrefs.setLanguage(activity, "default");
            } else {
                AppPrefs.setLanguage(activity, language);
            }

            // 刷新
            ActivityHelper.recreateActivity(activity);
            ActivityHelper.restartTask(activity);

        } catch (Exception e) {
        }
    }
}

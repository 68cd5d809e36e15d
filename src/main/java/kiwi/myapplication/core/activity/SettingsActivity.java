/*
 * Settings screen with a back button and a language entry that opens LanguageSettingActivity;
 * nothing is stored here.
 */
package kiwi.myapplication.core.activity;

import android.content.Intent;
import android.os.Bundle;

import kiwi.myapplication.R;
import unnamed.SettingsBackClickListener;

public class SettingsActivity extends AppBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        findViewById(R.id.back).setOnClickListener(new SettingsBackClickListener(this));
        // Each tap starts a new language screen on top of this one.
        findViewById(R.id.settings_language).setOnClickListener(v -> startActivity(new Intent(this, LanguageSettingActivity.class)));
    }
}

/*
 * Lists the names from the languages array through LanguageAdapter and passes row clicks to
 * LanguageItemClickListener, which gets this screen.
 */
package kiwi.myapplication.core.activity;

import android.os.Bundle;
import android.widget.ListView;

import kiwi.myapplication.R;
import unnamed.LanguageAdapter;
import unnamed.LanguageItemClickListener;

/** The languages, row 0 the automatic one; the stored choice has the check mark. */
public class LanguageSettingActivity extends AppBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_setting);
        ListView list = findViewById(R.id.language_list);
        // The adapter gets the array as it is, so row positions follow the array's order.
        list.setAdapter(new LanguageAdapter(this, getResources().getStringArray(R.array.languages)));
        list.setOnItemClickListener(new LanguageItemClickListener(this));
    }
}

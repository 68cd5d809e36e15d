/*
 * Lists language names from a fixed array and marks the one matching the stored setting with a
 * green check. Each bind reads the current language from AppPrefs, so after the setting changes,
 * notifyDataSetChanged is enough to move the check. Row views are recycled through a holder kept
 * in the tag.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import kiwi.myapplication.R;

public class LanguageAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private String[] languages;

    public LanguageAdapter(Context context, String[] languages) {
        this.context = context;
        this.languages = languages;

        // The inflater is made once here and reused for every new row.
        inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return languages.length;
    }

    public Object getItem(int position) {
        // Items are the language strings themselves, and ids are their positions.
        return languages[position];
    }

    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    public View getView(int position, View convertView, ViewGroup parent) {
        final LanguageItemHolder holder;
        View view = convertView;
        if (convertView == null) {
            holder = new LanguageItemHolder();
            view = this.inflater.inflate(R.layout.setting_item_language, null);
            holder.languageText = view.findViewById(R.id.tvLanguage);
            holder.checkIcon = view.findViewById(R.id.ivLanguage);
            view.setTag(holder);
        } else {
            holder = (LanguageItemHolder) view.getTag();
        }

        String languageName = this.languages[position];
        holder.languageText.setText(languageName);

        String nowLanguage = AppPrefs.getLanguage(this.context);

        // A stored value of "default" marks the first row. Any other value must equal the row's text
        // exactly.
        if (("default".equals(nowLanguage) && position == 0) || nowLanguage.equals(languageName)) {
            holder.checkIcon.setImageResource(R.drawable.language_green_check);
        } else {
            // A recycled row may still show the check from an earlier position, so rows that don't
            // match get a transparent image instead.
            holder.checkIcon.setImageResource(R.color.transparent);
        }

        return view;
    }

    public final class LanguageItemHolder {
        public TextView languageText;
        public ImageView checkIcon;
    }
}

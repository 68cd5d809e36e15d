/*
 * Builds the map of risky permission names to descriptions from two parallel string-array
 * resources, read through AppContextHolder's context.
 */
package unnamed;

import android.content.res.Resources;

import java.util.LinkedHashMap;
import java.util.Map;

import kiwi.myapplication.R;

/** The risky permissions the scan looks for, each with what it lets an app do. */
public class PermissionDescriptions {

    public static Map<String, String> getDescriptions() {
        Resources res = AppContextHolder.getContext().getResources();
        String[] names = res.getStringArray(R.array.risky_permissions);
        String[] texts = res.getStringArray(R.array.risky_permission_descriptions);
        // LinkedHashMap keeps the resource order; a repeated name keeps its first position but
        // takes the later text.
        Map<String, String> descriptions = new LinkedHashMap<>();
        // Pairs the arrays by index, so texts must be at least as long as names; a shorter texts
        // array throws, and extra texts are ignored.
        for (int i = 0; i < names.length; i++) {
            descriptions.put(names[i], texts[i]);
        }
        return descriptions;
    }
}

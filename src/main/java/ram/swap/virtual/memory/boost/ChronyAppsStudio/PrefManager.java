package ram.swap.virtual.memory.boost.ChronyAppsStudio;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {
    SharedPreferences pref;

    public PrefManager(Context context) {
        pref = context.getSharedPreferences("ChronyAppsStudio", Context.MODE_PRIVATE);
    }

    /**
     * Whether the ads were removed by a purchase. False until a purchase has stored true.
     */
    public boolean getvalue() {
        return pref.getBoolean("ads_removed", false);
    }
}

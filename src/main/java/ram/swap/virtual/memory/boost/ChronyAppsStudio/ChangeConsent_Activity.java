/*
 * Shows a yes/no consent screen. Each choice writes ads_const into the pref_ads preferences and
 * closes the screen, so the next screen that reads that preference picks up the choice.
 */
package ram.swap.virtual.memory.boost.ChronyAppsStudio;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ram.swap.virtual.memory.boost.R;

public class ChangeConsent_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_consent);
        findViewById(R.id.lin_yes).setOnClickListener(v -> saveConsent(0));
        findViewById(R.id.lin_no).setOnClickListener(v -> saveConsent(1));
    }

    /**
     * Stores the choice where DeleteSwapActivity reads it: 0 personalised ads, 1 non-personalised.
     */
    void saveConsent(int ads_const) {
        getSharedPreferences("pref_ads", Context.MODE_PRIVATE).edit().putInt("ads_const", ads_const).apply();
        // apply writes to disk later but updates the in-memory preferences at once, so a screen
        // opened right after finish already reads the new value.
        finish();
    }
}

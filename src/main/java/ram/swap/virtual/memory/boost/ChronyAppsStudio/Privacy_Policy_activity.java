/*
 * Shows the privacy policy page that ships inside the app in a WebView, so nothing is fetched over
 * the network.
 */
package ram.swap.virtual.memory.boost.ChronyAppsStudio;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import ram.swap.virtual.memory.boost.R;

public class Privacy_Policy_activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_policy_activity);
        // The layout must define privacy_webview, or findViewById returns null and loadUrl throws.
        WebView webView = findViewById(R.id.privacy_webview);
        // The policy ships with the app in src/main/assets.
        webView.loadUrl("file:///android_asset/privacy_policy.html");
    }
}

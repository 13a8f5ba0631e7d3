/*
 * Robolectric tests that drive DeleteSwapActivity through its UI: toolbar and note, banner and
 * interstitial ads, the delete-swap button with its loading dialog and toasts, back and up
 * navigation, and the share, rate, contact, privacy and consent menu items. Each test opens
 * screens through open(), which records every controller so that closeActivities can close them
 * and let the process lifecycle settle. setUp resets the static ad switch that some tests turn
 * off. The delete tests wait with awaitToast, polling the looper, because their result toast does
 * not arrive within a single idle.
 */
package ram.swap.virtual.memory.boost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ram.swap.virtual.memory.boost.ChronyAppsStudio.ChangeConsent_Activity;
import ram.swap.virtual.memory.boost.ChronyAppsStudio.ChronyAppsStudio_Const;
import ram.swap.virtual.memory.boost.ChronyAppsStudio.Privacy_Policy_activity;

@RunWith(RobolectricTestRunner.class)
public class DeleteSwapActivityTest {
    /**
     * The store page for this package. Share text must end with it, and the rate intent's data
     * must equal it.
     */
    private static final String STORE_LINK = "http://play.google.com/store/apps/details?id=ram.swap.virtual.memory.boost";
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Every controller that open() builds, in order, so that closeActivities can close them all
     * after the test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        // The manifest's provider, which Robolectric does not create by itself.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "ram.swap.virtual.memory.boost.lifecycle-process");
        // Some tests set this static flag to false, and it lives as long as the JVM, so it is
        // reset here to keep ads on for the next test.
        ChronyAppsStudio_Const.isActive_adMob = true;
    }

    @After
    public void closeActivities() {
        // ProcessLifecycleOwner outlives a test: close every screen so that the process is stopped
        // (after its 700 ms delay) before the next test starts one.
        opened.forEach(ActivityController::close);
        // One second of fake time passes the 700 ms delay with room to spare, running the stop
        // work that close queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private <T extends Activity> T open(Class<T> activityClass, Intent intent) {
        // setup() runs create, start, post-create, resume and visible, so the layout and menu
        // exist before the test clicks anything.
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        opened.add(controller);
        // Runs posted work such as the interstitial's onAdLoaded, so mInterstitialAd is already
        // set when a test reads it.
        idle();
        return controller.get();
    }

    private DeleteSwapActivity open() {
        return open(DeleteSwapActivity.class, null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The banner must be the only child of the adView container. loadAd keeps its request as the
     * view's tag, so the tag shows which extras were sent.
     */
    private static AdRequest bannerRequest(DeleteSwapActivity activity) {
        RelativeLayout container = activity.findViewById(R.id.adView);
        assertEquals(1, container.getChildCount());
        return (AdRequest) container.getChildAt(0).getTag();
    }

    /**
     * Returns the next intent the activity started, or null when none was started, as happens when
     * offline or when no mail app exists.
     */
    private Intent clickMenu(Activity activity, int id) {
        assertTrue(shadowOf(activity).clickMenuItem(id));
        return shadowOf(activity).getNextStartedActivity();
    }

    private void goOffline() {
        // A null active network makes the activity's connectivity check report offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static void assertCentredToast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
    }

    @Test
    public void opensWithToolbarNoteBannerAndInterstitial() {
        DeleteSwapActivity activity = open();

        int options = activity.getSupportActionBar().getDisplayOptions();
        // The up arrow must be shown and the title hidden, so the title bit is zero.
        assertTrue((options & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(0, options & ActionBar.DISPLAY_SHOW_TITLE);
        assertNotNull(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.share));

        Spanned note = (Spanned) ((TextView) activity.findViewById(R.id.tvNote)).getText();
        assertEquals("Note : ", note.toString());
        // The first underline span must cover the whole note: for "Note : ", length 7, end minus
        // start must also be 7.
        UnderlineSpan underline = note.getSpans(0, note.length(), UnderlineSpan.class)[0];
        assertEquals(note.length(), note.getSpanEnd(underline) - note.getSpanStart(underline));

        // With no consent stored, the banner request carries no adapter extras, so it has no npa
        // flag.
        assertNull(bannerRequest(activity).getNetworkExtrasBundle(AdMobAdapter.class));
        // Non-null because open() idled the looper, which delivered the posted load callback.
        assertNotNull(activity.mInterstitialAd);
    }

    @Test
    public void noAdsWhenRemovedByPurchaseOrAdMobOff() {
        // commit writes synchronously, so the activity created next already sees ads_removed in
        // the same preferences file that PrefManager reads.
        context.getSharedPreferences("ChronyAppsStudio", Context.MODE_PRIVATE).edit().putBoolean("ads_removed", true).commit();
        DeleteSwapActivity activity = open();
        assertEquals(0, ((RelativeLayout) activity.findViewById(R.id.adView)).getChildCount());
        assertNull(activity.mInterstitialAd);

        // Clears the purchase so that, in the second case, only the static switch turns ads off.
        context.getSharedPreferences("ChronyAppsStudio", Context.MODE_PRIVATE).edit().clear().commit();
        ChronyAppsStudio_Const.isActive_adMob = false;
        activity = open();
        assertEquals(0, ((RelativeLayout) activity.findViewById(R.id.adView)).getChildCount());
        assertNull(activity.mInterstitialAd);
    }

    @Test
    public void deleteRemovesTheSwapFile() throws Exception {
        DeleteSwapActivity activity = open();
        // The activity looks for the swap file under this name in its external files folder.
        // createNewFile returns false if a file is left over, failing the test early.
        File swap = new File(activity.getExternalFilesDir(null), "swapRAM.swp");
        assertTrue(swap.createNewFile());

        activity.findViewById(R.id.btnDeleteSwap).performClick();
        // The loading dialog shows on the click itself, before the deletion result arrives.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals("Deleting Swap File", ((TextView) loading.findViewById(R.id.tvLoadingText)).getText().toString());
        assertEquals("Please Wait", ((TextView) loading.findViewById(R.id.tvSubtitle)).getText().toString());

        // The deletion result comes later, so the test waits for the toast before checking the
        // dialog and the file.
        awaitToast();
        assertCentredToast("SWAP File Deleted.");
        assertFalse(loading.isShowing());
        assertFalse(swap.exists());
    }

    @Test
    public void deleteThatFailsKeepsTheFileAndSaysSo() throws Exception {
        DeleteSwapActivity activity = open();
        // rm without -r refuses a folder, whoever runs it.
        File swap = new File(activity.getExternalFilesDir(null), "swapRAM.swp");
        // A folder at the swap path passes the existence check, but the delete command fails on
        // it.
        assertTrue(swap.mkdir());

        activity.findViewById(R.id.btnDeleteSwap).performClick();
        awaitToast();
        assertCentredToast("SWAP File Not Deleted.");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(swap.exists());
    }

    private static void awaitToast() throws InterruptedException {
        // Polls up to 200 times at 50 ms each, about 10 s of real time, running main-looper tasks
        // after each sleep so that a result posted from another thread gets shown. On timeout it
        // returns quietly and the next assertion fails instead.
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            idle();
        }
    }

    @Test
    public void deleteWithoutSwapFileSaysNoneFound() {
        DeleteSwapActivity activity = open();
        activity.findViewById(R.id.btnDeleteSwap).performClick();
        // No wait is needed here: with no file, the toast appears during the click and no loading
        // dialog is ever made.
        assertCentredToast("No SWAP File Found.");
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backShowsTheLoadedAdAndDismissingItFinishes() {
        DeleteSwapActivity activity = open();
        // With an interstitial loaded, back shows the ad instead of finishing.
        activity.onBackPressed();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertFalse(activity.isFinishing());

        // Dialog dismiss listeners run through a posted message, so the looper must idle before
        // onAdDismissedFullScreenContent has finished the activity.
        ad.dismiss();
        idle();
        assertTrue(activity.isFinishing());
        assertNotNull(activity.mInterstitialAd);
    }

    @Test
    public void upWithoutAdFinishesAtOnce() {
        // With ads off no interstitial loads, so up (android.R.id.home) finishes at once.
        ChronyAppsStudio_Const.isActive_adMob = false;
        DeleteSwapActivity activity = open();
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareAndRateOpenTheStoreLinkOnlyWhenOnline() {
        DeleteSwapActivity activity = open();
        Intent chooser = clickMenu(activity, R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share with Friends", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        // The store link ends the share text, with other text allowed before it.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE_LINK));

        Intent view = clickMenu(activity, R.id.rate);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(STORE_LINK, view.getDataString());

        // From here on the device is offline: each click must start nothing and show the offline
        // toast.
        goOffline();
        assertNull(clickMenu(activity, R.id.share));
        assertCentredToast("No Internet Connection..");
        // Clears the toast record so that the next check sees the rate click's own toast and not
        // the one left by share.
        ShadowToast.reset();
        assertNull(clickMenu(activity, R.id.rate));
        assertCentredToast("No Internet Connection..");
    }

    @Test
    public void contactOpensAMailChooserAndSurvivesNoMailApp() {
        DeleteSwapActivity activity = open();
        Intent chooser = clickMenu(activity, R.id.contact);
        assertEquals("Send mail...", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertEquals("support@studio.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // With checkActivities(true), startActivity throws when no activity resolves the intent.
        // The test passes only if the activity survives that and starts nothing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertNull(clickMenu(activity, R.id.contact));
    }

    @Test
    public void privacyOpensTheBundledPolicy() throws Exception {
        // The privacy menu's intent is handed to the policy screen, as it would be at launch.
        Intent intent = clickMenu(open(), R.id.privacy);
        Privacy_Policy_activity policy = open(Privacy_Policy_activity.class, intent);
        WebView webView = policy.findViewById(R.id.privacy_webview);
        String url = shadowOf(webView).getLastLoadedUrl();
        assertEquals("file:///android_asset/privacy_policy.html", url);
        // Reads the asset directly to show that the bundled page exists and mentions AdMob.
        try (InputStream page = context.getAssets().open("privacy_policy.html")) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("AdMob"));
        }
    }

    @Test
    public void consentChoiceIsReadByTheNextDeleteSwapScreen() {
        Intent intent = clickMenu(open(), R.id.change_consent);
        ChangeConsent_Activity consent = open(ChangeConsent_Activity.class, intent);
        // "No" stores 1 in pref_ads, and the fresh DeleteSwapActivity reads it.
        consent.findViewById(R.id.lin_no).performClick();
        assertTrue(consent.isFinishing());
        DeleteSwapActivity next = open();
        assertEquals(1, next.ads_const);
        // With ads_const 1, the banner request carries npa set to "1" for the adapter, which asks
        // for non-personalised ads.
        assertEquals("1", bannerRequest(next).getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));

        // The same intent opens a fresh consent screen. "Yes" stores 0, and the next screen reads
        // 0.
        consent = open(ChangeConsent_Activity.class, intent);
        consent.findViewById(R.id.lin_yes).performClick();
        assertTrue(consent.isFinishing());
        assertEquals(0, open().ads_const);
    }
}

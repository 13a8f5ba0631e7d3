/*
 * Deletes the app's swap file and shows AdMob ads around that task. On create it sets up the
 * toolbar and, when prefManager.getvalue() is false and AdMob is active, loads an interstitial and
 * an anchored adaptive banner, each built with or without the non-personalized flag depending on
 * the stored ads_const. The delete button checks isFileFound and opens a progress. Then
 * swapFileOFF and deleteCommand each run one shell command on their own single-thread executor,
 * handing control back to the UI thread in turn: swapoff first, then rm, then the progress is
 * dismissed and the result shown. Back presses and the toolbar home button both go through
 * onBackPressed, which shows a loaded interstitial and lets its dismissal finish the activity.
 */
package ram.swap.virtual.memory.boost;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.button.MaterialButton;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ram.swap.virtual.memory.boost.ChronyAppsStudio.ChangeConsent_Activity;
import ram.swap.virtual.memory.boost.ChronyAppsStudio.ChronyAppsStudio_Const;
import ram.swap.virtual.memory.boost.ChronyAppsStudio.PrefManager;
import ram.swap.virtual.memory.boost.ChronyAppsStudio.Privacy_Policy_activity;
import ram.swap.virtual.memory.boost.Utils.Utils;

public class DeleteSwapActivity extends AppCompatActivity {
    RelativeLayout layout;
    PrefManager prefManager;
    /**
     * Holds the loaded interstitial; it stays null until onAdLoaded and is cleared again when the
     * ad is shown, fails to show or fails to load, which is what makes onBackPressed fall through
     * to finish().
     */
    InterstitialAd mInterstitialAd;
    SharedPreferences spref;
    /**
     * Read once in onCreate from the "pref_ads" preferences with a default of 0; 0 builds a plain
     * ad request, and any other value adds the non-personalized extras.
     */
    int ads_const;

    /**
     * The "npa" key set to "1" asks the AdMob adapter for non-personalized ads; these extras are
     * attached only when ads_const is not 0.
     */
    public Bundle getNonPersonalizedAdsBundle() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }

    void LoadAD() {
        AdRequest adRequest;
        if (ads_const == 0) {
            adRequest = new AdRequest.Builder().build();
        } else {
            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle())
                    .build();

        }
        // Loading is asynchronous and nothing is stored until onAdLoaded, so a back press before
        // then finishes the activity immediately.
        InterstitialAd.load(this, ChronyAppsStudio_Const.INTRESTITIAL_AD_PUB_ID, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d("TAG", "The ad was dismissed.");
                                // A fresh ad load is started before finishing; the dismissed ad
                                // object was already cleared in onAdShowedFullScreenContent.
                                LoadAD();
                                finish();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.d("TAG", "The ad failed to show.");
                                // With the field null, the next back press finishes the activity
                                // directly instead of waiting on an ad.
                                mInterstitialAd = null;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Clearing the field once the ad is up keeps the same ad object
                                // from being shown a second time.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });

    }

    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts the screen width from pixels to density-independent units, truncating; for
        // example 1080 px at density 2.75 gives 392.7, cast to 392.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_swap);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        prefManager = new PrefManager(this);
        spref = getSharedPreferences("pref_ads", Context.MODE_PRIVATE);
        ads_const = spref.getInt("ads_const", 0);
        layout = findViewById(R.id.adView);
        // Ads are set up only when prefManager.getvalue() is false and AdMob is active; otherwise
        // mInterstitialAd stays null and back simply finishes.
        if (!prefManager.getvalue()) {
            if (ChronyAppsStudio_Const.isActive_adMob) {
                LoadAD();
                // The two banner branches differ only in whether the request carries the
                // non-personalized extras, matching the choice made in LoadAD.
                if (ads_const == 0) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    AdView mAdView = new AdView(this);
                    mAdView.setAdSize(getAdSize());
                    mAdView.setAdUnitId(ChronyAppsStudio_Const.BANNER_AD_PUB_ID);
                    layout.addView(mAdView);
                    mAdView.loadAd(adRequest);
                } else {
                    AdRequest adRequest = new AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle())
                            .build();
                    AdView mAdView = new AdView(this);
                    mAdView.setAdSize(getAdSize());
                    mAdView.setAdUnitId(ChronyAppsStudio_Const.BANNER_AD_PUB_ID);
                    layout.addView(mAdView);
                    mAdView.loadAd(adRequest);
                }
            }
        }

        MaterialButton materialButton = findViewById(R.id.btnDeleteSwap);
        TextView tvNote = findViewById(R.id.tvNote);
        SpannableString content = new SpannableString("Note : ");
        // Underlines the whole label, characters 0 to 7 of "Note : ", with no span flags.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        tvNote.setText(content);
        materialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing file only shows a message; the progress opened here is closed later by
                // deleteCommand, at the end of the chain that swapFileOFF starts.
                if (isFileFound()) {
                    Utils.initProgress(DeleteSwapActivity.this, "Deleting Swap File");
                    swapFileOFF();
                } else {
                    Utils.showMessage(DeleteSwapActivity.this, "No SWAP File Found.");
                }
            }
        });
    }


    public void swapFileOFF() {
        // A new single-thread executor per call keeps the command off the UI thread; calling
        // shutdown right after execute still lets the queued task run, then lets the thread end.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            try {
                // The target path is the app's external files directory followed by
                // Utils.fileName, the file that isFileFound looks for.
                String file = getExternalFilesDir(null) + "/" + Utils.fileName;
                String commandToRun = "swapoff " + file;
                // The result of Utils.commandToRun is only logged; any exception is printed and
                // the chain still continues to the UI step below.
                String status = Utils.commandToRun(commandToRun);
                Log.e("HHHH", "" + status);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Chaining deleteCommand from here means rm starts only after swapoff has returned, so
            // the two commands never overlap.
            runOnUiThread(() -> {
                Log.e("Done", "Swap OFF");
                deleteCommand();
            });
        });
        executor.shutdown();
    }

    /**
     * Runs rm on its own background executor, then closes the progress and shows the result
     * message on the UI thread. Both steps are reached whether or not the command or the path
     * building threw; the message says deleted only when the file is gone.
     */
    public void deleteCommand() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            try {
                String file = getExternalFilesDir(null) + "/" + Utils.fileName;
                String commandToRun = "rm " + file;
                String status = Utils.commandToRun(commandToRun);
                Log.e("HHHH", "" + status);
            } catch (Exception e) {
                e.printStackTrace();
            }
            runOnUiThread(() -> {
                Log.e("Done", "Swap Deleted");
                Utils.dismissProgress();
                Utils.showMessage(DeleteSwapActivity.this, isFileFound() ? "SWAP File Not Deleted." : "SWAP File Deleted.");
            });
        });
        executor.shutdown();
    }

    /**
     * Called both before starting and after rm, so the final message reflects the file's presence
     * on disk rather than the command's output.
     */
    public boolean isFileFound() {

        // The file is looked up under the app's external files directory by Utils.fileName.
        File file = new File(getExternalFilesDir(null) + "", Utils.fileName);
        if (file.exists()) {
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // A loaded ad is shown and its dismiss callback calls finish(); with no ad the activity
        // finishes at once.
        if (mInterstitialAd != null) {
            // The ad is shown only while the app process is at least STARTED; otherwise this press
            // neither shows the ad nor finishes.
            if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                mInterstitialAd.show(DeleteSwapActivity.this);
            }
        } else {
            finish();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar up arrow reuses the back logic, so it can show the interstitial too.
                onBackPressed();
                return true;
            case R.id.share:
                // Share and rate both require isOnline(); when offline, a short centered toast is
                // shown instead and the item still counts as handled.
                if (isOnline()) {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "Hi! I'm using a RAM Swap : Virtual Memory Boost Application. Check it out:http://play.google.com/store/apps/details?id=" + getPackageName());
                    sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(Intent.createChooser(sendIntent, "Share with Friends"));
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                return true;
            case R.id.rate:
                if (isOnline()) {
                    // Opens the store listing built from getPackageName() in a new task.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                return true;
            case R.id.contact:
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("message/rfc822");
                i.putExtra(Intent.EXTRA_EMAIL,
                        new String[]{"support@studio.example"});
                i.putExtra(Intent.EXTRA_SUBJECT,
                        "");
                i.putExtra(Intent.EXTRA_TEXT, "");
                // If no app can handle the mail chooser, the ActivityNotFoundException is caught
                // and ignored, and the item is still reported as handled.
                try {
                    startActivity(Intent.createChooser(i, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
                return true;

            case R.id.privacy:
                // The privacy policy and consent screens open with CLEAR_TOP, so if an instance is
                // already in the task, the activities above it are cleared.
                Intent iprivacy = new Intent(getApplicationContext(), Privacy_Policy_activity.class);
                iprivacy.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(iprivacy);
                return true;
            case R.id.change_consent:
                Intent change_consent = new Intent(getApplicationContext(), ChangeConsent_Activity.class);
                change_consent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(change_consent);
                return true;

        }
        // Items not matched above fall back to the default handling.
        return super.onOptionsItemSelected(item);
    }


    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // No active network gives null and so false; a network that is still connecting already
        // counts as online.
        return (netInfo != null && netInfo.isConnectedOrConnecting());
    }
}

// Stand-in for the Google Mobile Ads SDK, which is not served at the API this app calls: it fetches
// and shows no real ads, and has only the members that the app calls.
package com.google.ads.mediation.admob;

/** The adapter class that network extras are keyed by. */
public final class AdMobAdapter {
}

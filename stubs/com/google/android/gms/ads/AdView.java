// Stand-in for the Google Mobile Ads SDK, which is not served at the API this app calls: it fetches
// and shows no real ads, and has only the members that the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/** A plain grey placeholder of the banner's size. */
public class AdView extends View {
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Nothing is fetched: the request is kept as the view's tag, so what was asked can be seen. */
    public void loadAd(AdRequest adRequest) {
        setTag(adRequest);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension((int) (adSize.width * density), (int) (adSize.height * density));
    }
}

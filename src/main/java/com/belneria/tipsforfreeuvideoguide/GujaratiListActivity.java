/*
 * Shows a list of seven entries under a heading taken from the launching intent, and opens
 * DetailActivity for the tapped entry once an interstitial ad has been closed or has failed to
 * load. onCreate loads a banner ad and a native banner ad into their containers, looks up the
 * views and gives each entry its own click handler. Each handler stores its target intent in the
 * shared detailIntent field, shows a progress dialog, then calls loadInterstitialAd. That method's
 * listener shows the ad when it loads and starts detailIntent when the ad closes or errors.
 * onDestroy releases the three ad objects and the dialog.
 */
package com.belneria.tipsforfreeuvideoguide;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

public class GujaratiListActivity extends AppCompatActivity {

    public AdView bannerAd;
    /**
     * Holds at most the latest interstitial: loadInterstitialAd destroys the previous one before
     * replacing it, and onDestroy releases whichever is left.
     */
    public InterstitialAd interstitialAd;

    /**
     * Shown by every entry's click handler and dismissed by the interstitial callbacks or
     * onDestroy, so it covers the gap between the tap and the ad appearing or failing.
     */
    public ProgressDialog progressDialog;
    public ImageView backButton;
    public TextView listItem1, listItem2, listItem3, listItem4, listItem5, listItem6,listItem7, headingText;
    /**
     * Shared by the click handlers and the interstitial listener. It first holds the launching
     * intent, and each tap then replaces it with a DetailActivity intent. The listener reads it
     * only when a callback fires, so the last tap before that callback decides which entry opens.
     */
    public Intent detailIntent;

    public LinearLayout nativeBannerLayout;
    public NativeBannerAd nativeBannerAd;

    public RelativeLayout guideRootLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gujarati_list);

        // Created before any handler is wired, so progressDialog is never null when a handler or
        // onDestroy uses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Ads Loading Please Wait....");

        //banner ad code here
        bannerAd=new AdView(GujaratiListActivity.this,getString(R.string.banner_id), AdSize.BANNER_HEIGHT_50);
        LinearLayout bannerContainer=findViewById(R.id.banner_container);
        bannerContainer.addView(bannerAd);
        bannerAd.loadAd();

        //native ad code here
        nativeBannerAd=new NativeBannerAd(GujaratiListActivity.this,getString(R.string.native_banner_id));
        nativeBannerLayout=findViewById(R.id.id_Nativebannerads_guide);

        NativeAdListener listener=new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            // Native load failures are ignored: the container keeps what the layout gave it and no
            // retry is made.
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Renders the loaded ad with the 50-height template. Clearing the container first
                // means a repeated onAdLoaded replaces the earlier view instead of stacking a
                // second one.
                View adView=NativeBannerAdView.render(GujaratiListActivity.this, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_50);
                nativeBannerLayout.removeAllViews();
                nativeBannerLayout.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        nativeBannerAd.setAdListener(listener);
        nativeBannerAd.loadAd();


        guideRootLayout=findViewById(R.id.id_relative_guide);
        backButton = findViewById(R.id.back);
        listItem1 = findViewById(R.id.text1);
        listItem2 = findViewById(R.id.text2);
        listItem3 = findViewById(R.id.text3);
        listItem4 = findViewById(R.id.text4);
        listItem5 = findViewById(R.id.text5);
        listItem6 = findViewById(R.id.text6);
        listItem7 = findViewById(R.id.text7);
        headingText = findViewById(R.id.heading);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // getStringExtra returns null when the caller supplied no heading. The field is
        // overwritten by the first tap, so the launching intent is not read again after this.
        detailIntent = getIntent();
        String heading = detailIntent.getStringExtra("heading");
        headingText.setText(heading);

        // Every entry repeats the same order: show the dialog, build the intent, then load the ad.
        // The intent must be set before loadInterstitialAd because the callbacks start whatever
        // detailIntent holds when they fire. Example: tapping this entry stores heading g1 and
        // detail gg1; the ad loads and shows, and closing it opens DetailActivity with those two
        // strings.
        listItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.show();
                detailIntent = new Intent(GujaratiListActivity.this, DetailActivity.class);
                detailIntent.putExtra("heading", getResources().getString(R.string.g1));
                detailIntent.putExtra("detail", getResources().getString(R.string.gg1));
                loadInterstitialAd();
            }
        });
        // Entry N pairs string gN with ggN; only the resource ids differ between these handlers.
        listItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.show();
                detailIntent = new Intent(GujaratiListActivity.this, DetailActivity.class);
                detailIntent.putExtra("heading", getResources().getString(R.string.g2));
                detailIntent.putExtra("detail", getResources().getString(R.string.gg2));
                loadInterstitialAd();
            }
        });
        listItem3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.show();
                detailIntent = new Intent(GujaratiListActivity.this, DetailActivity.class);
                detailIntent.putExtra("heading", getResources().getString(R.string.g3));
                detailIntent.putExtra("detail", getResources().getString(R.string.gg3));
                loadInterstitialAd();

            }
        });
        listItem4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.show();
                detailIntent = new Intent(GujaratiListActivity.this, DetailActivity.class);
                detailIntent.putExtra("heading", getResources().getString(R.string.g4));
                detailIntent.putExtra("detail", getResources().getString(R.string.gg4));
                loadInterstitialAd();
            }
        });
        listItem5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.show();
                detailIntent = new Intent(GujaratiListActivity.this, DetailActivity.class);
                detailIntent.putExtra("heading", getResources().getString(R.string.g5));
                detailIntent.putExtra("detail", getResources().getString(R.string.gg5));
                loadInterstitialAd();
            }
        });
        listItem6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.show();
                detailIntent = new Intent(GujaratiListActivity.this, DetailActivity.class);
                detailIntent.putExtra("heading", getResources().getString(R.string.g6));
                detailIntent.putExtra("detail", getResources().getString(R.string.gg6));
                loadInterstitialAd();
            }
        });
        listItem7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.show();
                detailIntent = new Intent(GujaratiListActivity.this, DetailActivity.class);
                detailIntent.putExtra("heading", getResources().getString(R.string.g7));
                detailIntent.putExtra("detail", getResources().getString(R.string.gg7));
                loadInterstitialAd();
            }
        });
    }

    /**
     * Builds a fresh interstitial on every call, destroying the previous instance first. Loading
     * is asynchronous: this returns at once, and navigation happens later in the listener.
     */
    public void loadInterstitialAd(){
        if (interstitialAd!=null) interstitialAd.destroy();
        interstitialAd = new InterstitialAd(this, getString(R.string.interstitial_id));

        InterstitialAdListener listener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Both branches start detailIntent; the check only avoids dismissing a dialog that
                // is no longer showing.
                if (progressDialog.isShowing()){
                    progressDialog.dismiss();
                    startActivity(detailIntent);
                }
                else{
                    startActivity(detailIntent);
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // A failed load navigates exactly like a closed ad, so the detail screen still
                // opens when no ad is available.
                if (progressDialog.isShowing()){
                    progressDialog.dismiss();
                    startActivity(detailIntent);
                }
                else{
                    startActivity(detailIntent);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };
        interstitialAd.setAdListener(listener);

        interstitialAd.loadAd();
    }


    @Override
    public void onDestroy() {
        // interstitialAd stays null until the first tap, hence the null checks.
        if (bannerAd!=null) bannerAd.destroy();
        if (interstitialAd!=null) interstitialAd.destroy();
        if (nativeBannerAd!=null) nativeBannerAd.destroy();
        // Dismissing a still-showing dialog before super.onDestroy keeps its window from outliving
        // the activity, for example when the activity is destroyed while an ad is still loading.
        if (progressDialog.isShowing()) progressDialog.dismiss();
        super.onDestroy();

    }
}

/*
 * Lists seven entries under a heading passed by the launching intent and, on a tap, opens
 * DetailActivity after an interstitial ad has closed or failed. onCreate loads a banner and a
 * native banner ad into their containers, looks up the views and wires a click handler per entry.
 * Each handler writes its target into the shared detailIntent field, shows a progress dialog and
 * calls loadInterstitialAd. That method's listener shows the ad once loaded and starts
 * detailIntent on dismissal or error. onDestroy frees the ad objects and closes the dialog.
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

public class HaryanviListActivity extends AppCompatActivity {

    public AdView bannerAd;
    /**
     * Only the newest interstitial is kept: loadInterstitialAd destroys the old instance before
     * assigning a new one, and onDestroy releases the last.
     */
    public InterstitialAd interstitialAd;

    /**
     * Opened by each entry's click handler and closed by the interstitial callbacks or onDestroy,
     * covering the wait between a tap and the ad showing or failing.
     */
    public ProgressDialog progressDialog;
    public ImageView backButton;
    public TextView listItem1, listItem2, listItem3, listItem4, listItem5, listItem6,listItem7, headingText;
    /**
     * Read by the interstitial listener and written by the click handlers. It starts as the
     * launching intent; every tap replaces it with a DetailActivity intent. Because the listener
     * reads it only when a callback runs, the most recent tap determines which entry opens.
     */
    public Intent detailIntent;

    public LinearLayout nativeBannerLayout;
    public NativeBannerAd nativeBannerAd;


    public RelativeLayout guideRootLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_haryanvi_list);

        // Built before any handler exists, so handlers and onDestroy can use progressDialog
        // without a null check.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Ads Loading Please Wait....");

        //banner ad code here
        bannerAd=new AdView(HaryanviListActivity.this,getString(R.string.banner_id), AdSize.BANNER_HEIGHT_50);
        LinearLayout bannerContainer=findViewById(R.id.banner_container);
        bannerContainer.addView(bannerAd);
        bannerAd.loadAd();

        //native ad code here
        nativeBannerAd=new NativeBannerAd(HaryanviListActivity.this,getString(R.string.native_banner_id));
        nativeBannerLayout=findViewById(R.id.id_Nativebannerads_guide);

        NativeAdListener listener=new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            // A failed native load is ignored; the container keeps its layout contents and nothing
            // retries.
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Uses the 50-height template. removeAllViews runs first so that a repeated
                // onAdLoaded swaps the view out rather than adding another.
                View adView=NativeBannerAdView.render(HaryanviListActivity.this, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_50);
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

        // getStringExtra yields null if no heading was passed. The first tap overwrites this
        // field, so the launching intent is not consulted again afterwards.
        detailIntent = getIntent();
        String heading = detailIntent.getStringExtra("heading");
        headingText.setText(heading);

        // Each handler follows one order: show the dialog, build the intent, load the ad.
        // detailIntent must be assigned before loadInterstitialAd since the callbacks start
        // whatever it holds when they run. Example: tapping this entry stores heading ha1 and
        // detail hha1; the ad loads and shows, and closing it opens DetailActivity with those
        // strings.
        listItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.show();
                detailIntent = new Intent(HaryanviListActivity.this, DetailActivity.class);
                detailIntent.putExtra("heading", getResources().getString(R.string.ha1));
                detailIntent.putExtra("detail", getResources().getString(R.string.hha1));
                loadInterstitialAd();
            }
        });
        // Entry N pairs haN with hhaN; nothing else differs between these handlers.
        listItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.show();
                detailIntent = new Intent(HaryanviListActivity.this, DetailActivity.class);
                detailIntent.putExtra("heading", getResources().getString(R.string.ha2));
                detailIntent.putExtra("detail", getResources().getString(R.string.hha2));
                loadInterstitialAd();
            }
        });
        listItem3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.show();
                detailIntent = new Intent(HaryanviListActivity.this, DetailActivity.class);
                detailIntent.putExtra("heading", getResources().getString(R.string.ha3));
                detailIntent.putExtra("detail", getResources().getString(R.string.hha3));
                loadInterstitialAd();
            }
        });
        listItem4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.show();
                detailIntent = new Intent(HaryanviListActivity.this, DetailActivity.class);
                detailIntent.putExtra("heading", getResources().getString(R.string.ha4));
                detailIntent.putExtra("detail", getResources().getString(R.string.hha4));
                loadInterstitialAd();
            }
        });
        listItem5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.show();
                detailIntent = new Intent(HaryanviListActivity.this, DetailActivity.class);
                detailIntent.putExtra("heading", getResources().getString(R.string.ha5));
                detailIntent.putExtra("detail", getResources().getString(R.string.hha5));
                loadInterstitialAd();
            }
        });
        listItem6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.show();
                detailIntent = new Intent(HaryanviListActivity.this, DetailActivity.class);
                detailIntent.putExtra("heading", getResources().getString(R.string.ha6));
                detailIntent.putExtra("detail", getResources().getString(R.string.hha6));
                loadInterstitialAd();
            }
        });
        listItem7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.show();
                detailIntent = new Intent(HaryanviListActivity.this, DetailActivity.class);
                detailIntent.putExtra("heading", getResources().getString(R.string.ha7));
                detailIntent.putExtra("detail", getResources().getString(R.string.hha7));
                loadInterstitialAd();
            }
        });
    }

    /**
     * Creates a new interstitial per call, destroying the previous one first. loadAd returns
     * immediately; opening the detail screen is left to the listener.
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
                // Either branch starts detailIntent; the check just skips dismissing a dialog that
                // is already gone.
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
                // A load error leads to the same navigation as a closed ad, so the detail screen
                // opens even with no ad to show.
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
        // interstitialAd is null until an entry is tapped, which is why each destroy is guarded.
        if (bannerAd!=null) bannerAd.destroy();
        if (interstitialAd!=null) interstitialAd.destroy();
        if (nativeBannerAd!=null) nativeBannerAd.destroy();
        // Closing a still-visible dialog before super.onDestroy stops its window outliving the
        // activity, as when the activity is destroyed mid-load.
        if (progressDialog.isShowing()) progressDialog.dismiss();
        super.onDestroy();
    }
}

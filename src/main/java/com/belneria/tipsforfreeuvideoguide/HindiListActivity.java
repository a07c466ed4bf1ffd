/*
 * Presents seven entries under a heading supplied by the launching intent, and opens
 * DetailActivity for a tapped entry after an interstitial ad has been dismissed or has failed.
 * onCreate loads a banner and a native banner ad, finds the views and attaches one click handler
 * per entry. A handler stores its destination in the shared detailIntent field, shows a progress
 * dialog and calls loadInterstitialAd, whose listener shows the ad when loaded and starts
 * detailIntent on dismissal or error. onDestroy releases the ads and the dialog.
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

public class HindiListActivity extends AppCompatActivity {

    public AdView bannerAd;
    /**
     * Keeps only the latest interstitial: loadInterstitialAd destroys the earlier one before
     * replacing it, and onDestroy frees what remains.
     */
    public InterstitialAd interstitialAd;

    /**
     * Raised by each click handler and lowered by the interstitial callbacks or onDestroy,
     * spanning the time from tap to the ad showing or failing.
     */
    public ProgressDialog progressDialog;
    public ImageView backButton;
    public TextView listItem1, listItem2, listItem3, listItem4, listItem5, listItem6, listItem7,headingText;
    /**
     * Written by the click handlers and read by the interstitial listener. Initially the launching
     * intent, it is replaced with a DetailActivity intent on every tap. The listener reads it only
     * when a callback fires, so the last tap before then picks the entry that opens.
     */
    public Intent detailIntent;

    public LinearLayout nativeBannerLayout;
    public NativeBannerAd nativeBannerAd;


    public RelativeLayout guideRootLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listhindi);

        // Created ahead of all handlers, so progressDialog is non-null wherever it is used later.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Ads Loading Please Wait....");

        //banner ad code here
        bannerAd=new AdView(HindiListActivity.this,getString(R.string.banner_id), AdSize.BANNER_HEIGHT_50);
        LinearLayout bannerContainer=findViewById(R.id.banner_container);
        bannerContainer.addView(bannerAd);
        bannerAd.loadAd();

        //native ad code here
        nativeBannerAd=new NativeBannerAd(HindiListActivity.this,getString(R.string.native_banner_id));
        nativeBannerLayout=findViewById(R.id.id_Nativebannerads_guide);

        NativeAdListener listener=new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            // Native load errors are ignored; the container is left as laid out and no retry
            // happens.
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Rendered with the 50-height template. The container is cleared first so a second
                // onAdLoaded replaces the view instead of appending one.
                View adView=NativeBannerAdView.render(HindiListActivity.this, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_50);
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

        // getStringExtra returns null when no heading extra was sent. Since the first tap
        // overwrites this field, the launching intent is not used again.
        detailIntent = getIntent();
        String heading = detailIntent.getStringExtra("heading");
        headingText.setText(heading);

        // All handlers share one order: show the dialog, build the intent, load the ad. The intent
        // has to be set before loadInterstitialAd because the callbacks start whatever
        // detailIntent holds at that moment. Example: tapping this entry stores heading h1 and
        // detail hh1; the ad loads and shows, and closing it opens DetailActivity with those
        // values.
        listItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.show();
                detailIntent = new Intent(HindiListActivity.this, DetailActivity.class);
                detailIntent.putExtra("heading", getResources().getString(R.string.h1));
                detailIntent.putExtra("detail", getResources().getString(R.string.hh1));
                loadInterstitialAd();
            }
        });
        // Entry N pairs hN with hhN; the handlers differ only in these ids.
        listItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.show();
                detailIntent = new Intent(HindiListActivity.this, DetailActivity.class);
                detailIntent.putExtra("heading", getResources().getString(R.string.h2));
                detailIntent.putExtra("detail", getResources().getString(R.string.hh2));
                loadInterstitialAd();
            }
        });
        listItem3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.show();
                detailIntent = new Intent(HindiListActivity.this, DetailActivity.class);
                detailIntent.putExtra("heading", getResources().getString(R.string.h3));
                detailIntent.putExtra("detail", getResources().getString(R.string.hh3));
                loadInterstitialAd();

            }
        });
        listItem4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.show();
                detailIntent = new Intent(HindiListActivity.this, DetailActivity.class);
                detailIntent.putExtra("heading", getResources().getString(R.string.h4));
                detailIntent.putExtra("detail", getResources().getString(R.string.hh4));
                loadInterstitialAd();
            }
        });
        listItem5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.show();
                detailIntent = new Intent(HindiListActivity.this, DetailActivity.class);
                detailIntent.putExtra("heading", getResources().getString(R.string.h5));
                detailIntent.putExtra("detail", getResources().getString(R.string.hh5));
                loadInterstitialAd();
            }
        });
        listItem6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.show();
                detailIntent = new Intent(HindiListActivity.this, DetailActivity.class);
                detailIntent.putExtra("heading", getResources().getString(R.string.h6));
                detailIntent.putExtra("detail", getResources().getString(R.string.hh6));
                loadInterstitialAd();
            }
        });
        listItem7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.show();
                detailIntent = new Intent(HindiListActivity.this, DetailActivity.class);
                detailIntent.putExtra("heading", getResources().getString(R.string.h7));
                detailIntent.putExtra("detail", getResources().getString(R.string.hh7));
                loadInterstitialAd();
            }
        });
    }

    /**
     * Makes a new interstitial on every call after destroying the old one. loadAd does not block;
     * navigation is done later by the listener.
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
                // Both paths start detailIntent; the check only prevents dismissing a dialog that
                // has already closed.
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
                // An error navigates the same way as a dismissed ad, so the detail screen opens
                // even when no ad loads.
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
        // interstitialAd remains null until the first tap, so each destroy is guarded.
        if (bannerAd!=null) bannerAd.destroy();
        if (interstitialAd!=null) interstitialAd.destroy();
        if (nativeBannerAd!=null) nativeBannerAd.destroy();
        // A dialog still showing is closed before super.onDestroy so its window does not outlive
        // the activity, for example if the activity is destroyed while an ad is loading.
        if (progressDialog.isShowing()) progressDialog.dismiss();
        super.onDestroy();
    }
}

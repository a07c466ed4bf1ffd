/*
 * Shows a heading taken from the launching Intent above seven tappable items. Tapping an item
 * opens DetailActivity with that item's heading and detail strings, after a full-screen ad. It
 * uses the same ad flow as the menu screen. A banner and a native banner load in onCreate. Each
 * item handler shows a progress dialog, sets the shared nextIntent and calls loadInterstitialAd,
 * whose dismissed or error callback closes the dialog and starts nextIntent. The back button just
 * finishes the screen with no ad.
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

import com.guide.ads.OdiaNativeAdListener;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeBannerAd;

public class OdiaListActivity extends AppCompatActivity {
    public AdView bannerAd;
    public NativeBannerAd nativeBannerAd;
    public InterstitialAd interstitialAd;
    public LinearLayout nativeAdContainer;

    public RelativeLayout guideLayout;
    public ImageView backButton;
    /**
     * item1Text to item7Text are the layout views text1 to text7. headingText shows the title
     * received from the caller.
     */
    public TextView item1Text,item2Text,item3Text,item4Text,item5Text,item6Text,item7Text, headingText;

    /**
     * First holds the launching Intent, then is replaced with a DetailActivity Intent on each item
     * tap. The ad callbacks start whatever it holds when they fire.
     */
    public Intent nextIntent;

    /**
     * Shown by each item handler and closed only by the interstitial's dismissed or error
     * callback, or by onDestroy.
     */
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_odia_list);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Ads Loading Please Wait....");

        // The banner is created, attached to banner_container and requested straight away, using
        // the ad unit id from resources.
        bannerAd = new AdView(this, getString(R.string.banner_id), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to the layout
        adContainer.addView(bannerAd);

        // Request an ad
        bannerAd.loadAd();

        // The native banner is requested without being added to a view here; its listener receives
        // this activity.
        nativeBannerAd = new NativeBannerAd(this, getString(R.string.native_banner_id));
        nativeAdContainer = findViewById(R.id.id_Nativebannerads_guide);
        // Listener for the native banner ad
        nativeBannerAd.setAdListener(new OdiaNativeAdListener(this));

        // Request an ad
        nativeBannerAd.loadAd();
        guideLayout=findViewById(R.id.id_relative_guide);
        backButton=findViewById(R.id.back);

        item1Text=findViewById(R.id.text1);
        item2Text=findViewById(R.id.text2);
        item3Text=findViewById(R.id.text3);
        item4Text=findViewById(R.id.text4);
        item5Text=findViewById(R.id.text5);
        item6Text=findViewById(R.id.text6);
        item7Text=findViewById(R.id.text7);
        headingText=findViewById(R.id.heading);

        // finish() leaves this screen without showing an ad and without touching nextIntent.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The launching Intent is read only here, for its heading. Reusing nextIntent for it does
        // not matter, because every tap replaces the field before any ad callback exists to start
        // it.
        nextIntent=getIntent();
        // getStringExtra returns null if the caller set no heading. MenuActivity's Odia entry
        // always sets it, from R.string.odia.
        String heading=nextIntent.getStringExtra("heading");
        headingText.setText(heading);
        // Each item sends a pair of string resources: o1 to o7 as the heading and oo1 to oo7 as
        // the detail. Tapping item 3, for example, sends o3 and oo3.
        item1Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.show();
                // DetailActivity receives two extras, heading and detail, both resolved to strings
                // before the ad is requested.
                nextIntent=new Intent(OdiaListActivity.this,DetailActivity.class);
                nextIntent.putExtra("heading",getResources().getString(R.string.o1));
                nextIntent.putExtra("detail",getResources().getString(R.string.oo1));
                loadInterstitialAd();

            }
        });
        item2Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.show();
                nextIntent=new Intent(OdiaListActivity.this,DetailActivity.class);
                nextIntent.putExtra("heading",getResources().getString(R.string.o2));
                nextIntent.putExtra("detail",getResources().getString(R.string.oo2));
                loadInterstitialAd();

            }
        });
        item3Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.show();
                nextIntent=new Intent(OdiaListActivity.this,DetailActivity.class);
                nextIntent.putExtra("heading",getResources().getString(R.string.o3));
                nextIntent.putExtra("detail",getResources().getString(R.string.oo3));
                loadInterstitialAd();

            }
        });
        item4Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.show();
                nextIntent=new Intent(OdiaListActivity.this,DetailActivity.class);
                nextIntent.putExtra("heading",getResources().getString(R.string.o4));
                nextIntent.putExtra("detail",getResources().getString(R.string.oo4));
                loadInterstitialAd();

            }
        });
        item5Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.show();
                nextIntent=new Intent(OdiaListActivity.this,DetailActivity.class);
                nextIntent.putExtra("heading",getResources().getString(R.string.o5));
                nextIntent.putExtra("detail",getResources().getString(R.string.oo5));
                loadInterstitialAd();

            }
        });
        item6Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.show();
                nextIntent=new Intent(OdiaListActivity.this,DetailActivity.class);
                nextIntent.putExtra("heading",getResources().getString(R.string.o6));
                nextIntent.putExtra("detail",getResources().getString(R.string.oo6));
                loadInterstitialAd();

            }
        });
        item7Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.show();
                nextIntent=new Intent(OdiaListActivity.this,DetailActivity.class);
                nextIntent.putExtra("heading",getResources().getString(R.string.o7));
                nextIntent.putExtra("detail",getResources().getString(R.string.oo7));
                loadInterstitialAd();

            }
        });


    }


    /**
     * Makes a fresh interstitial for every tap and shows it once it loads. Any earlier instance is
     * destroyed first, so at most one is held at a time.
     */
    public void loadInterstitialAd(){
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(this, getString(R.string.interstitial_id));

        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            // Runs once the user closes the shown ad. It closes the dialog if it is still up, then
            // opens the detail screen stored in nextIntent.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                if (progressDialog.isShowing())
                {
                    progressDialog.dismiss();
                }
                startActivity(nextIntent);
            }

            // Navigates even when loading fails, so a missing ad never blocks the detail screen.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                if (progressDialog.isShowing())
                {
                    progressDialog.dismiss();
                }
                startActivity(nextIntent);
            }

            // Shows the ad as soon as it is ready. The dialog stays open behind it until the
            // dismissed callback runs.
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                // Show the ad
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
        });

        // The load is asynchronous, so this returns immediately and the listener above handles the
        // outcome.
        interstitialAd.loadAd();

    }

    @Override
    public void onDestroy() {
        // Releases the ad objects before super.onDestroy. interstitialAd is null if no item was
        // tapped.
        if (bannerAd != null) {
            bannerAd.destroy();
        }

        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

        if (nativeBannerAd != null) {
            nativeBannerAd.destroy();
        }
        // Closing the dialog keeps its window from outliving the activity when the screen is
        // destroyed while an ad is still loading.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        super.onDestroy();
    }
}

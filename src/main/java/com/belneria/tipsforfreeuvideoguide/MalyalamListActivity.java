/*
 * Presents a heading received from the starting intent and seven text items, each of which leads
 * to DetailActivity carrying its own heading and detail strings after an interstitial ad has
 * either been closed or failed. onCreate prepares a progress dialog, requests a banner and a
 * native banner ad, looks up the views, and attaches a click handler to every item. A handler
 * stores the outgoing intent in detailIntent and calls showInterstitialAd, whose listener later
 * reads that field and the dialog. onDestroy destroys the ads and closes the dialog.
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

import app.guide.ads.MalyalamNativeBannerAdListener;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeBannerAd;

public class MalyalamListActivity extends AppCompatActivity {

    /**
     * All seven items run the same click steps and vary only in their string resource pair, and
     * headingText displays the heading passed in.
     */
    public TextView item1Text,item2Text,item3Text,item4Text,item5Text,item6Text,item7Text,headingText;
    public ImageView backButton;

    /**
     * First holds the intent that started this screen and then, after any tap, the intent for
     * DetailActivity. Because the ad listener reads it only when called, a later tap replaces what
     * an earlier tap prepared.
     */
    public Intent detailIntent;

    //facebook ads
    public AdView bannerAdView;
    /**
     * Null until an item is tapped, then replaced on each tap, so onDestroy and showInterstitialAd
     * both guard against null.
     */
    public InterstitialAd interstitialAd;
    /**
     * Built once in onCreate. Item taps show it, and the interstitial callbacks or onDestroy close
     * it after checking isShowing.
     */
    public ProgressDialog progressDialog;
    public RelativeLayout relativeGuideLayout;

    //guide native banner ad
    public NativeBannerAd nativeBannerAd;
    public LinearLayout nativeBannerContainer;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_malyalam_list);

        // Prepare the Dialog box
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Ads Loading Please Wait....");


        //Banner ad set
        bannerAdView = new AdView(this, getString(R.string.banner_id), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAdView);
        // The banner gets no listener here, so a failed or successful load goes unobserved in this
        // class.
        bannerAdView.loadAd();


        // Instantiate a NativeBannerAd object.
        nativeBannerAd = new NativeBannerAd(this, getString(R.string.native_banner_id));
        nativeBannerContainer = findViewById(R.id.id_Nativebannerads_guide);
        // This activity is handed to the listener, which decides how the loaded native ad is used.
        nativeBannerAd.setAdListener(new MalyalamNativeBannerAdListener(this));
        // Request an ad
        nativeBannerAd.loadAd();

        relativeGuideLayout = findViewById(R.id.id_relative_guide);
        backButton = findViewById(R.id.back);
        item1Text = findViewById(R.id.text1);
        item2Text = findViewById(R.id.text2);
        item3Text = findViewById(R.id.text3);
        item4Text = findViewById(R.id.text4);
        item5Text = findViewById(R.id.text5);
        item6Text = findViewById(R.id.text6);
        item7Text = findViewById(R.id.text7);
        headingText = findViewById(R.id.heading);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends this screen and returns to the activity beneath it on the back stack.
                finish();
            }
        });

        detailIntent = getIntent();
        // A missing heading extra yields null, which the TextView displays as empty text.
        String headingData = detailIntent.getStringExtra("heading");
        headingText.setText(headingData);

        // Steps run in a fixed order: show the dialog, fill detailIntent, then request the ad,
        // since the ad callbacks launch whatever detailIntent holds when they fire. Item 1 passes
        // R.string.ma1 as the heading and R.string.maa1 as the detail.
        item1Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.show(); // Display Progress Dialog
                detailIntent = new Intent(MalyalamListActivity.this,DetailActivity.class);
                detailIntent.putExtra("heading",getResources().getString(R.string.ma1));
                detailIntent.putExtra("detail",getResources().getString(R.string.maa1));
                showInterstitialAd();
            }
        });
        item2Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.show(); // Display Progress Dialog
                detailIntent = new Intent(MalyalamListActivity.this,DetailActivity.class);
                detailIntent.putExtra("heading",getResources().getString(R.string.ma2));
                detailIntent.putExtra("detail",getResources().getString(R.string.maa2));
                showInterstitialAd();
            }
        });

        item3Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.show(); // Display Progress Dialog
                detailIntent = new Intent(MalyalamListActivity.this,DetailActivity.class);
                detailIntent.putExtra("heading",getResources().getString(R.string.ma3));
                detailIntent.putExtra("detail",getResources().getString(R.string.maa3));
                showInterstitialAd();
            }
        });

        item4Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.show(); // Display Progress Dialog
                detailIntent = new Intent(MalyalamListActivity.this,DetailActivity.class);
                detailIntent.putExtra("heading",getResources().getString(R.string.ma4));
                detailIntent.putExtra("detail",getResources().getString(R.string.maa4));
                showInterstitialAd();
            }
        });

        item5Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.show(); // Display Progress Dialog
                detailIntent = new Intent(MalyalamListActivity.this,DetailActivity.class);
                detailIntent.putExtra("heading",getResources().getString(R.string.ma5));
                detailIntent.putExtra("detail",getResources().getString(R.string.maa5));
                showInterstitialAd();
            }
        });
        item6Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.show(); // Display Progress Dialog
                detailIntent = new Intent(MalyalamListActivity.this,DetailActivity.class);
                detailIntent.putExtra("heading",getResources().getString(R.string.ma6));
                detailIntent.putExtra("detail",getResources().getString(R.string.maa6));
                showInterstitialAd();
            }
        });

        // The seventh item uses the ma7 and maa7 pair and otherwise repeats the handler above.
        item7Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.show(); // Display Progress Dialog
                detailIntent = new Intent(MalyalamListActivity.this,DetailActivity.class);
                detailIntent.putExtra("heading",getResources().getString(R.string.ma7));
                detailIntent.putExtra("detail",getResources().getString(R.string.maa7));
                showInterstitialAd();
            }
        });

    }

    /**
     * Navigation happens only inside the listener set here. If the ad loads, it is shown, and
     * closing it opens the detail screen. If it fails, the detail screen opens directly.
     */
    public void showInterstitialAd() {
        if (interstitialAd != null) {
            // The old ad is destroyed before its reference is overwritten, so repeated taps each
            // release the previous one.
            interstitialAd.destroy();
        }
        interstitialAd =
                new InterstitialAd(this, getString(R.string.interstitial_id));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Launches whatever intent the last item tap stored.
                startActivity(detailIntent);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // A failed ad takes the same path as a closed one, so the user is never held on
                // this screen by an ad error.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                startActivity(detailIntent);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The progress dialog stays up while the ad shows and is closed only on dismissal
                // or error.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        // The result of this request comes back only through the listener callbacks.
        interstitialAd.loadAd();
    }

    @Override
    public void onDestroy() {
        // Each ad is destroyed only if it was created, and interstitialAd stays null when the user
        // tapped nothing.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        if(interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (nativeBannerAd != null) {
            nativeBannerAd.destroy();
        }
        // Closes a dialog that is still showing, because it is tied to this activity's window.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}

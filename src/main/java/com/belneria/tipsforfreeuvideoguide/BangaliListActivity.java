/*
 * Builds a screen of seven tappable entries under a heading read from the launching intent, and
 * starts a bottom banner and a native banner as soon as the layout is set. A tap shows the
 * progress dialog, stores a DetailActivity intent in the shared detailIntent field and calls
 * loadInterstitialAd. Whichever interstitial callback ends the wait, dismissal or load error,
 * hides the dialog and starts the intent held in that field. Each new load destroys the previous
 * interstitial, so only one is pending, and onDestroy releases all three ads and the dialog.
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

/**
 * Lists seven items with a caller-supplied heading. Every tap passes through an interstitial on
 * its way to DetailActivity.
 */
public class BangaliListActivity extends AppCompatActivity {

    /**
     * Created, attached and loaded in onCreate, and released in onDestroy.
     */
    public AdView bannerAd;
    /**
     * Null until the first tap; each later tap destroys the old instance before replacing it.
     */
    public InterstitialAd interstitialAd;

    /**
     * Shown on every tap and hidden by the interstitial's dismissed or error callback, so it
     * covers the wait for the ad.
     */
    public ProgressDialog progressDialog;
    public ImageView backButton;
    public TextView listItem1, listItem2, listItem3, listItem4, listItem5, listItem6, listItem7,headingText;
    /**
     * First holds the launching intent, only so the heading can be read; each tap then overwrites
     * it. The callbacks start whatever it holds when they fire, so a second tap before the first
     * callback makes the second entry the destination.
     */
    public Intent detailIntent;

    public LinearLayout nativeBannerLayout;
    /**
     * Drawn into nativeBannerLayout by the load callback set up below.
     */
    public NativeBannerAd nativeBannerAd;

    public RelativeLayout guideRootLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bangali_list);

        // Built once here and reused for every tap.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Ads Loading Please Wait....");

        // The banner is attached to banner_container and then loaded; its height comes from
        // AdSize.BANNER_HEIGHT_50.
        bannerAd=new AdView(BangaliListActivity.this,getString(R.string.banner_id), AdSize.BANNER_HEIGHT_50);
        LinearLayout bannerContainer=findViewById(R.id.banner_container);
        bannerContainer.addView(bannerAd);
        bannerAd.loadAd();

        nativeBannerAd=new NativeBannerAd(BangaliListActivity.this,getString(R.string.native_banner_id));
        nativeBannerLayout=findViewById(R.id.id_Nativebannerads_guide);

        // Only onAdLoaded does work; on error the native container keeps whatever the layout put
        // in it.
        NativeAdListener listener=new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

                View adView=NativeBannerAdView.render(BangaliListActivity.this, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_50);
                // Clearing first leaves a single ad view in the container even if the load
                // callback runs again.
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
        // The listener is attached before loadAd so the load result reaches it.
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

        // getStringExtra returns null when the caller added no "heading" extra.
        detailIntent = getIntent();
        String heading = detailIntent.getStringExtra("heading");
        headingText.setText(heading);

        // Every entry repeats the same steps with its own pair of strings: entry 1 sends
        // R.string.b1 as heading and R.string.bb1 as detail, entry 4 sends b4 and bb4, and so on
        // up to entry 7.
        listItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.show();
                detailIntent = new Intent(BangaliListActivity.this, DetailActivity.class);
                detailIntent.putExtra("heading", getResources().getString(R.string.b1));
                detailIntent.putExtra("detail", getResources().getString(R.string.bb1));
                // Called last, after detailIntent holds the new destination, since both exit
                // callbacks launch that field.
                loadInterstitialAd();
            }
        });
        listItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.show();
                detailIntent = new Intent(BangaliListActivity.this, DetailActivity.class);
                detailIntent.putExtra("heading", getResources().getString(R.string.b2));
                detailIntent.putExtra("detail", getResources().getString(R.string.bb2));
                loadInterstitialAd();
            }
        });
        listItem3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.show();
                detailIntent = new Intent(BangaliListActivity.this, DetailActivity.class);
                detailIntent.putExtra("heading", getResources().getString(R.string.b3));
                detailIntent.putExtra("detail", getResources().getString(R.string.bb3));
                loadInterstitialAd();

            }
        });
        listItem4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.show();
                detailIntent = new Intent(BangaliListActivity.this, DetailActivity.class);
                detailIntent.putExtra("heading", getResources().getString(R.string.b4));
                detailIntent.putExtra("detail", getResources().getString(R.string.bb4));
                loadInterstitialAd();
            }
        });
        listItem5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.show();
                detailIntent = new Intent(BangaliListActivity.this, DetailActivity.class);
                detailIntent.putExtra("heading", getResources().getString(R.string.b5));
                detailIntent.putExtra("detail", getResources().getString(R.string.bb5));
                loadInterstitialAd();
            }
        });
        listItem6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.show();
                detailIntent = new Intent(BangaliListActivity.this, DetailActivity.class);
                detailIntent.putExtra("heading", getResources().getString(R.string.b6));
                detailIntent.putExtra("detail", getResources().getString(R.string.bb6));
                loadInterstitialAd();
            }
        });
        listItem7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.show();
                detailIntent = new Intent(BangaliListActivity.this, DetailActivity.class);
                detailIntent.putExtra("heading", getResources().getString(R.string.b7));
                detailIntent.putExtra("detail", getResources().getString(R.string.bb7));
                loadInterstitialAd();
            }
        });
    }

    /**
     * Starts a fresh interstitial and shows it as soon as it loads. Closing the ad and failing to
     * load end the same way, by hiding the dialog and starting detailIntent, so the detail screen
     * opens whether or not an ad appears.
     */
    public void loadInterstitialAd(){
        // Releasing the earlier ad keeps a single interstitial alive when the user taps several
        // times.
        if (interstitialAd!=null) interstitialAd.destroy();
        interstitialAd = new InterstitialAd(this, getString(R.string.interstitial_id));

        InterstitialAdListener listener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            // Runs after the user closes the shown ad; the dialog from the tap is still up, so it
            // is hidden before moving on.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                if (progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                startActivity(detailIntent);
            }

            // A failed load takes the same exit as a closed ad, so the detail screen still opens.
            @Override
            public void onError(Ad ad, AdError adError) {
                if (progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                startActivity(detailIntent);
            }

            // Shows the ad at once; navigation waits for onInterstitialDismissed.
            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        interstitialAd.setAdListener(listener);

        interstitialAd.loadAd();
    }

    /**
     * Releases every ad that was created, then hides a dialog still on screen before the activity
     * goes away, so the dialog's window does not outlive it.
     */
    @Override
    public void onDestroy() {
        if (bannerAd!=null) bannerAd.destroy();
        if (interstitialAd!=null) interstitialAd.destroy();
        if (nativeBannerAd!=null) nativeBannerAd.destroy();
        if (progressDialog.isShowing()) progressDialog.dismiss();
        super.onDestroy();
    }
}

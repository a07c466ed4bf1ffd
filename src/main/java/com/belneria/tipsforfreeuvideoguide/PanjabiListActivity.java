/*
 * Shows a heading taken from the launching intent above seven tappable text entries, and starts a
 * banner ad and a native banner ad loading as the screen is created. A tap on an entry shows a
 * loading dialog, builds an intent for DetailActivity with a heading and a detail string from
 * resources, stores it in the shared detailIntent field, and then requests a fresh interstitial
 * ad. The ad callbacks start DetailActivity, not the tap handler. They read detailIntent when they
 * fire, so the most recent tap decides which entry opens. onDestroy releases every ad object that
 * was created.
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

import guide.ads.listener.PanjabiNativeBannerListener;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeBannerAd;

public class PanjabiListActivity extends AppCompatActivity {

    public RelativeLayout guideLayout;

    public ImageView backButton;
    public TextView listItemView1, listItemView2, listItemView3, listItemView4,listItemView5, listItemView6, listItemView7, headingView;
    /**
     * Holds the launching intent until the first tap, and after that the intent built by the
     * latest tap; the interstitial callbacks start whatever it holds at the moment they run.
     */
    public Intent detailIntent;

    public AdView bannerAd;
    public InterstitialAd interstitialAd;

    public LinearLayout nativeBannerLayout;
    public NativeBannerAd nativeBannerAd;
    /**
     * Created once in onCreate before any click listener is attached, because every listener shows
     * it at once; the same instance is shown and dismissed across all taps.
     */
    public ProgressDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panjabi_list);

        loadingDialog =new ProgressDialog(this);
        loadingDialog.setMessage("Ads Loading Please Wait....");


        // Built with the banner_id string resource at a fixed height of 50, and added to its
        // container before loadAd is called.
        bannerAd = new AdView(this, getString(R.string.banner_id), AdSize.BANNER_HEIGHT_50);
        // The layout must hold banner_container as a LinearLayout, or this assignment fails.
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();

        // The native banner's listener is given this activity and is set before loadAd, so the
        // result of this load reaches it.
        nativeBannerAd = new NativeBannerAd(this, getString(R.string.native_banner_id));
        nativeBannerLayout = findViewById(R.id.id_Nativebannerads_guide);
        nativeBannerAd.setAdListener(new PanjabiNativeBannerListener(PanjabiListActivity.this));
        nativeBannerAd.loadAd();

        guideLayout = findViewById(R.id.id_relative_guide);

        backButton = findViewById(R.id.back);
        listItemView1 = findViewById(R.id.text1);
        listItemView2 = findViewById(R.id.text2);
        listItemView3 = findViewById(R.id.text3);
        listItemView4 = findViewById(R.id.text4);
        listItemView5 = findViewById(R.id.text5);
        listItemView6 = findViewById(R.id.text6);
        listItemView7 = findViewById(R.id.text7);
        headingView = findViewById(R.id.heading);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Reuses detailIntent only to read the incoming extras; a missing "heading" extra yields
        // null, which setText shows as empty text.
        detailIntent = getIntent();
        String data = detailIntent.getStringExtra("heading");
        headingView.setText(data);

        // All seven entries follow the same steps and differ only in the pair of string resources
        // they pass; entry 1 sends p1 as "heading" and pp1 as "detail".
        listItemView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog goes up before the ad request and comes down only in the dismiss or
                // error callback.
                loadingDialog.show();
                detailIntent = new Intent(PanjabiListActivity.this, DetailActivity.class);
                detailIntent.putExtra("heading", getResources().getString(R.string.p1));
                detailIntent.putExtra("detail", getResources().getString(R.string.pp1));

                // Nothing here opens DetailActivity; the new intent waits in detailIntent. A
                // second tap before a callback replaces both the intent and the pending ad.
                loadInterstitialAd();


            }
        });

        listItemView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.show();
                detailIntent = new Intent(PanjabiListActivity.this, DetailActivity.class);
                detailIntent.putExtra("heading", getResources().getString(R.string.p2));
                detailIntent.putExtra("detail", getResources().getString(R.string.pp2));

                loadInterstitialAd();


            }
        });

        listItemView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.show();
                detailIntent = new Intent(PanjabiListActivity.this, DetailActivity.class);
                detailIntent.putExtra("heading", getResources().getString(R.string.p3));
                detailIntent.putExtra("detail", getResources().getString(R.string.pp3));

                loadInterstitialAd();


            }
        });

        listItemView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.show();
                detailIntent = new Intent(PanjabiListActivity.this, DetailActivity.class);
                detailIntent.putExtra("heading", getResources().getString(R.string.p4));
                detailIntent.putExtra("detail", getResources().getString(R.string.pp4));

                loadInterstitialAd();


            }
        });

        listItemView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.show();
                detailIntent = new Intent(PanjabiListActivity.this, DetailActivity.class);
                detailIntent.putExtra("heading", getResources().getString(R.string.p5));
                detailIntent.putExtra("detail", getResources().getString(R.string.pp5));

                loadInterstitialAd();


            }
        });

        listItemView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.show();
                detailIntent = new Intent(PanjabiListActivity.this, DetailActivity.class);
                detailIntent.putExtra("heading", getResources().getString(R.string.p6));
                detailIntent.putExtra("detail", getResources().getString(R.string.pp6));

                loadInterstitialAd();


            }
        });

        listItemView7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.show();
                detailIntent = new Intent(PanjabiListActivity.this, DetailActivity.class);
                detailIntent.putExtra("heading", getResources().getString(R.string.p7));
                detailIntent.putExtra("detail", getResources().getString(R.string.pp7));

                loadInterstitialAd();


            }
        });

    }

    // Shows the interstitial when loaded; the detail screen opens after it closes or fails.
    public void loadInterstitialAd() {
        // Each call destroys the previous ad, so its callbacks no longer fire, then builds a new
        // one and replaces the field.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = interstitialAd = new InterstitialAd(this, getString(R.string.interstitial_id));

        // This anonymous listener reads the detailIntent and loadingDialog fields when each
        // callback runs, not when it is attached.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Closing the ad is one of the two paths to the detail screen, and the dialog is
                // dismissed first so it is not left over this activity.
                if (loadingDialog.isShowing())
                    loadingDialog.dismiss();

                startActivity(detailIntent);


            }

            @Override
            public void onError(Ad ad, AdError adError) {
                if (loadingDialog.isShowing())
                    loadingDialog.dismiss();

                // A failed load takes the same route as a closed ad, so the user still reaches the
                // detail screen without seeing an ad.
                startActivity(detailIntent);

            }

            @Override
            public void onAdLoaded(Ad ad) {

                // The ad is shown as soon as it loads, and the dialog stays up behind it until the
                // ad is closed.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        interstitialAd.loadAd();
    }

    @Override
    public void onDestroy() {
        // interstitialAd stays null until the first tap, hence the check. The ads are released
        // before the superclass teardown.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (nativeBannerAd != null) {
            nativeBannerAd.destroy();
        }
        // A dialog left showing is dismissed here so it does not outlive the activity's window.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }


}

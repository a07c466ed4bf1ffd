/*
 * Shows a screen of seven tappable entries whose heading comes from the "heading" extra of the
 * launching intent. A banner ad and a native banner ad load as soon as the screen is created. A
 * tap on an entry raises a loading dialog, stores a DetailActivity intent holding that entry's
 * heading and detail strings in detailIntent, and starts an interstitial load through
 * loadInterstitialAd. When the ad is closed or fails, the dialog is dismissed and the stored
 * intent is launched, so the tap handlers and ad callbacks coordinate only through that field.
 * onDestroy frees every ad object and the dialog.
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

public class UrduListActivity extends AppCompatActivity {

    /**
     * The seven entries map to views text1 through text7, each paired with a u and uu string
     * resource of the same number.
     */
    public TextView headingView,
            listItem1,listItem2,listItem3,listItem4,listItem5,listItem6,listItem7;
    public ImageView backButton;
    public NativeBannerAd nativeBannerAd;
    public ProgressDialog loadingDialog;
    public LinearLayout nativeBannerContainer;
    public AdView bannerAd;
    public InterstitialAd interstitialAd;
    /**
     * Starts out as the launching intent so its heading can be read. Each tap then overwrites it
     * with the intent the interstitial callbacks will start.
     */
    public Intent detailIntent;
    public RelativeLayout guideContainer;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_urdu_list);

        // One dialog is shared by all taps. It shows from a tap until the interstitial is
        // dismissed or reports an error.
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Ads Loading Please Wait....");


        //setting up banner advertisement
        bannerAd = new AdView(this, getString(R.string.banner_id), AdSize.BANNER_HEIGHT_50);
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        bannerContainer.addView(bannerAd);
        // The banner has no listener, so a failed load leaves its container without content and is
        // not otherwise handled here.
        bannerAd.loadAd();


        //setting up native banner ad
        nativeBannerAd = new NativeBannerAd(this, getString(R.string.native_banner_id));

        nativeBannerContainer = findViewById(R.id.id_Nativebannerads_guide);

        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Returns early unless the callback belongs to the current nativeBannerAd, so only
                // that ad is rendered.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // The 600-pixel minimum height is applied only after a native ad loads, which
                // leaves space for the rendered view.
                guideContainer.setMinimumHeight(600);

                // Renders the loaded ad into the standard native banner template at the HEIGHT_100
                // size.
                View nativeAdView = NativeBannerAdView.render(UrduListActivity.this, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100);

                // The container is not cleared, so every onAdLoaded call for the current ad adds
                // another view.
                nativeBannerContainer.addView(nativeAdView);

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        // The load is asynchronous, and its outcome is delivered to the listener above.
        nativeBannerAd.loadAd();

        guideContainer =findViewById(R.id.id_relative_guide);

        backButton =findViewById(R.id.back);
        listItem1 =findViewById(R.id.text1);
        listItem2 =findViewById(R.id.text2);
        listItem3 =findViewById(R.id.text3);
        listItem4 =findViewById(R.id.text4);
        listItem5 =findViewById(R.id.text5);
        listItem6 =findViewById(R.id.text6);
        listItem7 =findViewById(R.id.text7);
        headingView =findViewById(R.id.heading);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends this activity and returns to the screen beneath it on the back stack.
                finish();
            }
        });


        detailIntent =getIntent();
        // If the launcher omitted "heading", this is null and the heading view shows empty text.
        String headingstr =detailIntent.getStringExtra("heading");
        headingView.setText(headingstr);

        // Each entry shows the dialog, stores its own heading and detail strings in a
        // DetailActivity intent, and then requests an interstitial. For example, the first entry
        // passes u1 as the heading and uu1 as the detail.
        listItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadingDialog.show();

                // Replacing the field here decides which entry opens. With two quick taps, the
                // second entry's intent is the one started.
                detailIntent =new Intent(UrduListActivity.this, DetailActivity.class);
                detailIntent.putExtra("heading",getResources().getString(R.string.u1));
                detailIntent.putExtra("detail",getResources().getString(R.string.uu1));

                loadInterstitialAd();


            }
        });

        listItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadingDialog.show();

                detailIntent =new Intent(UrduListActivity.this, DetailActivity.class);
                detailIntent.putExtra("heading",getResources().getString(R.string.u2));
                detailIntent.putExtra("detail",getResources().getString(R.string.uu2));

                loadInterstitialAd();


            }
        });

        listItem3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadingDialog.show();

                detailIntent =new Intent(UrduListActivity.this, DetailActivity.class);
                detailIntent.putExtra("heading",getResources().getString(R.string.u3));
                detailIntent.putExtra("detail",getResources().getString(R.string.uu3));

                loadInterstitialAd();


            }
        });

        listItem4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadingDialog.show();

                detailIntent =new Intent(UrduListActivity.this, DetailActivity.class);
                detailIntent.putExtra("heading",getResources().getString(R.string.u4));
                detailIntent.putExtra("detail",getResources().getString(R.string.uu4));

                loadInterstitialAd();


            }
        });


        listItem5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadingDialog.show();

                detailIntent =new Intent(UrduListActivity.this, DetailActivity.class);
                detailIntent.putExtra("heading",getResources().getString(R.string.u5));
                detailIntent.putExtra("detail",getResources().getString(R.string.uu5));

                loadInterstitialAd();


            }
        });


        listItem6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadingDialog.show();

                detailIntent =new Intent(UrduListActivity.this, DetailActivity.class);
                detailIntent.putExtra("heading",getResources().getString(R.string.u6));
                detailIntent.putExtra("detail",getResources().getString(R.string.uu6));

                loadInterstitialAd();


            }
        });


        // The seventh entry uses u7 and uu7. Adding an entry requires a new view id, a string pair
        // and a listener written the same way.
        listItem7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadingDialog.show();

                detailIntent =new Intent(UrduListActivity.this, DetailActivity.class);
                detailIntent.putExtra("heading",getResources().getString(R.string.u7));
                detailIntent.putExtra("detail",getResources().getString(R.string.uu7));

                loadInterstitialAd();


            }
        });

    }


    // Load Interstitial Ad will be called before user move to detail activity
    public void loadInterstitialAd(){

        // Guarding on null covers the first tap, when no interstitial has been created yet.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // instantiate the interstitial ad
        interstitialAd = new InterstitialAd(this, getString(R.string.interstitial_id));
        // A new ad object is created per tap. The previous one is destroyed first, so its
        // callbacks no longer fire.
        InterstitialAdListener interstitialAdListener =new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            // Runs after the user closes a displayed ad. It is one of the two callbacks that lead
            // to the detail screen.
            @Override
            public void onInterstitialDismissed(Ad ad) {

                // Clears the loading dialog started by the tap before leaving this screen.
                if (loadingDialog.isShowing()){

                    loadingDialog.dismiss();
                }

                // Opens the entry chosen by the latest tap.
                startActivity(detailIntent);

            }

            // Runs when the load fails, so the user still reaches the detail screen without an ad.
            @Override
            public void onError(Ad ad, AdError adError) {

                if (loadingDialog.isShowing()){

                    loadingDialog.dismiss();
                }

                startActivity(detailIntent);

            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Displays the ad immediately on load. The detail screen opens only after it is
                // closed.
                interstitialAd.show();

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        interstitialAd.setAdListener(interstitialAdListener);

        // The load result arrives through the listener above. If neither dismissal nor error is
        // reported, the dialog remains and navigation does not occur.
        interstitialAd.loadAd();

    }

    @Override
    public void onDestroy() {

        // Every ad object is destroyed only when it exists. interstitialAd exists only after at
        // least one tap.
        if (bannerAd != null){

            bannerAd.destroy();
        }

        if (interstitialAd != null){

            interstitialAd.destroy();
        }

        if (nativeBannerAd != null) {
            nativeBannerAd.destroy();
        }
        // Closing the dialog here prevents it from staying attached to an activity that is being
        // destroyed mid-load.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Runs after all the ad and dialog cleanup in this method.
        super.onDestroy();

    }
}

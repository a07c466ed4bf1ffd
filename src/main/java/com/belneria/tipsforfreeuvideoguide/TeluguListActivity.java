/*
 * Shows a screen listing seven tappable entries under a heading read from the launching intent's
 * "heading" extra, with a banner ad and a native banner ad around it. Tapping an entry shows a
 * loading dialog, stores an intent for DetailActivity carrying that entry's heading and detail
 * strings, and then calls loadInterstitialAd. That method starts a new interstitial load. When the
 * ad is dismissed or fails, the dialog is closed and the stored intent is started, so detailIntent
 * is the state passed from the click handlers to the ad callbacks. onDestroy releases the three ad
 * objects and the dialog.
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

public class TeluguListActivity extends AppCompatActivity {

    /**
     * The seven entries map to layout ids text1 through text7, and each has a matching pair of
     * string resources.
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
     * Holds the launching intent while onCreate runs. After that, each tap replaces it with a
     * DetailActivity intent, and the interstitial callbacks start whichever intent was stored
     * last.
     */
    public Intent detailIntent;
    public RelativeLayout guideContainer;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_telugu_list);

        // Created once and reused for every tap. It stays visible from the tap until the
        // interstitial is dismissed or fails to load.
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Ads Loading Please Wait....");


        //setting up banner advertisement
        bannerAd = new AdView(this, getString(R.string.banner_id), AdSize.BANNER_HEIGHT_50);
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        bannerContainer.addView(bannerAd);
        // No listener is attached to the banner, so its load result is not observed here.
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

                // Ignores callbacks for any ad object other than the current nativeBannerAd, so a
                // result that does not match cannot add a view.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // Raises the guide layout's minimum height to 600 pixels, but only once a native
                // ad is ready to be shown.
                guideContainer.setMinimumHeight(600);

                // Builds the native banner layout at the HEIGHT_100 size from the loaded ad's
                // assets.
                View nativeAdView = NativeBannerAdView.render(TeluguListActivity.this, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100);

                // Each successful load appends one more view, because the container is not cleared
                // first.
                nativeBannerContainer.addView(nativeAdView);

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        // The request runs asynchronously, and its result arrives through the listener set above.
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
                // Closes this screen and returns to the previous activity on the back stack.
                finish();
            }
        });


        detailIntent =getIntent();
        // The value is null if the caller passed no "heading" extra, and a null passed to setText
        // shows an empty heading.
        String headingstr =detailIntent.getStringExtra("heading");
        headingView.setText(headingstr);

        // Every entry follows the same three steps: show the dialog, store a DetailActivity intent
        // with the entry's "heading" and "detail" strings, then request an interstitial. For
        // example, a tap on the first entry sends te1 as the heading and tte1 as the detail.
        listItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadingDialog.show();

                // The ad callbacks read this field. If a second tap arrives before the first ad
                // finishes, navigation goes to the second entry instead.
                detailIntent =new Intent(TeluguListActivity.this, DetailActivity.class);
                detailIntent.putExtra("heading",getResources().getString(R.string.te1));
                detailIntent.putExtra("detail",getResources().getString(R.string.tte1));

                loadInterstitialAd();


            }
        });

        listItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadingDialog.show();

                detailIntent =new Intent(TeluguListActivity.this, DetailActivity.class);
                detailIntent.putExtra("heading",getResources().getString(R.string.te2));
                detailIntent.putExtra("detail",getResources().getString(R.string.tte2));

                loadInterstitialAd();


            }
        });

        listItem3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadingDialog.show();

                detailIntent =new Intent(TeluguListActivity.this, DetailActivity.class);
                detailIntent.putExtra("heading",getResources().getString(R.string.te3));
                detailIntent.putExtra("detail",getResources().getString(R.string.tte3));

                loadInterstitialAd();


            }
        });

        listItem4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadingDialog.show();

                detailIntent =new Intent(TeluguListActivity.this, DetailActivity.class);
                detailIntent.putExtra("heading",getResources().getString(R.string.te4));
                detailIntent.putExtra("detail",getResources().getString(R.string.tte4));

                loadInterstitialAd();


            }
        });


        listItem5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadingDialog.show();

                detailIntent =new Intent(TeluguListActivity.this, DetailActivity.class);
                detailIntent.putExtra("heading",getResources().getString(R.string.te5));
                detailIntent.putExtra("detail",getResources().getString(R.string.tte5));

                loadInterstitialAd();


            }
        });


        listItem6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadingDialog.show();

                detailIntent =new Intent(TeluguListActivity.this, DetailActivity.class);
                detailIntent.putExtra("heading",getResources().getString(R.string.te6));
                detailIntent.putExtra("detail",getResources().getString(R.string.tte6));

                loadInterstitialAd();


            }
        });


        // The last entry uses te7 and tte7. A new entry would need a layout id, a string pair and
        // a listener in this same form.
        listItem7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadingDialog.show();

                detailIntent =new Intent(TeluguListActivity.this, DetailActivity.class);
                detailIntent.putExtra("heading",getResources().getString(R.string.te7));
                detailIntent.putExtra("detail",getResources().getString(R.string.tte7));

                loadInterstitialAd();


            }
        });

    }


    // Load Interstitial Ad will be called before user move to detail activity
    public void loadInterstitialAd(){

        // Each call releases any earlier interstitial before creating a new one under the
        // interstitial_id placement, so only one is pending at a time.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // instantiate the interstitial ad
        interstitialAd = new InterstitialAd(this, getString(R.string.interstitial_id));
        // Navigation happens only from onInterstitialDismissed or onError. If neither fires, the
        // dialog stays up and the detail screen does not open.
        InterstitialAdListener interstitialAdListener =new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                // Closes the loading dialog from the tap before moving to the detail screen.
                if (loadingDialog.isShowing()){

                    loadingDialog.dismiss();
                }

                // Starts the intent stored by the most recent tap.
                startActivity(detailIntent);

            }

            @Override
            public void onError(Ad ad, AdError adError) {

                if (loadingDialog.isShowing()){

                    loadingDialog.dismiss();
                }

                // A failed load still opens the detail screen, so an ad error does not block the
                // entry.
                startActivity(detailIntent);

            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Shows the ad as soon as it loads. The user reaches the detail screen only after
                // closing the ad.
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

        interstitialAd.loadAd();

    }

    @Override
    public void onDestroy() {

        // Each ad object is destroyed only if it exists. interstitialAd stays null until the first
        // tap.
        if (bannerAd != null){

            bannerAd.destroy();
        }

        if (interstitialAd != null){

            interstitialAd.destroy();
        }

        if (nativeBannerAd != null) {
            nativeBannerAd.destroy();
        }
        // Dismissing here stops the dialog from outliving the activity if the activity is
        // destroyed while an ad is still loading.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Called last, after the ads and the dialog have been released.
        super.onDestroy();

    }
}

/*
 * Presents a menu of sixteen language entries, and tapping one opens that language's list screen
 * after a full-screen ad. onCreate loads a banner ad and a native banner ad. It then wires each
 * entry to a handler that shows a progress dialog, stores the destination Intent in the shared
 * nextIntent field and calls loadInterstitialAd. That method replaces any earlier interstitial,
 * loads a new one and shows it as soon as it arrives. When the ad is dismissed or fails, the
 * dialog is closed and nextIntent is started. onDestroy releases all three ads and closes the
 * dialog.
 */
package com.belneria.tipsforfreeuvideoguide;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.guide.ads.MenuNativeAdListener;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeBannerAd;

/**
 * The ad objects, dialog and nextIntent are fields because the interstitial callbacks and
 * onDestroy read them after onCreate has returned.
 */
public class MenuActivity extends AppCompatActivity {
    public AdView bannerAd;
    public NativeBannerAd nativeBannerAd;
    /**
     * Null until the first entry is tapped; each tap destroys the current instance before making a
     * new one, so the activity holds at most one interstitial at a time.
     */
    public InterstitialAd interstitialAd;
    public LinearLayout nativeAdContainer;

    public RelativeLayout guideLayout;
    /**
     * Destination of the most recently tapped entry. Each click handler overwrites it before
     * requesting the ad, and the interstitial callbacks start whatever it holds at the moment they
     * run.
     */
    public Intent nextIntent;
    public TextView hindiText,englishText,tamilText,teluguText,
            punjabiText,marathiText,gujaratiText,bengaliText,kannadaText,bhojpuriText,
            malayalamText,urduText,haryanviText,rajasthaniText,odiaText,assameseText;

    /**
     * Covers the wait while the interstitial loads. Only the interstitial's dismissed or error
     * callback, or onDestroy, closes it.
     */
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        // Built once here and reused by every entry, so all sixteen handlers show and close the
        // same dialog.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Ads Loading Please Wait....");

        // The ad unit id comes from a string resource, and BANNER_HEIGHT_50 requests a banner
        // strip 50 units tall.
        bannerAd = new AdView(this, getString(R.string.banner_id), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to the layout
        adContainer.addView(bannerAd);

        // Request an ad
        bannerAd.loadAd();

        // Unlike the banner, this ad is not added to a view here; its listener is handed this
        // activity instead.
        nativeBannerAd = new NativeBannerAd(this, getString(R.string.native_banner_id));
        nativeAdContainer = findViewById(R.id.id_Nativebannerads_guide);
        // Listener for the native banner ad
        nativeBannerAd.setAdListener(new MenuNativeAdListener(this));

        // Request an ad
        nativeBannerAd.loadAd();

        guideLayout= findViewById(R.id.id_relative_guide);

        // The sixteen entries are the layout views text1 to text16, assigned in the same order as
        // the fields are declared.
        hindiText=findViewById(R.id.text1);
        englishText=findViewById(R.id.text2);
         tamilText=findViewById(R.id.text3);
         teluguText=findViewById(R.id.text4);
         punjabiText=findViewById(R.id.text5);
         marathiText=findViewById(R.id.text6);
         gujaratiText=findViewById(R.id.text7);
         bengaliText=findViewById(R.id.text8);
         kannadaText=findViewById(R.id.text9);
         bhojpuriText=findViewById(R.id.text10);
         malayalamText=findViewById(R.id.text11);
         urduText=findViewById(R.id.text12);
         haryanviText=findViewById(R.id.text13);
         rajasthaniText=findViewById(R.id.text14);
         odiaText=findViewById(R.id.text15);
         assameseText=findViewById(R.id.text16);

         // Every entry handler runs the same steps in this order: show the dialog, set nextIntent,
         // then request the ad. nextIntent must be set before loadInterstitialAd, because the
         // callbacks registered there start whatever the field holds.
         hindiText.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 progressDialog.show();
                 nextIntent=new Intent(MenuActivity.this,HindiListActivity.class);
                 // The heading extra carries the resolved string, not a resource id.
                 // OdiaListActivity reads it back with getStringExtra("heading") and puts it in
                 // its heading view.
                 nextIntent.putExtra("heading",getResources().getString(R.string.hindi));
                 loadInterstitialAd();
             }
         });
         englishText.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 progressDialog.show();
                 nextIntent=new Intent(MenuActivity.this,EnglishListActivity.class);
                 nextIntent.putExtra("heading",getResources().getString(R.string.english));
                 loadInterstitialAd();
             }
         });
        tamilText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.show();
                nextIntent=new Intent(MenuActivity.this,TamilListActivity.class);
                nextIntent.putExtra("heading",getResources().getString(R.string.tamil));
                loadInterstitialAd();
            }
        });
        teluguText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.show();
                nextIntent=new Intent(MenuActivity.this,TeluguListActivity.class);
                nextIntent.putExtra("heading",getResources().getString(R.string.telugu));
                loadInterstitialAd();
            }
        });
        punjabiText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.show();
                nextIntent=new Intent(MenuActivity.this,PanjabiListActivity.class);
                nextIntent.putExtra("heading",getResources().getString(R.string.panjabi));
                loadInterstitialAd();
            }
        });
        marathiText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.show();
                nextIntent=new Intent(MenuActivity.this,MarathiListActivity.class);
                nextIntent.putExtra("heading",getResources().getString(R.string.marathi));
                loadInterstitialAd();
            }
        });
        gujaratiText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.show();
                nextIntent=new Intent(MenuActivity.this,GujaratiListActivity.class);
                nextIntent.putExtra("heading",getResources().getString(R.string.gujarati));
                loadInterstitialAd();
            }
        });
        bengaliText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.show();
                nextIntent=new Intent(MenuActivity.this,BangaliListActivity.class);
                nextIntent.putExtra("heading",getResources().getString(R.string.bangali));
                loadInterstitialAd();
            }
        });
        kannadaText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.show();
                nextIntent=new Intent(MenuActivity.this,KannadaListActivity.class);
                nextIntent.putExtra("heading",getResources().getString(R.string.kannada));
                loadInterstitialAd();
            }
        });
        bhojpuriText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.show();
                nextIntent=new Intent(MenuActivity.this,BhojpuriListActivity.class);
                nextIntent.putExtra("heading",getResources().getString(R.string.bhojpuri));
                loadInterstitialAd();
            }
        });
        malayalamText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.show();
                nextIntent=new Intent(MenuActivity.this,MalyalamListActivity.class);
                nextIntent.putExtra("heading",getResources().getString(R.string.malyalam));
                loadInterstitialAd();
            }
        });
        urduText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.show();
                nextIntent=new Intent(MenuActivity.this,UrduListActivity.class);
                nextIntent.putExtra("heading",getResources().getString(R.string.urdu));
                loadInterstitialAd();
            }
        });
        haryanviText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.show();
                nextIntent=new Intent(MenuActivity.this,HaryanviListActivity.class);
                nextIntent.putExtra("heading",getResources().getString(R.string.haryanvi));
                loadInterstitialAd();
            }
        });
        rajasthaniText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.show();
                nextIntent=new Intent(MenuActivity.this,RajstaniListActivity.class);
                nextIntent.putExtra("heading",getResources().getString(R.string.rajastani));
                loadInterstitialAd();
            }
        });
        odiaText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.show();
                nextIntent=new Intent(MenuActivity.this,OdiaListActivity.class);
                nextIntent.putExtra("heading",getResources().getString(R.string.odia));
                loadInterstitialAd();
            }
        });
        assameseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.show();
                nextIntent=new Intent(MenuActivity.this,AsammeListActivity.class);
                nextIntent.putExtra("heading",getResources().getString(R.string.assamese));
                loadInterstitialAd();
            }
        });
    }

    /**
     * Makes a fresh interstitial for every tap and shows it as soon as it loads. Any earlier
     * instance is destroyed before the new one is created.
     */
    public void loadInterstitialAd(){
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(this, getString(R.string.interstitial_id));

        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {
            // Left empty because navigation waits for the ad to be closed, not for it to appear.
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            // Runs after the user closes a shown ad. The isShowing check skips the dismiss if the
            // dialog was already closed elsewhere.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                if (progressDialog.isShowing())
                {
                    progressDialog.dismiss();
                }
                // Starts nextIntent as the tap that made this request set it: a later tap
                // destroys this ad first.
                startActivity(nextIntent);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                // A load failure still navigates, so a missing ad never blocks the chosen screen.
                if (progressDialog.isShowing())
                {
                    progressDialog.dismiss();
                }
                startActivity(nextIntent);
            }

            // Shows the ad the moment it loads. The progress dialog stays up behind it until the
            // dismissed callback closes it.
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

        // The load is asynchronous, so this method returns at once and the listener above drives
        // every later step.
        interstitialAd.loadAd();

    }

    /**
     * Destroys each ad object before calling super.onDestroy. The interstitial check covers the
     * case where no entry was ever tapped, which leaves that field null.
     */
    @Override
    public void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }

        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

        if (nativeBannerAd != null) {
            nativeBannerAd.destroy();
        }
        // Closing the dialog here keeps its window from outliving the activity if the screen is
        // destroyed while an ad is still loading.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        super.onDestroy();
    }
}

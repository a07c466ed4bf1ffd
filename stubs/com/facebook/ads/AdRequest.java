// Stand-in for the Audience Network SDK, which no registry serves: not the real SDK. No ad
// service is asked: the answer comes from the device's network state.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/** The answers of the ads, posted to the main looper and never given inside the call. */
final class AdRequest {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdRequest() {
    }

    static boolean online(Context context) {
        NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** Answers onAdLoaded, or onError when the device has no active network connection. */
    static void load(Context context, Ad ad, AdListener listener) {
        post(ad, () -> {
            // Connectivity is read when the answer runs. When online, the stub always answers
            // onAdLoaded, whereas the SDK can still report errors such as no fill.
            if (online(context)) {
                listener.onAdLoaded(ad);
            } else {
                listener.onError(ad, new AdError());
            }
        });
    }

    /** Posts an answer that belongs to the ad, so that cancel drops it while it is pending. */
    static void post(Ad ad, Runnable answer) {
        Message message = Message.obtain(MAIN, answer);
        message.obj = ad;
        MAIN.sendMessage(message);
    }

    static void cancel(Ad ad) {
        MAIN.removeCallbacksAndMessages(ad);
    }

    /** A plain grey box of the given height in dp with the word "Ad". */
    static TextView placeholder(Context context, int heightDp) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.rgb(0x21, 0x21, 0x21));
        view.setBackgroundColor(Color.rgb(0xCC, 0xCC, 0xCC));
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp,
                context.getResources().getDisplayMetrics());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return view;
    }
}

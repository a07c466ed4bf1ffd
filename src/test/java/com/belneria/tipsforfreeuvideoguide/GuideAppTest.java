/*
 * Drives the app screen by screen under Robolectric against the ad stubs, whose answers are posted
 * to the main looper. Each test starts an activity and calls idle() so that pending ad answers and
 * dialog dismissals run. It then finds views by resource name. LANGUAGES ties each menu row to its
 * list activity and to the string prefixes that list and detail texts are checked against. adViews
 * counts banner and native children so that online and offline runs can be compared, and goOffline
 * is what turns every stub load into onError.
 */
package com.belneria.tipsforfreeuvideoguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** What the app does, from the launcher on, through its own screens on the ad stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GuideAppTest {

    /** The menu's entries in the order text1 to text16: name shown, list screen, title and detail string prefixes. */
    private static final Object[][] LANGUAGES = {
            {"Hindi", HindiListActivity.class, "h", "hh"},
            {"English", EnglishListActivity.class, "e", "ee"},
            {"Tamil", TamilListActivity.class, "t", "tt"},
            {"Telugu", TeluguListActivity.class, "te", "tte"},
            {"Punjabi", PanjabiListActivity.class, "p", "pp"},
            {"Marathi", MarathiListActivity.class, "m", "mm"},
            {"Gujarati", GujaratiListActivity.class, "g", "gg"},
            {"Bengali", BangaliListActivity.class, "b", "bb"},
            {"Kannada", KannadaListActivity.class, "k", "kk"},
            {"Bhojpuri", BhojpuriListActivity.class, "bh", "bbh"},
            {"Malayalam", MalyalamListActivity.class, "ma", "maa"},
            {"Urdu", UrduListActivity.class, "u", "uu"},
            {"Haryanvi", HaryanviListActivity.class, "ha", "hha"},
            {"Rajasthani", RajstaniListActivity.class, "r", "rr"},
            {"Odia", OdiaListActivity.class, "o", "oo"},
            {"Assamese", AsammeListActivity.class, "a", "aa"},
    };

    /**
     * Runs every message due on the main looper. This is where the stubs post onAdLoaded, onError
     * and the interstitial's close, so tests call it wherever an answer must have arrived.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void goOffline() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication()
                .getSystemService(ConnectivityManager.class);
        // A null active network makes AdRequest.online false, so every answer that runs afterwards
        // is onError and no placeholder is added.
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    private static String string(String name) {
        Context context = RuntimeEnvironment.getApplication();
        // getIdentifier gives 0 for an unknown name, and getString(0) then throws
        // Resources.NotFoundException, so a missing string fails the test instead of comparing
        // against null.
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }

    private static String text(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        // The cast fails the test if the id names a view that is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void tap(Activity activity, String idName) {
        activity.findViewById(activity.getResources().getIdentifier(idName, "id", activity.getPackageName()))
                .performClick();
    }

    /** Children of the native banner container, and of the banner view in banner_container. */
    private static int[] adViews(Activity activity) {
        ViewGroup banners = activity.findViewById(R.id.banner_container);
        // The container holds exactly one child, the AdView, whether or not its ad loaded. Only
        // the AdView's own child count changes: 1 once a placeholder is added online, 0 offline.
        assertEquals(1, banners.getChildCount());
        ViewGroup nativeBanner = activity.findViewById(R.id.id_Nativebannerads_guide);
        return new int[] {((ViewGroup) banners.getChildAt(0)).getChildCount(), nativeBanner.getChildCount()};
    }

    /** Scrolls the native banner below entry 7 into view and checks that its ad shows whole. */
    private static void assertNativeBannerScrollsIntoView(Activity activity) {
        ViewGroup nativeBanner = activity.findViewById(R.id.id_Nativebannerads_guide);
        // Passing true for immediate makes a scrolling ancestor jump without animation, so after
        // idle() the ad must lie fully inside the visible area.
        nativeBanner.requestRectangleOnScreen(new Rect(0, 0, nativeBanner.getWidth(), nativeBanner.getHeight()), true);
        idle();
        View ad = nativeBanner.getChildAt(0);
        Rect shown = new Rect();
        // getLocalVisibleRect is false when no part is visible, and equal heights mean no rows are
        // clipped. This needs a loaded ad, because getChildAt(0) is null in an empty banner.
        assertTrue(ad.getLocalVisibleRect(shown));
        assertEquals(ad.getLayoutParams().height, shown.height());
    }

    private static int backColour(View back) {
        // getCurrent gives the drawable chosen for the view's present state, and the cast requires
        // that drawable to be a GradientDrawable. Reading it before and after setPressed shows
        // whether the pressed state has a colour of its own.
        return ((GradientDrawable) back.getBackground().getCurrent()).getColor().getDefaultColor();
    }

    private static ActivityController<? extends Activity> listScreen(Object[] language, String heading) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), (Class<?>) language[1]);
        // A null heading leaves the extra out entirely, which lets the last test check the
        // missing-extra case.
        if (heading != null) {
            intent.putExtra("heading", heading);
        }
        // setup() runs create, start, postCreate, resume and visible, so the layout exists. Any ad
        // answers posted during these steps still wait for idle().
        return Robolectric.buildActivity(((Class<?>) language[1]).asSubclass(Activity.class), intent).setup();
    }

    private static MenuActivity menu() {
        return Robolectric.buildActivity(MenuActivity.class, AppStart.launcherIntent()).setup().get();
    }

    @Test
    public void startShowsTheMenuWithItsLanguagesAndAds() {
        // This pins MenuActivity as the manifest's launcher; menu() and the tests below rely on
        // it.
        assertEquals(MenuActivity.class.getName(), AppStart.launcherIntent().getComponent().getClassName());
        MenuActivity menu = menu();
        idle();
        for (int i = 0; i < LANGUAGES.length; i++) {
            // Row i is shown by view textN with N = i + 1; for example, LANGUAGES[14], Odia, is
            // shown by text15.
            assertEquals(LANGUAGES[i][0], text(menu, "text" + (i + 1)));
        }
        int[] ads = adViews(menu);
        assertEquals(1, ads[0]);
        assertEquals(1, ads[1]);
    }

    @Test
    public void eachMenuEntryOpensItsListScreenOnceTheInterstitialCloses() {
        MenuActivity menu = menu();
        idle();
        for (int i = 0; i < LANGUAGES.length; i++) {
            tap(menu, "text" + (i + 1));
            // The tap shows the progress dialog and starts nothing yet. The list screen starts
            // only when the interstitial's close answer runs during idle(), and that answer also
            // dismisses the dialog.
            assertTrue(menu.progressDialog.isShowing());
            assertNull(shadowOf(menu).getNextStartedActivity());
            idle();
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertEquals(((Class<?>) LANGUAGES[i][1]).getName(), started.getComponent().getClassName());
            // The heading extra is the row's own text, for example "Tamil" for text3.
            assertEquals(LANGUAGES[i][0], started.getStringExtra("heading"));
            assertFalse(menu.progressDialog.isShowing());
        }
    }

    @Test
    public void eachListEntryOpensDetailWithItsOwnStrings() {
        for (Object[] language : LANGUAGES) {
            Activity list = listScreen(language, (String) language[0]).get();
            idle();
            assertEquals(language[0], text(list, "heading"));
            int[] ads = adViews(list);
            assertEquals(1, ads[0]);
            assertEquals(language[0] + " native banner", 1, ads[1]);
            assertNativeBannerScrollsIntoView(list);
            // Entry n shows string prefix+n and opens DetailActivity with that title and with
            // detail string detailPrefix+n. For example, Telugu entry 2 uses te2 and tte2.
            for (int n = 1; n <= 7; n++) {
                String title = string((String) language[2] + n);
                assertEquals(title, text(list, "text" + n));
                tap(list, "text" + n);
                // The tap shows a dialog that is dismissed during idle(), and only then is
                // DetailActivity started.
                assertTrue(ShadowDialog.getLatestDialog().isShowing());
                idle();
                assertFalse(ShadowDialog.getLatestDialog().isShowing());
                Intent started = shadowOf(list).getNextStartedActivity();
                assertEquals(DetailActivity.class.getName(), started.getComponent().getClassName());
                assertEquals(title, started.getStringExtra("heading"));
                assertEquals(string((String) language[3] + n), started.getStringExtra("detail"));
            }
        }
    }

    @Test
    public void detailShowsTheHeadingAndDetailItIsGiven() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("heading", "Odia entry 3").putExtra("detail", "Details for Odia entry 3.");
        // No idle() is needed here, since the checks do not depend on any posted answer having
        // run.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        assertEquals("Odia entry 3", text(detail, "heading"));
        assertEquals("Details for Odia entry 3.", text(detail, "detail"));
    }

    @Test
    public void backClosesTheListAndClosingDropsItsPendingAds() {
        for (Object[] language : LANGUAGES) {
            Activity list = listScreen(language, (String) language[0]).get();
            View back = list.findViewById(R.id.back);
            int colour = backColour(back);
            // setPressed changes the drawable state without a click, so the colour is checked
            // before tap finishes the activity.
            back.setPressed(true);
            assertNotEquals(colour, backColour(back));
            tap(list, "back");
            assertTrue(language[0] + " back", list.isFinishing());
        }
        ActivityController<? extends Activity> controller = listScreen(LANGUAGES[0], "Hindi");
        Activity list = controller.get();
        tap(list, "text1");
        // Destroying before idle() must drop the answer posted by the tap, so nothing is started
        // afterwards.
        controller.pause().stop().destroy();
        idle();
        assertNull(shadowOf(list).getNextStartedActivity());
        // The activity is created and destroyed without setup or idle(), so any banner load posted
        // during create is cancelled and the AdView never gets a placeholder.
        controller = Robolectric.buildActivity(HindiListActivity.class).create().destroy();
        idle();
        assertEquals(0, adViews(controller.get())[0]);
    }

    @Test
    public void offlineTheChosenScreensStillOpenWithoutAds() {
        // This must happen before any idle(), because the stubs check connectivity when a posted
        // answer runs, not when load is called.
        goOffline();
        MenuActivity menu = menu();
        idle();
        assertEquals(0, adViews(menu)[0]);
        assertEquals(0, adViews(menu)[1]);
        // Offline, the interstitial load fails, yet the Odia list must still start after idle()
        // with the dialog gone.
        tap(menu, "text15");
        idle();
        assertFalse(menu.progressDialog.isShowing());
        assertEquals(OdiaListActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        for (Object[] language : LANGUAGES) {
            Activity list = listScreen(language, (String) language[0]).get();
            idle();
            assertEquals(0, adViews(list)[1]);
            tap(list, "text1");
            idle();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            Intent started = shadowOf(list).getNextStartedActivity();
            // The message names the failing language, since one loop covers all sixteen.
            assertEquals(language[0] + " offline", string((String) language[2] + 1), started.getStringExtra("heading"));
        }
    }

    @Test
    public void aListScreenWithoutAHeadingShowsAnEmptyOne() {
        for (Object[] language : LANGUAGES) {
            Activity list = listScreen(language, null).get();
            // Without the extra, the heading must read as the empty string right after setup, with
            // no idle().
            assertEquals("", text(list, "heading"));
        }
    }
}

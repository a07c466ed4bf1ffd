/*
 * Boots the app under Robolectric and dumps what it shows. launcherIntent asks the package manager
 * which activity of this package answers MAIN with the launcher category. start builds that class
 * through setup(), then drains the main looper. print then walks the decor view tree depth first.
 * GuideAppTest reuses launcherIntent to start the menu the same way.
 */
package com.belneria.tipsforfreeuvideoguide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, with Robolectric as its host: resolves the launcher activity from the manifest,
 * starts it, runs the main looper and prints the activity and the texts its screen shows. Not a
 * test: the README's start command runs it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /** The launcher activity that the package manager resolves from the manifest. */
    static Intent launcherIntent() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // resolveActivity gives null when nothing in the package declares the launcher category,
        // and reading activityInfo then throws NullPointerException.
        ActivityInfo info = context.getPackageManager().resolveActivity(intent, 0).activityInfo;
        return intent.setClassName(info.packageName, info.name);
    }

    @Test
    public void start() throws Exception {
        Intent intent = launcherIntent();
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        // Without draining the looper, answers posted to it, such as the ad stubs' loads, would
        // not have run before the texts are printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Started " + activity.getClass().getName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // isShown needs this view and all its ancestors to be visible, so texts in hidden
        // containers are skipped, although the recursion below still visits their children.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}

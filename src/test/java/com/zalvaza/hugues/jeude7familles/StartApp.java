/*
 * Launches whatever activity the app's launcher intent names and prints the visible screen as
 * text, one line per view with an id. The print method walks the view tree depth first, skips
 * hidden views with everything under them, and adds the text of text views.
 */
package com.zalvaza.hugues.jeude7familles;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its launcher would (README: mvn -q test -Dtest=StartApp) and prints its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class is read from the launcher intent rather than named here, so the printout
        // follows whatever the manifest declares.
        Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        print(Robolectric.buildActivity(start, launch).setup().get().findViewById(android.R.id.content));
    }

    private void print(View view) {
        // Returning here skips the whole subtree, since children of a hidden view are not on
        // screen either.
        if (view.getVisibility() != View.VISIBLE) return;
        // Views without an id, and the content frame itself, print nothing but still have their
        // children printed.
        if (view.getId() != View.NO_ID && view.getId() != android.R.id.content)
            System.out.println(view.getResources().getResourceEntryName(view.getId())
                    + (view instanceof TextView ? ": " + ((TextView) view).getText() : ""));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            print(((ViewGroup) view).getChildAt(i));
    }
}

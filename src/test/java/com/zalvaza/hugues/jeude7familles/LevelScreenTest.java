/*
 * Tests the level-choice screen: the launcher intent opens it, a level starts the game only once
 * that level is unlocked, and each button shows its saved medal. It also checks that the testEmpty
 * activity shows its layout. launch and background are shared with the game tests, which start
 * every game through this screen.
 */
package com.zalvaza.hugues.jeude7familles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LevelScreenTest {

    /** The level screen as the launcher starts it. */
    static ActivityController<DifficutltiesActivity> launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(DifficutltiesActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(DifficutltiesActivity.class, launch).setup();
    }

    static int background(Button button) {
        // Gives the resource id the background drawable was loaded from, for comparison with
        // R.drawable ids.
        return shadowOf(button.getBackground()).getCreatedFromResId();
    }

    @Test
    public void levelOneStartsTheGameAtLevelOne() {
        DifficutltiesActivity screen = launch().get();
        Button level1 = screen.findViewById(R.id.level1);
        assertTrue(level1.performClick());
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(CenterGameActivity.class.getName(), started.getComponent().getClassName());
        // The chosen level travels as the "level" int extra; the default 0 would show the extra
        // was missing.
        assertEquals(1, started.getIntExtra("level", 0));
        assertEquals(R.drawable.green_button, background(level1));
    }

    @Test
    public void aLockedLevelDoesNothing() {
        DifficutltiesActivity screen = launch().get();
        Button level2 = screen.findViewById(R.id.level2);
        // A locked button has no click listener, so performClick returns false and no activity is
        // started.
        assertFalse(level2.performClick());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(R.drawable.gray_button, background(level2));
    }

    @Test
    public void anUnlockedLevelShowsItsMedalAndStartsItsLevel() {
        // Both preferences are written before launch so the screen reads them when it builds its
        // buttons.
        RuntimeEnvironment.getApplication().getSharedPreferences("file", 0).edit()
                .putBoolean("level2", true).putString("colorLevel2", "sylver").commit();
        DifficutltiesActivity screen = launch().get();
        Button level2 = screen.findViewById(R.id.level2);
        assertEquals(R.drawable.sylver_button, background(level2));
        assertTrue(level2.performClick());
        assertEquals(2, shadowOf(screen).getNextStartedActivity().getIntExtra("level", 0));
    }

    @Test
    public void testEmptyShowsItsLayout() {
        testEmpty activity = Robolectric.buildActivity(testEmpty.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // One child under the content frame means setContentView placed a single root layout.
        assertEquals(1, content.getChildCount());
    }
}

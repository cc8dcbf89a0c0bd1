/*
 * Covers the dans prompt that opens after a wallpaper is set. prompt launches lunch with the given
 * record, presses set the given number of times and opens the screen lunch started. The record and
 * the set count then decide what shows: the message, the first-time or later image, and the ad
 * button or the rate-only layout. Rate goes to the app's store page the first time and then
 * follows baanbhatt. The ad button waits on cracking under code 789, and the prompt closes on
 * skip, on return, or on an ad click that is not allowed.
 */
package com.Zensario.lovely.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.TimeUnit;

/** Jobs 7 to 9 and 11: the prompt screen, reached by setting a wallpaper. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PromptTest {
    private final SharedPreferences prefs = App.prefs();

    @Test
    public void promptShowsTheMessageAndFirstTimeImage() {
        dans prompt = prompt(App.record(), 1).get();
        assertEquals("Your wallpaper is set successfully.", ((TextView) prompt.findViewById(R.id.corner)).getText().toString());
        // Three int arguments pick JUnit's float overload, so 0x030303 bounds the difference
        // between the packed ARGB values.
        assertEquals(0xFFFFA000, pixel(prompt), 0x030303);
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.myths).getVisibility());
        assertEquals(View.GONE, prompt.findViewById(R.id.flooding).getVisibility());
    }

    @Test
    public void rateOnlyLayoutOnceMoreWallpapersAreSetThanTheCountWithAdsOff() {
        wedding record = App.record();
        // trillion 0 switches ads off, which the rate-only layout requires.
        record.trillion = 0;
        // Two sets with the bundled record still keep the ad button.
        assertEquals(View.VISIBLE, prompt(record, 2).get().findViewById(R.id.myths).getVisibility());

        dans prompt = prompt(record, 3).get();
        // After three sets, the ad button is gone and the skip button shows.
        assertEquals(View.GONE, prompt.findViewById(R.id.myths).getVisibility());
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.flooding).getVisibility());
        // getRules gives 0 for a verb that is not set and RelativeLayout.TRUE, which is -1, for
        // one that is, so rate has moved from the right edge to the centre.
        int[] rules = ((RelativeLayout.LayoutParams) prompt.findViewById(R.id.further).getLayoutParams()).getRules();
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_IN_PARENT]);
        // indians counts the one prompt that used the rate-only layout; the two-set prompt did
        // not.
        assertEquals(1, prefs.getLong("indians", 0));
    }

    @Test
    public void firstRateOpensThisAppsStorePageAndCountsIt() {
        dans prompt = prompt(App.record(), 1).get();
        prompt.findViewById(R.id.further).performClick();
        Intent store = shadowOf(prompt).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.Zensario.lovely.hd", store.getDataString());
        assertEquals(1, prefs.getLong("bunch", 0));
        // Rate also closes the prompt.
        assertTrue(prompt.isFinishing());
    }

    @Test
    public void laterRateOpensTheDeveloperPageOrTheMoreAppsScreen() {
        wedding record = App.record();
        record.baanbhatt = "Publisher";
        // This first press uses up the first-time path, so the next prompt takes the later branch.
        prompt(record, 1).get().findViewById(R.id.further).performClick();

        dans later = prompt(record, 1).get();
        // A later prompt shows a different image from the first-time one.
        assertEquals(0xFF7E57C2, pixel(later), 0x030303);
        later.findViewById(R.id.further).performClick();
        // "Publisher" opens the developer page whose id is the record's programmed value.
        assertEquals("https://play.google.com/store/apps/developer?id=Zensario", shadowOf(later).getNextStartedActivity().getDataString());

        // "both" with one wallpaper set (an odd count) opens the more-apps screen.
        record.baanbhatt = "both";
        later = prompt(record, 1).get();
        later.findViewById(R.id.further).performClick();
        assertEquals(MoreAppsActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adButtonCountsAndShowsTheAdAfterTheWaitScreen() {
        wedding record = App.record();
        record.obituaries = 0; // no gallery ad behind the prompt
        ActivityController<dans> controller = prompt(record, 1);
        dans prompt = controller.get();
        prompt.findViewById(R.id.myths).performClick();
        // thoroughly counts the press before any ad shows.
        assertEquals(1, prefs.getLong("thoroughly", 0));
        ShadowActivity.IntentForResult wait = shadowOf(prompt).getNextStartedActivityForResult();
        assertEquals(789, wait.requestCode);
        // 2000 is the second number of the bundled hidden value "0,2000".
        assertEquals(2000, wait.intent.getLongExtra("nickelback", 0));

        cracking screen = App.<cracking>open(wait.intent).get();
        // Two seconds of looper time cover the 2000 ms wait, after which cracking finishes with
        // RESULT_OK.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The ad is still only loaded; it shows when the prompt receives the result.
        assertTrue(AdHelper.isAdReady());
        shadowOf(prompt).receiveResult(wait.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        assertFalse(AdHelper.isAdReady());

        // With a wait before the ad, one return to the prompt is allowed, the next closes it.
        controller.pause().resume();
        assertFalse(prompt.isFinishing());
        controller.pause().resume();
        assertTrue(prompt.isFinishing());
    }

    @Test
    public void promptClosesOnSkipOnReturnAndOnAnAdClickNotAllowed() {
        dans prompt = prompt(App.record(), 1).get();
        prompt.findViewById(R.id.flooding).performClick();
        assertTrue(prompt.isFinishing());

        ActivityController<dans> controller = prompt(App.record(), 1);
        // With no ad wait behind it, the first return already closes the prompt.
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());

        wedding record = App.record();
        // With sincerely 0, the ad button closes the prompt instead, and thoroughly stays 0.
        record.sincerely = 0;
        prompt = prompt(record, 1).get();
        prompt.findViewById(R.id.myths).performClick();
        assertTrue(prompt.isFinishing());
        assertEquals(0, prefs.getLong("thoroughly", 0));
    }

    /** Launches with this record, sets the selected wallpaper n times and opens the prompt. */
    static ActivityController<dans> prompt(wedding record, int sets) {
        lunch activity = App.launch(record).get();
        for (int i = 0; i < sets; i++) {
            activity.findViewById(R.id.enlarge).performClick();
        }
        return App.next(activity);
    }

    private static int pixel(dans prompt) {
        // Reads pixel (5, 5) of rate_5star_img; its drawable must be a BitmapDrawable, or the cast
        // throws.
        return ((BitmapDrawable) ((ImageView) prompt.findViewById(R.id.rate_5star_img)).getDrawable()).getBitmap().getPixel(5, 5);
    }
}

/*
 * Reaches MoreAppsActivity the way a user would: from a second prompt with baanbhatt "list", since
 * the first rate press goes to the app's own store page. The eight tiles are checked through four
 * parallel arrays: the label at LABELS[i] must read NAMES[i], and TILES[i] must open the store web
 * page for PACKAGES[i]. With a store app registered, a tile opens it through a market URI. The
 * share menu item and the close control are checked last.
 */
package com.Zensario.lovely.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 10: the more-apps screen, reached from the prompt's rate button. */
@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
    /**
     * The four arrays are paired by index, so their order must match tile for tile.
     */
    private static final int[] LABELS = {R.id.emotions, R.id.second, R.id.probate, R.id.genocide, R.id.comprised, R.id.maize, R.id.ribbon, R.id.retailer};
    private static final int[] TILES = {R.id.march, R.id.combat, R.id.shining, R.id.loud, R.id.chevatkodiyon, R.id.thus, R.id.spokane, R.id.notify};
    private static final int[] NAMES = {R.string.sadeepan, R.string.mechanical, R.string.expenses, R.string.markus, R.string.fife, R.string.nadish, R.string.headline, R.string.prakashparkash};
    private static final int[] PACKAGES = {R.string.bashir, R.string.bank, R.string.virgin, R.string.omja, R.string.catchment, R.string.confronted, R.string.halogen, R.string.become};

    @Test
    public void tilesOpenTheirStorePagesMenuSharesAndCloseFinishes() {
        wedding record = App.record();
        record.baanbhatt = "list";
        // This first rate press uses up the first-time path, so the next prompt is a later one
        // whose rate button follows baanbhatt.
        PromptTest.prompt(record, 1).get().findViewById(R.id.further).performClick();
        dans later = PromptTest.prompt(record, 1).get();
        later.findViewById(R.id.further).performClick();
        MoreAppsActivity screen = App.<MoreAppsActivity>next(later).get();

        for (int i = 0; i < TILES.length; i++) {
            assertEquals(screen.getString(NAMES[i]), ((TextView) screen.findViewById(LABELS[i])).getText().toString());
            screen.findViewById(TILES[i]).performClick();
            assertEquals("https://play.google.com/store/apps/details?id=" + screen.getString(PACKAGES[i]),
                    shadowOf(screen).getNextStartedActivity().getDataString());
        }

        // With the store app installed, a tile opens it directly.
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + screen.getString(R.string.bank)));
        // A ResolveInfo naming an activity in the store package is enough for the shadow package
        // manager to resolve the market Intent; only the combat tile's package is registered.
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "com.android.vending.Details";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = "com.android.vending";
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(market, store);
        screen.findViewById(R.id.combat).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(market.getData(), opened.getData());
        assertEquals("com.android.vending", opened.getComponent().getPackageName());

        shadowOf(screen).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text uses http, not https.
        assertEquals("http://play.google.com/store/apps/details?id=com.Zensario.lovely.hd", share.getStringExtra(Intent.EXTRA_TEXT));

        ((ViewGroup) screen.findViewById(R.id.mainLL)).getChildAt(1).performClick();
        assertTrue(screen.isFinishing());
    }
}

/*
 * Each test seeds the remote record or a preference, launches the lunch gallery through App, and
 * acts on it as a user would. It then checks what the screen left behind: keys in the shared
 * preferences file, AdHelper's readiness, the wallpaper, storage and content-resolver shadows, and
 * the Intents the activity started. The helpers stand in for gestures: views asks the adapter for
 * new views as scrolling does, and grantStorage answers the storage request under code 101. Record
 * fields land under other keys, for example jagadish in pick, shore in hogtied, trillion in
 * unfamiliar, obituaries in between and hidden in outfit.
 */
package com.Zensario.lovely.hd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;
import java.sql.Date;
import java.util.concurrent.TimeUnit;

/** Jobs 1 to 6 and 11: the gallery screen, driven as a user drives it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LunchTest {
    private final SharedPreferences prefs = App.prefs();

    @Test
    public void firstLaunchShowsThumbnailsLoadsAdAndPublishesDefaults() {
        // A null record removes the remote one, so the launch uses the bundled values and
        // publishes them, which the check below reads back.
        lunch activity = App.launch(null).get();

        Gallery gallery = activity.findViewById(R.id.alexander);
        // One gallery item per entry of R.array.clearing.
        assertEquals(App.context().getResources().getStringArray(R.array.clearing).length, gallery.getCount());
        assertEquals("admob", prefs.getString("pick", null));
        assertTrue(AdHelper.isAdReady());

        // A one-element array lets the anonymous listener pass the snapshot out, since a captured
        // local must be effectively final.
        final wedding[] published = new wedding[1];
        FirebaseDatabase.getInstance().getReference("VC" + App.context().getString(R.string.plate))
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        published[0] = dataSnapshot.getValue(wedding.class);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
        // The listener is delivered through the main looper, so without this idle published[0]
        // would still be null.
        shadowOf(Looper.getMainLooper()).idle();
        // Comparing the Gson JSON of both objects compares every field by value without relying on
        // an equals method in wedding.
        assertEquals(new Gson().toJson(App.record()), new Gson().toJson(published[0]));

        // The second launch counts itself in onCreate and again when it reads the record.
        assertEquals(1, prefs.getLong("trust", 0));
        App.launch(published[0]);
        assertEquals(3, prefs.getLong("trust", 0));
    }

    @Test
    public void remoteRecordReplacesDefaultsAndItsRollCanSwitchAdsOff() {
        // Every changed field differs from the bundled values, so each assertion below passes only
        // if the record, not the defaults, was stored.
        wedding record = App.record();
        record.jagadish = "Facebook";
        record.shore = "fb-unit";
        record.trillion = 5;
        record.obituaries = 7;
        record.hidden = "0,0";
        App.launch(record);
        assertEquals("Facebook", prefs.getString("pick", null));
        assertEquals("fb-unit", prefs.getString("hogtied", null));
        assertEquals(5, prefs.getLong("unfamiliar", 0));
        assertEquals(7, prefs.getLong("between", 0));
        assertEquals("0,0", prefs.getString("outfit", null));
        assertTrue(AdHelper.isAdReady());

        // korea 0 switches ads off on this launch: unfamiliar and fluid are stored as 0 although
        // trillion is still 5.
        record.korea = 0;
        App.launch(record);
        // The default of -1 makes a missing key fail instead of passing as 0.
        assertEquals(0, prefs.getLong("unfamiliar", -1));
        assertEquals(0, prefs.getLong("fluid", -1));
    }

    @Test
    public void noAdIsLoadedAfterFiveClicksToday() {
        // java.sql.Date prints yyyy-mm-dd in the default time zone; dropping the dashes gives the
        // daily key "ladyboys" followed by yyyymmdd in the beaches file.
        String today = "ladyboys" + new Date(System.currentTimeMillis()).toString().replace("-", "");
        // commit writes synchronously, so the launch below already reads five clicks for today and
        // loads no ad.
        App.context().getSharedPreferences("beaches", 0).edit().putLong(today, 5).commit();
        App.launch(null);
        assertFalse(AdHelper.isAdReady());
    }

    @Test
    public void selectingAnItemDecodesItsWallpaperIntoThePreview() {
        // AsyncTasks now run inline on the calling thread, so the wallpaper decode completes
        // within the selection.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        wedding record = App.record();
        record.trillion = 0; // no gallery ad, which would pause the previews
        lunch activity = App.launch(record).get();

        ((Gallery) activity.findViewById(R.id.alexander)).setSelection(2);
        // Runs the posted result that puts the decoded bitmap into the characters preview.
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap preview = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.characters)).getDrawable()).getBitmap();
        // Three int arguments resolve to JUnit's float overload, so the packed ARGB values are
        // compared as numbers within 0x030303, a tolerance on the whole integer rather than on
        // each channel.
        assertEquals(0xFF1976D2, preview.getPixel(10, 10), 0x030303);
    }

    @Test
    public void setWallpaperSetsItCountsAndOpensThePrompt() throws Exception {
        lunch activity = App.launch(null).get();
        // Acts on the gallery's current selection, which is the first item after launch.
        activity.findViewById(R.id.enlarge).performClick();

        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(0xFFD32F2F, wallpaper.getPixel(10, 10), 0x030303);
        assertEquals("Your wallpaper is set successfully.", prefs.getString("liked", null));
        // liens and sharon each count this one set.
        assertEquals(1, prefs.getLong("liens", 0));
        assertEquals(1, prefs.getLong("sharon", 0));
        // After the set, the prompt screen dans is the next started activity.
        assertEquals(dans.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void downloadAsksForStorageThenCopiesAndRegistersTheWallpaper() throws Exception {
        lunch activity = App.launch(null).get();
        // Without the permission, this first press only asks for it; nothing is written until
        // grantStorage.
        activity.findViewById(R.id.lawson).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(downloaded("wall_red").exists());

        grantStorage(activity);
        File red = downloaded("wall_red");
        // The file holds the raw resource bytes unchanged, not a re-encoded bitmap.
        assertArrayEquals(rawBytes(R.drawable.wall_red), Files.readAllBytes(red.toPath()));
        // The copy is registered with the media store under its absolute path in the DATA column.
        assertEquals(red.getAbsolutePath(), shadowOf(activity.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.Images.Media.DATA));
        assertEquals("Your wallpaper is downloaded as Download/Lovely_wall_red.jpg", prefs.getString("liked", null));
        assertEquals(dans.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Once granted, the download runs at once, for the selected item; again, it replaces the file.
        ((Gallery) activity.findViewById(R.id.alexander)).setSelection(1);
        activity.findViewById(R.id.lawson).performClick();
        activity.findViewById(R.id.lawson).performClick();
        assertArrayEquals(rawBytes(R.drawable.wall_green), Files.readAllBytes(downloaded("wall_green").toPath()));
        assertEquals(3, prefs.getLong("styling", 0));
        assertEquals(3, prefs.getLong("deliveries", 0));
    }

    @Test
    public void shareSendsTheWallpaperThroughTheFileProvider() {
        lunch activity = App.launch(null).get();
        // Share also asks for storage first; the chooser starts only once the grant arrives.
        activity.findViewById(R.id.childs).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        grantStorage(activity);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND Intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI's authority is the package name, so the image is served through the app's
        // FileProvider rather than as a file path.
        assertEquals("com.Zensario.lovely.hd", stream.getAuthority());
        // The shared image is first written to images/image.png in the cache directory.
        assertTrue(new File(activity.getCacheDir(), "images/image.png").length() > 0);
    }

    @Test
    public void everyBetweenthViewShowsOneAdPerResumeWithinTheCap() {
        ActivityController<lunch> controller = App.launch(null);
        // Makes at most three single views, stopping as soon as poster counts the first ad; with
        // the bundled between of 3, the ad shows on the third.
        for (int i = 0; i < 3 && prefs.getLong("poster", 0) == 0; i++) {
            views(controller.get(), 1);
        }
        assertEquals(1, prefs.getLong("poster", 0));
        // Showing used up the loaded ad, so nothing is ready until the next onResume loads one.
        assertFalse(AdHelper.isAdReady());

        // Back from the ad: onResume loads the next one, shown on the third view after the last.
        controller.pause().resume();
        views(controller.get(), 2);
        assertEquals(1, prefs.getLong("poster", 0));
        views(controller.get(), 1);
        assertEquals(2, prefs.getLong("poster", 0));
        // With no resume in between, no new ad is loaded, so three more views leave poster at 2.
        views(controller.get(), 3);
        assertEquals(2, prefs.getLong("poster", 0));

        // Two more load-and-view rounds could show two ads, yet poster stops at 3 and ponnan also
        // reaches 3: the cap ends the showing.
        for (int i = 0; i < 2; i++) {
            controller.pause().resume();
            views(controller.get(), 3);
        }
        assertEquals(3, prefs.getLong("poster", 0));
        assertEquals(3, prefs.getLong("ponnan", 0));
    }

    @Test
    public void waitScreenResultShowsTheAdOnlyForItsRequest() {
        wedding record = App.record();
        // The first number of hidden is the gallery ad's wait: 1000 comes back as the nickelback
        // extra below, while the prompt's ad button uses the second number.
        record.hidden = "1000,0";
        lunch activity = App.launch(record).get();
        // Three views reach the ad's turn; with a wait set, the screen starts cracking for result
        // 789 instead of showing the ad.
        views(activity, 3);
        org.robolectric.shadows.ShadowActivity.IntentForResult wait = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(789, wait.requestCode);
        assertEquals(1000, wait.intent.getLongExtra("nickelback", 0));

        cracking screen = App.<cracking>open(wait.intent).get();
        assertFalse(screen.isFinishing());
        // The wait screen finishes itself with RESULT_OK once its 1000 ms pass; one second of
        // looper time covers that.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // A cancelled result for 789 and an OK result for another code both leave the ad unshown.
        activity.onActivityResult(789, Activity.RESULT_CANCELED, null);
        activity.onActivityResult(788, Activity.RESULT_OK, null);
        assertTrue(AdHelper.isAdReady());
        // Only the OK result for request 789 shows the ad.
        shadowOf(activity).receiveResult(wait.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertFalse(AdHelper.isAdReady());
    }

    /** Builds n more gallery views, as scrolling the gallery does. */
    private static void views(lunch activity, int n) {
        Gallery gallery = activity.findViewById(R.id.alexander);
        for (int i = 0; i < n; i++) {
            // A null convertView makes the adapter build a fresh view on each call; i % getCount
            // wraps past the last item, so 3 views over 2 items ask for positions 0, 1, 0.
            gallery.getAdapter().getView(i % gallery.getCount(), null, gallery);
        }
    }

    /** The user grants the storage permission that the screen asked for. */
    private static void grantStorage(lunch activity) {
        // Clears earlier started Intents, so the checks after the grant see only what the grant
        // started.
        shadowOf(activity).clearNextStartedActivities();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // 101 is the request code of the screen's permission request; the result is delivered
        // directly, as the system would after the dialog.
        activity.onRequestPermissionsResult(101, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
    }

    private static File downloaded(String name) {
        // Builds the public Downloads path the screen writes; for example, wall_red becomes
        // Download/Lovely_wall_red.jpg.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Lovely_" + name + ".jpg");
    }

    private static byte[] rawBytes(int id) throws Exception {
        // openRawResource returns the file's bytes as stored, not decoded pixels.
        return App.context().getResources().openRawResource(id).readAllBytes();
    }
}

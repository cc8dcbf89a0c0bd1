/*
 * Boots the app the way its launcher does and follows the screens it opens. launch first writes
 * the given record to the Firebase path "VC" plus the plate string, so it is in place before the
 * launcher's onCreate runs. It then resolves the package's launch Intent. open turns any started
 * Intent into a fully set-up activity of the class that Intent names, and next feeds it the next
 * Intent the given screen started.
 */
package com.Zensario.lovely.hd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as its launcher does and follows the screens that it opens. */
final class App {
    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The preferences file that the screens share, named by R.string.plate. */
    static SharedPreferences prefs() {
        return context().getSharedPreferences(context().getString(R.string.plate), 0);
    }

    /** A remote record as its owner would publish it, with the bundled values. */
    static wedding record() {
        // Gson's fromJson reads leniently, so the unquoted names and single quotes parse; a key
        // with no matching wedding field is dropped without error.
        return new Gson().fromJson("{jagadish:'admob',shore:'lovely-interstitial',korea:100,trillion:3,"
                + "obituaries:3,sincerely:2,tutors:2,street:'RATE',baanbhatt:'both',programmed:'Zensario',"
                + "hidden:'0,2000'}", wedding.class);
    }

    /** Stores the remote record "VC" + plate (null for none), then launches the launcher activity. */
    static ActivityController<lunch> launch(wedding record) {
        Context context = context();
        // Writing null removes any value at that path, so a null record leaves the launcher with
        // no remote record.
        FirebaseDatabase.getInstance().getReference("VC" + context.getString(R.string.plate)).setValue(record);
        return open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Opens the screen that from last started, as the system would. */
    static <T extends Activity> ActivityController<T> next(Activity from) {
        return open(shadowOf(from).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup drives create, start, postCreate, resume and visible, so the returned screen
            // is resumed and laid out.
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}

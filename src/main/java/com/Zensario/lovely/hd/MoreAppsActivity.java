/*
 * Shows a screen of eight promoted apps, each a caption plus a tappable image that opens that
 * app's store page through openStorePage. The options menu adds a share action that sends this
 * app's store link as plain text. openStorePage is static and accepts any Context, so it does not
 * depend on this Activity's state.
 */
package com.Zensario.lovely.hd;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

public class MoreAppsActivity extends Activity {

    SharedPreferences sharedPrefs;
    SharedPreferences.Editor prefsEditor;

    /**
     * Public with a single View parameter, the shape Android needs for an android:onClick handler
     * named in a layout; it just finishes the Activity.
     */
    public void closeScreen(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.docking);
        sharedPrefs = getSharedPreferences("indra", MODE_PRIVATE);
        TextView tv;
        // Every caption and image pair follows one pattern: the caption text comes from one string
        // resource, and the package name to open comes from another, read only when the image is
        // tapped.
        tv = findViewById(R.id.emotions);
        tv.setText(getResources().getString(R.string.sadeepan));
        ImageView img;
        img = findViewById(R.id.march);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MoreAppsActivity.openStorePage(MoreAppsActivity.this, MoreAppsActivity.this
                        .getString(R.string.bashir));
            }
        });
        tv = findViewById(R.id.second);
        tv.setText(getResources().getString(R.string.mechanical));
        img = findViewById(R.id.combat);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MoreAppsActivity.openStorePage(MoreAppsActivity.this, MoreAppsActivity.this
                        .getString(R.string.bank));
            }
        });
        tv = findViewById(R.id.probate);
        tv.setText(getResources().getString(R.string.expenses));
        img = findViewById(R.id.shining);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MoreAppsActivity.openStorePage(MoreAppsActivity.this, MoreAppsActivity.this
                        .getString(R.string.virgin));
            }
        });
        tv = findViewById(R.id.genocide);
        tv.setText(getResources().getString(R.string.markus));
        img = findViewById(R.id.loud);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MoreAppsActivity.openStorePage(MoreAppsActivity.this, MoreAppsActivity.this
                        .getString(R.string.omja));
            }
        });
        tv = findViewById(R.id.comprised);
        tv.setText(getResources().getString(R.string.fife));
        img = findViewById(R.id.chevatkodiyon);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MoreAppsActivity.openStorePage(MoreAppsActivity.this, MoreAppsActivity.this
                        .getString(R.string.catchment));
            }
        });
        tv = findViewById(R.id.maize);
        tv.setText(getResources().getString(R.string.nadish));
        img = findViewById(R.id.thus);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MoreAppsActivity.openStorePage(MoreAppsActivity.this, MoreAppsActivity.this
                        .getString(R.string.confronted));
            }
        });
        tv = findViewById(R.id.ribbon);
        tv.setText(getResources().getString(R.string.headline));
        img = findViewById(R.id.spokane);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MoreAppsActivity.openStorePage(MoreAppsActivity.this, MoreAppsActivity.this
                        .getString(R.string.halogen));
            }
        });
        tv = findViewById(R.id.retailer);
        tv.setText(getResources().getString(R.string.prakashparkash));
        img = findViewById(R.id.notify);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MoreAppsActivity.openStorePage(MoreAppsActivity.this, MoreAppsActivity.this
                        .getString(R.string.become));
            }
        });
        // The black color is set first, and the decoded bitmap then replaces it as the background.
        RelativeLayout ll = findViewById(R.id.mainLL);
        ll.setBackgroundColor(Color.rgb(0, 0, 0));
        // The one-argument BitmapDrawable constructor is deprecated, hence the suppression on this
        // line.
        @SuppressWarnings("deprecation") Drawable d = new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable
                .toss));
        ll.setBackgroundDrawable(d);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_share) {

            // ACTION_SEND with EXTRA_TEXT and type text/plain lets any app that accepts shared
            // text receive the link, which is built from this app's own package name.
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + this
                    .getPackageName());
            sharingIntent.setType("text/plain");
            startActivity(sharingIntent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public static void openStorePage(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        PackageManager pm = context.getPackageManager();

        boolean appInstalled = false;

        List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : list) {

            if (resolveInfo.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                ActivityInfo activity = resolveInfo.activityInfo;
                ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
                // NEW_TASK lets the start succeed even when context is not an Activity; the other
                // two flags reset or clear any existing store task so the details page comes to
                // the front.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                //start only google play
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(name);
                context.startActivity(intent);
                appInstalled = true;
                // Stops at the first match, so at most one store Activity is started.
                break;
            }

        }

        if (!appInstalled) {
            // The web URL carries the same package id as the market link.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}

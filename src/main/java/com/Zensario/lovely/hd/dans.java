package com.Zensario.lovely.hd;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Rate or ad prompt screen. Its choices depend on counters and settings kept in the preferences
 * file named by R.string.plate. Each action is counted both in a field and in preferences so later
 * launches see it.
 */
public class dans extends Activity {
    public Activity activity;
    long asin;
    long biloxi;
    long christmas;
    Button jones;
    long karaoke;
    long laughs;
    long lithuania;
    long mahabala;
    long quest;
    long raphael;
    Button saturation;
    long serpent;
    long telegraph;
    long vested;
    long writers;
    private InterstitialAd tomorrow;
    wedding state;
    SharedPreferences processed;
    SharedPreferences.Editor servings;
    String mutants;
    String pant;

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The resume count starts again for every new instance.
        this.serpent = 0;
        this.state = new wedding();
        this.processed = getSharedPreferences(getString(R.string.plate), 0);
        this.state.jagadish = this.processed.getString("pick", null);
        this.state.shore = this.processed.getString("hogtied", null);
        this.state.korea = this.processed.getLong("hong", 0);
        this.state.trillion = this.processed.getLong("unfamiliar", 0);
        this.state.obituaries = this.processed.getLong("between", 0);
        this.state.sincerely = this.processed.getLong("fluid", 0);
        this.state.tutors = this.processed.getLong("talib", 0);
        this.state.street = this.processed.getString("discovery", null);
        this.state.baanbhatt = this.processed.getString("subtle", null);
        this.state.programmed = this.processed.getString("fastest", null);
        this.karaoke = this.processed.getLong("ponnan", 0);
        this.vested = this.processed.getLong("thoroughly", 0);
        this.lithuania = this.processed.getLong("poster", 0);
        this.biloxi = this.processed.getLong("ostg", 0);
        this.christmas = this.processed.getLong("liens", 0);
        this.asin = this.processed.getLong("styling", 0);
        this.raphael = this.processed.getLong("sharon", 0);
        this.laughs = this.processed.getLong("deliveries", 0);
        this.telegraph = this.processed.getLong("trust", 0);
        this.quest = this.processed.getLong("bunch", 0);
        this.mahabala = this.processed.getLong("indians", 0);
        setContentView(R.layout.ganapati);
        this.saturation = (Button) findViewById(R.id.further);
        this.jones = (Button) findViewById(R.id.myths);
        this.saturation.setOnClickListener(new RateClickListener());
        this.jones.setOnClickListener(new AdClickListener());
        ImageView imageView = (ImageView) findViewById(R.id.rate_5star_img);
        Button skip_btn = (Button) findViewById(R.id.flooding);
        skip_btn.setVisibility(View.GONE);
        skip_btn.setOnClickListener(new FinishClickListener());
        // This is the first-time path: no ad click yet, store page never opened, and prompt shown
        // fewer than 3 times.
        if (this.karaoke + this.vested == 0 && this.quest < 1 && this.mahabala < 3) {
            imageView.setImageResource(R.drawable.shishir);
            // && binds tighter than ||, so either branch alone enables the rate-only layout.
            if ((this.state.trillion == 0 || this.state.shore.equals("")) && this.christmas > this.state.tutors && this.state.street.equals("RATE") || this.raphael + this.laughs > 10 && this.christmas + this.asin > 1) {
                // Hide the ad button, center the rate button and show the skip button
                ((Button) findViewById(R.id.myths)).setVisibility(View.GONE);
                Button bottom_btn_rate = (Button) findViewById(R.id.further);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottom_btn_rate.getLayoutParams();
                // Drops the right alignment (rule 11) so the center rule (13) applies.
                layoutParams.addRule(11, 0);
                layoutParams.addRule(13, -1);
                bottom_btn_rate.setLayoutParams(layoutParams);
                skip_btn.setVisibility(View.VISIBLE);
                this.servings = this.processed.edit();
                // The field is bumped too, so the check below sees the new count in this same run.
                this.servings.putLong("indians", this.processed.getLong("indians", 0L) + 1);
                this.servings.apply();
                this.mahabala++;
            }
        } else {
            imageView.setImageResource(R.drawable.required);
        }
        ((TextView) findViewById(R.id.corner)).setText(this.processed.getString("liked", null));
        // Needs a non-empty "hogtied" value and a nonzero "fluid" value before AdHelper is called.
        // The rest of the condition mirrors the ad-button check in AdClickListener.
        if (!this.state.shore.equals("") && this.state.sincerely != 0 && (this.state.trillion == 0 && this.christmas > this.state.tutors && this.state.street.equals("AD") || this.state.trillion > 0 || this.mahabala > 0)) {
            AdHelper.setAdNetwork(this.state.jagadish);
            AdHelper.loadAd(this.state.shore, this);
        }
    }

    @Override // android.app.Activity
    protected void onDestroy() {
        // AdHelper is released before the activity finishes tearing down.
        AdHelper.destroyAd();
        super.onDestroy();
    }

    @Override // android.app.Activity
    protected void onResume() {
        super.onResume();
        // Close the screen when returning to it after leaving (one extra return allowed once an ad was requested)
        this.serpent++;
        // The first resume is the initial display, so a count of 2 means the user came back.
        if (this.writers == 0) {
            if (this.serpent > 1) {
                finish();
            }
        } else if (this.serpent > 2) {
            finish();
        }
    }

    @Override // android.app.Activity
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AdHelper.handleActivityResult(requestCode, resultCode, data);
    }

    class AdClickListener implements View.OnClickListener {
        AdClickListener() {
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View v) {
            // Reads preferences directly, not the cached fields, so earlier clicks count. Any
            // failed condition closes the screen. Ad clicks ("thoroughly") must stay below
            // "fluid", and the store page must never have been opened ("bunch").
            if (!(dans.this.processed.getLong("fluid", 0L) > dans.this.processed.getLong("thoroughly", 0L) && (dans.this.state.trillion == 0 && dans.this.christmas > dans.this.state.tutors && dans.this.state.street.equals("AD") || dans.this.processed.getLong("unfamiliar", 0L) > 0 || dans.this.mahabala > 0) && AdHelper.getTodayClicks(dans.this) < 5 && dans.this.processed.getLong("bunch", 0L) < 1)) {
                dans.this.finish();
            } else if (AdHelper.isAdReady() && AdHelper.getTodayClicks(dans.this) < 5) {
                dans.this.servings = dans.this.processed.edit();
                dans.this.servings.putLong("thoroughly", dans.this.processed.getLong("thoroughly", 0L) + 1);
                dans.this.servings.putLong("ostg", dans.this.processed.getLong("ostg", 0L) + 1);
                dans.this.servings.apply();
                dans.this.vested++;
                dans.this.biloxi++;
                // "outfit" must hold comma-separated values whose second field is a number. A
                // nonzero value there allows one extra resume in onResume.
                String t = dans.this.processed.getString("outfit", "");
                String[] tw = t.split(",");
                dans.this.writers = Long.parseLong(tw[1]);
                AdHelper.showRewardOrAd(dans.this.writers);
            } else {
                dans.this.finish();
            }
        }
    }

    class FinishClickListener implements View.OnClickListener {
        FinishClickListener() {
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View v) {
            dans.this.finish();
        }
    }

    class RateClickListener implements View.OnClickListener {
        RateClickListener() {
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View v) {
            // This is the inverse of the first-time test in onCreate: the user already engaged, or
            // was prompted 3 times.
            if (dans.this.karaoke + dans.this.vested != 0 || dans.this.quest >= 1 || dans.this.mahabala >= 3) {
                // Opens the developer page when the mode is "publisher", or when it is "both" and
                // the sum is even. Otherwise it opens MoreAppsActivity.
                if ((dans.this.christmas + dans.this.asin) % 2 == 0 && dans.this.state.baanbhatt.toLowerCase().equals("both") || dans.this.state.baanbhatt.toLowerCase().equals("publisher")) {
                    Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=" + dans.this.processed.getString("fastest", null)));
                    viewIntent.addFlags(1208483840);
                    try {
                        dans.this.startActivity(viewIntent);
                    } catch (ActivityNotFoundException e) {
                        dans.this.finish();
                    }
                } else {
                    dans.this.startActivity(new Intent(dans.this, MoreAppsActivity.class));
                }
            } else {
                // "bunch" is counted only if opening the store page did not throw.
                try {
                    dans.rushabh(dans.this, dans.this.getPackageName());
                    dans.this.servings = dans.this.processed.edit();
                    dans.this.servings.putLong("bunch", dans.this.processed.getLong("bunch", 0L) + 1);
                    dans.this.servings.apply();
                    dans.this.quest++;
                } catch (ActivityNotFoundException e2) {
                    dans.this.finish();
                }
            }
            // The screen always closes after a rate click, even when the catch already called
            // finish().
            dans.this.finish();
        }
    }

    // Opens the app's store page in the Play Store app, falling back to the web page
    public static void rushabh(Context context, String appPackageName) {
        Intent rateIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + appPackageName));
        boolean marketFound = false;
        // Only the Play Store package ("com.android.vending") is targeted, so another store never
        // handles the link.
        for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(rateIntent, 0)) {
            if (resolveInfo.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                ActivityInfo activity = resolveInfo.activityInfo;
                ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
                // The flags add NEW_TASK, RESET_TASK_IF_NEEDED and CLEAR_TOP, so the store opens
                // in its own task.
                rateIntent.addFlags(268435456);
                rateIntent.addFlags(2097152);
                rateIntent.addFlags(67108864);
                rateIntent.setComponent(name);
                context.startActivity(rateIntent);
                marketFound = true;
                break;
            }
        }
        if (!marketFound) {
            // The web fallback can still throw ActivityNotFoundException, which the caller
            // catches.
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }
}

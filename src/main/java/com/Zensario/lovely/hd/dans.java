/*
 * Shows a rate-or-ad prompt screen whose image, buttons and actions depend on counters and
 * settings read from SharedPreferences in onCreate. onCreate picks the image, may hide the ad
 * button and count a prompt on the first-time path, then loads an ad through AdHelper when the
 * settings allow. The ad button shows an ad only while per-launch and daily click limits allow,
 * otherwise it finishes; the rate button opens the app's store page the first time, later the
 * developer page or MoreAppsActivity. Click handlers write counters back to the same preferences
 * and keep the matching fields in step, and onResume closes the screen on a later return.
 */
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

public class dans extends Activity {
    public Activity activity;
    long launchDownloadCount;
    long totalAdClicks;
    long launchSetCount;
    Button adButton;
    long launchAdCount;
    long totalDownloadCount;
    long totalAdCount;
    /**
     * Mirrors the "indians" preference; it can grow during onCreate, which changes what the rate
     * button does on the same visit.
     */
    long ratePromptCount;
    long storeOpenCount;
    long totalSetCount;
    Button rateButton;
    /**
     * Counts onResume calls since this creation; the first resume makes it 1.
     */
    long resumeCount;
    long openCount;
    long launchAdClicks;
    /**
     * Stays 0 until an ad is shown from the ad button; a nonzero value lets onResume allow one
     * extra return.
     */
    long rewardDelay;
    private InterstitialAd interstitialAd;
    /**
     * Settings loaded from preferences in onCreate and read again by the click listeners.
     */
    wedding state;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    String mutants;
    String pant;

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.resumeCount = 0;
        this.state = new wedding();
        // The preference file name comes from a string resource and is private to the app.
        this.prefs = getSharedPreferences(getString(R.string.plate), MODE_PRIVATE);
        this.state.jagadish = this.prefs.getString("pick", null);
        this.state.shore = this.prefs.getString("hogtied", null);
        this.state.korea = this.prefs.getLong("hong", 0);
        this.state.trillion = this.prefs.getLong("unfamiliar", 0);
        this.state.obituaries = this.prefs.getLong("between", 0);
        this.state.sincerely = this.prefs.getLong("fluid", 0);
        this.state.tutors = this.prefs.getLong("talib", 0);
        this.state.street = this.prefs.getString("discovery", null);
        this.state.baanbhatt = this.prefs.getString("subtle", null);
        this.state.programmed = this.prefs.getString("fastest", null);
        // These fields are loaded once here; the listeners re-read some keys straight from prefs
        // so they see values written later.
        this.launchAdCount = this.prefs.getLong("ponnan", 0);
        this.launchAdClicks = this.prefs.getLong("thoroughly", 0);
        this.totalAdCount = this.prefs.getLong("poster", 0);
        this.totalAdClicks = this.prefs.getLong("ostg", 0);
        this.launchSetCount = this.prefs.getLong("liens", 0);
        this.launchDownloadCount = this.prefs.getLong("styling", 0);
        this.totalSetCount = this.prefs.getLong("sharon", 0);
        this.totalDownloadCount = this.prefs.getLong("deliveries", 0);
        this.openCount = this.prefs.getLong("trust", 0);
        this.storeOpenCount = this.prefs.getLong("bunch", 0);
        this.ratePromptCount = this.prefs.getLong("indians", 0);
        setContentView(R.layout.ganapati);
        this.rateButton = findViewById(R.id.further);
        this.adButton = findViewById(R.id.myths);
        this.rateButton.setOnClickListener(new RateClickListener());
        this.adButton.setOnClickListener(new AdClickListener());
        ImageView imageView = findViewById(R.id.rate_5star_img);
        Button skip_btn = findViewById(R.id.flooding);
        // Skip is hidden by default and only shown on the rate-only layout below.
        skip_btn.setVisibility(View.GONE);
        skip_btn.setOnClickListener(new FinishClickListener());
        // This is the first-time path: no ad shown or clicked this launch, store page never opened, and prompt shown
        // fewer than 3 times.
        if (this.launchAdCount + this.launchAdClicks == 0 && this.storeOpenCount < 1 && this.ratePromptCount < 3) {
            // Picks the image for the first-time path.
            imageView.setImageResource(R.drawable.shishir);
            // && binds tighter than ||, so this is (first group) || (totals > 10 && launch sum >
            // 1); for example totals 11 with launch sum 2 take this branch whatever "subtle" or
            // "discovery" hold.
            if ((this.state.trillion == 0 || this.state.shore.equals("")) && this.launchSetCount > this.state.tutors && this.state.street.equals("RATE") || this.totalSetCount + this.totalDownloadCount > 10 && this.launchSetCount + this.launchDownloadCount > 1) {
                // Hide the ad button, center the rate button and show the skip button
                findViewById(R.id.myths).setVisibility(View.GONE);
                Button bottom_btn_rate = findViewById(R.id.further);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottom_btn_rate.getLayoutParams();
                // Drops the right alignment so the center rule applies.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                bottom_btn_rate.setLayoutParams(layoutParams);
                skip_btn.setVisibility(View.VISIBLE);
                this.editor = this.prefs.edit();
                // Increments the stored value read fresh from prefs, then the field is bumped to
                // match.
                this.editor.putLong("indians", this.prefs.getLong("indians", 0L) + 1);
                this.editor.apply();
                this.ratePromptCount++;
            }
        } else {
            imageView.setImageResource(R.drawable.required);
        }
        ((TextView) findViewById(R.id.corner)).setText(this.prefs.getString("liked", null));
        // Needs a non-empty "hogtied" value and a nonzero "fluid" value before AdHelper is called.
        // The rest of the condition mirrors the ad-button check in AdClickListener.
        if (!this.state.shore.equals("") && this.state.sincerely != 0 && (this.state.trillion == 0 && this.launchSetCount > this.state.tutors && this.state.street.equals("AD") || this.state.trillion > 0 || this.ratePromptCount > 0)) {
            // The network chosen from "pick" must be set before loadAd so the load uses it.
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
        this.resumeCount++;
        // Without a shown ad the second resume (count 2) closes the screen; after an ad is shown
        // it takes a third resume.
        if (this.rewardDelay == 0) {
            if (this.resumeCount > 1) {
                finish();
            }
        } else if (this.resumeCount > 2) {
            finish();
        }
    }

    @Override // android.app.Activity
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded to AdHelper and super is not called.
        AdHelper.handleActivityResult(requestCode, resultCode, data);
    }

    class AdClickListener implements View.OnClickListener {
        AdClickListener() {
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View v) {
            // Finishes unless per-launch clicks ("thoroughly") are below the "fluid" cap, the
            // eligibility group matches the one used for loading in onCreate, today's clicks are
            // under 5, and the store page was never opened; for example fluid 2 and thoroughly 2
            // finishes.
            if (!(dans.this.prefs.getLong("fluid", 0L) > dans.this.prefs.getLong("thoroughly", 0L) && (dans.this.state.trillion == 0 && dans.this.launchSetCount > dans.this.state.tutors && dans.this.state.street.equals("AD") || dans.this.prefs.getLong("unfamiliar", 0L) > 0 || dans.this.ratePromptCount > 0) && AdHelper.getTodayClicks(dans.this) < 5 && dans.this.prefs.getLong("bunch", 0L) < 1)) {
                dans.this.finish();
            } else if (AdHelper.isAdReady() && AdHelper.getTodayClicks(dans.this) < 5) {
                dans.this.editor = dans.this.prefs.edit();
                dans.this.editor.putLong("thoroughly", dans.this.prefs.getLong("thoroughly", 0L) + 1);
                dans.this.editor.putLong("ostg", dans.this.prefs.getLong("ostg", 0L) + 1);
                dans.this.editor.apply();
                dans.this.launchAdClicks++;
                dans.this.totalAdClicks++;
                // Uses the second comma-separated field of "outfit" as the delay; for "x,3000" the
                // delay is 3000.
                dans.this.rewardDelay = Long.parseLong(dans.this.prefs.getString("outfit", "").split(",")[1]);
                // The nonzero delay set just above also changes how many resumes onResume allows.
                AdHelper.showRewardOrAd(dans.this.rewardDelay);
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
            // This is the negation of onCreate's first-time test, evaluated with current fields;
            // for example ratePromptCount 2 becomes 3 in onCreate, so a click now takes this
            // branch instead of opening the store page.
            if (dans.this.launchAdCount + dans.this.launchAdClicks != 0 || dans.this.storeOpenCount >= 1 || dans.this.ratePromptCount >= 3) {
                // Opens the developer page when the mode is "publisher", or when it is "both" and
                // the sum is even. Otherwise it opens MoreAppsActivity.
                if ((dans.this.launchSetCount + dans.this.launchDownloadCount) % 2 == 0 && dans.this.state.baanbhatt.toLowerCase().equals("both") || dans.this.state.baanbhatt.toLowerCase().equals("publisher")) {
                    // The developer id comes from "fastest", the same key loaded into
                    // state.programmed.
                    Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=" + dans.this.prefs.getString("fastest", null)));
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
                try {
                    // The counter is only bumped if opening the store page did not throw.
                    dans.openStorePage(dans.this, dans.this.getPackageName());
                    dans.this.editor = dans.this.prefs.edit();
                    dans.this.editor.putLong("bunch", dans.this.prefs.getLong("bunch", 0L) + 1);
                    dans.this.editor.apply();
                    dans.this.storeOpenCount++;
                } catch (ActivityNotFoundException e2) {
                    dans.this.finish();
                }
            }
            // Every path ends by finishing this screen.
            dans.this.finish();
        }
    }

    // Opens the app's store page in the Play Store app, falling back to the web page
    public static void openStorePage(Context context, String appPackageName) {
        Intent rateIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + appPackageName));
        boolean marketFound = false;
        // Looks through all activities that can handle the market link for the one belonging to
        // the Play Store package.
        for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(rateIntent, 0)) {
            if (resolveInfo.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                ActivityInfo activity = resolveInfo.activityInfo;
                ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
                // The store opens in its own task.
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Setting the component sends the intent straight to the Play Store activity
                // instead of letting the system choose.
                rateIntent.setComponent(name);
                context.startActivity(rateIntent);
                marketFound = true;
                break;
            }
        }
        // When no Play Store activity handled it, the web page is opened; if nothing can open that
        // either, the exception reaches the caller.
        if (!marketFound) {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }
}

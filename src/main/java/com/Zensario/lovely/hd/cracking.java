/*
 * Shows a full-screen, black-text-free layout with a centred "ad is loading" message, then closes
 * itself after a delay given by the caller. The delay is read once in onCreate from the
 * "nickelback" long extra and drives a CountDownTimer whose finish hands back an OK result
 * carrying an empty "result" string. No ad is actually loaded here; the screen only waits.
 */
package com.Zensario.lovely.hd;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class cracking extends Activity {
    Bundle extras;
    long delay;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.extras = getIntent().getExtras();
        // With no extras the delay is 0, so the timer finishes as soon as it starts and the screen
        // closes almost at once.
        if (this.extras == null) {
            this.delay = 0;
        } else {
            // getLong yields 0 when the key is absent, giving the same immediate finish as the
            // no-extras case.
            this.delay = this.extras.getLong("nickelback");
        }
        // Window features must be requested before setContentView at the end of this method, or
        // the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        RelativeLayout relativeLayout = new RelativeLayout(this);
        TextView mText = new TextView(this);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        mText.setText("Please wait, ad is loading...");
        mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
        mText.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        relativeLayout.addView(mText, textParams);
        setContentView(relativeLayout);
        // Return an empty result once the delay passed in "nickelback" has elapsed
        new CountDownTimer(this.delay, this.delay) {
            public void onTick(long millisUntilFinished) {
            }

            // Runs once after the delay; a caller that started this screen for a result receives
            // RESULT_OK with an empty "result" extra.
            public void onFinish() {
                Intent intent = new Intent();
                intent.putExtra("result", "");
                cracking.this.setResult(RESULT_OK, intent);
                cracking.this.finish();
            }
        }.start();
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    protected void onResume() {
        super.onResume();
    }
}

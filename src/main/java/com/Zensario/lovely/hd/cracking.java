package com.Zensario.lovely.hd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Placeholder screen that waits for the delay passed in "nickelback", then finishes with RESULT_OK
 * and an empty "result" extra.
 */
public class cracking extends Activity {
    Bundle multi;
    long scholarly;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.multi = getIntent().getExtras();
        Bundle bundle = this.multi;
        // Without extras the delay is 0, so the timer finishes almost at once.
        if (bundle == null) {
            this.scholarly = 0;
        } else {
            this.scholarly = bundle.getLong("nickelback");
        }
        // Feature 1 hides the title bar and flag 1024 makes the window full screen.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        RelativeLayout relativeLayout = new RelativeLayout(this);
        TextView mText = new TextView(this);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        mText.setText("Please wait, ad is loading...");
        mText.setTextSize(2, 20.0f);
        mText.setTextColor(-1);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(-2, -2);
        // Rule 13 with -1 centers the white 20sp text in the parent.
        textParams.addRule(13, -1);
        relativeLayout.addView(mText, textParams);
        setContentView(relativeLayout);
        // Return an empty result once the delay passed in "nickelback" has elapsed
        new CountDownTimer(this.scholarly, this.scholarly) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                Intent intent = new Intent();
                intent.putExtra("result", "");
                cracking.this.setResult(-1, intent);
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

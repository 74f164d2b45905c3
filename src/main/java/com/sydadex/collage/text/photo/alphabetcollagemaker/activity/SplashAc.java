/*
 * Shows a splash screen with a progress bar for six seconds, then opens MainActivity and closes
 * itself so Back does not return here. onCreate starts a SplashTimer that ticks once a second.
 * Each tick advances the bar, onFinish does the hand-off, and onDestroy cancels the timer.
 */
package com.sydadex.collage.text.photo.alphabetcollagemaker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ProgressBar;

import com.sydadex.collage.text.photo.alphabetcollagemaker.R;

import androidx.appcompat.app.AppCompatActivity;

public class SplashAc extends AppCompatActivity {
    public ProgressBar progressBar;
    public CountDownTimer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        this.progressBar = (ProgressBar) findViewById(R.id.progressBar);
        this.progressBar.setVisibility(View.VISIBLE);
        this.timer = new SplashTimer(6000, 1000).start();
    }

    public class SplashTimer extends CountDownTimer {
        @Override
        public void onFinish() {
            SplashAc.this.progressBar.setVisibility(View.INVISIBLE);
            SplashAc.this.startActivity(new Intent(SplashAc.this, MainActivity.class));
            SplashAc.this.finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division gives whole seconds left. For example, 3400 ms gives 3, so the bar
            // is set to getMax() - 3 and fills as time runs down.
            int progress = (int) (millisUntilFinished / 1000);
            SplashAc.this.progressBar.setProgress(SplashAc.this.progressBar.getMax() - progress);
        }

        public SplashTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops onFinish from starting MainActivity after this screen has already been
        // destroyed.
        this.timer.cancel();
        super.onDestroy();
    }
}

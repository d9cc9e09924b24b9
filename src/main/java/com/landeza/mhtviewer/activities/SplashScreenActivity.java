/*
 * Shows a full-screen splash in which the logo plays one animation and two text views play
 * another. After a two-second CountDownTimer it opens MainActivity and finishes itself. The timer
 * is kept in a field so that onDestroy can cancel it.
 */
package com.landeza.mhtviewer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.landeza.mhtviewer.R;

import app.ViewIds;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

public final class SplashScreenActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);
        Animation topAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_top);
        ((ImageView) findCachedViewById(ViewIds.imgLogo)).startAnimation(topAnimation);

        Animation bottomAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_bottom);
        ((TextView) findCachedViewById(ViewIds.tvMHMLViewer)).startAnimation(bottomAnimation);
        ((TextView) findCachedViewById(ViewIds.tvDescription)).startAnimation(bottomAnimation);


        // Runs 2000 ms with 1000 ms ticks; onTick is empty, so only onFinish has any effect.
        timer = new CountDownTimer(2000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
                // These flags, together with finish(), keep the splash out of the back stack once
                // the main screen opens.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                SplashScreenActivity.this.startActivity(intent);
                SplashScreenActivity.this.finish();
            }


        }.start();


    }


    // Closing the splash before the timer ends cancels it, so the main screen is not opened.
    private CountDownTimer timer;

    @Override
    public void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Lazy id-to-view cache; a null lookup is stored but looked up again on each call.
     */
    public HashMap<Integer, View> viewCache;

    public View findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(viewId);
        if (view != null) {
            return view;
        }
        view = findViewById(viewId);
        this.viewCache.put(viewId, view);
        return view;
    }
}

/*
 * Starts the Appodeal ad SDK when the screen is created, then opens other screens on button taps.
 * Each click handler launches one activity.
 */
package com.elsalin.gtaskins;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.appodeal.ads.Appodeal;

public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        String appKey = "YOUR_APPODEAL_APP_KEY";
        // Must run before the show call below, which uses the same SDK.
        Appodeal.initialize(this, appKey, 133);
        Appodeal.show(this, 8);
    }

    /**
     * Public with a single View parameter, the signature that android:onClick binding requires.
     */
    public void onSkinsClick(View view){

        Intent intent = new Intent(MainActivity.this, SecondActivity.class);
        startActivity(intent);

    }

    public void onFaqButtonClick(View view){

        Intent intent = new Intent (MainActivity.this, FaqActivity.class);
        startActivity(intent);

    }


}

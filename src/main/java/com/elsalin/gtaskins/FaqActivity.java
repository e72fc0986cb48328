package com.elsalin.gtaskins;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The FAQ screen, opened by the FAQ buttons of the home and skin screens. Its questions and
 * answers are the string faq_text, shown by activity_faq.
 */
public class FaqActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
    }
}

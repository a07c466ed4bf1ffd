/*
 * Copies the two string extras of its starting intent into two text views; an extra that is absent
 * comes back from getStringExtra as null.
 */
package com.belneria.tipsforfreeuvideoguide;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the "heading" and "detail" strings that a list screen passes on for the tapped entry.
 */
public class DetailActivity extends AppCompatActivity {

    public TextView headingText, detailText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        headingText = findViewById(R.id.heading);
        detailText = findViewById(R.id.detail);

        Intent intent = getIntent();
        // The keys must match the ones the list screens put into the intent: "heading" and
        // "detail".
        headingText.setText(intent.getStringExtra("heading"));
        detailText.setText(intent.getStringExtra("detail"));
    }
}

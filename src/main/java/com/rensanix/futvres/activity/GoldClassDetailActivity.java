/*
 * Hosts GoldClassItem2Fragment for the channel named in the intent, under a title bar showing the
 * topic title.
 */
package com.rensanix.futvres.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.rensanix.futvres.R;
import com.rensanix.futvres.base.BaseActivity;
import com.rensanix.futvres.fragment.GoldClassItem2Fragment;

/**
 * One gold-class topic: its title (gold_title) over the list of its channel (gold_channel).
 */
public class GoldClassDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.title_fragment);
        ((TextView) findViewById(R.id.title_name)).setText(getIntent().getStringExtra("gold_title"));
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.title_fragment_content,
                    new GoldClassItem2Fragment(getIntent().getStringExtra("gold_channel"))).commit();
        }
    }
}

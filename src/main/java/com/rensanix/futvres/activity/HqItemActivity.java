/*
 * Shows HqFragment inside the shared title_fragment layout, with the back arrow finishing the
 * screen.
 */
package com.rensanix.futvres.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.rensanix.futvres.R;
import com.rensanix.futvres.base.BaseActivity;
import com.rensanix.futvres.fragment.HqFragment;

/**
 * The quotes screen that the 行情 shortcut opens (no extras): HqFragment under a title bar.
 */
public class HqItemActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.title_fragment);
        ((TextView) findViewById(R.id.title_name)).setText("行情");
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        // Only the first creation adds the fragment, because a restored state already holds it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.title_fragment_content, new HqFragment()).commit();
        }
    }
}

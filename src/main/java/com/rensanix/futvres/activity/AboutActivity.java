/*
 * Shows a title-bar screen with the installed version name, and its back control closes the
 * screen. onCreate sets the layout, binds views through ButterKnife and only then fills the text,
 * so setupViews relies on binding having happened first.
 */
package com.rensanix.futvres.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensanix.futvres.R;
import com.rensanix.futvres.base.BaseActivity;

public class AboutActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.version)
    TextView version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        ButterKnife.bind(this);
        setupViews();
    }


    private void setupViews() {
        title_name.setText("关于示例");
        version.setText("Version: "+getVersionName(this));
    }

    /**
     * Reads versionName for the package named in the call through the PackageManager. If that
     * package is not installed, it prints the stack trace and returns the empty string it started
     * with.
     */
    public static String getVersionName(Context mContext) {
        String versionName = "";
        try {
            versionName = mContext.getApplicationContext().getPackageManager().getPackageInfo("com.rensanix.futvres",0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;

    }

    @Override
    @OnClick(R.id.title_back)
    public void onClick(View v) {
        finish();
    }
}

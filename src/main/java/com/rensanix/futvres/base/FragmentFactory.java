/*
 * Turns a tab tag into a new fragment, matching the tag against string resources. Every call
 * builds a fresh instance. The second and fourth tabs share VpChild1Fragment and differ only in
 * the argument, "sp" or "xy".
 */
package com.rensanix.futvres.base;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.rensanix.futvres.R;
import com.rensanix.futvres.fragment.Home2Fragment;
import com.rensanix.futvres.fragment.MnFragment;
import com.rensanix.futvres.fragment.ProfileFragment;
import com.rensanix.futvres.fragment.VpChild1Fragment;

/**
 * Builds the main screen's tab fragment for a tab tag (R.string.first_fragment ... fivet_fragment).
 */
public class FragmentFactory {

    /**
     * tag must not be null, since equals is called on it. Tags are matched by the text of the
     * resource, so changing a string changes the match. Any tag that matches nothing, including
     * the first tab's, gets Home2Fragment.
     */
    public static Fragment createFragment(Context context, String tag) {
        if (tag.equals(context.getString(R.string.second_fragment))) {
            return new VpChild1Fragment("sp");
        } else if (tag.equals(context.getString(R.string.third_fragment))) {
            return new MnFragment();
        } else if (tag.equals(context.getString(R.string.fourth_fragment))) {
            return new VpChild1Fragment("xy");
        } else if (tag.equals(context.getString(R.string.fivet_fragment))) {
            return new ProfileFragment();
        }
        return new Home2Fragment();
    }
}

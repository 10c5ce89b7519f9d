/*
 * An empty support-library Fragment subclass with no members of its own.
 */
package com.google.ads.base;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
}

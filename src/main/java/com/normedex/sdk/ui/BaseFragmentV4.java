package com.normedex.sdk.ui;

import android.support.v4.app.Fragment;

public class BaseFragmentV4 extends Fragment {
}

package com.normedex.sdk.ui;

import android.app.Fragment;

public class BaseFragment extends Fragment {
}

package com.torvino.VidTrim;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds the static details layout that VideoDetails looks up by fragment id.
 */
public class VideoDetailsFragment extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated view is not attached to the container here; the fragment manager adds it,
		// so the fragment's root view is the inflated layout.
		return inflater.inflate(R.layout.video_details_fragment, container, false);
	}
}

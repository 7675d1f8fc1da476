/*
 * A retained fragment that tracks whether its host is paused and, on resume, shows each queued
 * dialog in list order, removing it first.
 */
package com.torvino.ui;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DialogQueueFragment extends Fragment {
	private String title;
	private String message;
	private boolean paused;
	private List<DialogFragment> pendingDialogs;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Retained so the pause flag and the queue outlive a configuration change of the host
		// activity.
		setRetainInstance(true);

		title = "";
		message = null;
		paused = false;
		pendingDialogs = new ArrayList<DialogFragment>();
	}

	@Override
	public void onResume() {
		super.onResume();
		paused = false;

		Log.d("VidTrim.FragmentState", "onResume");

		showPendingDialogs();
	}

	@Override
	public void onPause() {
		super.onPause();

		paused = true;
		Log.d("VidTrim.FragmentState", "onPause");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Counts a destroyed fragment as paused, so isPaused stays true afterwards.
		paused = true;
		Log.d("VidTrim.FragmentState", "onDestroy");
	}

	public void showPendingDialogs() {
		Log.v("VidTrim.FragmentState",
				"Trying to show dialogs: " + pendingDialogs.size());

		// Removing from index 0 shows dialogs first-in first-out and leaves the list empty.
		while (!pendingDialogs.isEmpty()) {
			DialogFragment dialog = pendingDialogs.remove(0);
			dialog.show(getFragmentManager(), null);
		}
	}

	public boolean isPaused() {
		return paused;
	}
}

/*
 * Lists the device's audio files, sorted by title, and returns the chosen one's content URI as the
 * activity result. onCreate runs three gates in order (storage permission, init redirect, config
 * check) and builds the list only if all of them pass. The list's adapter and its click handler
 * share one cursor, so a clicked position is read straight from that cursor's row.
 */
package com.torvino.ui;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore.Audio.Media;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torvino.ffmpeg.AppResourceIds;
import com.torvino.main.MainActivity;
import com.torvino.permissions.PermissionsChecker;
import com.torvino.toolbar.ToolbarHelper;
import com.torvino.ui.dialog.AboutDialog;
import com.torvino.utils.ConfigChecker;
import com.torvino.utils.InitRedirect;

public class AudioPicker extends MainActivity {
	private ListView mAudioList;
	
	private Cursor mCursor;
	private ToolbarHelper toolbarHelper;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When false, the permission helper has already started the request screen and finished
        // this one, so nothing more may run here.
        if(!PermissionsChecker.ensureStoragePermission(this))
        	return;
        
        if(!InitRedirect.redirectToInitIfNeeded(this, AppResourceIds.DrawableIds.ic_launcher_high))
			return;
        
        ConfigChecker checker = new ConfigChecker(this);
        if(!checker.check())
        	return;
                
        setupList();
    }
    
    private void setupList() {
        // Created with the picker layout before the list view is looked up by id in it.
        toolbarHelper = new ToolbarHelper(this, AppResourceIds.LayoutIds.audio_picker_main);
        queryAudio();
        mAudioList = (ListView) findViewById(AppResourceIds.ViewIds.audioListId);
		mAudioList.setAdapter(new AudioCursorAdapter(this, mCursor));
		mAudioList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View clickedView, int position, long id) {
				// The adapter wraps this same cursor, so the list position equals the cursor row.
				// For example, a click on a row whose _ID is 42 returns EXTERNAL_CONTENT_URI with
				// /42 appended.
				mCursor.moveToPosition(position);
				long songId = mCursor.getLong(mCursor.getColumnIndex(Media._ID));
				Uri selectedAudio = ContentUris.withAppendedId(Media.EXTERNAL_CONTENT_URI, songId);
				
				setResult(RESULT_OK, new Intent().setData(selectedAudio));
				finish();
			}
		});
    }
    
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(AppResourceIds.MenuIds.audio_picker_menu, menu);
		super.onCreateOptionsMenu(menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the about item is handled here; any other item goes to the parent class.
		if(item.getItemId()==AppResourceIds.ViewIds.menu_about) {
			new AboutDialog().show(getSupportFragmentManager(), null);
			return true;
		} else
			return super.onOptionsItemSelected(item);
	}
    
    private void queryAudio() {
		if (mCursor == null) {
			final String[] proj = new String[] { Media._ID, Media.TITLE, Media.ARTIST };
			 
			// managedQuery hands the cursor's life to the activity. The first call queries _ID,
			// title and artist sorted case-insensitively by title, and later calls requery the
			// kept cursor.
			mCursor = managedQuery(Media.EXTERNAL_CONTENT_URI, proj, null, null, Media.TITLE + " COLLATE NOCASE ASC");
			if(mCursor!=null)
				mCursor.getCount(); // force evaluation
			
		} else
			mCursor.requery();
	}

	private class AudioCursorAdapter extends CursorAdapter {

		public AudioCursorAdapter(Context context, Cursor c) {
			super(context, c);
		}

		/**
		 * Inflates a row and fills title and artist from the cursor's current row; bindView
		 * repeats the fill when a row view is reused.
		 */
		@Override
		public View newView(Context cx, Cursor c, ViewGroup parent) {
			View v = LayoutInflater.from(cx).inflate(AppResourceIds.LayoutIds.audio_list_item, parent, false);
		    int titleCol = c.getColumnIndex(Media.TITLE);
		    int artistCol = c.getColumnIndex(Media.ARTIST);
		    
		    TextView title = (TextView) v.findViewById(AppResourceIds.ViewIds.audioTitleId);
	        TextView artist = (TextView) v.findViewById(AppResourceIds.ViewIds.audioArtistId);
	        
	        title.setText(c.getString(titleCol));
	        artist.setText(c.getString(artistCol));
	        
			return v;
		}

		@Override
		public void bindView(View v, Context cx, Cursor c) {
		    int titleCol = c.getColumnIndex(Media.TITLE);
		    int artistCol = c.getColumnIndex(Media.ARTIST);
		    
			TextView title = (TextView) v.findViewById(AppResourceIds.ViewIds.audioTitleId);
			TextView artist = (TextView) v.findViewById(AppResourceIds.ViewIds.audioArtistId);
	        
	        title.setText(c.getString(titleCol));
	        artist.setText(c.getString(artistCol));
		}
	}
}

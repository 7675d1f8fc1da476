/*
 * Replaces the activity's content view with ftb__main_layout and installs that layout's toolbar as
 * the support action bar. It then inflates the caller's content and header layouts into the
 * layout's two container views. Construct it in place of calling setContentView, and before
 * looking up views from those layouts.
 */
package com.torvino.toolbar;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.torvino.toolbar.ResourceIds.Id;
import com.torvino.toolbar.ResourceIds.Layout;

public class CollapsingToolbarHelper
{
	private final AppCompatActivity activity;

	public CollapsingToolbarHelper(AppCompatActivity activity, int contentLayout, int headerLayout)
	{
		this.activity = activity;
		
		// Setup Main Layout
		activity.setContentView(Layout.ftb__main_layout);
		
		// Set Action Bar
		activity.setSupportActionBar((Toolbar)activity.findViewById(Id.toolbar));
		
		// Obtain Layout Inflater
		LayoutInflater layoutInflater = activity.getLayoutInflater();
		
		// Setup Content View
		layoutInflater.inflate(contentLayout, (ViewGroup)activity.findViewById(Id.ftb__contentLayout));
		
		// Setup Header View
		layoutInflater.inflate(headerLayout, (ViewGroup)activity.findViewById(Id.ftb__headerLayout));
	}
	
	/**
	 * Sets the title on the CollapsingToolbarLayout rather than on the action bar.
	 */
	public void setTitle2(String title)
	{
		((CollapsingToolbarLayout)activity.findViewById(Id.collapsing_toolbar)).setTitle(title);
	}

}

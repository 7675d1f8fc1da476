/*
 * Sets tb__main_layout as the activity's content view and makes its toolbar the support action
 * bar. It then inflates the caller's layout into tb__contentLayout, which is the same setup as
 * CollapsingToolbarHelper without a header.
 */
package com.torvino.toolbar;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.torvino.toolbar.ResourceIds.Id;
import com.torvino.toolbar.ResourceIds.Layout;

public class ToolbarHelper
{
	private final AppCompatActivity activity;

	public ToolbarHelper(AppCompatActivity activity, int contentLayout)
	{
		this.activity = activity;
		
		// Setup Main Layout
		activity.setContentView(Layout.tb__main_layout);
		
		// Set Action Bar
		this.activity.setSupportActionBar((Toolbar)this.activity.findViewById(Id.toolbar));
		
		// Obtain Layout Inflater
		LayoutInflater layoutInflater = this.activity.getLayoutInflater();
		
		// Setup Content View
		layoutInflater.inflate(contentLayout, (ViewGroup)this.activity.findViewById(Id.tb__contentLayout));
	}
}

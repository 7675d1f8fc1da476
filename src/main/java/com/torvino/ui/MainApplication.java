/*
 * Sets up process-wide state when the app starts: a thumbnail cache that screens reach through
 * getThumbnailCache, the preference defaults, and crash and usage reporting chosen from those
 * preferences.
 */
package com.torvino.ui;

import io.fabric.sdk.android.Fabric;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.ViewConfiguration;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.core.CrashlyticsCore;
import com.torvino.thumbs.ThumbnailCache;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.Field;

public class MainApplication extends Application {
    private ThumbnailCache thumbnailCache;
    
    @Override
    public void onCreate() {
        super.onCreate();
        
        // Load the AsyncTask class early
        try {
            Class.forName("android.os.AsyncTask");
        } catch (Throwable ignored) {}
        
        // Runs only before KitKat. A failure of the reflective write, such as a missing field, is
        // swallowed and start-up continues.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
        	// Report that the device has no permanent menu key
        	try {
                ViewConfiguration config = ViewConfiguration.get(this);
                Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
                if(menuKeyField != null)
                {
                    menuKeyField.setAccessible(true);
                    menuKeyField.setBoolean(config, false);
                }
            } catch (Exception ex) {
                // Ignore
            }
		}

    	thumbnailCache = new ThumbnailCache(this, 2*60*60L);
    	
    	// Defaults are written before configureReporting, so its reads see the XML defaults rather
    	// than only the fallback true.
    	PreferencesHelper.initDefaultSettings(this);
    	configureReporting();
    }
    
    /**
     * Returns the cache built in onCreate, or null before that runs.
     */
    public ThumbnailCache getThumbnailCache() {
    	return thumbnailCache;
    }

    private void configureReporting() {
    	boolean crashlytics = false, firebase = false;
		Context cx = getApplicationContext();
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
    	
		FirebaseAnalytics fa = FirebaseAnalytics.getInstance(cx);
		// Firebase Analytics collection follows analytics.enable alone and takes no part in the
		// kit choice below.
		fa.setAnalyticsCollectionEnabled(sp.getBoolean("analytics.enable", true));
    	
    	// The two switches, both true by default, choose the Fabric kits: analytics only gives
    	// Answers, crash reports only gives CrashlyticsCore, both give both, and neither gives
    	// none.
    	if(sp.getBoolean("analytics.enable", true) && !sp.getBoolean("crashreports.enable", true))
        	firebase = true;
    	
    	else if(!sp.getBoolean("analytics.enable", true) && sp.getBoolean("crashreports.enable", true))
        	crashlytics = true;
    	
    	else if(sp.getBoolean("analytics.enable", true) && sp.getBoolean("crashreports.enable", true))
    		crashlytics = firebase = true;
    	
    	
    	// Exactly one Fabric.with call runs, with the kits picked above; with both off it is called with
    	// no kits.
    	if(crashlytics && firebase)
    		Fabric.with(this, new CrashlyticsCore(), new Answers());
    	
    	else if(crashlytics)
        	Fabric.with(this, new CrashlyticsCore());
    	
    	else if(firebase)
    		Fabric.with(this, new Answers());
    	
    	else
    		Fabric.with(this);
	}
}

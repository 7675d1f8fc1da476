/*
 * Hosts a DialogQueueFragment that is added without a view under the tag "VidTrim.FragmentState".
 * On devices whose Build.BRAND is "LGE", the menu key opens the options menu on key up rather than
 * on key down.
 */
package com.torvino.main;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

import com.torvino.ui.DialogQueueFragment;

public class MainActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // On recreation the fragment manager restores the fragment added earlier, so adding only
        // when there is no saved state keeps a single instance.
        if (savedInstanceState == null)
        {
            // Create Main Fragment
            DialogQueueFragment dialogQueueFragment = new DialogQueueFragment();

            // Add Fragment
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Passing only a tag and no container id attaches the fragment without placing any
            // view in the layout.
            transaction.add(dialogQueueFragment, "VidTrim.FragmentState");
            transaction.commit();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        //#-------------------------------------------------------------------------------------------------------------------------
        //# On LGE devices the menu key down is swallowed; the menu is opened on key up instead
        //#-------------------------------------------------------------------------------------------------------------------------
        if (keyCode == KeyEvent.KEYCODE_MENU && "LGE".equalsIgnoreCase(Build.BRAND))
            return true;

        // All other keys, and the menu key on other brands, get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        //#-------------------------------------------------------------------------------------------------------------------------
        //# On LGE devices the options menu is opened on menu key up
        //#-------------------------------------------------------------------------------------------------------------------------
        if (keyCode == KeyEvent.KEYCODE_MENU && "LGE".equalsIgnoreCase(Build.BRAND))
        {
            openOptionsMenu();
            return true;
        }

        return super.onKeyUp(keyCode, event);
    }
}

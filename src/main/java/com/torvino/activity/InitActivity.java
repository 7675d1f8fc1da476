/*
 * Shows a keep-screen-on progress screen while AssetInstaller.install runs on an AsyncTask
 * background thread. Its integer result arrives in onPostExecute on the UI thread and is sent as
 * the `what` code of an empty Message to ResultHandler, which holds the activity only weakly. Code
 * 0 relaunches the launching intent at the component that intent names and finishes this screen.
 * Codes 1 and 2 replace the status text and offer a close button. Back is ignored throughout, so
 * the user stays here until a result arrives.
 */
package com.torvino.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvino.resources.AppResources.IdResources;
import com.torvino.resources.AppResources.LayoutResources;
import com.torvino.resources.AppResources.StringResources;
import com.torvino.utils.AssetInstaller;

import java.lang.ref.WeakReference;

public class InitActivity extends FragmentActivity
{
    /**
     * Created in onCreate before the install task starts, so onPostExecute always finds it set.
     */
    private ResultHandler resultHandler;

    private static class ResultHandler extends Handler
    {
        /**
         * Weak, so a message that arrives after the activity has been garbage collected is dropped
         * by the null check below instead of touching a dead activity.
         */
        private WeakReference<Context> activityRef;

        public ResultHandler(Context activityRef)
        {
            this.activityRef = new WeakReference<>(activityRef);
        }

        @Override
        public void handleMessage(Message msg)
        {
            // Check to see if ref exists
            final InitActivity activity = (InitActivity)activityRef.get();
            if (activity == null)
                return;

            // msg.what is the integer returned by AssetInstaller.install; codes other than 0, 1
            // and 2 match no case, which leaves the progress screen up with Back still disabled.
            switch (msg.what)
            {
                case 0:
                {
                    // Builds a fresh intent for the component named by the "package" and
                    // "className" extras of the launching intent, so the caller must supply both;
                    // action, data, type and every extra are carried over.
                    Intent old = activity.getIntent();
                    Intent intent = new Intent();
                    intent.setClassName(old.getStringExtra("package"), old.getStringExtra("className"));
                    intent.setAction(old.getAction());
                    intent.setDataAndType(old.getData(), old.getType());
                    intent.putExtras(old);
                    // Set after putExtras, so a copied extra with the same name cannot replace it.
                    intent.putExtra("fromTorvinoInitActivity", true);
                    activity.startActivity(intent);
                    // Finishing removes this screen from the back stack, so Back in the target
                    // activity does not return here.
                    activity.finish();
                    break;
                }

                // Codes 1 and 2 differ only in the message text: both hide the spinner and reveal
                // a close button that finishes the activity, which is the only way out because
                // Back is ignored.
                case 1:
                {
                    ((TextView)activity.findViewById(IdResources.textView)).setText(StringResources.error_installing_codecs_description);
                    activity.findViewById(IdResources.progressBar).setVisibility(View.GONE);
                    Button button = (Button)activity.findViewById(IdResources.closeButton);
                    button.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            activity.finish();
                        }
                    });
                    button.setVisibility(View.VISIBLE);
                    break;
                }

                case 2:
                {
                    ((TextView)activity.findViewById(IdResources.textView)).setText(StringResources.app_pirated_description);
                    activity.findViewById(IdResources.progressBar).setVisibility(View.GONE);
                    Button button = (Button)activity.findViewById(IdResources.closeButton);
                    button.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            activity.finish();
                        }
                    });
                    button.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.init_activity);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // create handler to post results to UI thread
        resultHandler = new ResultHandler(this);

        // check Icon extra
        int icon = getIntent().getIntExtra("iconResource", 0);
        // 0 is the default when the extra is absent, which keeps the image set by the layout.
        if (icon != 0)
        {
            ((ImageView)findViewById(IdResources.imageView)).setImageResource(icon);
        }

        // Install codecs in the background and post the result code to the handler
        AsyncTask<Object, Integer, Integer> installThread = new AsyncTask<Object, Integer, Integer>()
        {
            @Override
            protected Integer doInBackground(Object... params)
            {
                return installCodecs(params);
            }

            @Override
            protected void onPostExecute(Integer value)
            {
                notifyResult(value);
            }

            protected Integer installCodecs(Object[] params)
            {
                // Install codecs
                return AssetInstaller.install(InitActivity.this);
            }

            protected void notifyResult(Integer value)
            {
                // Runs on the UI thread, and routes the code through the handler so every result
                // is handled in one switch.
                resultHandler.sendEmptyMessage(value);
            }
        };
        installThread.execute();
    }

    @Override
    public void onBackPressed()
    {
        // Do Nothing
    }
}

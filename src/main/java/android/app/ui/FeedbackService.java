/*
 * Polls for new feedback replies on a timer and shows a system notification when a newer one
 * arrives. addNotification starts the service only if it is not already running and the Fb_Period
 * switch is on. onStartCommand then schedules a repeating TimerTask on the static timer, which
 * that method, cleanNotification and onDestroy all share. Each run calls XMBApi.queryFeedback;
 * when FeedbackUIV2.hasLatestNews accepts the response, the newest bean is posted to the handler,
 * which builds the notification, and is then cached. cleanNotification cancels the app's
 * notifications, the timer and the service; cancelNotification removes only the feedback
 * notification.
 */
package android.app.ui;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.android.OpenMtaSDK.R;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.Utils;
import com.normedex.sdk.ui.vo.FeedBackBean;
import com.normedex.sdk.utils.AppUtils;
import com.normedex.sdk.utils.Gid;
import com.normedex.sdk.utils.Spu;
import com.normedex.sdk.utils.StringUtils;
import com.normedex.vvv.utils.AdSwitchUtils;
import com.valsavia.mta.util.XMBApi;
import com.valsavia.mta.util.XMBApiCallback;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

public class FeedbackService extends Service {
    protected static final String TAG = "FeedbackService";
    /**
     * Static so that cleanNotification, which has no service instance, can cancel the same timer
     * the running service scheduled.
     */
    protected static Timer timer;
    public static final int FEEDBACK_WHAT_ID = 1001;
    public static final String NOTIFICATION_CHANNEL_ID="channel_id_badge";
    public static final int FEEDBACK_NOTIFICATION_ID = 2001;
    /**
     * Polling interval in seconds; it is reparsed on every start command and multiplied by 1000
     * when scheduling.
     */
    long period = 600L;
    /**
     * A zero delay makes the first poll run as soon as the task is scheduled.
     */
    int delay = 0;

    /**
     * 取消通知
     */
    public static void cancelNotification(){
        if (Spu.isSucK(TAG)) {LogUtils.dTag(TAG,"cancelNotification....");}
        try{
            NotificationManager notificationManager = (NotificationManager) Utils.getApp().getSystemService(NOTIFICATION_SERVICE);
            if(notificationManager!=null) {
                // Cancels only the feedback notification id, leaving the app's other notifications
                // in place.
                notificationManager.cancel(FEEDBACK_NOTIFICATION_ID);
            }
        }catch (Exception e){e.printStackTrace();}
    }
    /**
     * 清空通知并移除计时器
     */
    public static void cleanNotification(){
        if (Spu.isSucK(TAG)) {LogUtils.dTag(TAG,"cleanNotification....");}
        try{
            NotificationManager notificationManager = (NotificationManager) Utils.getApp().getSystemService(NOTIFICATION_SERVICE);
            if(notificationManager!=null) {
                // Unlike cancelNotification, this removes every notification the app has posted,
                // then drops the timer so it is rebuilt on the next start.
                notificationManager.cancelAll();
            }

            if (timer!=null){
                timer.cancel();
                timer = null;
            }
        }catch (Exception e){e.printStackTrace();}

        try{
            ServiceUtils.stopService(FeedbackService.class);
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * 启动服务
     * <p>启动服务主要是为了去请求在线</p>
     */
    public static void addNotification(){
        if (Spu.isSucK(TAG)) {LogUtils.dTag(TAG,"addNotification....");}
        try{
            // Both checks must pass: a running service would otherwise get another start command
            // and another scheduled task, and the remote switch can turn polling off.
            if (!ServiceUtils.isServiceRunning(FeedbackService.class)&& AdSwitchUtils.Sws.Fb_Period.flag) {
                Utils.getApp().startService(new Intent(Utils.getApp(), FeedbackService.class));
            }
        }catch (Exception e){e.printStackTrace();}
    }

    @Override
    public void onCreate() {
        if (Spu.isSucK(TAG)) {LogUtils.dTag(TAG,"onCreate....");}
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (Spu.isSucK(TAG)) {LogUtils.dTag(TAG,"onBind....");}
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Spu.isSucK(TAG)) {LogUtils.dTag(TAG,"onStartCommand....");}
        // The timer is reused if it exists, so each further start command adds one more repeating
        // task to it.
        if(timer==null){timer  = new Timer();}
        try {
            /**
             * 并发间隔时间
             */
            period = Long.parseLong(AdSwitchUtils.Vs.fb_period.value);
            // Values under 120 seconds, or text that fails to parse, fall back to 600. For
            // example, "60" becomes 600, "300" stays 300 and gives a 300000 ms schedule period.
            period = period<120?600L:period;
        }catch (Exception e){period = 600L;}
        //主要为了去请求在线
        timer.schedule(
                new TimerTask(){
                    @Override
                    public void run() {
                        if (Spu.isSucK(TAG)) {LogUtils.dTag(TAG,"onStartCommand.schedule-run....");}
                        XMBApi.queryFeedback(new XMBApiCallback<ArrayList<FeedBackBean>>() {
                            @Override
                            public void onFailure(Call call, Exception e) {
                                if (Spu.isSucK(TAG)) {LogUtils.dTag(TAG,"onStartCommand.queryFeedback-onFailure....");}
                            }

                            @Override
                            public void onResponse(ArrayList<FeedBackBean> response, Call call, Response response1) {
                                if (Spu.isSucK(TAG)) {LogUtils.dTag(TAG,"onStartCommand.queryFeedback-onResponse....\n"+response);}
                                try{
                                    /**
                                     * 只判断并记下记下最新消息
                                     */
                                    if(FeedbackUIV2.hasLatestNews(response)) {
                                        FeedBackBean max = FeedBackBean.getMaxFB(response);
                                        // The newest bean is posted to the handler before it is
                                        // cached, and the notification is built in handleMessage
                                        // on the handler's thread.
                                        handler.sendMessage(handler.obtainMessage(FEEDBACK_WHAT_ID,max));
                                        FeedbackUIV2.cacheLatesNews(max);
                                    }
                                }catch (Exception e){e.printStackTrace();}
                            }
                        });
                    }
                },
                delay,
                period*1000
        );

        // Keeps the default start behaviour of Service.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        if (Spu.isSucK(TAG)) {LogUtils.dTag(TAG,"onDestroy....");}
        if (timer!=null){
            timer.cancel();
            timer = null;
        }
        // Drops queued feedback messages so no notification is posted after the service is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 并发主线程消息
     */
    final Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==FEEDBACK_WHAT_ID){
                FeedBackBean fb = (FeedBackBean) msg.obj;
                // Skips messages without a bean or with empty content, since the content becomes
                // the notification text.
                if(fb!=null&& StringUtils.noNullStr(fb.getContent())){
                    sendNotification(Utils.getApp(),fb);
                }
            }
        }
    };

    /**
     * 发送通知
     */
    public static void sendNotification(Context cxt, FeedBackBean fb) {
        try {

            Notification.Builder builder = new Notification.Builder(cxt);

            NotificationManager systemService = (NotificationManager) cxt.getSystemService(NOTIFICATION_SERVICE);

            // the channel has to be set on the builder before the notification is built
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                initNotificationChanel(systemService);
                builder.setChannelId(NOTIFICATION_CHANNEL_ID);
            }

            // Looks up the app's launcher icon by name and falls back to the bundled notice icon
            // when the id is zero or negative.
            int notification_smallicon = Gid.getID(Utils.getApp(),"R.drawable.ic_launcher");
            notification_smallicon = (notification_smallicon <=0)?R.drawable.xmta_fb_news_notice:notification_smallicon;
            Notification notification = builder.setLargeIcon(BitmapFactory.decodeResource(cxt.getResources(), R.drawable.xmta_fb_news_kf))
                    .setSmallIcon(notification_smallicon)
                    .setTicker(AppUtils.getAppName(cxt))
                    .setContentTitle(StringUtils.getValue(Gid.getS(Utils.getApp(),R.string.fb_notification_content_title), "新消息"))
                    .setContentText(fb.getContent()).setWhen(System.currentTimeMillis()).setPriority(Notification.PRIORITY_DEFAULT).setAutoCancel(true).setOngoing(false)
                    .setDefaults(3)
                    .setContentIntent(PendingIntent.getActivity(cxt, 1, new Intent(cxt, FeedbackUIV2.class), PendingIntent.FLAG_CANCEL_CURRENT)).build();

            // Posting under the fixed id replaces any feedback notification still showing instead
            // of stacking a new one.
            systemService.notify(FEEDBACK_NOTIFICATION_ID, notification);
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * 构建通知通道
     */
    @TargetApi(Build.VERSION_CODES.O)
    protected static void initNotificationChanel(NotificationManager mNotificationManager){
        try {
            String channelId = NOTIFICATION_CHANNEL_ID;
            // The name and description fall back to built-in text when the string lookup gives no
            // value.
            String channelName = StringUtils.getValue(Gid.getS(Utils.getApp(),R.string.fb_notificationChannel_name),"消息通道名称");
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(channelId, channelName, importance);
            mChannel.setShowBadge(true);
            mChannel.enableLights(true);
            mChannel.enableVibration(true);
            mChannel.setDescription(StringUtils.getValue(Gid.getS(Utils.getApp(),R.string.fb_notificationChannel_description),"消息通道描述"));
            // Called before every notification on Android O and later; creating a channel that
            // already exists with the same id does not add a second one.
            mNotificationManager.createNotificationChannel(mChannel);
        }catch (Exception e){e.printStackTrace();}
    }
}

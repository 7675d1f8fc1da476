/*
 * Reads the device's audio library from MediaStore and turns it into a list for an alphabetically
 * sectioned view. getSoundsData runs the query through getSoundsDatas, which filters rows and
 * builds a VoiceBean per kept track, then handleVoiceData interleaves header entries (type 0,
 * holding a first letter) with track entries (type 1). getSoundsDatas1 and getSoundsDatas2 are
 * other query paths: the first filters only on file existence, the second not at all. getFileSize
 * formats byte counts for all of them. One shared instance is reached through getInstance, and the
 * class keeps no state between calls, so the methods can be called in any order.
 */
package com.valsavia.xmb_ae.helper;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.valsavia.xmb_ae.base.Constant;
import com.valsavia.xmb_ae.bean.VoiceBean;
import com.valsavia.xmb_ae.bean.VoiceEntity;
import com.valsavia.xmb_ae.utils.pinyin.HanziToPinyin;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class DataSourceHelper {
    /**
     * Volatile so a thread that sees it non-null also sees the fully built object.
     */
    private static volatile DataSourceHelper instance;
    /**
     * Fixed column list used only by getSoundsDatas2; the other queries pass a null projection and
     * so receive every column.
     */
    private static final String[] AUDIO_PROJECTION = {
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.YEAR,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.BOOKMARK,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.MIME_TYPE,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.DATE_MODIFIED
    };
    //静态内部类持有单例
    private static class Holder {
       /**
        * Created when Holder is first loaded, which happens on the first access from getInstance.
        */
       private static final DataSourceHelper instance = new DataSourceHelper();
    }
    /**
     * Class initialisation already makes Holder.instance a single object; the synchronized block
     * copies it once into the volatile field, and later calls return that field without taking the
     * lock.
     */
    public static DataSourceHelper getInstance() {
        if( null == instance){//快速判断，避免加锁
            synchronized (DataSourceHelper.class){
                if( null == instance){
                   instance = Holder.instance;

                }
            }
        }
        return instance;
    }
    public ArrayList getSoundsData(Context context) {
        ArrayList<VoiceBean> arrayList = getSoundsDatas(context);
        // The result is a raw ArrayList whose elements are VoiceEntity objects; it is empty when
        // the query yields nothing or fails.
        ArrayList<VoiceEntity> voiceDatas = handleVoiceData(arrayList);
        return voiceDatas;
    }
    /** 处理数据 */
    private ArrayList handleVoiceData(ArrayList<VoiceBean> arrayList) {
        // A letter's header is added only the first time that letter is met, directly before its
        // track; later tracks with an already seen letter are added without a header. Tracks under
        // "#" collect in a separate list that is appended after all others. Example, input letters
        // A, B, A, #: result is [header A, A1, header B, B1, A2, header #, #1], so a letter's
        // tracks sit together only when they arrive consecutively.
        ArrayList<VoiceEntity> voiceDatas = new ArrayList<>();
        try {
            if( null != arrayList ){
                if( arrayList.size() != 0 ){
                    //"#" 分组放到列表末尾
                    ArrayList<VoiceEntity>  sectionsVoiceData  = new ArrayList<>();
                    ArrayList<String> strings = new ArrayList<>();
                    for ( VoiceBean voiceBean: arrayList ) {
                        // The file is checked again here, so a track whose path no longer exists
                        // is dropped without adding a header for its letter.
                        if( !FileUtils.isFileExists( voiceBean.getUrl() ) ){
                            continue;
                        }
                        String firstLetter = voiceBean.getFirstLetter();
                        // equals is called on firstLetter, so a null first letter throws and lands
                        // in the catch below.
                        if ( firstLetter.equals("#") ){
                            if( !strings.contains(firstLetter) ){
                                strings.add(firstLetter);
                                sectionsVoiceData.add( new VoiceEntity( 0, firstLetter ) );
                                sectionsVoiceData.add( new VoiceEntity( 1, voiceBean ) );
                            }else{
                                sectionsVoiceData.add( new VoiceEntity( 1, voiceBean ) );
                            }
                        }else {
                            if( !strings.contains(firstLetter) ){
                                strings.add(firstLetter);
                                voiceDatas.add( new VoiceEntity( 0, firstLetter ) );
                                voiceDatas.add( new VoiceEntity( 1, voiceBean ) );

                            }else{
                                voiceDatas.add( new VoiceEntity( 1, voiceBean ) );
                            }
                        }
                    }
                    // Appending after the loop is what puts the "#" section at the end of the
                    // list.
                    voiceDatas.addAll( sectionsVoiceData );
                }
            }
        }catch (Exception e){
            // Any exception stops the loop and returns what was built so far, without the "#"
            // section, since that is appended only after the loop finishes.
            e.printStackTrace();
        }

        return voiceDatas;
    }
    /** 读取Sd卡里面的音频文件列表 */
    private ArrayList<VoiceBean> getSoundsDatas(Context context) {
        // Queries all external audio ordered by TITLE_KEY and keeps a row only if it is flagged as
        // music, is not a ringtone, has an existing file outside the folder given by
        // Constant.getAudioCacheFolder, and lasts at least 1000 ms. Any exception ends the scan
        // and returns the tracks collected so far; the cursor is closed in finally either way.
        ArrayList<VoiceBean> voiceList = new ArrayList<>();
        Cursor cursor = null;
        try {

            cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null , MediaStore.Audio.Media.TITLE_KEY);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int xmbIsMusic = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.IS_MUSIC));
                    if( 0 == xmbIsMusic ){//判断一下是否是音频
                        continue;
                    }
                    int oIsRing = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.IS_RINGTONE));
                    if( oIsRing  == 1){
                        continue;
                    }
                    //截取的音频1
                    String url = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));//路径
                    if(!FileUtils.isFileExists(url)){//路径存在放行
                        continue;
                    }
                    //截取的音频2
                    String parent = new File(url).getParent();
                    // Parent paths are compared as exact strings, so only files directly in that
                    // folder are skipped; files in its subfolders pass.
                    if ( TextUtils.equals(parent, Constant.getAudioCacheFolder(context) )) {
                        continue;
                    }
                    //屏蔽较短的音频
                    long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));//时长Long用法
                    // MediaStore durations are in milliseconds, so this drops tracks shorter than
                    // one second.
                    if (duration < 1000) {
                        continue;
                    }
                    long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));//大小
                    String xmbColumnYear = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.YEAR));//年份
                    String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));//名称
                    String album = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM));//默认为父文件名
                    String singer = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));//歌手
                    String xmbColumnBookmark  = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.BOOKMARK));//不能确定用处
                    String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE));//MIME类型
                    String displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));//名称带后缀
                    String format = FormatHelper.getVoiceFormat(mimeType);//根据MIME类型得到格式
                    // For example, a size of 5000000 bytes becomes 5000000 / 1048576 ≈ 4.768,
                    // formatted as "4.768MB".
                    String fileSize = getFileSize(size);
                    // The first letter of the title is the key that handleVoiceData groups
                    // sections by.
                    String firstLetter = HanziToPinyin.getFirstLetter(title);
                    VoiceBean voiceBean = new VoiceBean( firstLetter, fileSize, url , duration, album, title, singer, format, displayName, xmbColumnYear, xmbColumnBookmark );
                    voiceList.add(voiceBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return voiceList;
    }

    /**
     * Same shape as getSoundsDatas but filters only on file existence and duration is not checked;
     * on API 28 the url is a content URI string built from the row id instead of the DATA path.
     */
    private ArrayList<VoiceBean> getSoundsDatas1(Context context) {
        ArrayList<VoiceBean> mMusicInfos = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null , MediaStore.Audio.Media.TITLE_KEY);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                    // Build.VERSION_CODES.P is API level 28; every other level reads the DATA
                    // column.
                    String url = Build.VERSION.SDK_INT == Build.VERSION_CODES.P ?
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI.buildUpon().
                                    appendPath(String.valueOf(id)).build().toString() :
                            cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA)); //地址
                    if(!FileUtils.isFileExists(url)){//路径存在放行
                        continue;
                    }
                    long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));//时长Long用法

                    long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));//大小
                    // A negative size from the store is replaced by the on-disk file length.
                    if (size < 0) {
                        size = new File(url).length();
                    }

                    String xmbColumnYear = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.YEAR));//年份
                    String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));//名称
                    String album = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM));//默认为父文件名
                    String singer = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));//歌手

                    String xmbColumnBookmark  = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.BOOKMARK));//不能确定用处

                    String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE));//MIME类型
                    String displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));//名称带后缀
                    String format = FormatHelper.getVoiceFormat(mimeType);
                    String fileSize = getFileSize(size);
                    String firstLetter = HanziToPinyin.getFirstLetter(title);
                    VoiceBean voiceBean = new VoiceBean( firstLetter, fileSize, url , duration, album, title, singer, format, displayName, xmbColumnYear, xmbColumnBookmark );
                    mMusicInfos.add(voiceBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return mMusicInfos;
    }
    /**
     * Static variant with the fixed AUDIO_PROJECTION, sorted newest DATE_MODIFIED first, and no
     * filtering: every row becomes a VoiceBean. It returns an empty list when the query gives no
     * cursor or no rows.
     */
    public static ArrayList<VoiceBean> getSoundsDatas2(Context context) {
        final ArrayList<VoiceBean> mMusicInfos = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, AUDIO_PROJECTION, null, null, MediaStore.Audio.Media.DATE_MODIFIED + " desc ");
        if (cursor == null) {
            return mMusicInfos;
        }
        // The count check guards moveToFirst, because the do-while body reads the current row
        // before moveToNext is first tested.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            String fileSize;
            do {
                String  url = cursor.getString( cursor.getColumnIndex( MediaStore.Audio.Media.DATA ) );//地址
                long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));//时长Long用法

                long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));//大小
                if (size < 0) {
                    size = new File(url).length();
                }

                String xmbColumnYear = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.YEAR));//年份
                String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));//名称
                String album = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM));//默认为父文件名
                String singer = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));//歌手

                String xmbColumnBookmark  = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.BOOKMARK));//不能确定用处

                String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE));//MIME类型
                String displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));//名称带后缀
                String format = FormatHelper.getVoiceFormat(mimeType);
                fileSize = getFileSize(size);
                String firstLetter = HanziToPinyin.getFirstLetter(title);
                VoiceBean voiceBean = new VoiceBean( firstLetter, fileSize, url , duration, album, title, singer, format, displayName, xmbColumnYear, xmbColumnBookmark );
                mMusicInfos.add(voiceBean);
            } while (cursor.moveToNext());
        }
        // Closed only on the normal path; the row loop has no try block around it.
        cursor.close();
        return mMusicInfos;
    }
    /**
     * Scales in 1024-based steps and prints three decimals with the default locale, so the decimal
     * separator may be a comma. Examples: 500 gives "500.000B"; 1536 gives 1536 / 1024 = 1.5,
     * "1.500KB". A negative size returns a fixed message string instead of a number.
     */
    public static String getFileSize(long size) {
        if (size < 0) {
            return "shouldn't be less than zero!";
        } else if (size < 1024) {
            return String.format(Locale.getDefault(), "%.3fB", (double) size);
        } else if (size < 1048576) {
            return String.format(Locale.getDefault(), "%.3fKB", (double) size / 1024);
        } else if (size < 1073741824) {//1024 * 1024 = 1048576
            return String.format(Locale.getDefault(), "%.3fMB", (double) size / 1048576);
        } else {
            return String.format(Locale.getDefault(), "%.3fGB", (double) size / 1073741824);
        }
    }
}

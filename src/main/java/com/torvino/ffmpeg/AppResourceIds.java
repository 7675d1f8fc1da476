package com.torvino.ffmpeg;

/**
 * The resource ids that the media code and the older screens name through this class: an alias of
 * R, one nested class per resource type.
 */
public final class AppResourceIds {
    public static final class StringIds {
        public static final int app_name = R.string.app_name;
        public static final int buy_pro = R.string.buy_pro;
        public static final int buy_pro_request = R.string.buy_pro_request;
        public static final int cancel = R.string.cancel;
        public static final int click_to_see_result = R.string.click_to_see_result;
        public static final int continue_button = R.string.continue_button;
        public static final int export_mp3_completed = R.string.export_mp3_completed;
        public static final int exporting_mp3 = R.string.exporting_mp3;
        public static final int get = R.string.get;
        public static final int get_videowall = R.string.get_videowall;
        public static final int getting_effect_preview = R.string.getting_effect_preview;
        public static final int merge_completed = R.string.merge_completed;
        public static final int no_audio_msg = R.string.no_audio_msg;
        public static final int no_audio_title = R.string.no_audio_title;
        public static final int not_chan_progress_description = R.string.not_chan_progress_description;
        public static final int not_chan_progress_id = R.string.not_chan_progress_id;
        public static final int ok = R.string.ok;
        public static final int operation_in_progress = R.string.operation_in_progress;
        public static final int rate_request = R.string.rate_request;
        public static final int rate_request_action = R.string.rate_request_action;
        public static final int rotation_completed = R.string.rotation_completed;
        public static final int save_as_new_clip = R.string.save_as_new_clip;
        public static final int select_your_choice = R.string.select_your_choice;
        public static final int set = R.string.set;
        public static final int sort_by = R.string.sort_by;
        public static final int transcode_completed = R.string.transcode_completed;
        public static final int transcode_quality_high = R.string.transcode_quality_high;
        public static final int transcode_quality_low = R.string.transcode_quality_low;
        public static final int transcode_quality_medium = R.string.transcode_quality_medium;
        public static final int transcoding = R.string.transcoding;
        public static final int trial_feature_warning = R.string.trial_feature_warning;
        public static final int trim_completed = R.string.trim_completed;
        public static final int trim_original = R.string.trim_original;
        public static final int trim_selection_warning_message = R.string.trim_selection_warning_message;
        public static final int trimming = R.string.trimming;
        public static final int unlimited_trial = R.string.unlimited_trial;
        public static final int warning = R.string.warning;
        public static final int warning_about_overwrite_original = R.string.warning_about_overwrite_original;
        public static final int yes = R.string.yes;
    }

    public static final class ViewIds {
        public static final int audioArtistId = R.id.audioArtistId;
        public static final int audioListId = R.id.audioListId;
        public static final int audioTitleId = R.id.audioTitleId;
        public static final int currentPosText = R.id.currentPosText;
        public static final int endPosText = R.id.endPosText;
        public static final int menu_about = R.id.menu_about;
        public static final int startPosText = R.id.startPosText;
        public static final int trimmerBar = R.id.trimmerBar;
        public static final int videoDetails = R.id.videoDetails;
        public static final int videoDuration = R.id.videoDuration;
        public static final int videoFrameSize = R.id.videoFrameSize;
        public static final int videoName = R.id.videoName;
        public static final int videoQuality = R.id.videoQuality;
        public static final int videoSize = R.id.videoSize;
        public static final int videoThumbnail = R.id.videoThumbnail;
        public static final int watermarkWarning = R.id.watermarkWarning;
    }

    public static final class LayoutIds {
        public static final int audio_list_item = R.layout.audio_list_item;
        public static final int audio_picker_main = R.layout.audio_picker_main;
        public static final int export_dialog = R.layout.export_dialog;
        public static final int grid_view_entry = R.layout.grid_view_entry;
        public static final int list_view_entry = R.layout.list_view_entry;
        public static final int trimmer_view = R.layout.trimmer_view;
    }

    public static final class DrawableIds {
        public static final int ic_action_alert = R.drawable.ic_action_alert;
        public static final int ic_launcher_high = R.drawable.ic_launcher_high;
        public static final int ic_vidtrim_notification = R.drawable.ic_vidtrim_notification;
        public static final int videowall = R.drawable.videowall;
    }

    public static final class DimenIds {
        public static final int snackbar_image_padding = R.dimen.snackbar_image_padding;
        public static final int videoThumbnailHeight = R.dimen.videoThumbnailHeight;
    }

    public static final class MenuIds {
        public static final int audio_picker_menu = R.menu.audio_picker_menu;
    }

    public static final class XmlIds {
        public static final int preferences = R.xml.preferences;
    }

    public static final class ArrayIds {
        public static final int UiSortOrderPreferences = R.array.UiSortOrderPreferences;
    }
}

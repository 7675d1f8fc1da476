/*
 * Stand-in for the trimmer's JNI media library behind com.torvino.ffmpeg.ffmpegJNI (a SWIG binding
 * of a native probe and frame decoder), which is not in the repository. It does the same work with
 * Debian's tools: a probe runs ffprobe; frames are decoded by an ffmpeg process that writes raw
 * RGB565 frames into a pipe, read one at a time (a seek starts a new process at that time).
 * Settings: TORVINO_FFPROBE and TORVINO_FFMPEG (environment) name the tools, by default
 * /usr/bin/ffprobe and /usr/bin/ffmpeg.
 * Rotation is reported in degrees clockwise; frames are the stored, unrotated pictures.
 */
#include <jni.h>

#include "common.h"

typedef struct {
    char picture_size[32], video_bitrate[32], audio_bitrate[32], duration[32];
    char video_format[128], video_codec[64], audio_codec[64];
    long long file_size, duration_millis;
    int has_audio, rotation, width, height;
    double fps;
} Info;

typedef struct {
    int width, height;
    unsigned short *data;
} Frame;

typedef struct {
    char *path;
    Info info;
    FILE *pipe;      /* running decoder, if any */
    pid_t pid;
    Frame *frames[16]; /* made by create_frame; they belong to the input */
    int nframes;
} Input;

#define PTR(p) ((void *) (intptr_t) (p))
#define HANDLE(p) ((jlong) (intptr_t) (p))

static void stream_done(Info *in, const char *type, const char *codec, int w, int h, int rot,
                        long long bitrate, double fps) {
    if (!strcmp(type, "video") && !in->video_codec[0]) {
        snprintf(in->video_codec, sizeof in->video_codec, "%s", codec);
        snprintf(in->picture_size, sizeof in->picture_size, "%dx%d", w, h);
        if (bitrate > 0) snprintf(in->video_bitrate, sizeof in->video_bitrate, "%lld kb/s", bitrate / 1000);
        in->width = w;
        in->height = h;
        in->rotation = rot;
        in->fps = fps;
    } else if (!strcmp(type, "audio") && !in->has_audio) {
        in->has_audio = 1;
        snprintf(in->audio_codec, sizeof in->audio_codec, "%s", codec);
        if (bitrate > 0) snprintf(in->audio_bitrate, sizeof in->audio_bitrate, "%lld kb/s", bitrate / 1000);
    }
}

/* Fills in from ffprobe's sections; true if ffprobe read the file. */
static int probe(const char *path, Info *in) {
    char *argv[] = {(char *) tool("TORVINO_FFPROBE", "/usr/bin/ffprobe"), "-v", "error",
                    "-show_format", "-show_streams", (char *) path, NULL};
    memset(in, 0, sizeof *in);
    pid_t pid;
    FILE *f = spawn(argv, &pid);
    if (!f) return 0;
    char line[1024], type[16] = "", codec[64] = "";
    int section = 0, w = 0, h = 0, rot = 0, format = 0;
    long long bitrate = 0;
    double fps = 0;
    while (fgets(line, sizeof line, f)) {
        line[strcspn(line, "\r\n")] = 0;
        if (!strcmp(line, "[STREAM]")) {
            section = 1;
            type[0] = codec[0] = 0;
            w = h = rot = 0;
            bitrate = 0;
            fps = 0;
            continue;
        }
        if (!strcmp(line, "[/STREAM]")) {
            stream_done(in, type, codec, w, h, rot, bitrate, fps);
            section = 0;
            continue;
        }
        if (!strcmp(line, "[FORMAT]")) {
            section = 2;
            format = 1;
            continue;
        }
        char *eq = strchr(line, '=');
        if (!eq || section == 0) continue;
        *eq = 0;
        const char *k = line, *v = eq + 1;
        if (section == 1) {
            if (!strcmp(k, "codec_type")) snprintf(type, sizeof type, "%s", v);
            else if (!strcmp(k, "codec_name")) snprintf(codec, sizeof codec, "%s", v);
            else if (!strcmp(k, "width")) w = atoi(v);
            else if (!strcmp(k, "height")) h = atoi(v);
            else if (!strcmp(k, "bit_rate")) bitrate = atoll(v);
            else if (!strcmp(k, "avg_frame_rate")) {
                double num = 0, den = 0;
                if (sscanf(v, "%lf/%lf", &num, &den) == 2 && den > 0) fps = num / den;
            }
            /* the display matrix's angle is counterclockwise */
            else if (!strcmp(k, "rotation")) rot = ((-atoi(v)) % 360 + 360) % 360;
        } else {
            if (!strcmp(k, "format_name")) snprintf(in->video_format, sizeof in->video_format, "%s", v);
            else if (!strcmp(k, "size")) in->file_size = atoll(v);
            else if (!strcmp(k, "duration")) {
                long long ms = (long long) (atof(v) * 1000 + 0.5);
                in->duration_millis = ms;
                snprintf(in->duration, sizeof in->duration, "%02lld:%02lld:%02lld.%02lld",
                         ms / 3600000, ms / 60000 % 60, ms / 1000 % 60, ms % 1000 / 10);
            }
        }
    }
    return finish(f, pid, 0) == 0 && format;
}

static void stop_decoder(Input *in) {
    if (in->pipe) finish(in->pipe, in->pid, 1);
    in->pipe = NULL;
}

/* Starts an ffmpeg that decodes from ms on, scaled to the frame's size, as raw RGB565 frames. */
static int start_decoder(Input *in, long long ms, Frame *fr) {
    char ss[32], vf[64];
    stop_decoder(in);
    snprintf(ss, sizeof ss, "%lld.%03lld", ms / 1000, ms % 1000);
    snprintf(vf, sizeof vf, "scale=%d:%d", fr->width, fr->height);
    char *argv[] = {(char *) tool("TORVINO_FFMPEG", "/usr/bin/ffmpeg"), "-v", "error", "-noautorotate",
                    "-ss", ss, "-i", in->path, "-an", "-sn", "-vf", vf, "-pix_fmt", "rgb565le",
                    "-f", "rawvideo", "-", NULL};
    in->pipe = spawn(argv, &in->pid);
    return in->pipe != NULL;
}

static int read_frame(Input *in, Frame *fr) {
    size_t n = (size_t) fr->width * fr->height * 2;
    return in->pipe && fr->data && fread(fr->data, 1, n, in->pipe) == n;
}

JNIEXPORT void JNICALL Java_com_torvino_ffmpeg_ffmpegJNI_IMedia_1init(JNIEnv *env, jclass c) {
}

static void free_input(Input *in) {
    stop_decoder(in);
    for (int i = 0; i < in->nframes; i++) {
        free(in->frames[i]->data);
        free(in->frames[i]);
    }
    free(in->path);
    free(in);
}

JNIEXPORT void JNICALL Java_com_torvino_ffmpeg_ffmpegJNI_delete_1IMedia(JNIEnv *env, jclass c, jlong p) {
    if (p) free_input(PTR(p));
}

JNIEXPORT jlong JNICALL Java_com_torvino_ffmpeg_ffmpegJNI_new_1MediaInfo(JNIEnv *env, jclass c) {
    return HANDLE(calloc(1, sizeof(Info)));
}

JNIEXPORT void JNICALL Java_com_torvino_ffmpeg_ffmpegJNI_delete_1MediaInfo(JNIEnv *env, jclass c, jlong p) {
    free(PTR(p));
}

#define INFO ((Info *) PTR(p))
#define STRING_GETTER(name, field) \
    JNIEXPORT jstring JNICALL Java_com_torvino_ffmpeg_ffmpegJNI_MediaInfo_1##name##_1get( \
            JNIEnv *env, jclass c, jlong p, jobject o) { \
        return (*env)->NewStringUTF(env, INFO->field); \
    }
STRING_GETTER(picture_1size, picture_size)
STRING_GETTER(video_1bitrate, video_bitrate)
STRING_GETTER(audio_1bitrate, audio_bitrate)
STRING_GETTER(duration, duration)
STRING_GETTER(video_1format, video_format)
STRING_GETTER(video_1codec, video_codec)
STRING_GETTER(audio_1codec, audio_codec)

JNIEXPORT jlong JNICALL Java_com_torvino_ffmpeg_ffmpegJNI_MediaInfo_1file_1size_1get(JNIEnv *env, jclass c, jlong p, jobject o) {
    return INFO->file_size;
}

JNIEXPORT jlong JNICALL Java_com_torvino_ffmpeg_ffmpegJNI_MediaInfo_1duration_1millis_1get(JNIEnv *env, jclass c, jlong p, jobject o) {
    return INFO->duration_millis;
}

JNIEXPORT jboolean JNICALL Java_com_torvino_ffmpeg_ffmpegJNI_MediaInfo_1has_1audio_1stream_1get(JNIEnv *env, jclass c, jlong p, jobject o) {
    return INFO->has_audio ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jdouble JNICALL Java_com_torvino_ffmpeg_ffmpegJNI_MediaInfo_1fps_1get(JNIEnv *env, jclass c, jlong p, jobject o) {
    return INFO->fps;
}

JNIEXPORT jint JNICALL Java_com_torvino_ffmpeg_ffmpegJNI_MediaInfo_1rotation_1get(JNIEnv *env, jclass c, jlong p, jobject o) {
    return INFO->rotation;
}

#define INPUT ((Input *) PTR(p))

JNIEXPORT jlong JNICALL Java_com_torvino_ffmpeg_ffmpegJNI_new_1MediaInput(JNIEnv *env, jclass c) {
    return HANDLE(calloc(1, sizeof(Input)));
}

JNIEXPORT void JNICALL Java_com_torvino_ffmpeg_ffmpegJNI_delete_1MediaInput(JNIEnv *env, jclass c, jlong p) {
    if (p) free_input(INPUT);
}

/* The input is its own base object. */
JNIEXPORT jlong JNICALL Java_com_torvino_ffmpeg_ffmpegJNI_MediaInput_1SWIGUpcast(JNIEnv *env, jclass c, jlong p) {
    return p;
}

JNIEXPORT jboolean JNICALL Java_com_torvino_ffmpeg_ffmpegJNI_MediaInput_1open(JNIEnv *env, jclass c, jlong p, jobject o, jstring path) {
    if (!path) return JNI_FALSE;
    const char *s = (*env)->GetStringUTFChars(env, path, NULL);
    free(INPUT->path);
    INPUT->path = strdup(s);
    (*env)->ReleaseStringUTFChars(env, path, s);
    stop_decoder(INPUT);
    return access(INPUT->path, R_OK) == 0 && probe(INPUT->path, &INPUT->info) ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_torvino_ffmpeg_ffmpegJNI_MediaInput_1close(JNIEnv *env, jclass c, jlong p, jobject o) {
    stop_decoder(INPUT);
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_torvino_ffmpeg_ffmpegJNI_MediaInput_1get_1media_1info(JNIEnv *env, jclass c, jlong p, jobject o, jlong ip, jobject io) {
    if (!INPUT->path || !ip) return JNI_FALSE;
    *(Info *) PTR(ip) = INPUT->info;
    return JNI_TRUE;
}

JNIEXPORT jint JNICALL Java_com_torvino_ffmpeg_ffmpegJNI_MediaInput_1get_1height(JNIEnv *env, jclass c, jlong p, jobject o) {
    return INPUT->info.height;
}

/* A frame of the given height and the video's proportions; the input keeps it. */
JNIEXPORT jlong JNICALL Java_com_torvino_ffmpeg_ffmpegJNI_MediaInput_1create_1frame(JNIEnv *env, jclass c, jlong p, jobject o, jint height) {
    Input *in = INPUT;
    if (in->info.width <= 0 || in->info.height <= 0 || height <= 0 || in->nframes == 16) return 0;
    Frame *fr = calloc(1, sizeof(Frame));
    fr->height = height;
    fr->width = (int) ((long long) in->info.width * height / in->info.height);
    if (fr->width < 1) fr->width = 1;
    fr->data = malloc((size_t) fr->width * fr->height * 2);
    in->frames[in->nframes++] = fr;
    return HANDLE(fr);
}

/* Decodes the frame at ms (a negative time means the first frame). */
JNIEXPORT jboolean JNICALL Java_com_torvino_ffmpeg_ffmpegJNI_MediaInput_1get_1frame(JNIEnv *env, jclass c, jlong p, jobject o, jlong fp, jobject fo, jlong ms) {
    if (!fp || !INPUT->path) return JNI_FALSE;
    return start_decoder(INPUT, ms < 0 ? 0 : ms, PTR(fp)) && read_frame(INPUT, PTR(fp)) ? JNI_TRUE : JNI_FALSE;
}

/* Decodes the frame after the last one decoded (the first frame if none was). */
JNIEXPORT jboolean JNICALL Java_com_torvino_ffmpeg_ffmpegJNI_MediaInput_1get_1next_1frame(JNIEnv *env, jclass c, jlong p, jobject o, jlong fp, jobject fo) {
    if (!fp || !INPUT->path) return JNI_FALSE;
    if (!INPUT->pipe && !start_decoder(INPUT, 0, PTR(fp))) return JNI_FALSE;
    return read_frame(INPUT, PTR(fp)) ? JNI_TRUE : JNI_FALSE;
}

#define FRAME ((Frame *) PTR(p))

JNIEXPORT jlong JNICALL Java_com_torvino_ffmpeg_ffmpegJNI_new_1Frame_1_1SWIG_10(JNIEnv *env, jclass c) {
    return HANDLE(calloc(1, sizeof(Frame)));
}

/* Drops the frame's pixels. */
JNIEXPORT void JNICALL Java_com_torvino_ffmpeg_ffmpegJNI_Frame_1fini(JNIEnv *env, jclass c, jlong p, jobject o) {
    if (!p) return;
    free(FRAME->data);
    FRAME->data = NULL;
    FRAME->width = FRAME->height = 0;
}

JNIEXPORT void JNICALL Java_com_torvino_ffmpeg_ffmpegJNI_delete_1Frame(JNIEnv *env, jclass c, jlong p) {
    if (!p) return;
    free(FRAME->data);
    free(FRAME);
}

/* Copies the RGB565 pixels into a direct buffer; returns the bytes copied. */
JNIEXPORT jint JNICALL Java_com_torvino_ffmpeg_ffmpegJNI_Frame_1get_1data(JNIEnv *env, jclass c, jlong p, jobject o, jobject buffer) {
    void *dst = (*env)->GetDirectBufferAddress(env, buffer);
    jlong room = (*env)->GetDirectBufferCapacity(env, buffer) * 2;
    jlong n = (jlong) FRAME->width * FRAME->height * 2;
    if (!dst || !FRAME->data) return 0;
    if (n > room) n = room;
    memcpy(dst, FRAME->data, (size_t) n);
    return (jint) n;
}

JNIEXPORT jint JNICALL Java_com_torvino_ffmpeg_ffmpegJNI_Frame_1get_1width(JNIEnv *env, jclass c, jlong p, jobject o) {
    return FRAME->width;
}

JNIEXPORT jint JNICALL Java_com_torvino_ffmpeg_ffmpegJNI_Frame_1get_1height(JNIEnv *env, jclass c, jlong p, jobject o) {
    return FRAME->height;
}

JNIEXPORT jint JNICALL Java_com_torvino_ffmpeg_ffmpegJNI_Frame_1get_1num_1bytes(JNIEnv *env, jclass c, jlong p, jobject o) {
    return FRAME->width * FRAME->height * 2;
}

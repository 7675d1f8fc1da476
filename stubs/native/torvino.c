/*
 * Stand-in for libtorvino, the trimmer's native helper behind com.torvino.utils.TorvinoNativeLib,
 * which is not in the repository. extractLibs unpacks the entries of the bundled tools archive
 * (res/raw/libnative) that lie under the CPU's folder into the native library directory, after
 * checking the archive against its bundled checksum (res/raw/libnativeshasum): 0 = done,
 * 1 = the archive can't be read or holds nothing for this CPU, 2 = the archive isn't the one the
 * app was built with (tampered, reported as pirated).
 * The archive is plain text: each entry starts with a line "--- <cpu>/<name>", and its lines follow.
 */
#include <jni.h>
#include <sys/utsname.h>

#include "common.h"

/* The bundled checksum: the text of raw resource libnativeshasum, read through the Context. */
static int expected_checksum(JNIEnv *env, jobject ctx, char *out, size_t size) {
    jclass cc = (*env)->GetObjectClass(env, ctx);
    jobject res = (*env)->CallObjectMethod(env, ctx,
            (*env)->GetMethodID(env, cc, "getResources", "()Landroid/content/res/Resources;"));
    jobject pkg = (*env)->CallObjectMethod(env, ctx,
            (*env)->GetMethodID(env, cc, "getPackageName", "()Ljava/lang/String;"));
    jclass rc = (*env)->GetObjectClass(env, res);
    jint id = (*env)->CallIntMethod(env, res,
            (*env)->GetMethodID(env, rc, "getIdentifier", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)I"),
            (*env)->NewStringUTF(env, "libnativeshasum"), (*env)->NewStringUTF(env, "raw"), pkg);
    if (id == 0 || (*env)->ExceptionCheck(env)) return 0;
    jobject in = (*env)->CallObjectMethod(env, res,
            (*env)->GetMethodID(env, rc, "openRawResource", "(I)Ljava/io/InputStream;"), id);
    if ((*env)->ExceptionCheck(env)) return 0;
    jclass ic = (*env)->GetObjectClass(env, in);
    jbyteArray buf = (*env)->NewByteArray(env, (jsize) size - 1);
    jint n = (*env)->CallIntMethod(env, in, (*env)->GetMethodID(env, ic, "read", "([B)I"), buf);
    (*env)->CallVoidMethod(env, in, (*env)->GetMethodID(env, ic, "close", "()V"));
    if (n <= 0 || (*env)->ExceptionCheck(env)) return 0;
    (*env)->GetByteArrayRegion(env, buf, 0, n, (jbyte *) out);
    out[n] = 0;
    out[strspn(out, "0123456789abcdef")] = 0;
    return 1;
}

/* SHA-256 of the file in hex, by the system's sha256sum. */
static int file_checksum(const char *path, char *out) {
    char *argv[] = {"/usr/bin/sha256sum", (char *) path, NULL};
    pid_t pid;
    FILE *f = spawn(argv, &pid);
    if (!f) return 0;
    int ok = fscanf(f, "%64s", out) == 1;
    return finish(f, pid, 0) == 0 && ok;
}

static int extract(const char *archive, const char *dest, const char *src) {
    FILE *in = fopen(archive, "r");
    if (!in) return 1;
    char line[4096], path[4096];
    FILE *out = NULL;
    int entries = 0, failed = 0;
    size_t srclen = strlen(src);
    while (fgets(line, sizeof line, in)) {
        if (strncmp(line, "--- ", 4) == 0) {
            if (out) fclose(out);
            out = NULL;
            line[strcspn(line, "\r\n")] = 0;
            if (strncmp(line + 4, src, srclen) == 0) {
                snprintf(path, sizeof path, "%s/%s", dest, line + 4 + srclen);
                out = fopen(path, "w");
                if (out) entries++;
                else failed = 1;
            }
        } else if (out && fputs(line, out) < 0) {
            failed = 1;
        }
    }
    if (out && fclose(out) != 0) failed = 1;
    fclose(in);
    return failed || entries == 0 ? 1 : 0;
}

JNIEXPORT jint JNICALL Java_com_torvino_utils_TorvinoNativeLib_extractLibs(JNIEnv *env, jclass cls,
        jobject ctx, jstring libPath, jstring destPath, jstring srcPath) {
    char expected[128] = "", actual[128] = "";
    const char *lib = (*env)->GetStringUTFChars(env, libPath, NULL);
    if (!file_checksum(lib, actual)) {
        (*env)->ReleaseStringUTFChars(env, libPath, lib);
        return 1;
    }
    if (!expected_checksum(env, ctx, expected, sizeof expected) || strcmp(expected, actual) != 0) {
        (*env)->ExceptionClear(env);
        (*env)->ReleaseStringUTFChars(env, libPath, lib);
        return 2;
    }
    const char *dest = (*env)->GetStringUTFChars(env, destPath, NULL);
    const char *src = (*env)->GetStringUTFChars(env, srcPath, NULL);
    int status = extract(lib, dest, src);
    (*env)->ReleaseStringUTFChars(env, srcPath, src);
    (*env)->ReleaseStringUTFChars(env, destPath, dest);
    (*env)->ReleaseStringUTFChars(env, libPath, lib);
    return status;
}

/* The Android ABI name of this machine's CPU, the archive's folder for it. */
JNIEXPORT jstring JNICALL Java_com_torvino_utils_TorvinoNativeLib_getCpuTarget(JNIEnv *env, jclass cls) {
    struct utsname u;
    const char *abi = "unknown";
    if (uname(&u) == 0) {
        if (!strcmp(u.machine, "aarch64") || !strcmp(u.machine, "arm64")) abi = "arm64-v8a";
        else if (!strcmp(u.machine, "x86_64")) abi = "x86_64";
        else if (!strncmp(u.machine, "arm", 3)) abi = "armeabi-v7a";
        else if (u.machine[0] == 'i' && !strcmp(u.machine + 2, "86")) abi = "x86";
    }
    return (*env)->NewStringUTF(env, abi);
}

/*
 * Static one-line wrappers around platform calls: cast checks for text classifier and remote
 * action objects, JobInfo.Builder battery and storage requirements, StaticLayout justification,
 * and a byte-array file write. Each wrapper forwards its arguments unchanged.
 */
package unnamed;

import android.app.RemoteAction;
import android.app.job.JobInfo;
import android.text.StaticLayout;
import android.view.textclassifier.TextClassifier;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.OpenOption;
import java.nio.file.Path;

public abstract class ApiHelpers {
    // Only checks that the argument is a TextClassifier.
    public static void castTextClassifier(AccessKey accessKey) {
        TextClassifier classifier = (TextClassifier) (Object) accessKey;
    }

    // Only checks that the argument is a RemoteAction.
    public static void checkRemoteAction(Object obj) {
        RemoteAction action = (RemoteAction) obj;
    }

    // Only checks that the argument is a TextClassifier.
    public static void checkTextClassifier(Object obj) {
        TextClassifier classifier = (TextClassifier) obj;
    }

    /**
     * True makes the job wait until the battery is not low.
     */
    public static void requireBatteryNotLow(JobInfo.Builder builder, boolean z) {
        builder.setRequiresBatteryNotLow(z);
    }

    public static void requireStorageNotLow(JobInfo.Builder builder, boolean z) {
        builder.setRequiresStorageNotLow(z);
    }

    public static void setJustificationMode(StaticLayout.Builder builder, int i) {
        builder.setJustificationMode(i);
    }

    /**
     * Options are forwarded as given; with none, Files.write creates or truncates the file before
     * writing.
     */
    public static void writeBytes(Path path, byte[] bArr, OpenOption[] openOptionArr) throws IOException {
        Files.write(path, bArr, openOptionArr);
    }
}

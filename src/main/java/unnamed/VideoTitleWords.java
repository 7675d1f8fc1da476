/*
 * Bundles eleven strings into one immutable value that is compared, hashed and printed field by
 * field.
 */
package unnamed;

public final class VideoTitleWords {

    public final String today;
    public final String yesterday;
    public final String todayInSentence;
    public final String yesterdayInSentence;
    public final String dayAndTime;
    public final String untitled;
    public final String camera;
    public final String screenRecordings;
    public final String whatsApp;
    public final String downloads;
    public final String unknownTitle;

    public VideoTitleWords(String today, String yesterday, String todayInSentence, String yesterdayInSentence, String dayAndTime, String untitled, String camera, String screenRecordings, String whatsApp, String downloads, String unknownTitle) {
        this.today = today;
        this.yesterday = yesterday;
        this.todayInSentence = todayInSentence;
        this.yesterdayInSentence = yesterdayInSentence;
        this.dayAndTime = dayAndTime;
        this.untitled = untitled;
        this.camera = camera;
        this.screenRecordings = screenRecordings;
        this.whatsApp = whatsApp;
        this.downloads = downloads;
        this.unknownTitle = unknownTitle;
    }

    /**
     * Equal only when all eleven strings match by String.equals; a null field in this instance
     * throws NullPointerException, while a null field only in the other instance gives false.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoTitleWords)) {
            return false;
        }
        VideoTitleWords titleWordsEntity = (VideoTitleWords) obj;
        if (this.today.equals(titleWordsEntity.today) && this.yesterday.equals(titleWordsEntity.yesterday) && this.todayInSentence.equals(titleWordsEntity.todayInSentence) && this.yesterdayInSentence.equals(titleWordsEntity.yesterdayInSentence) && this.dayAndTime.equals(titleWordsEntity.dayAndTime) && this.untitled.equals(titleWordsEntity.untitled) && this.camera.equals(titleWordsEntity.camera) && this.screenRecordings.equals(titleWordsEntity.screenRecordings) && this.whatsApp.equals(titleWordsEntity.whatsApp) && this.downloads.equals(titleWordsEntity.downloads) && this.unknownTitle.equals(titleWordsEntity.unknownTitle)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Hashing starts from today's hash times 31, then HashUtil.combine folds in each later
        // field with 31 in declaration order, and unknownTitle's hash is added last; a null today
        // or unknownTitle throws NullPointerException.
        int hash = HashUtil.combine(HashUtil.combine(HashUtil.combine(HashUtil.combine(HashUtil.combine(HashUtil.combine(HashUtil.combine(HashUtil.combine(HashUtil.combine(this.today.hashCode() * 31, 31, this.yesterday), 31, this.todayInSentence), 31, this.yesterdayInSentence), 31, this.dayAndTime), 31, this.untitled), 31, this.camera), 31, this.screenRecordings), 31, this.whatsApp), 31, this.downloads);
        return this.unknownTitle.hashCode() + hash;
    }

    public String toString() {
        // Fields are appended in declaration order inside VideoTitleWords( and a closing
        // parenthesis.
        StringBuilder sb = new StringBuilder();
        sb.append("VideoTitleWords(today=");
        sb.append(this.today);
        sb.append(", yesterday=");
        sb.append(this.yesterday);
        sb.append(", todayInSentence=");
        sb.append(this.todayInSentence);
        sb.append(", yesterdayInSentence=");
        sb.append(this.yesterdayInSentence);
        sb.append(", dayAndTime=");
        sb.append(this.dayAndTime);
        sb.append(", untitled=");
        sb.append(this.untitled);
        sb.append(", camera=");
        sb.append(this.camera);
        sb.append(", screenRecordings=");
        sb.append(this.screenRecordings);
        sb.append(", whatsApp=");
        sb.append(this.whatsApp);
        sb.append(", downloads=");
        sb.append(this.downloads);
        sb.append("");
        sb.append(this.unknownTitle);
        sb.append(')');
        return sb.toString();
    }

}

package android.app.ui;

/**
 * 在线反馈：消息发送方
 */
public class FeedbackUI {
    public enum SenderType {
        developer, user
    }
}

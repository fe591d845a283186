/*
 * Holds the title, description, icon and optional click listener for a foreground service
 * notification. Instances come from ini() or the public constructors. The fluent setters return
 * the same object so calls chain, and the text getters never return null.
 */
package notification.service;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * 前台服务通知配置对象。
 */
public class NotificationConfig implements Serializable {

    private String title;
    private String description;
    private int iconRes;
    private NotificationClickListener foregroundNotificationClickListener;

    /**
     * Starts an empty config through the private constructor: null text, icon 0 and no listener.
     */
    public static NotificationConfig ini() {
        return new NotificationConfig();
    }

    private NotificationConfig() {
    }

    public NotificationConfig(String title, String description, int iconRes) {
        this.title = title;
        this.description = description;
        this.iconRes = iconRes;
    }

    public NotificationConfig(String title, String description, int iconRes, NotificationClickListener foregroundNotificationClickListener) {
        this.title = title;
        this.description = description;
        this.iconRes = iconRes;
        this.foregroundNotificationClickListener = foregroundNotificationClickListener;
    }

    /**
     * Set up notification title
     *
     * @param title notification title
     */
    public NotificationConfig title(@NonNull String title) {
        // Overwrites this instance and returns it, e.g.
        // NotificationConfig.ini().title(a).description(b).icon(r).
        this.title = title;
        return this;
    }

    /**
     * Set up notification description
     *
     * @param description notification description
     */
    public NotificationConfig description(@NonNull String description) {
        this.description = description;
        return this;
    }

    /**
     * Set up notification icon resource
     *
     * @param iconRes icon resource
     */
    public NotificationConfig icon(@NonNull int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public NotificationConfig foregroundNotificationClickListener(@NonNull NotificationClickListener foregroundNotificationClickListener) {
        this.foregroundNotificationClickListener = foregroundNotificationClickListener;
        return this;
    }

    public String getTitle() {
        // Null becomes an empty string so builders always receive text; getDescription does the
        // same.
        return title == null ? "" : title;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    /**
     * 0 when never set, as after ini() alone.
     */
    public int getIconRes() {
        return iconRes;
    }

    public NotificationClickListener getForegroundNotificationClickListener() {
        // Null when no listener was supplied, so callers must check.
        return foregroundNotificationClickListener;
    }
}

/*
 * Process-wide foreground service settings: enabled starts true, and the other fields stay null
 * until assigned.
 */
package notification.core;

import notification.service.NotificationConfig;
import notification.service.ServiceCallback;

/**
 * 前台服务配置对象。
 */
public final class ServiceConfig {

    public static boolean enabled = true;
    public static ServiceMode serviceMode;
    public static NotificationConfig notificationConfig;
    public static ServiceCallback serviceCallback;

    public enum ServiceMode {
        ENERGY,
        ROGUE
    }
}

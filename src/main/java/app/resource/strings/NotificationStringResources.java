/*
 * Exposes the notification title and messages as raw-typed static fields, each an Awaiter.lazy
 * wrapper around StringResourceSupplier2 at an index from 20 to 29 or NotificationStringSupplier
 * at an index from 0 to 2.
 */
package app.resource.strings;

import app.flow3.Awaiter;

import app.values.NumberFormatter;

public abstract class NotificationStringResources {
    /**
     * Field numbers follow key suffixes rather than supplier indexes. notificationMsg1 is index
     * 20, key "strNotification_msg" with no digit, and notificationMsg10 is index 27, key
     * "strNotification_msg10".
     */
    public static final NumberFormatter notificationMsg1 = Awaiter.lazy(new StringResourceSupplier2(20));
    public static final NumberFormatter notificationMsg10 = Awaiter.lazy(new StringResourceSupplier2(27));
    public static final NumberFormatter notificationMsg11 = Awaiter.lazy(new StringResourceSupplier2(28));
    public static final NumberFormatter notificationMsg12 = Awaiter.lazy(new StringResourceSupplier2(29));
    public static final NumberFormatter notificationMsg2 = Awaiter.lazy(new NotificationStringSupplier(0));
    public static final NumberFormatter notificationMsg3 = Awaiter.lazy(new NotificationStringSupplier(1));
    public static final NumberFormatter notificationMsg4 = Awaiter.lazy(new NotificationStringSupplier(2));
    public static final NumberFormatter notificationMsg5 = Awaiter.lazy(new StringResourceSupplier2(21));
    public static final NumberFormatter notificationMsg6 = Awaiter.lazy(new StringResourceSupplier2(22));
    public static final NumberFormatter notificationMsg7 = Awaiter.lazy(new StringResourceSupplier2(23));
    public static final NumberFormatter notificationMsg8 = Awaiter.lazy(new StringResourceSupplier2(24));
    public static final NumberFormatter notificationMsg9 = Awaiter.lazy(new StringResourceSupplier2(25));
    public static final NumberFormatter notificationTitle = Awaiter.lazy(new StringResourceSupplier2(26));
}

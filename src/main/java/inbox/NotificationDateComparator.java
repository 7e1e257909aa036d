/*
 * Orders notifications by their date strings. compare parses each date with the manager's
 * formatter and converts both to the same zone. It then passes t2's time before t1's to
 * DateComparison.compareInstants, reversing whatever order that method gives.
 */
package inbox;

import com.allevan.interfacekit.inbox.Notifications;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Comparator;

import comparison.DateComparison;

public final class NotificationDateComparator<T> implements Comparator {

    public final NotificationsManager manager;
    public final ZoneId zoneId;

    public NotificationDateComparator(NotificationsManager manager, ZoneId zoneId) {
        this.manager = manager;
        this.zoneId = zoneId;
    }

    @Override // java.util.Comparator
    public final int compare(Object t1, Object t2) {
        NotificationsManager notificationsManager = this.manager;
        // A date that doesn't match the formatter makes parse throw DateTimeParseException, which
        // aborts the whole sort.
        ZonedDateTime zonedDateTimeParse = ZonedDateTime.parse(((Notifications.Notification) t2).date, notificationsManager.formatter).withZoneSameInstant(this.zoneId);
        return DateComparison.compareInstants(
            zonedDateTimeParse,
            ZonedDateTime.parse(((Notifications.Notification) t1).date, notificationsManager.formatter).withZoneSameInstant(this.zoneId)
        );
    }
}

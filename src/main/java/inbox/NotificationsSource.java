/*
 * Source of notification flows: fetch maps a URL to a Flow of Notifications;
 * NotificationsRepository implements it.
 */
package inbox;

import com.allevan.interfacekit.inbox.Notifications;

import kotlinx.coroutines.flow.Flow;

public interface NotificationsSource {

    Flow<Notifications> fetch(String url);
}

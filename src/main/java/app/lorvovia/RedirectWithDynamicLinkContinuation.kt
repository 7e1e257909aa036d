/*
 * Looks up a pending Firebase Dynamic Link from the activity's launch intent and reports through a
 * producer channel whether the app redirected to it. invokeSuspend attaches a success handler and
 * a failure listener to the lookup task, then suspends until the channel closes. The success
 * handler sends the redirect result, and the failure listener sends false. Both listeners are tied
 * to the activity.
 */
package app.lorvovia

import android.net.Uri
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.android.gms.tasks.OnSuccessListener
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class RedirectWithDynamicLinkContinuation(private val activity: app.lorvovia.LorvoViaActivity) {

    suspend fun invokeSuspend(receiver: ProducerScope<Boolean>) {
        val dynamicLink = FirebaseDynamicLinks.getInstance().getDynamicLink(activity.intent)
        dynamicLink.addOnSuccessListener(activity, DynamicLinkResultHandler(receiver, activity))
        dynamicLink.addOnFailureListener(activity) {
            // trySend does not suspend; if the channel is already closed, the value is dropped.
            receiver.trySend(false)
        }
        // Keeps the producer open until the channel is closed or cancelled, so a listener that
        // fires later still has a channel to send to.
        receiver.awaitClose()
    }

    class DynamicLinkResultHandler(
        private val receiver: ProducerScope<Boolean>,
        private val activity: app.lorvovia.LorvoViaActivity
    ) : OnSuccessListener<PendingDynamicLinkData> {
        override fun onSuccess(it: PendingDynamicLinkData?) {
            val deepUri = it?.link?.toString()?.let { Uri.parse(it) }
            // Null data or a null link gives a null deepUri, which sends false, the same value as
            // a lookup failure.
            val redirected = deepUri?.let { LorvoViaActivity.redirectToDeeplink(activity, it) } ?: false
            receiver.trySend(redirected)
        }
    }
}

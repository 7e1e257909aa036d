/*
 * Handles a tap on a card's favourite control by adding the card to, or removing it from, the
 * adapter's favourites through favoriteListener. Each change is paired with a matching add or
 * remove analytics event, passed to c.f_2.send, built from the card's itemId and name and the
 * adapter's screenName.
 */
package app.activitylist;

import android.view.View;

import app.myactivities2.AddToMyActivitiesAnalytics;
import app.myactivities2.RemoveFromMyActivitiesAnalytics;

import di.AppContainer;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FavoriteToggleListener extends Lambda implements Function1 {

    public final ListItem.CardItem card;

    /**
     * Gives access to the owning adapter, which supplies favoriteListener and screenName.
     */
    public final ActivitiesListAdapter.OptionsHolder holder;

    public FavoriteToggleListener(ActivitiesListAdapter.OptionsHolder optionsHolder, ListItem.CardItem cardItem) {
        super(1);
        this.holder = optionsHolder;
        this.card = cardItem;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        ActivitiesListAdapter.OptionsHolder optionsHolder = this.holder;
        optionsHolder.getClass();
        ListItem.CardItem cardItem = this.card;
        // Only an explicit TRUE counts as a favourite, so a null isFavorite is treated like false
        // and leads to an add.
        if (Intrinsics.areEqual((Object) cardItem.isFavorite, (Object) Boolean.TRUE)) {
            ActivitiesListAdapter adapter = optionsHolder.adapter;
            // The removal goes to the listener before the remove event is built, so the event
            // follows the state change.
            adapter.favoriteListener.removeFavorite(cardItem);
            c.f_2.send(AppContainer.get(), new RemoveFromMyActivitiesAnalytics(cardItem.itemId, adapter.screenName, cardItem.name));
        } else {
            ActivitiesListAdapter adapter = optionsHolder.adapter;
            // Reached for both false and null isFavorite.
            adapter.favoriteListener.addFavorite(cardItem);
            c.f_2.send(AppContainer.get(), new AddToMyActivitiesAnalytics(cardItem.itemId, adapter.screenName, cardItem.name));
        }
        return Unit.INSTANCE;
    }
}

/*
 * Forwards a tap on an activity card to the adapter's card-click callback, handing it the card
 * captured at construction.
 */
package app.activitylist;

import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * One-argument callback; the tapped View is checked for null but otherwise ignored.
 */
public final class CardClickListener extends Lambda implements Function1 {

    public final ListItem.CardItem card;

    public final ActivitiesListAdapter adapter;

    public CardClickListener(ActivitiesListAdapter activitiesListAdapter, ListItem.CardItem cardItem) {
        super(1);
        this.adapter = activitiesListAdapter;
        this.card = cardItem;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // The adapter's onCardClick receives the captured card, not the view, so the card must be
        // the one bound to this row.
        this.adapter.onCardClick.invoke(this.card);
        return Unit.INSTANCE;
    }
}

/*
 * Binder that hands bound clients the PelveVikService instance passed at construction.
 */
package app.scanning.service;

import android.os.Binder;

import net.pelvevik.android.core.PelveVikService;

public final class ServiceBinder extends Binder {

    public final PelveVikService service;

    public ServiceBinder(PelveVikService service) {
        this.service = service;
    }

}

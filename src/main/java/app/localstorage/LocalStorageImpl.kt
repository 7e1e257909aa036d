package app.localstorage

import android.content.Context
import app.sync.SyncSource
import com.allevan.core.content.initialcontent.RunConfiguration
import content.ContentRepository
import fe.SessionHandler
import kotlinx.serialization.json.Json
import resolution.ProviderOf

/**
 * The app's KeyValueStore: the encrypted store, built with what EncryptedStoreFactory hands in (the context, the
 * initial content, the content repository, the sync source, the session and the "localStorage" Json); the
 * values themselves are read and written through the encrypted store.
 */
@Suppress("UNUSED_PARAMETER")
class LocalStorageImpl(
    store: EncryptedStore,
    context: Context,
    content: RunConfiguration.Content,
    contentRepository: ProviderOf<ContentRepository>,
    syncSource: ProviderOf<SyncSource>,
    session: SessionHandler,
    json: Json,
) : KeyValueStore by store

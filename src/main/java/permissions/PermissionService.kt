package permissions

import kotlinx.coroutines.flow.Flow

/** Answers whether runtime permissions are granted. */
interface PermissionService {
    /** Whether all [permissions] are granted: at once, then again whenever that changes. */
    fun granted(vararg permissions: String): Flow<Boolean>
}

package contracts

import com.allevan.interfacekit.navigation.layout.RedirectionHash

/** A feature screen that tells which feature contents it shows. */
interface ScreenFragmentContract {
    fun getRedirectionHash(): RedirectionHash?
}

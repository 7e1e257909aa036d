package redirection

import com.allevan.interfacekit.navigation.layout.RedirectionHash

/** A screen that tells which feature contents it shows. */
interface RedirectionHashProvider {
    val redirectionHash: RedirectionHash?
}

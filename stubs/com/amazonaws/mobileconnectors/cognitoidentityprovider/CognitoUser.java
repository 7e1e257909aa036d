// Stand-in for the AWS Android SDK (not served): Cognito is a sign-in service, so this is a plain stand-in that
// signs any user in; only the members the tracking client calls, under the names it calls them.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import android.content.Context;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.exceptions.CognitoNotAuthorizedException;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;

import java.util.Map;

/** A user of a pool: a the context, e the user's id, j the session once signed in. */
public final class CognitoUser {
    public final Context a;
    public final String e;
    public CognitoUserSession j;

    public CognitoUser(CognitoUserPool pool, String userId, String clientId, String clientSecret, String secretHash) {
        this.a = pool.a;
        this.e = userId;
    }

    /** The sign-in of the given user: every user is signed in, the session carries a token of its own. */
    public Runnable k(Map<String, String> validationData, AuthenticationDetails details, AuthenticationHandler handler, boolean runInBackground) {
        return () -> {
            j = new CognitoUserSession(java.util.UUID.randomUUID().toString());
            handler.g(j, null);
        };
    }

    /** Checks the session: a user not signed in is not authorized. */
    public void g() {
        if (j == null) {
            throw new CognitoNotAuthorizedException("Not signed in");
        }
    }
}

// Stand-in for the AWS Android SDK (not served): Cognito is a sign-in service, so this is a plain stand-in that
// signs any user in; only the members the tracking client calls, under the names it calls them.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

import android.content.Context;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;

import java.util.Collections;
import java.util.Map;

/** A sign-in waiting for the user's details: continueTask signs in with them. */
public final class AuthenticationContinuation {
    private final CognitoUser user;
    private final AuthenticationHandler handler;
    private Map<String, String> validationData = Collections.emptyMap();
    private AuthenticationDetails details;

    public AuthenticationContinuation(CognitoUser user, Context context, boolean runInBackground, AuthenticationHandler handler) {
        this.user = user;
        this.handler = handler;
    }

    /** setClientMetaData */
    public void b(Map<String, String> validationData) {
        this.validationData = validationData;
    }

    public void setAuthenticationDetails(AuthenticationDetails details) {
        this.details = details;
    }

    public void continueTask() {
        user.k(validationData, details, handler, false).run();
    }
}

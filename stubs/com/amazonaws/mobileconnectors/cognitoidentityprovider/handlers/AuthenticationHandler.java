// Stand-in for the AWS Android SDK (not served): Cognito is a sign-in service, so this is a plain stand-in that
// signs any user in; only the members the tracking client calls, under the names it calls them.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;

/** Hears a sign-in: g on success, a on failure, c when the user's details are wanted. */
public interface AuthenticationHandler {
    void g(CognitoUserSession session, CognitoDevice device);

    void a(Exception exception);

    void c(AuthenticationContinuation continuation, String userId);
}

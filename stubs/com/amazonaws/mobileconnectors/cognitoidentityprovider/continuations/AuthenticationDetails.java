// Stand-in for the AWS Android SDK (not served): Cognito is a sign-in service, so this is a plain stand-in that
// signs any user in; only the members the tracking client calls, under the names it calls them.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

/** A user's name and password. */
public final class AuthenticationDetails {
    public final String userId;
    public final String password;

    public AuthenticationDetails(String userId, String password) {
        this.userId = userId;
        this.password = password;
    }
}

// Stand-in for the AWS Android SDK (not served): Cognito is a sign-in service, so this is a plain stand-in that
// signs any user in; only the members the tracking client calls, under the names it calls them.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

/** A signed-in user's session. */
public final class CognitoUserSession {
    private final String accessToken;

    public CognitoUserSession(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}

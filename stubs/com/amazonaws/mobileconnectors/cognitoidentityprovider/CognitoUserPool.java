// Stand-in for the AWS Android SDK (not served): Cognito is a sign-in service, so this is a plain stand-in that
// signs any user in; only the members the tracking client calls, under the names it calls them.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import android.content.Context;

import com.amazonaws.regions.Regions;

/** A user pool: b its id, c the client id, d the client secret, e the region's name. */
public final class CognitoUserPool {
    public final Context a;
    public final String b;
    public final String c;
    public final String d;
    public final String e;

    public CognitoUserPool(Context context, String userPoolId, String clientId, String clientSecret, Regions region) {
        this.a = context;
        this.b = userPoolId;
        this.c = clientId;
        this.d = clientSecret;
        this.e = region.name();
    }
}

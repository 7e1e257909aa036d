// Stand-in for the AWS Android SDK's Cognito credentials provider (not served; Cognito is a sign-in service): it
// keeps the logins it is given and "refreshes" session credentials made from them; nothing is asked of AWS.
package com.amazonaws.auth;

import com.amazonaws.regions.Regions;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/** j guards it; c is the identity provider with its logins (f); d and e the session credentials and their expiry; c() refreshes them. */
public final class CognitoCredentialsProvider {
    public final ReentrantReadWriteLock j = new ReentrantReadWriteLock(true);
    public final IdentityProvider c = new IdentityProvider();
    public Object d;
    public Object e;
    public final String identityPoolId;

    public CognitoCredentialsProvider(String identityPoolId, Regions region) {
        this.identityPoolId = identityPoolId;
    }

    public void c() {
        d = new HashMap<>(c.f);
        e = System.currentTimeMillis() + 3_600_000L;
    }

    public static final class IdentityProvider {
        public Map<String, String> f = new HashMap<>();
    }
}

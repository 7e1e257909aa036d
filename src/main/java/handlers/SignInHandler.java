package handlers;

import android.util.Log;

import app.scanning.service.CognitoSignIn;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;

/**
 * One R8-merged class of the tracking client, by kind: 20 holds the tracking database (TrackingManager.cache,
 * database); 21 is the sign-in handler of a CognitoSignIn (held in database): a success keeps the session's token
 * and marks it signed in, a wanted sign-in gets the user's name and password.
 */
public final class SignInHandler implements AuthenticationHandler {
    public final Object database;
    private final int kind;

    public SignInHandler(Object database, int kind) {
        this.database = database;
        this.kind = kind;
    }

    @Override
    public void g(CognitoUserSession session, CognitoDevice device) {
        if (kind == 21) {
            CognitoSignIn signIn = (CognitoSignIn) database;
            signIn.accessToken = session.getAccessToken();
            signIn.signedIn = true;
        }
    }

    @Override
    public void a(Exception exception) {
        Log.e("SignInHandler", "Sign-in failed", exception);
    }

    @Override
    public void c(AuthenticationContinuation continuation, String userId) {
        CognitoSignIn signIn = (CognitoSignIn) database;
        continuation.setAuthenticationDetails(new AuthenticationDetails(signIn.username, signIn.password));
        continuation.continueTask();
    }
}

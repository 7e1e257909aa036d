/*
 * Signs a user in to a Cognito user pool with a fixed username and password, and returns whatever
 * access token is held after the attempt. signIn builds the pool and user on its first call and
 * starts authentication through the shared SignInHandler. It then polls the signedIn flag, asks
 * the user object for its session and routes that outcome into the same handler. xorDecode is a
 * standalone helper that WorkScheduler uses for its work tags.
 */
package app.scanning.service;

import android.content.Context;
import android.util.Log;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.exceptions.CognitoNotAuthorizedException;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.cognitoidentityprovider.model.InvalidParameterException;
import com.google.android.gms.internal.measurement.j_2;

import handlers.SignInHandler;

import java.util.Collections;
import java.util.Map;

import tracking.TextDecoder;

public final class CognitoSignIn {

    public final String username;
    public final String password;
    /**
     * Read by the polling loop in signIn; nothing in this class sets it to true.
     */
    public boolean signedIn;
    /**
     * Returned by signIn; it stays null unless something outside this class assigns it.
     */
    public String accessToken = null;
    public CognitoUser user;
    /**
     * Given this instance; the same handler receives both the first authentication and the later
     * session outcomes.
     */
    public final SignInHandler authHandler = new SignInHandler(this, 21);
    public final Context appContext;

    public CognitoSignIn(Context context, String usr, String pass) {
        appContext = context;
        username = usr;
        password = pass;
    }

    public String signIn() {
        // Pool, user and first authentication are set up only once; later calls skip straight to
        // the wait and the session check.
        if (user == null) {
            Log.e(j_2.a(""), TextDecoder.decode(""));
            CognitoUserPool identityPool = new CognitoUserPool(appContext, j_2.a(""), TextDecoder.decode(""), j_2.a(""), Regions.US_EAST_1);
            user = new CognitoUser(identityPool, identityPool.b, identityPool.c, identityPool.e, identityPool.d);

            AuthenticationDetails authenticationDetails = new AuthenticationDetails(username, password);
            user.k(Collections.<String, String>emptyMap(), authenticationDetails, authHandler, true)
                    .run();
        }

        // Wait up to ten seconds for the handler to report a successful sign-in
        int count = 0;
        // Up to 20 sleeps of 500 ms. An interrupt only cuts one sleep short, and the count still
        // advances.
        while(!signedIn && count < 20){
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            count++;
        }

        if (!signedIn) {
            Log.e(j_2.a(""), TextDecoder.decode(""));
        }

        // The session check runs even when the wait timed out, and its outcome goes to the handler
        // rather than back to the caller.
        CognitoUser cognitoUser = user;
        SignInHandler handler = authHandler;
        Map<String, String> validationData = Collections.emptyMap();
        Context context = cognitoUser.a;
        if (handler == null) {
            throw new InvalidParameterException();
        }
        try {
            cognitoUser.g();
            handler.g(cognitoUser.j, null);
        } catch (InvalidParameterException ipe) {
            handler.a(ipe);
        } catch (CognitoNotAuthorizedException cne) {
            // When not authorized, the user is wrapped in a continuation with empty validation
            // data, and that continuation is handed to the handler.
            AuthenticationContinuation authenticationContinuation = new AuthenticationContinuation(cognitoUser, context, false, handler);
            authenticationContinuation.b(validationData);
            handler.c(authenticationContinuation, cognitoUser.e);
        } catch (Exception ex) {
            handler.a(ex);
        }

        return accessToken;
    }

    // Undoes the alternating two-key XOR applied to embedded strings
    public static String xorDecode(String input) {
        char[] output = new char[input.length()];
        // Walks from the last character back in pairs, so parity counts from the end: for length
        // 3, index 2 and index 0 take 'F' and index 1 takes '('. XOR is its own inverse, so the
        // same call also encodes.
        for (int i = output.length - 1; i >= 0; i--) {
            output[i] = (char) (input.charAt(i) ^ 'F');
            if (--i >= 0) {
                output[i] = (char) (input.charAt(i) ^ '(');
            } else {
                break;
            }
        }
        return new String(output);
    }
}

// Stand-in for the AWS Android SDK (not served): Cognito is a sign-in service, so this is a plain stand-in that
// signs any user in; only the members the tracking client calls, under the names it calls them.
package com.amazonaws.services.cognitoidentityprovider.model;

import com.amazonaws.AmazonClientException;

/** A Cognito call with a missing or wrong parameter. */
public class InvalidParameterException extends AmazonClientException {
    public InvalidParameterException() {
        super("Invalid parameter");
    }
}

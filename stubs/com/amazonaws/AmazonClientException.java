// Stand-in for the AWS Android SDK (not served): Cognito is a sign-in service, so this is a plain stand-in that
// signs any user in; only the members the tracking client calls, under the names it calls them.
package com.amazonaws;

/** A failure of an AWS call. */
public class AmazonClientException extends RuntimeException {
    public AmazonClientException(String message) {
        super(message);
    }

    public AmazonClientException(String message, Throwable cause) {
        super(message, cause);
    }
}

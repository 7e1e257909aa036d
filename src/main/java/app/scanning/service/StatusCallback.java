/*
 * Reports an operation's outcome as success, or as failure with an error message.
 */
package app.scanning.service;

public interface StatusCallback {
    void onSuccess();

    void onFailure(String error);
}

package network;

import app.download.HttpException;

/** The request errors (HttpException and its StatusCodeException), under the name the attendee service uses. */
public abstract class RequestError extends HttpException {
    private RequestError() {
    }
}

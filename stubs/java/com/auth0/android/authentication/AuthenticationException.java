// Stand-in for the sign-in SDK's error: a refused request (HTTP error) or a network failure.
package com.auth0.android.authentication;

public class AuthenticationException extends Exception {
    public AuthenticationException(String message, Throwable cause) {
        super(message, cause);
    }
}

// Stand-in for the sign-in SDK's callback: results of the stand-in's requests, on the main thread.
package com.auth0.android.callback;

public interface Callback<T, U extends Exception> {
    void onSuccess(T result);

    void onFailure(U error);
}

// Stand-in for the realtime-database client's exception (thrown when a node does not map onto a class).
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}

// Stand-in for Firebase Storage's StorageException (com.google.firebase.storage).
package com.google.firebase.storage;

/**
 * Unlike Firebase's, no getErrorCode() reads the stored code.
 */
public class StorageException extends Exception {
    public static final int ERROR_UNKNOWN = -13000;
    public static final int ERROR_OBJECT_NOT_FOUND = -13010;
    private final int errorCode;

    public StorageException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}

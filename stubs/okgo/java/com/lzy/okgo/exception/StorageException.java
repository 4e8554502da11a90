/*
 * Stand-in for OkGo 3's exception.StorageException, which no registry serves: the download could
 * not be stored; the app only tests for it with instanceof.
 */
package com.lzy.okgo.exception;

public class StorageException extends Exception {
}

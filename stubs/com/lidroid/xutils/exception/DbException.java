// Stand-in for xUtils 2 DbUtils (com.lidroid.xutils), written from this app's calls.
package com.lidroid.xutils.exception;

/** Checked failure of a DbUtils operation; wraps the SQLite error. */
public class DbException extends Exception {
    public DbException(String message) {
        super(message);
    }

    public DbException(Throwable cause) {
        super(cause);
    }
}

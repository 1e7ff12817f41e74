/*
 * Crash reporting stand-in (see stubs/crashlytics/README.md): the fixed data of a session (app,
 * OS and device facts), passed through unread.
 */
package app.crash.model;

public final class SessionData {
}

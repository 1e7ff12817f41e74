/*
 * Crash reporting stand-in (see stubs/crashlytics/README.md): the files of one native session.
 */
package app.crash.session;

public interface Command {
}

/*
 * A library's name and version; LibraryVersion is the value class that extends it.
 */
package app.version;

public abstract class BaseLibraryVersion {

    public abstract String getLibraryName();

    public abstract String getVersion();
}

/*
 * Immutable value that pairs a library name with a version string, and throws NullPointerException
 * for either when null. equals matches any BaseLibraryVersion through its getters. hashCode mixes
 * both strings with the multiplier 1000003, so equal instances get equal hashes.
 */
package app.version;

import javax.annotation.Nonnull;

public final class LibraryVersion extends BaseLibraryVersion {

    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        // libraryName is checked first, so when both are null the message names libraryName.
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Nonnull
    @Override
    public String getLibraryName() {
        return libraryName;
    }

    @Nonnull
    @Override
    public  String getVersion() {
        return version;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any BaseLibraryVersion subtype counts as equal when its name and version match, not only
        // another LibraryVersion.
        if (o instanceof BaseLibraryVersion) {
            BaseLibraryVersion that = (BaseLibraryVersion) o;
            return this.libraryName.equals(that.getLibraryName())
                    && this.version.equals(that.getVersion());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        // The result is ((1 * 1000003) ^ nameHash) * 1000003 ^ versionHash; int overflow simply
        // wraps.
        h$ *= 1000003;
        h$ ^= this.libraryName.hashCode();
        h$ *= 1000003;
        h$ ^= this.version.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "LibraryVersion{"
                + "libraryName=" + libraryName
                + ", version=" + version
                + "}";
    }

}

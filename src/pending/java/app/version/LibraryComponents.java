/*
 * Builds components that publish a BaseLibraryVersion. forLibrary wraps a fixed name and version
 * in a constant factory. forContextLibrary declares a Context dependency and leaves the version to
 * LibraryVersionComponent, which reads it from the Context when the component is created.
 */
package app.version;

import android.content.Context;

import app.components.Component;
import app.components.ConstantFactory;
import app.components.Dependency;

public class LibraryComponents {

    public interface VersionExtractor<T> {

        String extract(T context);

    }

    public static Component<?> forLibrary(final String libraryName, final String version) {
        // The value is created right away, so a null name or version throws here, when the
        // component is built, not when it is resolved.
        LibraryVersion libraryVersion = new LibraryVersion(libraryName, version);
        Component.Builder builder = Component.builder(BaseLibraryVersion.class);
        builder.type = 1;
        builder.factory = new ConstantFactory(libraryVersion);
        return builder.build();
    }

    public static Component<?> forContextLibrary(final String libraryName, final VersionExtractor<Context> versionExtractor) {
        Component.Builder builder = Component.builder(BaseLibraryVersion.class);
        builder.type = 1;
        // This dependency is what lets LibraryVersionComponent fetch Context from the container in
        // create.
        builder.add(new Dependency(Context.class, 1, 0));
        builder.factory = new LibraryVersionComponent(libraryName, versionExtractor);
        return builder.build();
    }

}

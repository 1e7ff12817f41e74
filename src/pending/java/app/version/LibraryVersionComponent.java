/*
 * Builds a LibraryVersion on demand. When the container calls create, it looks up the Context,
 * passes it to the version extractor and pairs the result with the fixed name. If the extractor
 * returns null, the LibraryVersion constructor throws NullPointerException.
 */
package app.version;

import android.content.Context;

import app.components.ComponentContainer;
import app.components.ComponentFactory;
import app.components.ScopedContainer;

public final class LibraryVersionComponent implements ComponentFactory {

    public final String name;
    public final LibraryComponents.VersionExtractor<Context> versionExtractor;

    public LibraryVersionComponent(String name, LibraryComponents.VersionExtractor<Context> versionExtractor) {
        this.name = name;
        this.versionExtractor = versionExtractor;
    }

    @Override
    public final Object create(ComponentContainer container) {
        // The container is cast to ScopedContainer, so other container types fail here with
        // ClassCastException.
        return new LibraryVersion(name,
                versionExtractor.extract((Context) ((ScopedContainer) container).get(Context.class)));
    }

}

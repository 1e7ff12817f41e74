/*
 * Predicate used by writeDownloadFile's directory walk. It accepts only regular files whose name,
 * passed through fc.p_2.p0 with ".", equals the stored extension string compared with g1.b_2.h.
 * Directories and other non-files are always rejected.
 */
package app.remotefiles;

import java.io.File;

public final class ExtensionFilter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final String extension;

    public ExtensionFilter(String extension) {
        super(1);
        this.extension = extension;
    }

    @Override
    public Object invoke(Object obj) {
        boolean matches;
        File file = (File) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "file");
        if (!file.isFile() || !kotlin.jvm.internal.Intrinsics.areEqual(kotlin.text.StringsKt.substringBeforeLast(file.getName(), ".", file.getName()), this.extension)) {
            matches = false;
        } else {
            matches = true;
        }
        return matches;
    }
}

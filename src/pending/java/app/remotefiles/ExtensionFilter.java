/*
 * Predicate used by writeDownloadFile's directory walk. It accepts only regular files whose name,
 * passed through fc.p_2.p0 with ".", equals the stored extension string compared with g1.b_2.h.
 * Directories and other non-files are always rejected.
 */
package app.remotefiles;

import java.io.File;

public final class ExtensionFilter extends xb.j_2 implements wb.l_2 {
    public final String extension;

    public ExtensionFilter(String extension) {
        super(1);
        this.extension = extension;
    }

    @Override
    public Object invoke(Object obj) {
        boolean matches;
        File file = (File) obj;
        g1.b_2.m(file, "file");
        if (!file.isFile() || !g1.b_2.h(fc.p_2.p0(file.getName(), ".", null, 2), this.extension)) {
            matches = false;
        } else {
            matches = true;
        }
        return matches;
    }
}

/*
 * Builds a key by joining the options' keyPrefix and keySuffix with an underscore, then hashes the
 * bytes of that string with FileUtils.hash. For example, prefix "a" and suffix "b" give the string
 * "a_b".
 */
package app.preset;

import s2.FileUtils;

public final class HashKeySupplier extends xb.j_2 implements wb.a_2 {
    public final GalleryFile.DownloadOptions options;

    public HashKeySupplier(GalleryFile.DownloadOptions options) {
        super(0);
        this.options = options;
    }

    @Override
    public Object invoke() {
        String key = this.options.keyPrefix + "_" + this.options.keySuffix;
        g1.b_2.m(key, "<this>");
        byte[] bytes = key.getBytes(fc.a_2.b);
        g1.b_2.l(bytes, "this as java.lang.String).getBytes(charset)");
        return FileUtils.hash(bytes);
    }
}

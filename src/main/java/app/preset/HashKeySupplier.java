/*
 * Builds a key by joining the options' keyPrefix and keySuffix with an underscore, then hashes the
 * bytes of that string with FileUtils.hash. For example, prefix "a" and suffix "b" give the string
 * "a_b".
 */
package app.preset;

import app.util.FileUtils;

public final class HashKeySupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final GalleryFile.DownloadOptions options;

    public HashKeySupplier(GalleryFile.DownloadOptions options) {
        super(0);
        this.options = options;
    }

    @Override
    public Object invoke() {
        String key = this.options.getKeyPrefix() + "_" + this.options.getKeySuffix();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "<this>");
        byte[] bytes = key.getBytes(kotlin.text.Charsets.UTF_8);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        return FileUtils.hash(bytes);
    }
}

/*
 * One manual download entry holding a model name, a language and a download path, each tagged with
 * a key string. The fields start as null, and no constructor is declared.
 */
package app.preset;

public final class ManualDownInfo {

    @com.google.gson.annotations.SerializedName("modelNm")
    public final String modelName = null;

    @com.google.gson.annotations.SerializedName("language")
    public final String language = null;

    @com.google.gson.annotations.SerializedName("downPath")
    public final String downPath = null;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ManualDownInfo)) {
            return false;
        }
        ManualDownInfo manualDownInfo = (ManualDownInfo) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.modelName, manualDownInfo.modelName)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.language, manualDownInfo.language)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.downPath, manualDownInfo.downPath);
    }

    public int hashCode() {
        String model = this.modelName;
        // All-null fields hash to 0, and with only downPath set the hash equals
        // downPath.hashCode().
        int modelHash = (model == null ? 0 : model.hashCode()) * 31;
        String lang = this.language;
        int languageHash = (modelHash + (lang == null ? 0 : lang.hashCode())) * 31;
        String path = this.downPath;
        return languageHash + (path != null ? path.hashCode() : 0);
    }

    public String toString() {
        // The model is labelled with its annotation key, modelNm, rather than the field name.
        StringBuilder builder = new StringBuilder("ManualDownInfo(modelNm=");
        builder.append(this.modelName);
        builder.append(", language=");
        builder.append(this.language);
        builder.append(", downPath=");
        builder.append(this.downPath);
        builder.append(')');
        return builder.toString();
    }
}

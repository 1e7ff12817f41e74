/*
 * Carries five link strings, each tagged with a key string through an annotation, with equality,
 * hashing and text form covering all five in the same order. No constructor assigns the fields, so
 * in the code shown they start as null.
 */
package app.preset;

public final class CamyUrls {

    @com.google.gson.annotations.SerializedName("clause1")
    public final String clause1Url = null;

    @com.google.gson.annotations.SerializedName("clause2")
    public final String clause2Url = null;

    @com.google.gson.annotations.SerializedName("clause3")
    public final String clause3Url = null;

    @com.google.gson.annotations.SerializedName("manual")
    public final String manualUrl = null;

    @com.google.gson.annotations.SerializedName("faq")
    public final String faqUrl = null;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CamyUrls)) {
            return false;
        }
        CamyUrls camyUrls = (CamyUrls) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.clause1Url, camyUrls.clause1Url)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.clause2Url, camyUrls.clause2Url)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.clause3Url, camyUrls.clause3Url)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.manualUrl, camyUrls.manualUrl)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.faqUrl, camyUrls.faqUrl);
    }

    /**
     * Folds the five fields with a multiplier of 31, counting null as 0; with every field null the
     * result is 0, and with only faqUrl set it equals faqUrl.hashCode().
     */
    public int hashCode() {
        String clause1 = this.clause1Url;
        int hash1 = (clause1 == null ? 0 : clause1.hashCode()) * 31;
        String clause2 = this.clause2Url;
        int hash2 = (hash1 + (clause2 == null ? 0 : clause2.hashCode())) * 31;
        String clause3 = this.clause3Url;
        int hash3 = (hash2 + (clause3 == null ? 0 : clause3.hashCode())) * 31;
        String manual = this.manualUrl;
        int hash4 = (hash3 + (manual == null ? 0 : manual.hashCode())) * 31;
        String faq = this.faqUrl;
        return hash4 + (faq != null ? faq.hashCode() : 0);
    }

    /**
     * Labels use the annotation keys, such as clause1 and faq, rather than the field names.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("CamyUrls(clause1=");
        builder.append(this.clause1Url);
        builder.append(", clause2=");
        builder.append(this.clause2Url);
        builder.append(", clause3=");
        builder.append(this.clause3Url);
        builder.append(", manual=");
        builder.append(this.manualUrl);
        builder.append(", faq=");
        builder.append(this.faqUrl);
        builder.append(')');
        return builder.toString();
    }

    public CamyUrls(String clause1, String clause2, String clause3, String manual, String faq, int defaults) {
    }

    /**
     * Delegates to the six-argument constructor, which assigns nothing.
     */
    public CamyUrls() {
        this(null, null, null, null, null, 31);
    }
}

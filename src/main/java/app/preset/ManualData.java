/*
 * Groups a result code, a count and a list of manual download entries, each tagged with a key
 * string. The no-argument constructor leaves result and count at 0 and sets the list from
 * mb.m_2.e.
 */
package app.preset;

import java.util.List;

public final class ManualData {

    @com.google.gson.annotations.SerializedName("result")
    public final int result;

    @com.google.gson.annotations.SerializedName("count")
    public final int count;

    @com.google.gson.annotations.SerializedName("fileDownList")
    public final List<ManualDownInfo> fileDownList;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ManualData)) {
            return false;
        }
        ManualData manualData = (ManualData) other;
        // The two ints are compared first and the list last.
        if (this.result != manualData.result) {
            return false;
        }
        if (this.count != manualData.count) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.fileDownList, manualData.fileDownList);
    }

    public int hashCode() {
        // Example: result 1 and count 2 give (1*31+2)*31 = 1023, to which the list's hash is
        // added.
        return this.fileDownList.hashCode() + (((this.result * 31) + this.count) * 31);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("ManualData(result=");
        builder.append(this.result);
        builder.append(", count=");
        builder.append(this.count);
        builder.append(", fileDownList=");
        builder.append(this.fileDownList);
        builder.append(')');
        return builder.toString();
    }

    public ManualData() {
        java.util.List emptyList = kotlin.collections.CollectionsKt.emptyList();
        this.result = 0;
        this.count = 0;
        this.fileDownList = emptyList;
    }
}

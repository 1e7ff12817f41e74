/*
 * Groups a result code, a count and a list of manual download entries, each tagged with a key
 * string. The no-argument constructor leaves result and count at 0 and sets the list from
 * mb.m_2.e.
 */
package app.preset;

import java.util.List;

public final class ManualData {

    @v9.b_2("result")
    public final int result;

    @v9.b_2("count")
    public final int count;

    @v9.b_2("fileDownList")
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
        return g1.b_2.h(this.fileDownList, manualData.fileDownList);
    }

    public int hashCode() {
        // Example: result 1 and count 2 give (1*31+2)*31 = 1023, to which the list's hash is
        // added.
        return this.fileDownList.hashCode() + (((this.result * 31) + this.count) * 31);
    }

    public String toString() {
        StringBuilder builder = android.support.v4.media.e_2.b("ManualData(result=");
        builder.append(this.result);
        builder.append(", count=");
        builder.append(this.count);
        builder.append(", fileDownList=");
        builder.append(this.fileDownList);
        builder.append(')');
        return builder.toString();
    }

    public ManualData() {
        mb.m_2 emptyList = mb.m_2.e;
        this.result = 0;
        this.count = 0;
        this.fileDownList = emptyList;
    }
}

/*
 * Holds one row of firmware information for a settings list, a title and a version text, and can
 * be passed around as a Serializable. FirmwareInfoAdapter shows both strings in each row.
 */
package app.gallery2;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class FirmwareSettingData implements Serializable {
   public String title;
   public String version;

   /**
    * Default instance. Neither field may be null, which the two-argument constructor checks.
    */
   public FirmwareSettingData() {
      this("", "");
   }

   public FirmwareSettingData(String title, String version) {
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(version, "version");
      this.title = title;
      this.version = version;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("SettingFirmwareData(title=").append(this.title).append(", version=").append(this.version).append(')');
      return builder.toString();
   }

   @Override
   public int hashCode() {
      // Example: a title hash of 5 and a version hash of 7 give 5 * 31 + 7 = 162. Both fields are
      // public and mutable, so editing them after hashing changes the result.
      int titleHash = this.title.hashCode();
      int result = titleHash * 31;
      return result + this.version.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FirmwareSettingData)) {
         return false;
      } else {
         FirmwareSettingData that = (FirmwareSettingData)other;
         if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.version, that.version);
         }
      }
   }
}

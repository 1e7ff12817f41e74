/*
 * Holds one radio choice for a settings list, a title plus whether it is selected, and can be
 * passed around as a Serializable.
 */
package app.gallery2;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class RadioSettingData implements Serializable {
   public String title;
   public boolean selected;

   /**
    * Default instance, not selected. The title must never be null, which the two-argument
    * constructor enforces.
    */
   public RadioSettingData() {
      this("", false);
   }

   public RadioSettingData(String title, boolean selected) {
      Intrinsics.checkNotNullParameter(title, "title");
      this.title = title;
      this.selected = selected;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("SettingArrayRadioData(title=").append(this.title).append(", selected=").append(this.selected).append(')');
      return builder.toString();
   }

   @Override
   public int hashCode() {
      // Example: a title hash of 3 with selected true gives 3 * 31 + 1 = 94. Both fields are
      // mutable, so changing one after the object is stored in a hash set or map changes its hash.
      int titleHash = this.title.hashCode();
      int result = titleHash * 31;
      int selectedHash = this.selected ? 1 : 0;
      return result + selectedHash;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RadioSettingData)) {
         return false;
      } else {
         RadioSettingData that = (RadioSettingData)other;
         if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
         } else {
            return this.selected == that.selected;
         }
      }
   }
}

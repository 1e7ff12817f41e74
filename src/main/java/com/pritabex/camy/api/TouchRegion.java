/*
 * Represents a touched rectangle that is sent as an item. The abstract base keeps transient copies
 * of the four bounds and extends no rectangle, whose fields Gson would send beside the item's keys.
 * Each subclass redeclares the same bounds,
 * plus a touch type and an index, under @v9.b_2 strings. TrackingBox adds face_num and reports the
 * item name tracking_box_touch, while FaceIdBox adds box_index and reports face_id_box_touch. Both
 * subclasses return themselves from getValue, and their equals and hashCode cover the type, all
 * four bounds and the extra index.
 */
package com.pritabex.camy.api;

public abstract class TouchRegion implements ItemValue<TouchRegion> {
    /**
     * These base copies are transient and are hidden by subclass fields of the same name, so
     * inside a subclass this.minX reads the subclass field. Both copies receive the same
     * constructor argument.
     */
    public final transient int minX;
    public final transient int maxX;
    public final transient int minY;
    public final transient int maxY;

    /**
     * type is not stored in the base, and marker is ignored; subclasses pass null for it.
     */
    public TouchRegion(TouchType type, int minX, int maxX, int minY, int maxY, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
    }

    // The four sides each box reports (a rectangle's getters, without a rectangle's fields).
    public abstract int getTop();

    public abstract int getBottom();

    public abstract int getLeft();

    public abstract int getRight();

    public static final class TrackingBox extends TouchRegion {
        public final transient String itemName = "tracking_box_touch";
        @com.google.gson.annotations.SerializedName("touch_type")
        public final TouchType type;

        @com.google.gson.annotations.SerializedName("xmin")
        public final int minX;

        @com.google.gson.annotations.SerializedName("xmax")
        public final int maxX;

        @com.google.gson.annotations.SerializedName("ymin")
        public final int minY;


        @com.google.gson.annotations.SerializedName("ymax")
        public final int maxY;
        @com.google.gson.annotations.SerializedName("face_num")
        public final int faceNum;

        /**
         * Sets the base copies through super and then sets the subclass fields, so both hold
         * identical bounds. Nothing checks that min is at most max.
         */
        public TrackingBox(TouchType type, int minX, int maxX, int minY, int maxY, int faceNum) {
            super(type, minX, maxX, minY, maxY, null);
            this.type = type;
            this.minX = minX;
            this.maxX = maxX;
            this.minY = minY;
            this.maxY = maxY;
            this.faceNum = faceNum;
        }

        @Override
        public String getItemName() {
            return this.itemName;
        }

        @Override
        public TouchRegion getValue() {
            return this;
        }

        @Override
        public String toString() {
            return new StringBuilder("TrackingBox(type=").append(this.type)
                    .append(", minX=").append(this.minX).append(", maxX=").append(this.maxX).append(", minY=")
                    .append(this.minY).append(", maxY=").append(this.maxY).append(", faceNumber=").append(this.faceNum).append(')').toString();
        }

        @Override
        public int hashCode() {
            int result = this.type.hashCode();
            // Folds the fields in declaration order with multiplier 31. With a type hash of 0,
            // bounds 1, 2, 3 and 4, and faceNum 5, the steps give 1, 33, 1026, 31810, then 986110,
            // and finally 986115. The type term is the enum's identity hash, so results differ
            // between runs and should not be stored.
            result = ((((result * 31 + this.minX) * 31 + this.maxX) * 31 + this.minY) * 31 + this.maxY) * 31;
            return result + this.faceNum;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof TrackingBox)) {
                return false;
            } else {
                TrackingBox that = (TrackingBox) other;
                // type is compared by reference, which is enough because TouchType values are enum
                // constants.
                if (this.type != that.type) {
                    return false;
                } else if (this.minX != that.minX) {
                    return false;
                } else if (this.maxX != that.maxX) {
                    return false;
                } else if (this.minY != that.minY) {
                    return false;
                } else if (this.maxY != that.maxY) {
                    return false;
                } else {
                    return this.faceNum == that.faceNum;
                }
            }
        }

        @Override
        public int getTop() {
            return minY;
        }

        @Override
        public int getBottom() {
            return maxY;
        }

        @Override
        public int getLeft() {
            return minX;
        }

        @Override
        public int getRight() {
            return maxX;
        }
    }

    /**
     * Has the same shape as TrackingBox but identifies the box by box_index and reports the item
     * name face_id_box_touch.
     */
    public static final class FaceIdBox extends TouchRegion {
        public final transient String itemName = "face_id_box_touch";
        @com.google.gson.annotations.SerializedName("touch_type")
        public final TouchType type;
        @com.google.gson.annotations.SerializedName("xmin")
        public final int minX;
        @com.google.gson.annotations.SerializedName("xmax")
        public final int maxX;
        @com.google.gson.annotations.SerializedName("ymin")
        public final int minY;
        @com.google.gson.annotations.SerializedName("ymax")
        public final int maxY;
        @com.google.gson.annotations.SerializedName("box_index")
        public final int boxIndex;

        public FaceIdBox(TouchType type, int minX, int maxX, int minY, int maxY, int boxIndex) {
            super(type, minX, maxX, minY, maxY, null);
            this.type = type;
            this.minX = minX;
            this.maxX = maxX;
            this.minY = minY;
            this.maxY = maxY;
            this.boxIndex = boxIndex;
        }

        @Override
        public String getItemName() {
            return this.itemName;
        }

        @Override
        public TouchRegion getValue() {
            return this;
        }

        @Override
        public String toString() {
            return new StringBuilder("FaceIdBox(type=").append(this.type)
                    .append(", minX=").append(this.minX).append(", maxX=").append(this.maxX).append(", minY=")
                    .append(this.minY).append(", maxY=").append(this.maxY).append(", boxIndex=").append(this.boxIndex).append(')').toString();
        }

        @Override
        public int hashCode() {
            int result = this.type.hashCode();
            // Uses the same fold as TrackingBox, ending with boxIndex instead of faceNum.
            result = ((((result * 31 + this.minX) * 31 + this.maxX) * 31 + this.minY) * 31 + this.maxY) * 31;
            return result + this.boxIndex;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof FaceIdBox)) {
                return false;
            } else {
                FaceIdBox that = (FaceIdBox) other;
                if (this.type != that.type) {
                    return false;
                } else if (this.minX != that.minX) {
                    return false;
                } else if (this.maxX != that.maxX) {
                    return false;
                } else if (this.minY != that.minY) {
                    return false;
                } else if (this.maxY != that.maxY) {
                    return false;
                } else {
                    return this.boxIndex == that.boxIndex;
                }
            }
        }

        @Override
        public int getTop() {
            return minY;
        }

        @Override
        public int getBottom() {
            return maxY;
        }

        @Override
        public int getLeft() {
            return minX;
        }

        @Override
        public int getRight() {
            return maxX;
        }
    }
}

/*
 * Models a background music choice as one of three fixed kinds, Sensitive, Cheerful and Happy,
 * each holding an index and a file name. The base constructor is private, so only these nested
 * classes can extend it. Each one passes its values up to trackIndex and trackFile and also keeps
 * its own index and fileName, which the abstract getters return. Each kind defines its own
 * equality, hash and text form, so two tracks match only when kind, index and file name all match.
 */
package app.gallery2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public abstract class AudioTrack {
    public final String trackFile;
    public final int trackIndex;

    private AudioTrack(int trackIndex, String trackFile) {
        this.trackIndex = trackIndex;
        this.trackFile = trackFile;
    }

    public abstract int getIndex();

    public abstract String getFileName();

    public static final class Sensitive extends AudioTrack {
        public final int index;
        @NonNull
        public final String fileName;

        /**
         * Both copies of the values are set from the same arguments, so getIndex always agrees
         * with trackIndex and getFileName with trackFile.
         */
        public Sensitive(int index, @NonNull String fileName) {
            super(index, fileName);
            this.index = index;
            this.fileName = fileName;
        }

        @Override
        public final int getIndex() {
            return this.index;
        }

        @NonNull
        @Override
        public final String getFileName() {
            return this.fileName;
        }

        /**
         * The instanceof check compares the kind as well as the values, so a Sensitive and a
         * Cheerful with the same index and file name are never equal.
         */
        @Override
        public final boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Sensitive)) {
                return false;
            } else {
                Sensitive that = (Sensitive) other;
                if (this.index != that.index) {
                    return false;
                } else {
                    return Objects.equals(this.fileName, that.fileName);
                }
            }
        }

        /**
         * Example: index 2 with file name "a" gives 2 * 31 + 97 = 159. fileName must not be null,
         * or this throws.
         */
        @Override
        public final int hashCode() {
            return this.index * 31 + this.fileName.hashCode();
        }

        @NonNull
        @Override
        public final String toString() {
            // The text begins with the kind name, for example Sensitive(index=2, fileName=a).
            StringBuilder builder = new StringBuilder("Sensitive(index=");
            builder = builder.append(this.index);
            builder = builder.append(", fileName=");
            return builder.append(this.fileName).append(')').toString();
        }
    }

    public static final class Cheerful extends AudioTrack {
        public final int index;
        @NonNull
        public final String fileName;

        /**
         * Same shape as Sensitive; only the kind differs, and the kind affects equality and the
         * text form.
         */
        public Cheerful(int index, @NonNull String fileName) {
            super(index, fileName);
            this.index = index;
            this.fileName = fileName;
        }

        @Override
        public final int getIndex() {
            return this.index;
        }

        @NonNull
        @Override
        public final String getFileName() {
            return this.fileName;
        }

        @Override
        public final boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Cheerful)) {
                return false;
            } else {
                Cheerful that = (Cheerful) other;
                if (this.index != that.index) {
                    return false;
                } else {
                    return Objects.equals(this.fileName, that.fileName);
                }
            }
        }

        /**
         * Same formula as Sensitive, so a Cheerful and a Sensitive with equal values share a hash
         * while still being unequal.
         */
        @Override
        public final int hashCode() {
            return this.index * 31 + this.fileName.hashCode();
        }

        @Override
        @NonNull
        public final String toString() {
            StringBuilder builder = new StringBuilder("Cheerful(index=");
            builder = builder.append(this.index);
            builder = builder.append(", fileName=");
            return builder.append(this.fileName).append(')').toString();
        }
    }

    public static final class Happy extends AudioTrack {
        public final int index;
        @NonNull
        public final String fileName;

        /**
         * Same shape as the other two kinds, kept distinct from them by its own type check in
         * equals.
         */
        public Happy(int index, @NonNull String fileName) {
            super(index, fileName);
            this.index = index;
            this.fileName = fileName;
        }

        @Override
        public final int getIndex() {
            return this.index;
        }

        @NonNull
        @Override
        public final String getFileName() {
            return this.fileName;
        }

        @Override
        public final boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Happy)) {
                return false;
            } else {
                Happy that = (Happy) other;
                if (this.index != that.index) {
                    return false;
                } else {
                    return Objects.equals(this.fileName, that.fileName);
                }
            }
        }

        @Override
        public final int hashCode() {
            return this.index * 31 + this.fileName.hashCode();
        }

        @NonNull
        @Override
        public final String toString() {
            // Uses the same layout as the other kinds, starting with Happy.
            StringBuilder builder = new StringBuilder("Happy(index=");
            builder = builder.append(this.index);
            builder = builder.append(", fileName=");
            return builder.append(this.fileName).append(')').toString();
        }
    }
}

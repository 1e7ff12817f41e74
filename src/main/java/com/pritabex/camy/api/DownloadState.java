/*
 * Reports a download as either Progress carrying a percentage or Completed carrying a success
 * flag. Both are immutable value types whose equals and hashCode depend only on that single field.
 */
package com.pritabex.camy.api;

public abstract class DownloadState {
    public DownloadState() {
    }

    /**
     * The marker is ignored; subclasses call this form with null.
     */
    public DownloadState(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }

    public static final class Completed extends DownloadState {
        public final boolean isSuccess;

        public Completed(boolean isSuccess) {
            super(null);
            this.isSuccess = isSuccess;
        }

        @Override
        public String toString() {
            return new StringBuilder("Completed(isSuccess=").append(this.isSuccess).append(')').toString();
        }

        @Override
        public int hashCode() {
            // The hash is 1 for a successful completion and 0 otherwise, so the two possible
            // Completed values never collide.
            int value = this.isSuccess ? 1 : 0;
            int hash;
            if (value != 0) {
                hash = 1;
            } else {
                hash = value;
            }

            return hash;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Completed)) {
                return false;
            } else {
                return this.isSuccess != ((Completed) other).isSuccess ? false : true;
            }
        }
    }

    public static final class Progress extends DownloadState {
        /**
         * No range is enforced here, so a value such as 150 or -1 is stored, compared and hashed
         * as given.
         */
        public final int percentage;

        public Progress(int percentage) {
            super(null);
            this.percentage = percentage;
        }

        @Override
        public String toString() {
            return new StringBuilder("Progress(percentage=").append(this.percentage).append(')').toString();
        }

        @Override
        public int hashCode() {
            // The hash is the percentage itself, so Progress(42) hashes to 42.
            return this.percentage;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Progress)) {
                return false;
            } else {
                return this.percentage != ((Progress) other).percentage ? false : true;
            }
        }
    }
}

/*
 * Models the outcome of a call as one of three final subclasses, each of which keeps the
 * originating call. Success holds the returned body, Failure holds a numeric code and a message,
 * and Exception holds a thrown Throwable. wrap builds Success or Failure from a call and its
 * response, while Exception is never produced by wrap and must be constructed directly. The
 * subclasses are value types whose equals compares every field (through g1.b_2.h for the object
 * fields) and whose hashCode folds the same fields with multiplier 31. The static patterns
 * classify file names by extension.
 */
package com.pritabex.camy.api;

public abstract class Result<T> {
    /**
     * Each regex string puts (?i) after the dot, so only the extension ignores case: clip.MOV
     * matches VIDEO_PATTERN, and names ending in .thm, .jpg or .jpeg, or .raw fall to the other
     * three patterns.
     */
    public static final kotlin.text.Regex VIDEO_PATTERN = new kotlin.text.Regex(".*\\.(?i)(mp4|mov)$");
    public static final kotlin.text.Regex THUMBNAIL_PATTERN = new kotlin.text.Regex(".*\\.(?i)(thm)$");
    public static final kotlin.text.Regex PHOTO_PATTERN = new kotlin.text.Regex(".*\\.(?i)(jpg|jpeg)$");
    public static final kotlin.text.Regex RAW_PATTERN = new kotlin.text.Regex(".*\\.(?i)(raw)$");
    public static final Result EMPTY = null;

    /**
     * marker is ignored, and every subclass passes null for it.
     */
    public Result(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }

    // Turns a finished call into Success, or into Failure carrying the HTTP code and reason phrase.
    public static final Result wrap(retrofit2.Call call, retrofit2.Response response) {
        if (response.isSuccessful()) {
            return new Result.Success<>(call, response.body());
        } else {
            okhttp3.Response raw = response.raw();
            int code = raw.code();
            String message = raw.message();
            String suffix;
            // A null or empty reason leaves the message as just the code, so code 500 with no
            // reason gives "500". Otherwise the code is followed by whatever g1.b_2.y(" ",
            // message) returns.
            if (message == null || message.length() == 0) {
                suffix = "";
            } else {
                suffix = kotlin.jvm.internal.Intrinsics.stringPlus(" ", message);
            }

            return new Result.Failure<>(call, code, (new StringBuilder()).append(code).append(suffix).toString());
        }
    }

    /**
     * Wraps a Throwable raised while running the call. Because wrap never builds this case, any
     * code that catches the throwable must create it itself.
     */
    public static final class Exception<T> extends Result<T> {
        public final retrofit2.Call<T> call;
        public final Throwable throwable;

        public Exception(retrofit2.Call<T> call, Throwable throwable) {
            super(null);
            this.call = call;
            this.throwable = throwable;
        }

        @Override
        public String toString() {
            return new StringBuilder("Exception(call=").append(this.call).append(", throwable=")
                    .append(this.throwable).append(')').toString();
        }

        @Override
        public int hashCode() {
            // Both call and throwable are dereferenced here, so this expects both to be non-null.
            int result = this.call.hashCode();
            return result * 31 + this.throwable.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Result.Exception)) {
                return false;
            } else {
                Result.Exception that = (Result.Exception) other;
                // Equal only when both calls and both throwables pass g1.b_2.h. Because of the
                // instanceof check, a Failure or Success is never equal to an Exception.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(this.call, that.call)) {
                    return false;
                } else {
                    return kotlin.jvm.internal.Intrinsics.areEqual(this.throwable, that.throwable);
                }
            }
        }
    }

    /**
     * Holds the numeric code and the message text that wrap builds from the code and the reason.
     */
    public static final class Failure<T> extends Result<T> {
        public final retrofit2.Call<T> call;
        public final int code;
        public final String message;

        public Failure(retrofit2.Call<T> call, int code, String message) {
            super(null);
            this.call = call;
            this.code = code;
            this.message = message;
        }

        @Override
        public String toString() {
            return new StringBuilder("Failure(call=").append(this.call).append(", code=")
                    .append(this.code).append(", message=").append(this.message).append(')').toString();
        }

        @Override
        public int hashCode() {
            // With a call hash of 1 and code 404, this gives (31 + 404) * 31 = 13485, to which the
            // message hash is then added.
            int result = (this.call.hashCode() * 31 + this.code) * 31;
            return result + this.message.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Result.Failure)) {
                return false;
            } else {
                Result.Failure that = (Result.Failure) other;
                if (!kotlin.jvm.internal.Intrinsics.areEqual(this.call, that.call)) {
                    return false;
                } else if (this.code != that.code) {
                    return false;
                } else {
                    return kotlin.jvm.internal.Intrinsics.areEqual(this.message, that.message);
                }
            }
        }
    }

    public static final class Success<T> extends Result<T> {
        public final retrofit2.Call<T> call;
        public final T body;

        public Success(retrofit2.Call<T> call, T body) {
            super(null);
            this.call = call;
            this.body = body;
        }

        @Override
        public String toString() {
            return new StringBuilder("Success(call=").append(this.call).append(", body=")
                    .append(this.body).append(')').toString();
        }

        @Override
        public int hashCode() {
            // A null body contributes 0, so Success(call, null) hashes to call.hashCode() * 31.
            int nullHash = 0;
            int result = this.call.hashCode();
            return result * 31 + (this.body == null ? nullHash : this.body.hashCode());
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Result.Success)) {
                return false;
            } else {
                Result.Success that = (Result.Success) other;
                if (!kotlin.jvm.internal.Intrinsics.areEqual(this.call, that.call)) {
                    return false;
                } else {
                    return kotlin.jvm.internal.Intrinsics.areEqual(this.body, that.body);
                }
            }
        }
    }
}

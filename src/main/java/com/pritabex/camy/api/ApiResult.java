/*
 * Represents the outcome of one API call as one of three final subclasses: ThrowableResult when
 * the call threw, Failure with a status code and message, and Success with the decoded body. Each
 * keeps the Call it came from and defines equality over all its fields, so two results are equal
 * only when both the call and the payload match.
 */
package com.pritabex.camy.api;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;

public abstract class ApiResult<T extends Response> {

	public ApiResult() {}

	public static final class ThrowableResult<T extends Response> extends ApiResult<T> {

		final 	public Call<T> call;
		final public Throwable throwable;

		public ThrowableResult(
			Call<T> call,
			Throwable throwable) {

			this.call = call;
			this.throwable = throwable;

		}

		@Override
		public boolean equals(Object other) {
			if (this == other) {
				return true;
			}
			// Type arguments are erased, so results for different response types compare by their
			// fields alone.
			if (!(other instanceof ApiResult.ThrowableResult)) {
				return false;
			}
			ThrowableResult<?> that = (ThrowableResult<?>) other;
			return Intrinsics.areEqual(call, that.call) && Intrinsics.areEqual(throwable, that.throwable);
		}

		@Override
		public int hashCode() {
			return call.hashCode() * 31 + throwable.hashCode();
		}

		@Override
		public String toString() {
			// The text is labelled Exception rather than ThrowableResult, which matters when
			// searching log output.
			return "Exception(call=" + call + ", throwable=" + throwable + ')';
		}

	}

	public static final class Failure<T extends Response> extends ApiResult<T> {

		final 	public Call<T> call;
		final public int code;
		final public String message;

		public Failure(
			Call<T> call,
			int code,
			String message) {

			this.call = call;
			this.code = code;
			this.message = message;

		}

		@Override
		public boolean equals(Object other) {
			if (this == other) {
				return true;
			}
			if (!(other instanceof ApiResult.Failure)) {
				return false;
			}
			Failure<?> that = (Failure<?>) other;
			// The code is a primitive and is compared with ==, while call and message use
			// null-tolerant equality.
			return Intrinsics.areEqual(call, that.call) && code == that.code
					&& Intrinsics.areEqual(message, that.message);
		}

		@Override
		public int hashCode() {
			// Example: a call hash of 1, code 404 and message hash 2 give (1*31+404)*31+2 = 13487.
			return (call.hashCode() * 31 + code) * 31 + message.hashCode();
		}

		@Override
		public String toString() {
			return "Failure(call=" + call + ", code=" + code + ", message=" + message + ')';
		}

	}

	public static final class Success<T extends Response> extends ApiResult<T> {

		final 	public Call<T> call;
		final public T body;

		public Success(
			Call<T> call,
			T body) {

			this.call = call;
			this.body = body;

		}

		@Override
		public boolean equals(Object other) {
			if (this == other) {
				return true;
			}
			if (!(other instanceof ApiResult.Success)) {
				return false;
			}
			Success<?> that = (Success<?>) other;
			return Intrinsics.areEqual(call, that.call) && Intrinsics.areEqual(body, that.body);
		}

		@Override
		public int hashCode() {
			return call.hashCode() * 31 + body.hashCode();
		}

		@Override
		public String toString() {
			return "Success(call=" + call + ", body=" + body + ')';
		}

	}

}

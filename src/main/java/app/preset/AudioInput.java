/*
 * Models the audio source. The internal microphone is a single shared object whose enabled flag is
 * true. An external microphone's enabled flag is always false, and it adds whether it is
 * connected, which alone decides its equality and hash.
 */
package app.preset;


public abstract class AudioInput {

    // 내부 마이크
    public static final class InternalMicrophone extends AudioInput {

        /**
         * No equals is declared, so comparison is by identity and callers should use this shared
         * instance.
         */
        public static final InternalMicrophone INSTANCE = new InternalMicrophone();

        public InternalMicrophone() {
            super(true, null);
        }
    }

    // 외부 마이크
    public static final class ExternalMicrophone extends AudioInput {

        public final boolean isConnected;

        public ExternalMicrophone(boolean isConnected) {
            super(false, null);
            this.isConnected = isConnected;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ExternalMicrophone)) {
                return false;
            }
            ExternalMicrophone external = (ExternalMicrophone) obj;
            return isConnected == external.isConnected;
        }

        @Override
        public int hashCode() {
            // True hashes to 1 and false to 0, matching equals on the same field.
            return isConnected ? 1 : 0;
        }

        @Override
        public String toString() {
            StringBuilder stringBuilder = new StringBuilder("ExternalMicrophone(isConnected=");
            return stringBuilder.append(isConnected).append(')').toString();
        }
    }

    public final boolean enabled;

    /**
     * The marker argument is unused, and both subclasses pass null.
     */
    public AudioInput(boolean enabled, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.enabled = enabled;
    }
}

/*
 * Holds a manual colour temperature as a plain int and shows it to the UI as a raw message built
 * from the number and a 'K' suffix. Two instances are equal exactly when their temperatures match.
 */
package com.pritabex.camy.api;

import app.preset.ErrorMessage;

public final class ManualColorTemperature implements StringValueHolder {

    public final int temperature;

    /**
     * The no-argument form leaves temperature at 0, so the displayed message is built from 0.
     */
    public ManualColorTemperature() {
        temperature = 0;
    }

    @Override
    public ErrorMessage getStringValue() {
        return new ErrorMessage.RawMessage(new StringBuilder().append(this.temperature).append('K').toString());
    }

    public ManualColorTemperature(int temperature) {
        this.temperature = temperature;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ManualColorTemperature)) {
            return false;
        }
        ManualColorTemperature other = (ManualColorTemperature) o;
        if (this.temperature != other.temperature) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is the temperature itself, for example 5600 hashes to 5600, so equal objects
        // always share a hash.
        return this.temperature;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Manual(temperature=");
        return sb.append(this.temperature).append(')').toString();
    }
}

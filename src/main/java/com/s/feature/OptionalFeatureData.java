/*
 * Immutable value holding three support flags, either copied from a selected Candidate or all
 * false by default, with equals, hashCode and toString based only on those flags.
 */
package com.s.feature;

import com.talrolio.mpos.sdk.cardreader.entrypoint.model.Candidate;

public final class OptionalFeatureData {
    public final boolean dataStorageSupported;

    public final boolean extendedLoggingSupported;

    public final boolean tearingRecoverySupported;

    private OptionalFeatureData(boolean dataStorageSupported, boolean extendedLoggingSupported, boolean tearingRecoverySupported) {

        this.dataStorageSupported = dataStorageSupported;
        this.extendedLoggingSupported = extendedLoggingSupported;
        this.tearingRecoverySupported = tearingRecoverySupported;
    }

    public OptionalFeatureData() {
        this(false, false, false);
    }

    /**
     * A null aid throws NullPointerException here; the provider avoids this by using the
     * no-argument constructor when no candidate is selected.
     */
    public OptionalFeatureData(Candidate aid) {
        this(aid.getDataStorageSupported(), aid.getExtendedLoggingSupported(), aid.getTearingRecoverySupported());
    }

    @Override
    public final String toString() {
        return "OptionalFeatureData(dataStorageSupported=" + this.dataStorageSupported + ", extendedLoggingSupported=" + this.extendedLoggingSupported + ", tearingRecoverySupported=" + this.tearingRecoverySupported + ')';
    }

    @Override
    public final int hashCode() {
        // Each flag counts as 1 or 0 in a base-31 sum, e.g. all three true gives (1*31+1)*31+1 =
        // 993 and all false gives 0.
        int result = dataStorageSupported ? 1 : 0;
        result = result * 31;
        result += extendedLoggingSupported ? 1 : 0;
        result = result * 31;
        result += tearingRecoverySupported ? 1 : 0;
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        // Objects with the same three flags are equal and, by the hashCode above, always share a
        // hash code.
        if (this != o) {
            if (o instanceof OptionalFeatureData) {
                OptionalFeatureData optionalFeatureData = (OptionalFeatureData) o;
                return this.dataStorageSupported == optionalFeatureData.dataStorageSupported && this.extendedLoggingSupported == optionalFeatureData.extendedLoggingSupported && this.tearingRecoverySupported == optionalFeatureData.tearingRecoverySupported;
            }

            return false;

        } else {
            return true;
        }
    }

}

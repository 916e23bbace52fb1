/*
 * Immutable value holding the five integers of one read-record request: reference control
 * parameter, start and end record, short file indicator and odaRecordsCount. Equality, hashing and
 * the text form all use these same five fields. The AFL check in this document builds one instance
 * per four-byte AFL entry.
 */
package com.app.records;

import java.util.Random;

import org.jetbrains.annotations.NotNull;

public final class RecordParameter {
    public final int shortFileIndicator;
    public final int referenceControlParameter;
    public final int odaRecordsCount;
    public final int endRecord;
    public final int startRecord;

    public RecordParameter(int referenceControlParameter, int startRecord, int endRecord, int shortFileIndicator, int odaRecordsCount) {
        this.referenceControlParameter = referenceControlParameter;
        this.startRecord = startRecord;
        this.endRecord = endRecord;
        this.shortFileIndicator = shortFileIndicator;
        this.odaRecordsCount = odaRecordsCount;
    }

    public static int nextSeed() {
        int slot = counter % 9437872;
        counter++;
        if (slot != 0) {
            return seed;
        }
        seed = new Random().nextInt();
        return seed;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a separate null
        // test.
        if (!(other instanceof RecordParameter)) {
            return false;
        }
        RecordParameter recordParameter = (RecordParameter) other;
        // All five fields must match; the constructor's argument order differs from the field
        // declaration order, so compare by name rather than position.
        return this.referenceControlParameter == recordParameter.referenceControlParameter && this.startRecord == recordParameter.startRecord && this.endRecord == recordParameter.endRecord && this.shortFileIndicator == recordParameter.shortFileIndicator && this.odaRecordsCount == recordParameter.odaRecordsCount;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in the same order equals compares them, so equal
        // instances always hash equally; int overflow simply wraps.
        return (((Integer.hashCode(this.referenceControlParameter) * 31 + Integer.hashCode(this.startRecord)) * 31
                + Integer.hashCode(this.endRecord)) * 31 + Integer.hashCode(this.shortFileIndicator)) * 31
                + Integer.hashCode(this.odaRecordsCount);
    }

    @NotNull
    public String toString() {
        return "ReadRecordParameter(referenceControlParameter=" + this.referenceControlParameter + ", startRecord=" + this.startRecord + ", endRecord=" + this.endRecord + ", shortFileIndicator=" + this.shortFileIndicator + ", odaRecordsCount=" + this.odaRecordsCount + ')';
    }

    public static int seed = 0;
    public static int counter = 0;
}

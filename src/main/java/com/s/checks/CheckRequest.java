package com.s.checks;

/**
 * Which of the optional checks the selected combination asks for: data storage ({@link #Compatible}),
 * extended logging ({@link #onSecond}) and tearing recovery ({@link #onApiResponse}).
 */
public final class CheckRequest {
    public final boolean Compatible;
    public final boolean onSecond;
    public final boolean onApiResponse;

    public CheckRequest(boolean dataStorage, boolean extendedLogging, boolean tearingRecovery) {
        this.Compatible = dataStorage;
        this.onSecond = extendedLogging;
        this.onApiResponse = tearingRecovery;
    }
}

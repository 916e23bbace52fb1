package com.s.state;

/** The flags the gate steps (AbortGate, FallbackGate, SkipGate) decide a flow's way by. */
public final class FlowFlags {
    /** Complete the flow rather than abort it. */
    public boolean evenFlag;
    /** The card matched what the flow looked for. */
    public boolean matched;
    /** The flow's work is already complete. */
    public boolean completed;
    /** Only part of what the flow looked for matched. */
    public boolean partial;
    /** Going on is allowed rather than falling back to another interface. */
    public boolean allowed;
    /** The flow's remaining steps are to be skipped. */
    public boolean skipRequested;
    /** The flow has finished its work. */
    public boolean finished;
}

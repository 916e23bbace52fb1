/*
 * Runs a fixed-size stack machine in which the int and object stacks, along with three other typed
 * stacks, share one top pointer, so a push onto one stack also moves the slot used by the others.
 * Callers load intOperand or objectOperand, call execute, and read intResult or objectResult.
 * Opcodes 2 and 3 together pop a run of slots and read them back from the lowest slot upward. The
 * constructors store their arguments in object slots 8 and 9 and int slots 10 and 11, which pushes
 * also reach once the stack grows that high. Unhandled opcodes come back unchanged so the caller
 * can act on them.
 */
package com.stripe.cots.aidlservice;

/**
 * Small stack machine: each opcode passed to {@link #execute(int)} manipulates the
 * internal stacks and the public operand/result registers.
 */
public class StackInterpreter {
    /**
     * Input registers: opcodes 2 and 12 read intOperand, and opcodes 4 and 29 read objectOperand.
     */
    public int intOperand;
    public long longOperand;
    public float floatOperand;
    /**
     * Output registers: opcodes 5, 15, 17, 24, 43 and 54 set intResult; opcodes 3 and 10 set
     * objectResult.
     */
    public int intResult;
    public long longResult;
    public float floatResult;
    public double doubleOperand;
    public Object objectResult;
    public double doubleResult;
    public Object objectOperand;
    /**
     * Twelve slots per stack; pushing past slot 11 or popping below 0 throws
     * ArrayIndexOutOfBoundsException.
     */
    private final int[] intStack = new int[12];
    private final long[] longStack = new long[12];
    private final float[] floatStack = new float[12];
    private final double[] doubleStack = new double[12];
    private final Object[] objectStack = new Object[12];
    /**
     * One index shared by all stacks that names the next free slot, so an int push also moves the
     * object top.
     */
    private int stackTop;
    /**
     * Set by opcode 2 and advanced by opcodes 3 and 15 to read popped slots from the bottom up; it
     * stays -1 until opcode 2 runs.
     */
    private int readIndex;

    /**
     * Arguments go in fixed high slots rather than being pushed, so stackTop starts at 0; opcodes
     * 1, 34 and 39 copy slot 8.
     */
    public StackInterpreter(Object firstObject, Object secondObject, int firstInt, int secondInt) {
        objectStack[8] = firstObject;
        objectStack[9] = secondObject;
        intStack[10] = firstInt;
        intStack[11] = secondInt;
        stackTop = 0;
        readIndex = -1;
    }

    public StackInterpreter(Object firstObject, Object secondObject) {
        objectStack[8] = firstObject;
        objectStack[9] = secondObject;
        stackTop = 0;
        readIndex = -1;
    }

    public StackInterpreter() {
        stackTop = 0;
        readIndex = -1;
    }

    public StackInterpreter(Object firstObject) {
        objectStack[8] = firstObject;
        stackTop = 0;
        readIndex = -1;
    }

    /** Runs one opcode; returns 0 when it was handled, otherwise the opcode itself. */
    public int execute(int opcode) {
        switch (opcode) {
            case 1: {
                objectStack[stackTop++] = objectStack[8];
                return 0;
            }
            // Pops intOperand slots at once and points readIndex at the lowest of them; for
            // example stackTop 5 and intOperand 2 leave both at 3, so opcode 3 then reads slot 3,
            // then slot 4.
            case 2: readIndex = stackTop -= intOperand; return 0;
            // Clears the slot it reads, so each popped object is handed out once.
            case 3: { Object v = objectStack[readIndex++]; objectStack[readIndex - 1] = null; objectResult = v; return 0; }
            case 4: objectStack[stackTop++] = objectOperand; return 0;
            // Pops an object and sets intResult to 1 if it was null, else 0.
            case 5: stackTop--; { Object v = objectStack[stackTop]; objectStack[stackTop] = null; intResult = (v == null) ? 1 : 0; } return 0;
            // The left index is evaluated first, so stackTop-2 on the right names the old top:
            // stackTop 3 copies slot 2 into slot 3 and leaves stackTop at 4.
            case 6: objectStack[stackTop++] = objectStack[stackTop-2]; return 0;
            case 7: stackTop--; objectStack[stackTop] = null; objectStack[stackTop++] = null; return 0;
            case 8: intStack[stackTop++] = 2; return 0;
            // Net two pops: ints [7, 3] at stackTop 2 leave 7 % 3 = 1 in slot 0, with stackTop 0
            // and object slot 0 cleared.
            case 9: stackTop--; intStack[stackTop-1] = intStack[stackTop-1] % intStack[stackTop]; stackTop--; objectStack[stackTop] = null; return 0;
            case 10: { Object v = objectStack[stackTop-1]; objectStack[stackTop-1] = null; objectResult = v; return 0; }
            case 11: return 0;
            case 12: intStack[stackTop++] = intOperand; return 0;
            // Adds 9 to the top int and duplicates it, so a top of 5 becomes 14, 14.
            case 13: intStack[stackTop++] = 9; stackTop--; intStack[stackTop-1] = intStack[stackTop-1] + intStack[stackTop]; intStack[stackTop++] = intStack[stackTop-2]; return 0;
            case 14: intStack[stackTop++] = 128; return 0;
            case 15: intResult = intStack[readIndex++]; return 0;
            // A zero top value throws ArithmeticException, as it does in opcodes 9 and 51.
            case 16: stackTop--; intStack[stackTop-1] = intStack[stackTop-1] % intStack[stackTop]; return 0;
            case 17: stackTop--; intResult = intStack[stackTop] != 0 ? 1 : 0; return 0;
            case 18: stackTop--; objectStack[stackTop] = null; return 0;
            case 19: objectStack[stackTop++] = null; return 0;
            // Replaces the top object with the length of its int[] in the same int slot; a value
            // that is not an int[] throws ClassCastException.
            case 20: { Object v = objectStack[stackTop-1]; objectStack[stackTop-1] = null; intStack[stackTop-1] = ((int[]) v).length; return 0; }
            case 21: intStack[stackTop++] = 73; return 0;
            case 22: stackTop--; intStack[stackTop-1] = intStack[stackTop-1] + intStack[stackTop]; return 0;
            // Duplicates the top int and reduces the copy modulo 128, so a top of 300 becomes 300,
            // 44.
            case 23: intStack[stackTop++] = intStack[stackTop-2]; intStack[stackTop++] = 128; stackTop--; intStack[stackTop-1] = intStack[stackTop-1] % intStack[stackTop]; return 0;
            case 24: intResult = intStack[--stackTop]; return 0;
            case 25: intStack[stackTop++] = 71; return 0;
            case 26: intStack[stackTop++] = 50; return 0;
            case 27: intStack[stackTop++] = 97; return 0;
            case 28: intStack[stackTop++] = 40; return 0;
            // Empties the object stack from the top down, then restarts it with objectOperand as
            // its only entry.
            case 29: for (int i = stackTop-1; i >= 0; i--) objectStack[i] = null; stackTop = 0; objectStack[stackTop++] = objectOperand; return 0;
            case 30: intStack[stackTop++] = 2; intStack[stackTop++] = 2; return 0;
            case 31: intStack[stackTop++] = 47; return 0;
            case 32: stackTop--; intStack[stackTop-1] = intStack[stackTop-1] + intStack[stackTop]; intStack[stackTop++] = intStack[stackTop-2]; return 0;
            case 33: intStack[stackTop++] = 128; stackTop--; intStack[stackTop-1] = intStack[stackTop-1] % intStack[stackTop]; return 0;
            case 34: objectStack[stackTop++] = objectStack[8]; objectStack[stackTop++] = null; return 0;
            case 35: intStack[stackTop++] = 1; return 0;
            case 36: intStack[stackTop++] = 29; return 0;
            case 37: intStack[stackTop++] = intStack[stackTop-2]; return 0;
            case 38: intStack[stackTop++] = 2; stackTop--; intStack[stackTop-1] = intStack[stackTop-1] % intStack[stackTop]; return 0;
            case 39: stackTop--; objectStack[stackTop] = null; objectStack[stackTop++] = objectStack[8]; return 0;
            case 40: intStack[stackTop++] = 3; return 0;
            case 41: intStack[stackTop++] = 2; intStack[stackTop++] = 2; stackTop--; intStack[stackTop-1] = intStack[stackTop-1] % intStack[stackTop]; return 0;
            case 42: intStack[stackTop++] = 55; stackTop--; intStack[stackTop-1] = intStack[stackTop-1] + intStack[stackTop]; intStack[stackTop++] = intStack[stackTop-2]; return 0;
            // The inverse of opcode 17: intResult is 1 when the popped int is 0.
            case 43: stackTop--; intResult = intStack[stackTop] != 0 ? 0 : 1; return 0;
            case 44: intStack[stackTop++] = 0; return 0;
            case 45: objectStack[stackTop++] = null; intStack[stackTop++] = 1; return 0;
            case 46: intStack[stackTop++] = 2; stackTop--; intStack[stackTop-1] = intStack[stackTop-1] % intStack[stackTop]; stackTop--; objectStack[stackTop] = null; return 0;
            case 47: intStack[stackTop++] = 117; return 0;
            case 48: intStack[stackTop++] = 115; stackTop--; intStack[stackTop-1] = intStack[stackTop-1] + intStack[stackTop]; intStack[stackTop++] = intStack[stackTop-2]; return 0;
            case 49: intStack[stackTop++] = 37; return 0;
            case 50: intStack[stackTop++] = 52; intStack[stackTop++] = 0; return 0;
            case 51: stackTop--; intStack[stackTop-1] = intStack[stackTop-1] / intStack[stackTop]; return 0;
            case 52: intStack[stackTop++] = 77; return 0;
            case 53: intStack[stackTop++] = 84; return 0;
            // Peeks rather than pops, unlike opcode 24.
            case 54: intResult = intStack[stackTop-1]; return 0;
            case 55: intStack[stackTop++] = 111; return 0;
            // Adds, duplicates the sum and pushes 128, so [5, 6] becomes [11, 11, 128].
            case 56: stackTop--; intStack[stackTop-1] = intStack[stackTop-1] + intStack[stackTop]; intStack[stackTop++] = intStack[stackTop-2]; intStack[stackTop++] = 128; return 0;
            case 57: stackTop--; objectStack[stackTop] = null; intStack[stackTop++] = 2; return 0;
            case 58: intStack[stackTop++] = 111; stackTop--; intStack[stackTop-1] = intStack[stackTop-1] + intStack[stackTop]; intStack[stackTop++] = intStack[stackTop-2]; return 0;
            case 59: { objectStack[stackTop++] = null; Object v = objectStack[stackTop-1]; objectStack[stackTop-1] = null; intStack[stackTop-1] = ((int[]) v).length; return 0; }
            case 60: intStack[stackTop++] = 123; return 0;
            case 61: intStack[stackTop++] = intStack[stackTop-2]; intStack[stackTop++] = 128; return 0;
            case 62: intStack[stackTop++] = 94; return 0;
            case 63: intStack[stackTop++] = 91; return 0;
            case 64: intStack[stackTop++] = 88; return 0;
            case 65: intStack[stackTop++] = 54; return 0;
            case 66: intStack[stackTop++] = 43; stackTop--; intStack[stackTop-1] = intStack[stackTop-1] + intStack[stackTop]; intStack[stackTop++] = intStack[stackTop-2]; return 0;
            case 67: intStack[stackTop++] = 26; return 0;
            case 68: intStack[stackTop++] = 0; return 0;
            case 69: intStack[stackTop++] = 15; stackTop--; intStack[stackTop-1] = intStack[stackTop-1] + intStack[stackTop]; intStack[stackTop++] = intStack[stackTop-2]; return 0;
            case 70: intStack[stackTop++] = 24; return 0;
            case 71: intStack[stackTop++] = 14; return 0;
            // Opcodes outside 1 to 71 come back unchanged for the caller; 0 also returns 0, which
            // a caller can't tell apart from a handled opcode.
            default: return opcode;
        }
    }
}

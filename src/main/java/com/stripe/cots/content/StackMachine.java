package com.stripe.cots.content;

/** Small stack machine working on typed value stacks that share one stack pointer. */
public class StackMachine {
    private final Object[] objectStack = new Object[14];
    private final long[] longStack = new long[14];
    private final float[] floatStack = new float[14];
    private final double[] doubleStack = new double[14];
    private final int[] intStack = new int[14];

    public float floatOperand;
    public double doubleOperand;
    public int operand;
    public Object objectOperand;
    public long longOperand;

    public float floatResult;

    public double doubleResult;
    public int result;
    public Object objectResult;
    public long longResult;

    /** Stack pointer.  Points to the next available slot on the stack. */
    private int stackTop;

    /** Read index. Always points to the next index to be read from the stack. */
    private int readIndex;

    /**
     * Run a single instruction.
     *
     * @param op the op code of the instruction.
     * @return 0 when the op code is known, or the op code itself otherwise.
     */
    public int execute(int op) {
        switch (op) {
            case 1: // Push the object operand.
                objectStack[stackTop++] = objectOperand;
                break;
            case 2: { // Pop the top object into object slot 10.
                stackTop--;
                Object value = objectStack[stackTop];
                objectStack[stackTop] = null; // Allow to be GC'd.
                objectStack[10] = value;
                break;
            }
            case 3: // Push object slot 10.
                objectStack[stackTop++] = objectStack[10];
                break;
            case 4: // Drop operand entries and start reading from there.
                readIndex = stackTop -= operand;
                break;
            case 5: { // Read the next object and clear its slot.
                objectResult = objectStack[readIndex++];
                objectStack[readIndex - 1] = null; // Allow to be GC'd.
                break;
            }
            case 6: // Push the long operand.
                longStack[stackTop++] = longOperand;
                break;
            case 7: // Pop the top long into long slot 12.
                longStack[12] = longStack[--stackTop];
                break;
            case 8: { // Push object slot 6.
                objectStack[stackTop++] = objectStack[6];
                break;
            }
            case 9: // Pop and clear the top object.
                objectStack[--stackTop] = null; // Allow to be GC'd.
                break;
            case 10: // Push long slot 12.
                longStack[stackTop++] = longStack[12];
                break;
            case 11: // Read the next long.
                longResult = longStack[readIndex++];
                break;
            case 12: // Pop the top long into long slot 7.
                longStack[7] = longStack[--stackTop];
                break;
            case 13: // Push 0L.
                longStack[stackTop++] = 0L;
                break;
            case 14: // Push the int operand.
                intStack[stackTop++] = operand;
                break;
            case 15: // Push long slot 7.
                longStack[stackTop++] = longStack[7];
                break;
            case 16: // Pop and clear the top object, then push 1.
                objectStack[--stackTop] = null; // Allow to be GC'd.
                intStack[stackTop++] = 1;
                break;
            case 17: // Push 2.
                intStack[stackTop++] = 2;
                break;
            case 18: // Modulo of the two top ints, then pop and clear an object.
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] % intStack[stackTop];
                stackTop--;
                objectStack[stackTop] = null; // Allow to be GC'd.
                break;
            case 19: // No operation.
                break;
            case 20: // Copy the top int to the result.
                result = intStack[stackTop - 1];
                break;
            case 21: // Push 79.
                intStack[stackTop++] = 79;
                break;
            case 22: // Sum of the two top ints.
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] + intStack[stackTop];
                break;
            case 23: // Duplicate the top int.
                intStack[stackTop++] = intStack[stackTop - 2];
                break;
            case 24: // Read the next int.
                result = intStack[readIndex++];
                break;
            case 25: // Push 128 and take the modulo.
                intStack[stackTop++] = 128;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] % intStack[stackTop];
                break;
            case 26: // Modulo of the two top ints.
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] % intStack[stackTop];
                break;
            case 27: // Pop the top int; the result is 1 when it was zero.
                result = intStack[--stackTop] == 0 ? 1 : 0;
                break;
            case 28: // Push 101.
                intStack[stackTop++] = 101;
                break;
            case 29: // Pop the top int; the result is 1 when it was not zero.
                result = intStack[--stackTop] == 0 ? 0 : 1;
                break;
            case 30: { // Take the top object as the result and clear its slot.
                objectResult = objectStack[stackTop - 1];
                objectStack[stackTop - 1] = null; // Allow to be GC'd.
                break;
            }
            case 31: // Push 2, take the modulo, then pop and clear an object.
                intStack[stackTop++] = 2;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] % intStack[stackTop];
                stackTop--;
                objectStack[stackTop] = null; // Allow to be GC'd.
                break;
            case 32: // Push 2 twice and take the modulo.
                intStack[stackTop++] = 2;
                intStack[stackTop++] = 2;
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] % intStack[stackTop];
                break;
            case 33: // Push 2 twice.
                intStack[stackTop++] = 2;
                intStack[stackTop++] = 2;
                break;
            case 34: // Push 18269, then 0.
                intStack[stackTop++] = 18269;
                intStack[stackTop++] = 0;
                break;
            case 35: // Push 0.
                intStack[stackTop++] = 0;
                break;
            case 36: // Difference of the two top ints.
                stackTop--;
                intStack[stackTop - 1] = intStack[stackTop - 1] - intStack[stackTop];
                break;
            default: // Unknown op code.
                return op;
        }

        return 0;
    }

    /**
     * Creates a machine with the given values in object slots 6 onward.
     * @param OBS value for object slot 6.
     * @param OT1 value for object slot 7.
     * @param OT2 value for object slot 8.
     * @param OT3 value for object slot 9.
     * @param OT4 value for object slot 10.
     * @param OT5 value for object slot 11.
     */
    public StackMachine(Object OBS, Object OT1, Object OT2, Object OT3, Object OT4, Object OT5) {
        objectStack[6] = OBS;
        objectStack[7] = OT1;
        objectStack[8] = OT2;
        objectStack[9] = OT3;
        objectStack[10] = OT4;
        objectStack[11] = OT5;
        stackTop = 0;
        readIndex = -1;
    }

    /**
     * Creates a machine with the given values in object slots 6 onward.
     * @param OBS value for object slot 6.
     * @param OT1 value for object slot 7.
     * @param OT2 value for object slot 8.
     * @param OT3 value for object slot 9.
     * @param OT4 value for object slot 10.
     */
    public StackMachine(Object OBS, Object OT1, Object OT2, Object OT3, Object OT4) {
        objectStack[6] = OBS;
        objectStack[7] = OT1;
        objectStack[8] = OT2;
        objectStack[9] = OT3;
        objectStack[10] = OT4;
        stackTop = 0;
        readIndex = -1;
    }

    /**
     * Creates a machine with the given values in object slots 6 onward.
     * @param OBS value for object slot 6.
     * @param OT1 value for object slot 7.
     * @param OT2 value for object slot 8.
     * @param OT3 value for object slot 9.
     */
    public StackMachine(Object OBS, Object OT1, Object OT2, Object OT3) {
        objectStack[6] = OBS;
        objectStack[7] = OT1;
        objectStack[8] = OT2;
        objectStack[9] = OT3;
        stackTop = 0;
        readIndex = -1;
    }

    /**
     * Creates a machine with the given values in object slots 6 onward.
     * @param OBS value for object slot 6.
     * @param OT1 value for object slot 7.
     * @param OT2 value for object slot 8.
     */
    public StackMachine(Object OBS, Object OT1, Object OT2) {
        objectStack[6] = OBS;
        objectStack[7] = OT1;
        objectStack[8] = OT2;
        stackTop = 0;
        readIndex = -1;
    }

    /**
     * Creates a machine with the given values in object slots 6 onward.
     * @param OBS value for object slot 6.
     * @param OT1 value for object slot 7.
     */
    public StackMachine(Object OBS, Object OT1) {
        objectStack[6] = OBS;
        objectStack[7] = OT1;
        stackTop = 0;
        readIndex = -1;
    }

    /**
     * Creates a machine with the given value in object slot 6.
     * @param OBS value for object slot 6.
     */
    public StackMachine(Object OBS) {
        objectStack[6] = OBS;
        stackTop = 0;
        readIndex = -1;
    }
}

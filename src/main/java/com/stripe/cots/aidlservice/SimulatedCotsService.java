/*
 * Builds the service's message handler by running a small opcode program. createMessageHandler
 * calls decodeString to turn slices of the static byte table into strings. It uses those strings
 * to find classes and methods by reflection, splits the decoded program text into elements and
 * converts each element into an int opcode. It then walks the opcodes, passing each one to a
 * StackInterpreter seeded with this service and the coroutine continuation. Opcodes the
 * interpreter hands back run here: building a component through DaggerSimulatedCotsComponent's
 * builder, constructing a module from the Application, jumping to another index, throwing, or
 * returning the result. loadTable must have run before any decode, since decodeString reads
 * cipherTable and createMessageHandler reads seed.
 */
package com.stripe.cots.aidlservice;

import android.app.Application;
import android.content.Context;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import com.support.dynamic.ReflectionCache;
import com.stripe.cots.simulator.DaggerSimulatedCotsComponent;
import com.stripe.cots.simulator.SimulatedCotsComponent;

import java.lang.reflect.Constructor;

import kotlin.coroutines.Continuation;

/**
 * Runs as the simulated service on top of AbstractCotsService; only handler creation is
 * customised, while onCreate and attachBaseContext just forward to the base class.
 */
public final class SimulatedCotsService extends AbstractCotsService {
  /** Decodes an obfuscated string from the cipher table into {@code out[0]}. */
  private static void decodeString(byte seedByte, int lengthOffset, int tableOffset, Object[] out) {
    // The first output byte is seedByte + 44; each later byte adds the next table entry plus 2 to
    // the previous byte, wrapping through the byte cast.
    int value = seedByte + 44;
    // Reading starts at cipherTable[182 - tableOffset] and moves up one entry per extra byte, so
    // tableOffset must keep every read inside the table.
    int tableIndex = 182 - tableOffset;
    byte[] table = SimulatedCotsService.cipherTable;
    // Output length is 138 - lengthOffset; for example lengthOffset 136 gives two bytes: seedByte
    // + 44, then that value plus table[182 - tableOffset] + 2.
    int length = 138 - lengthOffset;
    byte[] decoded = new byte[length];
    decode: {
      int step;
      int count;
      if (table == null) {
        step = tableIndex;
        count = 0;
      } else {
        count = 1;
        decoded[0] = (byte) value;
        // A one-byte result (lengthOffset 137) stops here without reading the table.
        if (count == length) {
          break decode;
        }
        step = table[tableIndex];
      }
      while (true) {
        tableIndex++;
        value = value + step + 2;
        decoded[count++] = (byte) value;
        if (count == length) {
          break;
        }
        step = table[tableIndex];
      }
    }
    // The hibyte form of the String constructor turns each byte into a char from 0 to 255, so
    // negative bytes become chars above 127 and no charset is involved.
    out[0] = new String(decoded, 0);
  }

  /**
   * Fills the table and seed that decodeString and createMessageHandler read; seed 141 is later
   * masked with 0x3f7, giving 133 and so a five-byte method name (138 - 133).
   */
  static void loadTable() {
    cipherTable = new byte[]{82, 92, 102, 105, 2, -7, -1, 3, -8, 6, -10, -1, 4, -9, -1, 5, -10, -1, 6, -11, -1, 7, -12, 7, -11, 8, -12, -1, 8, -13, -1, 9, -14, 9, -13, 10, -14, -1, 10, -15, 3, -3, -6, -1, 2, -3, -6, -1, 2, -2, -7, 3, -1, -8, 3, 0, -9, 3, 1, -10, 3, 2, -11, 3, 3, -12, 3, 1, -10, 3, 4, -13, 3, 5, -14, 3, 6, -15, 4, -4, -6, -1, 2, -1, -8, 4, -2, -8, 4, 0, -10, -1, 2, 0, -9, -1, 2, 1, -10, -1, 2, 2, -11, -1, 2, 3, -12, 3, -3, -6, 4, 1, -11, -1, 2, 4, -13, 4, 2, -12, -1, 2, -3, -6, -1, 2, 5, -14, 4, 4, -14, -1, 2, 6, -15, 4, 5, -15, -1, 2, 6, -11, 19, -23, -53, 60, -13, 11, -9, -59, 35, 31, -4, -11, 3, -9, -5, -6, -5, 9, -11, 19, -23, -53, 60, -13, 11, -9, -59, 25, 35, 4, -17, 0, -4, 11, -23, 9, 7, -18, -24, 21, 3, 4, -32, 9, 9, 7, -18};
    seed = 141;
  }

  private static int seed;

  /**
   * Read-only after loading; every decode and several argument computations index into it, so its
   * length and entries must stay in step with those indices.
   */
  private static byte[] cipherTable;

  /**
   * Pushed as the int operand by the -11 result of the opcode loop.
   */
  private static int savedFlag;

  /**
   * Overwritten by the -12 result with the interpreter's current intResult.
   */
  private static int savedResult;

  static {
    seed = 0;
    cipherTable = null;
    // loadTable must run after the resets here, or any decode would read a null table.
    loadTable();
    savedFlag = 0;
    savedResult = 1;
  }

  @Override
  public void onCreate() {
    super.onCreate();
  }

  @Override
  public void attachBaseContext(Context context) {
    SimulatedCotsService.super.attachBaseContext(context);
  }

  @Override
  public Object createMessageHandler(Continuation<? super Object> completion) {
    try {
      // Slot 8 of the interpreter's object stack holds this service and slot 9 the continuation;
      // opcodes that push slot 8 hand the service back to later cases.
      StackInterpreter interpreter = new StackInterpreter(this, completion);
      byte textSeed = (byte) cipherTable[58];
      short textLength = (short) cipherTable[55];
      Object[] textDecoded = new Object[1];
      decodeString(textSeed, textLength, (short) (textLength | 0xb2), textDecoded);
      String programText = (String) textDecoded[0];
      byte argumentSeed = (byte) cipherTable[55];
      short argumentOffset = (short) 41;
      Object[] argumentDecoded = new Object[1];
      decodeString(argumentSeed, (short) (argumentSeed | 0x89), argumentOffset, argumentDecoded);
      String programArgument = (String) argumentDecoded[0];
      Throwable failure;
      parse: {
        byte classEncoded;
        short classLength;
        Object[] results;
        try {
          Object[] methodResult = {programArgument};
          classEncoded = (byte) 62;
          classLength = (short) 122;
          Object[] classDecoded = new Object[1];
          decodeString(classEncoded, classLength, argumentOffset, classDecoded);
          Class<?> targetCls = Class.forName((String) classDecoded[0]);
          short forNameEncoded = (short) (seed & 0x3f7);
          short forNameIndex = (short) (cipherTable[169] + 1);
          Object[] forNameDecoded = new Object[1];
          decodeString((byte) 71, forNameEncoded, forNameIndex, forNameDecoded);
          String methodName = (String) forNameDecoded[0];
          Class[] parameterTypes = new Class[1];
          Object[] parameterDecoded = new Object[1];
          decodeString(classEncoded, classLength, argumentOffset, parameterDecoded);
          parameterTypes[0] = Class.forName((String) parameterDecoded[0]);
          // The decoded method is invoked on the decoded program text with the decoded argument
          // and must return an Object[]; each element becomes one opcode.
          results = (Object[]) targetCls.getMethod(methodName, parameterTypes).invoke(programText, methodResult);
        } catch (Throwable t) {
          // Reflection failures leave the parse block and are rethrown below, unwrapped to their
          // cause when there is one.
          failure = t;
          break parse;
        }
        // Convert every element of the decoded program into an opcode.
        int[] monitorLevels = new int[results.length];
        int i = 0;
        while (true) {
          if (i < results.length) {
            Object element = results[i];
            int intValue;
            try {
              Object[] methodResult = {element};
              short valueClassLength = (short) 121;
              short valueClassOffset = (short) (cipherTable[181] + 1);
              Object[] valueClassDecoded = new Object[1];
              decodeString(classEncoded, valueClassLength, valueClassOffset, valueClassDecoded);
              Class<?> valueClass = Class.forName((String) valueClassDecoded[0]);
              short converterOffset = (short) cipherTable[9];
              Object[] converterDecoded = new Object[1];
              decodeString((byte) 74, (short) 131, converterOffset, converterDecoded);
              String converterName = (String) converterDecoded[0];
              Class[] converterTypes = new Class[1];
              Object[] converterTypeDecoded = new Object[1];
              decodeString(classEncoded, classLength, argumentOffset, converterTypeDecoded);
              converterTypes[0] = Class.forName((String) converterTypeDecoded[0]);
              // A static method, invoked with a null receiver, converts the element; a no-argument
              // method on the converted value must then return an Integer, which is unboxed into
              // the opcode.
              Object converted = valueClass.getMethod(converterName, converterTypes).invoke(null, methodResult);
              short boxedClassOffset = (short) (cipherTable[181] + 1);
              Object[] boxedClassDecoded = new Object[1];
              decodeString(classEncoded, valueClassLength, boxedClassOffset, boxedClassDecoded);
              Class<?> boxedClass = Class.forName((String) boxedClassDecoded[0]);
              byte unboxSeed = (byte) (cipherTable[145] + 1);
              short unboxOffset = (short) cipherTable[55];
              Object[] unboxDecoded = new Object[1];
              decodeString(unboxSeed, (short) 130, unboxOffset, unboxDecoded);
              intValue = (Integer) boxedClass.getMethod((String) unboxDecoded[0], null).invoke(converted, null);
            } catch (Throwable t) {
              failure = t;
              // Leaves the conversion loop and goes straight to the rethrow after the parse block.
              break;
            }
            monitorLevels[i] = intValue;
            i++;
            continue;
          }
          // Interpret the opcode program.
          int index = 0;
          while (true) {
            int next = index + 1;
            try {
              jump: {
                step: {
                  pushInt: {
                    Throwable thrown;
                    // execute returns 0 for opcodes it handles itself and hands back any other
                    // value, so the negative cases below run here; 0 and unlisted values just
                    // advance.
                    switch (interpreter.execute(monitorLevels[index])) {
                      case -19:
                        index = 39;
                        continue;
                      case -18:
                        {
                          // Opcode 27 pushes 97 without setting intResult, so the test reads the
                          // value an earlier opcode left; 61 jumps to 34, anything else continues
                          // at 14.
                          interpreter.execute(27);
                          int result = interpreter.intResult;
                          next = 14;
                          switch (result) {
                            case 61:
                              index = 34;
                              continue;
                            default:
                              break jump;
                          }
                        }
                      case -17:
                        {
                          // intOperand 1 with opcodes 2 and 3 pops the top object into
                          // objectResult; its hash code becomes the int operand kept for the next
                          // opcode.
                          interpreter.intOperand = 1;
                          interpreter.execute(2);
                          interpreter.execute(3);
                          interpreter.intOperand = interpreter.objectResult.hashCode();
                          break pushInt;
                        }
                      case -16:
                        {
                          interpreter.execute(9);
                          thrown = (Throwable) interpreter.objectResult;
                          // Whatever objectResult last held is thrown, so it must be a Throwable
                          // or the cast fails.
                          throw thrown;
                        }
                      case -15:
                        index = 40;
                        continue;
                      case -14:
                        index = 42;
                        continue;
                      case -13:
                        {
                          // Opcode 23 duplicates the top int and reduces the copy modulo 128; a
                          // zero intResult jumps to 32, otherwise the jump path goes to next.
                          interpreter.execute(23);
                          if (interpreter.intResult == 0) {
                            index = 32;
                            continue;
                          }
                          break jump;
                        }
                      case -12:
                        {
                          interpreter.intOperand = 1;
                          interpreter.execute(2);
                          interpreter.execute(21);
                          // Opcode 21 does not set intResult, so the value saved is the one an
                          // earlier opcode left.
                          savedResult = interpreter.intResult;
                          break step;
                        }
                      case -11:
                        interpreter.intOperand = savedFlag;
                        break pushInt;
                      case -10:
                        {
                          interpreter.execute(9);
                          // Opcode 9 does not assign objectResult, so this returns whatever the
                          // last read left there; this is the loop's only normal exit.
                          return interpreter.objectResult;
                        }
                      case -9:
                        index = 1;
                        continue;
                      case -8:
                        index = 16;
                        continue;
                      case -7:
                        {
                          interpreter.intOperand = 1;
                          interpreter.execute(2);
                          interpreter.execute(3);
                          // Pops the component and stores its request handler in objectOperand;
                          // like the other plain breaks, it then runs opcode 1, which pushes slot
                          // 8 rather than objectOperand.
                          interpreter.objectOperand = ((SimulatedCotsComponent) interpreter.objectResult).requestHandler();
                          break;
                        }
                      case -6:
                        {
                          interpreter.intOperand = 1;
                          interpreter.execute(2);
                          interpreter.execute(3);
                          interpreter.objectOperand = ((DaggerSimulatedCotsComponent.Builder) interpreter.objectResult)
                              .build();
                          break;
                        }
                      case -5:
                        {
                          // Pops two objects; opcode 3 reads from the lower slot upward, so the
                          // builder must be the deeper one and the module argument the top.
                          interpreter.intOperand = 2;
                          interpreter.execute(2);
                          interpreter.execute(3);
                          DaggerSimulatedCotsComponent.Builder builder = (DaggerSimulatedCotsComponent.Builder) interpreter.objectResult;
                          interpreter.execute(3);
                          interpreter.objectOperand = builder.module(interpreter.objectResult);
                          break;
                        }
                      case -4:
                        {
                          interpreter.intOperand = 1;
                          interpreter.execute(2);
                          interpreter.execute(3);
                          Application application = (Application) interpreter.objectResult;
                          Object module;
                          try {
                            Object[] constructorArgs = {application};
                            // The constructor taking an Application is looked up in
                            // ReflectionCache first and resolved only on a miss.
                            Object constructor = ReflectionCache.get(1157985171);
                            if (constructor == null) {
                              int typeId = 17386
                                  - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                              int nameLength = (android.os.Process.myTid() >> 22) + 17;
                              float complexToFloat = TypedValue.complexToFloat(0);
                              constructor = ReflectionCache.resolve(typeId, nameLength,
                                  (char) (complexToFloat > 0.0F ? 1
                                  : complexToFloat == 0.0F ? 0 : -1), -942152356,
                                  false, null, new Class[]{Application.class});
                            }
                            module = ((Constructor) constructor).newInstance(constructorArgs);
                          } catch (Throwable t) {
                            thrown = t;
                            // Reflective construction wraps the constructor's own exception, so
                            // its cause is rethrown when present.
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                              throw cause;
                            }
                            throw thrown;
                          }
                          interpreter.objectOperand = module;
                          break;
                        }
                      case -3:
                        {
                          interpreter.intOperand = 1;
                          interpreter.execute(2);
                          interpreter.execute(3);
                          // Pops the service and stores its Application in objectOperand, the
                          // input the -4 case later pops.
                          interpreter.objectOperand = ((SimulatedCotsService) interpreter.objectResult).getApplication();
                          break;
                        }
                      case -2:
                        interpreter.objectOperand = DaggerSimulatedCotsComponent.builder();
                        break;
                      case -1:
                        index = 11;
                        continue;
                      default:
                        break step;
                    }
                    // Plain breaks from the switch end here: opcode 1 pushes the object in slot 8,
                    // the service.
                    interpreter.execute(1);
                    break step;
                  }
                  // Reached by break pushInt; opcode 11 changes nothing, so the intOperand set by
                  // the case stays for the next opcode.
                  interpreter.execute(11);
                }
                index = next;
                continue;
              }
              // break jump lands here and uses next, which the -18 case may have set to 14.
              index = next;
            } catch (Throwable t) {
              // Only failures at indices 34 to 38 (next 35 to 39) are caught: the throwable goes
              // into objectOperand, opcode 30 pushes two 2s, and execution resumes at 33; for
              // example a throw at index 36 resumes at 33.
              if (next < 35 || next > 39) {
                throw t;
              }
              interpreter.objectOperand = t;
              interpreter.execute(30);
              index = 33;
            }
          }
        }
      }
      // Reached only from the parse and conversion failures; exceptions wrapped by reflection are
      // rethrown as their cause.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      // Lets checked throwables leave a method that declares none, without wrapping them.
      throw sneakyThrow(undeclared);
    }
  }

  /** Rethrows any throwable without declaring it. */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

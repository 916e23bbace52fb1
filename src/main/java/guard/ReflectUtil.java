/*
 * Reflection helpers that find a field or method by name, whether public and inherited or declared
 * on the class itself, and make it accessible. They also provide a counter-driven cached random
 * int.
 */
package guard;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Random;

public final class ReflectUtil {
    public static int callCount = 0;
    public static int cachedRandom = 0;
    /**
     * Makes a new random int on the first call and again on every 8752543rd call, and returns the
     * cached value on all other calls.
     */
    public static int nextRandom() {
        final int idx = callCount % 8752543;
        callCount++;
        return (idx != 0) ? cachedRandom : (cachedRandom = (new Random()).nextInt());
    }
    public static Field findField(Class loadedClass, String name) throws NoSuchFieldException {
        // getFields covers inherited public fields. The getDeclaredFields pass then finds
        // non-public fields of this class only.
        for (Field field : loadedClass.getFields()) {
            if (field.getName().equals(name)) {
                field.setAccessible(true);
                return field;
            }
        }

        for (Field field : loadedClass.getDeclaredFields()) {
            if (field.getName().equals(name)) {
                field.setAccessible(true);
                return field;
            }
        }
        throw new NoSuchFieldException();
    }

    public static Method findMethod(Class loadedClass, String name, Class... parameterTypes) throws NoSuchMethodException {
        try {
            Method m = loadedClass.getMethod(name, parameterTypes);
            m.setAccessible(true);
            return m;
        } catch (NoSuchMethodException e) {
            try {
                Method m = loadedClass.getDeclaredMethod(name, parameterTypes);
                m.setAccessible(true);
                return m;
            } catch (NoSuchMethodException ex) {
                // A new NoSuchMethodException with no message replaces the one from the lookup.
                throw new NoSuchMethodException();
            }
        }
    }
}

/*
 * Interface whose constant serializer points to Factory's single instance.
 */
package com.s.serial;

public abstract interface Serializers {
    public static final Serializers.Factory serializer = Serializers.Factory.INSTANCE;

    public static final class Factory {
        /**
         * The private constructor makes this the only Factory.
         */
        static final Serializers.Factory INSTANCE = new Factory();

        private Factory() {
        }
    }
}

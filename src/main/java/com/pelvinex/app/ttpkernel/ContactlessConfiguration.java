/*
 * Holds one shared contactless kernel configuration: a string-keyed map of terminal data byte
 * arrays and a list of CA key byte arrays. Callers obtain it through getInstance, which builds it
 * on the first call and then reuses it. They then merge terminal data in, set or read the CA keys,
 * and call clear to empty both. The terminal map is created once and never replaced, so every
 * caller sees the same map and the same later changes to it.
 */
package com.pelvinex.app.ttpkernel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ContactlessConfiguration {
    private static int nextTick;
    private static int prevTick;
    /**
     * The single instance handed out by getInstance; null until the first call.
     */
    private static ContactlessConfiguration contactlessConfiguration;
    private static int currentTick;
    private static int lastTick;
    /**
     * Created empty in the constructor and never reassigned; only setTerminalData adds to it and
     * only clear empties it.
     */
    private HashMap<String, byte[]> terminalData;
    /**
     * Null until setCAKeys is called; it holds the caller's list reference itself, so clear also
     * empties that caller's list.
     */
    private List<byte[]> caKeys;

    /**
     * Private, so instances come only from getInstance.
     */
    private ContactlessConfiguration() {
        terminalData = new HashMap<>();
    }

    static {
        nextTick = 0;
        prevTick = 1;
        currentTick = 0;
        lastTick = 1;
        contactlessConfiguration = null;
        nextTick = (prevTick + 93) % 128;
        if (nextTick % 2 == 0) {
        } else {
            try {
                int i = 0 / 0;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
    }

    /**
     * Creates the configuration only when none exists yet; every later call returns that same
     * object with its accumulated data.
     */
    public static ContactlessConfiguration getInstance() {
        int i = 2 % 2;
        lastTick = (currentTick + 47) % 128;
        if (contactlessConfiguration == null) {
            contactlessConfiguration = new ContactlessConfiguration();
        }
        ContactlessConfiguration ctlConfiguration = contactlessConfiguration;
        lastTick = (currentTick + 49) % 128;
        if (lastTick % 2 == 0) {
            try {
                Object o2 = null;
                o2.hashCode();
                throw null;
            } catch (Throwable th2) {
                throw th2;
            }
        } else {
            return ctlConfiguration;
        }
    }

    /**
     * Returns the live map rather than a copy, so changes made through it alter the configuration.
     */
    public HashMap<String, byte[]> getTerminalData() {
        int i = 2 % 2;
        lastTick = (currentTick + 113) % 128;
        if (lastTick % 2 != 0) {
        } else {
            try {
                Object o = null;
                o.hashCode();
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        HashMap<String, byte[]> hashMap = terminalData;
        lastTick = (currentTick + 113) % 128;
        int i2 = lastTick;
        return hashMap;
    }

    /**
     * Merges rather than replaces: each entry overwrites any value under the same key, and keys
     * absent from the argument keep their old values. Example: existing {A:x, B:y} merged with
     * {B:z, C:w} gives {A:x, B:z, C:w}. The byte arrays are stored as given, and a null argument
     * fails at entrySet.
     */
    public void setTerminalData(HashMap<String, byte[]> terminaldata) {
        Iterator iterator;
        int i = 2 % 2;
        lastTick = (currentTick + 27) % 128;
        if (lastTick % 2 == 0) {
            iterator = terminaldata.entrySet().iterator();
        } else {
            iterator = terminaldata.entrySet().iterator();
        }
        while (true) {
            if (iterator.hasNext()) {
                currentTick = (lastTick + 31) % 128;
                Map.Entry<String, byte[]> entrySet = (Map.Entry) iterator.next();
                terminalData.put(entrySet.getKey(), entrySet.getValue());
            } else {
                currentTick = (lastTick + 105) % 128;
                int i3 = currentTick;
                return;
            }
        }
    }

    /**
     * Returns the stored list reference, or null if setCAKeys has not been called.
     */
    public List<byte[]> getCAKeys() {
        int i = 2 % 2;
        currentTick = (lastTick + 31) % 128;
        if (currentTick % 2 != 0) {
            Object o = null;
            o.hashCode();
            throw null;
        }
        List<byte[]> keys = caKeys;
        lastTick = (currentTick + 11) % 128;
        if (lastTick % 2 == 0) {
            Object o2 = null;
            o2.hashCode();
            throw null;
        }
        return keys;
    }

    /**
     * Stores the reference as given, so later changes to the caller's list show up here.
     */
    public void setCAKeys(List<byte[]> caKeys) {
        int i = 2 % 2;
        lastTick = (currentTick + 93) % 128;
        if (lastTick % 2 != 0) {
            this.caKeys = caKeys;
            return;
        }
        this.caKeys = caKeys;
        Object o = null;
        o.hashCode();
        throw null;
    }

    /**
     * Empties the map in place, so maps previously returned by getTerminalData also become empty.
     */
    public void clear() {
        int i = 2 % 2;
        lastTick = (currentTick + 121) % 128;
        terminalData.clear();
        // CA keys are only present once setCAKeys has been called
        if (caKeys != null) {
            caKeys.clear();
        }
        lastTick = (currentTick + 81) % 128;
        if (lastTick % 2 == 0) {
            int i2 = 16 / 0;
        }
    }
}

/*
 * Every accessor returns a fixed value regardless of index: -1 for size, position and length, and
 * null for type.
 */
package com.cylatra.ts5.sdkcom;

public class MarkInfo {

    public MarkInfo() {
    }

    public int getSize() throws Exception {
        return -1;
    }

    public int getPosition(int index) throws Exception {
        return -1;
    }

    public int getLength(int index) throws Exception {
        return -1;
    }

    public MarkType getType(int index) throws Exception {
        return null;
    }
}

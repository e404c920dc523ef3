/*
 * Exposes a boolean amulet flag that implementing objects can read and set.
 */
package com.belvarel;

public interface AmuletBearer {
    boolean warts$hasAmulet();

    void warts$setAmulet(boolean value);
}

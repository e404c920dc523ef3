// Stand-in for Minecraft's RandomSource: an entity's random numbers.
package net.minecraft.util;

import java.util.Random;

public final class RandomSource {
    private final Random random = new Random();

    public double nextDouble() { return random.nextDouble(); }
}

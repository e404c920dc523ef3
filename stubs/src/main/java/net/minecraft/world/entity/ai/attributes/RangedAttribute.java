// Stand-in for Minecraft's RangedAttribute: values are clamped to its range.
package net.minecraft.world.entity.ai.attributes;

public class RangedAttribute extends Attribute {
    private final double minValue;
    private final double maxValue;

    public RangedAttribute(double defaultValue, double minValue, double maxValue) {
        super(defaultValue);
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public double getMaxValue() { return maxValue; }

    /**
     * NaN stays NaN here; Minecraft turns it into the minimum.
     */
    @Override public double sanitizeValue(double value) { return Math.max(minValue, Math.min(maxValue, value)); }
}

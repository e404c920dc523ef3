// Stand-in for Mojang's Axis: the positive axes, each making rotation matrices about itself.
package com.mojang.math;

public enum Axis {
    /**
     * Lacks XN, YN and ZN, which Mojang's Axis has.
     */
    XP(1, 0, 0), YP(0, 1, 0), ZP(0, 0, 1);

    private final float x;
    private final float y;
    private final float z;

    Axis(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** A column-major 4x4 rotation by the angle in radians about this axis. */
    public float[] rotation(float angle) {
        float c = (float) Math.cos(angle);
        float s = (float) Math.sin(angle);
        float t = 1 - c;
        return new float[] {
                t * x * x + c, t * x * y + s * z, t * x * z - s * y, 0,
                t * x * y - s * z, t * y * y + c, t * y * z + s * x, 0,
                t * x * z + s * y, t * y * z - s * x, t * z * z + c, 0,
                0, 0, 0, 1};
    }
}

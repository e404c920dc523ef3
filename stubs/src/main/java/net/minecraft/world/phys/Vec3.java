// Stand-in for Minecraft's Vec3: an immutable vector.
package net.minecraft.world.phys;

public class Vec3 {
    public static final Vec3 ZERO = new Vec3(0, 0, 0);
    public final double x;
    public final double y;
    public final double z;

    public Vec3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3 add(Vec3 other) { return add(other.x, other.y, other.z); }

    public Vec3 add(double dx, double dy, double dz) { return new Vec3(x + dx, y + dy, z + dz); }

    public Vec3 subtract(Vec3 other) { return add(-other.x, -other.y, -other.z); }

    public Vec3 scale(double factor) { return multiply(factor, factor, factor); }

    public Vec3 multiply(double fx, double fy, double fz) { return new Vec3(x * fx, y * fy, z * fz); }

    public Vec3 normalize() {
        double length = length();
        return length < 1.0E-5 ? ZERO : scale(1 / length);
    }

    public Vec3 lerp(Vec3 to, double t) { return add(to.subtract(this).scale(t)); }

    public double dot(Vec3 other) { return x * other.x + y * other.y + z * other.z; }

    public double length() { return Math.sqrt(dot(this)); }

    public double distanceToSqr(Vec3 other) { Vec3 d = subtract(other); return d.dot(d); }

    public double horizontalDistanceSqr() { return x * x + z * z; }

    public double horizontalDistance() { return Math.sqrt(horizontalDistanceSqr()); }
}

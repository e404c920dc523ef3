// Stand-in for Blaze3D's PoseStack: a stack of column-major 4x4 matrices.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import com.mojang.math.Axis;

public class PoseStack {
    private final Deque<float[]> stack = new ArrayDeque<>();

    public PoseStack() {
        stack.push(new float[] {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1});
    }

    public void pushPose() { stack.push(last().clone()); }

    public void popPose() { stack.pop(); }

    /**
     * Returns the top matrix as a bare float array, unlike Minecraft, whose last() returns a Pose.
     */
    public float[] last() { return stack.peek(); }

    public void translate(float x, float y, float z) { multiply(new float[] {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, x, y, z, 1}); }

    public void scale(float x, float y, float z) { multiply(new float[] {x, 0, 0, 0, 0, y, 0, 0, 0, 0, z, 0, 0, 0, 0, 1}); }

    public void rotate(Axis axis, float radians) { multiply(axis.rotation(radians)); }

    public void rotateDegrees(Axis axis, float degrees) { rotate(axis, (float) Math.toRadians(degrees)); }

    private void multiply(float[] matrix) {
        float[] pose = last();
        float[] result = new float[16];
        for (int column = 0; column < 4; column++)
            for (int row = 0; row < 4; row++)
                for (int k = 0; k < 4; k++) result[column * 4 + row] += pose[k * 4 + row] * matrix[column * 4 + k];
        System.arraycopy(result, 0, pose, 0, 16);
    }
}

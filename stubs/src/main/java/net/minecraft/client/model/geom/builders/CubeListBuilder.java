// Stand-in for Minecraft's CubeListBuilder: nothing draws boxes here, so it keeps only how far they reach into the texture.
package net.minecraft.client.model.geom.builders;

public class CubeListBuilder {
    private int u;
    private int v;
    float right;
    float bottom;

    public static CubeListBuilder create() { return new CubeListBuilder(); }

    public CubeListBuilder texOffs(int u, int v) {
        this.u = u;
        this.v = v;
        return this;
    }

    public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth) {
        right = Math.max(right, u + 2 * (width + depth));
        bottom = Math.max(bottom, v + depth + height);
        return this;
    }
}

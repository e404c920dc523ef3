// Stand-in for Minecraft's PiglinRenderState.
package net.minecraft.client.renderer.entity.state;

public class PiglinRenderState extends LivingEntityRenderState {}

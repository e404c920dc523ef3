// Stand-in for Minecraft's InteractionResult: how a use went.
package net.minecraft.world;

public enum InteractionResult { SUCCESS, PASS }

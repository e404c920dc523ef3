// Stand-in for Minecraft's CommandBuildContext: opaque here.
package net.minecraft.commands;

public interface CommandBuildContext {}

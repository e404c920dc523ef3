// Stand-in for Minecraft's MapDecorationType: a kind of map marker.
package net.minecraft.world.level.saveddata.maps;

public final class MapDecorationType {}

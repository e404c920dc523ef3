// Stand-in for Minecraft's Font: handed to text drawing.
package net.minecraft.client.gui;

public class Font {}

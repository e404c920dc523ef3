// Stand-in for Minecraft's DamageType: a kind of damage and the tags it is in.
package net.minecraft.world.damagesource;

import java.util.List;

import net.minecraft.tags.TagKey;

public record DamageType(String msgId, List<TagKey<DamageType>> tags) {}

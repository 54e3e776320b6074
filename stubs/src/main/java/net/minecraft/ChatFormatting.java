// Stand-in for Minecraft.
package net.minecraft;

public enum ChatFormatting { AQUA, DARK_AQUA, DARK_GRAY, GRAY }

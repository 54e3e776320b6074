// Stand-in for Create.
package com.simibubi.create.foundation.gui;

public enum AllIcons { I_TARGET, I_REFRESH, I_RESPECT_NBT, I_IGNORE_NBT }

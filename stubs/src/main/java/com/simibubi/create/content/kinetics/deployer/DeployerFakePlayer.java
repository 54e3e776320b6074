// Stand-in for Create.
package com.simibubi.create.content.kinetics.deployer;

import net.minecraft.world.entity.player.*;

public class DeployerFakePlayer extends Player { }

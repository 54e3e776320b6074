/*
 * Stops a deployer block entity's start() from running whenever its filter slot holds an
 * IntervalFilterItem, unless isVirtual() reports true. Interval filters therefore have no effect
 * on a placed deployer here; their behaviour lives in the contraption-side mixin.
 */
package dev.dalnetor.createintervalfilter.mixin;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.simibubi.create.content.kinetics.deployer.DeployerBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.filtering.FilteringBehaviour;

import dev.dalnetor.createintervalfilter.item.IntervalFilterItem;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(DeployerBlockEntity.class)
public abstract class DeployerBlockEntityMixin extends KineticBlockEntity {
    /**
     * Bound to the target DeployerBlockEntity's own filtering behaviour, which holds the item in
     * the deployer's filter slot.
     */
    @Shadow
    protected FilteringBehaviour filtering;

    /**
     * Needed only so this abstract class compiles as a KineticBlockEntity subclass.
     */
    public DeployerBlockEntityMixin(BlockEntityType<?> typeIn, BlockPos pos, BlockState state) {
        super(typeIn, pos, state);
    }

    @Inject(method = "start", at = @At("HEAD"), cancellable = true)
    private void cif$preventActivationOutsideContraption(CallbackInfo ci) {
        // Checked at the head of each start() call, so swapping the filter item takes effect on
        // the next start.
        if (filtering.getFilter().getItem() instanceof IntervalFilterItem && !isVirtual()) {
            ci.cancel();
        }
    }
}

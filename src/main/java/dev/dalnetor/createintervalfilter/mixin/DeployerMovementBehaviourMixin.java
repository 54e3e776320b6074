/*
 * Makes a deployer moving with a contraption act only on selected positions it visits, and picks
 * which of the interval filter's stored stacks it uses. Each visit to a new position runs three
 * injections in order. The HEAD injection resets the per-context counters the first time a context
 * is seen. The injection before activate() counts the visit and cancels the activation unless the
 * offset and interval allow it, or unless a deferred best-effort attempt is pending. The RETURN
 * injection clears ACTIVE_SLOT_INDEX. Counters live in context.data under the three keys below, so
 * each moving deployer keeps its own state. Separately, tryGrabbingItem sets ACTIVE_SLOT_INDEX
 * from the sequential or random choice before the fake player grabs an item.
 */
package dev.dalnetor.createintervalfilter.mixin;

import com.simibubi.create.content.contraptions.behaviour.MovementContext;
import com.simibubi.create.content.kinetics.deployer.DeployerFakePlayer;
import com.simibubi.create.content.kinetics.deployer.DeployerMovementBehaviour;
import com.simibubi.create.content.logistics.filter.FilterItemStack;

import dev.dalnetor.createintervalfilter.item.ExecutionMode;
import dev.dalnetor.createintervalfilter.item.IntervalFilterItem;
import dev.dalnetor.createintervalfilter.item.PlacementMethod;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;
import net.neoforged.neoforge.items.ItemStackHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(DeployerMovementBehaviour.class)
public abstract class DeployerMovementBehaviourMixin {
    /**
     * Number of positions visited by this context, including visits whose activation was
     * cancelled.
     */
    @Unique
    private static final String cif$COUNTER_KEY = "IntervalCount";
    /**
     * Set when a best-effort activation could not place at its interval position, so later
     * positions keep trying.
     */
    @Unique
    private static final String cif$PENDING_KEY = "IntervalPending";
    /**
     * Sequential cursor into the list of non-empty filter slots; it is wrapped modulo that list's
     * size when read and when written.
     */
    @Unique
    private static final String cif$SLOT_KEY = "IntervalSlot";
    /**
     * Weak keys let a context's entry disappear once the context itself is unreachable; presence
     * means its counters were already reset once.
     */
    @Unique
    private static final WeakHashMap<MovementContext, Boolean> cif$seenContexts = new WeakHashMap<>();

    @Shadow
    protected abstract DeployerFakePlayer getPlayer(MovementContext context);

    @Inject(method = "tryGrabbingItem", at = @At("HEAD"), remap = false)
    private void cif$selectSlotForGrab(MovementContext context, CallbackInfo ci) {
        FilterItemStack filter = context.getFilterFromBE();
        if (!(filter.item().getItem() instanceof IntervalFilterItem intervalItem)) {
            return;
        }

        // Builds the list of filled slot numbers. With zero or one filled slot no choice is
        // needed, so ACTIVE_SLOT_INDEX is left unset.
        ItemStackHandler itemHandler = intervalItem.getItemStackHandler(filter.item());
        List<Integer> nonEmptySlots = new ArrayList<>();

        for (int i = 0; i < itemHandler.getSlots(); i++) {
            if (!itemHandler.getStackInSlot(i).isEmpty()) {
                nonEmptySlots.add(i);
            }
        }

        if (nonEmptySlots.size() <= 1) {
            return;
        }

        PlacementMethod method = IntervalFilterItem.getPlacementMethod(filter.item());

        int chosenIdx;
        if (method == PlacementMethod.SEQUENTIAL) {
            // The result indexes the non-empty list, not the raw slots. For example, with slots 0,
            // 3 and 5 filled and a stored cursor of 4, 4 % 3 = 1 selects slot 3.
            int slotIdx = context.data.getInt(cif$SLOT_KEY);
            chosenIdx = slotIdx % nonEmptySlots.size();
        } else {
            chosenIdx = context.world.random.nextInt(nonEmptySlots.size());
        }

        // Stores the position within the non-empty list, not the slot number itself.
        IntervalFilterItem.ACTIVE_SLOT_INDEX.set(chosenIdx);

        DeployerFakePlayer player = getPlayer(context);
        ItemStack currentHand = player.getMainHandItem();
        // A held item that no longer passes the filter goes back to contraption storage, and only
        // what storage refuses stays in the hand.
        if (!currentHand.isEmpty() && !filter.test(context.world, currentHand)) {
            ItemStack remainder = ItemHandlerHelper.insertItem(context.contraption.getStorage().getAllItems(), currentHand,
                false);
            player.setItemInHand(InteractionHand.MAIN_HAND, remainder);
        }
    }

    @Inject(
        method = "visitNewPosition",
        at = @At(value = "INVOKE",
            target = "Lcom/simibubi/create/content/kinetics/deployer/DeployerMovementBehaviour;activate(Lcom/simibubi/create/content/contraptions/behaviour/MovementContext;Lnet/minecraft/core/BlockPos;Lcom/simibubi/create/content/kinetics/deployer/DeployerFakePlayer;Lcom/simibubi/create/content/kinetics/deployer/DeployerBlockEntity$Mode;)V"),
        cancellable = true,
        remap = false
    )
    private void cif$checkIntervalBeforeActivate(MovementContext context, BlockPos pos, CallbackInfo ci) {
        FilterItemStack filter = context.getFilterFromBE();
        if (!(filter.item().getItem() instanceof IntervalFilterItem intervalItem)) {
            return;
        }

        int interval = IntervalFilterItem.getInterval(filter.item());
        int offset = IntervalFilterItem.getOffset(filter.item());

        // Example with offset 2 and interval 3: counts 1 and 2 are cancelled, and count 3 gives
        // adjusted 1, so (1 - 1) % 3 == 0 and the deployer acts. Counts 4 and 5 are skipped, and
        // count 6 acts again.
        int count = context.data.getInt(cif$COUNTER_KEY) + 1;
        context.data.putInt(cif$COUNTER_KEY, count);

        if (count <= offset) {
            // A cancelled visit never reaches cif$clearActiveSlot, so each cancel clears the slot itself.
            IntervalFilterItem.ACTIVE_SLOT_INDEX.remove();
            ci.cancel();
            return;
        }

        int adjustedCount = count - offset;

        boolean isIntervalPosition = (adjustedCount - 1) % interval == 0;
        // A fresh interval position drops any leftover deferral, so a missed target never carries
        // past the next scheduled position.
        if (isIntervalPosition) {
            context.data.remove(cif$PENDING_KEY);
        }

        // Off-schedule positions proceed only while an earlier best-effort attempt is still
        // pending.
        boolean pending = context.data.getBoolean(cif$PENDING_KEY);
        if (!isIntervalPosition && !pending) {
            IntervalFilterItem.ACTIVE_SLOT_INDEX.remove();
            ci.cancel();
            return;
        }

        ExecutionMode execMode = IntervalFilterItem.getExecutionMode(filter.item());
        if (execMode == ExecutionMode.BEST_EFFORT) {
            // In best-effort mode a target block that cannot be replaced defers the attempt to
            // following positions instead of spending it.
            if (!context.world.getBlockState(pos).canBeReplaced()) {
                context.data.putBoolean(cif$PENDING_KEY, true);
                IntervalFilterItem.ACTIVE_SLOT_INDEX.remove();
                ci.cancel();
                return;
            }
        }
        // Activation will go ahead, so the deferral is satisfied.
        context.data.remove(cif$PENDING_KEY);

        ItemStackHandler inv = intervalItem.getItemStackHandler(filter.item());
        List<Integer> validSlots = new ArrayList<>();
        for (int i = 0; i < inv.getSlots(); i++) {
            if (!inv.getStackInSlot(i).isEmpty()) {
                validSlots.add(i);
            }
        }

        // The sequential cursor advances only when an activation actually proceeds, so skipped or
        // deferred positions don't consume a slot.
        if (validSlots.size() > 1) {
            PlacementMethod method = IntervalFilterItem.getPlacementMethod(filter.item());
            if (method == PlacementMethod.SEQUENTIAL) {
                int current = context.data.getInt(cif$SLOT_KEY);
                context.data.putInt(cif$SLOT_KEY, (current + 1) % validSlots.size());
            }
        }
    }

    /**
     * Never reached when one of the checks above cancels, which is why those paths clear the index
     * themselves.
     */
    @Inject(method = "visitNewPosition", at = @At("RETURN"), remap = false)
    private void cif$clearActiveSlot(MovementContext context, BlockPos pos, CallbackInfo ci) {
        IntervalFilterItem.ACTIVE_SLOT_INDEX.remove();
    }

    /**
     * Runs before the interval check on the same visit. Counters already present in context.data
     * are discarded the first time this context object is seen, so counting starts from zero.
     */
    @Inject(method = "visitNewPosition", at = @At("HEAD"), remap = false)
    private void cif$resetCounterOnNewContext(MovementContext context, BlockPos pos, CallbackInfo ci) {
        FilterItemStack filter = context.getFilterFromBE();
        if (!(filter.item().getItem() instanceof IntervalFilterItem)) {
            return;
        }

        if (cif$seenContexts.containsKey(context)) {
            return;
        }
        cif$seenContexts.put(context, Boolean.TRUE);

        context.data.remove(cif$COUNTER_KEY);
        context.data.remove(cif$PENDING_KEY);
        context.data.remove(cif$SLOT_KEY);
    }
}

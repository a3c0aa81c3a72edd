/*
 * Replaces the body of PlacedFeature's placeWithContext so that feature placement can be held back
 * by stages. The target's modifier list expands the start position into a lazy stream of
 * positions, and each position is then checked against GenerationStages' global feature entries
 * and the stages of the online players before the configured feature is placed there. A return
 * inside the per-position lambda skips only that position. The method reports true when at least
 * one position placed. The second injection has an empty body and leaves placeWithBiomeCheck
 * unchanged.
 */
package net.evtetec.generationstages.mixin;

import java.util.List;
import java.util.stream.Stream;

import net.darkhax.gamestages.GameStageHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementContext;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraftforge.server.ServerLifecycleHooks;
import net.evtetec.generationstages.GenerationStages;
import net.evtetec.generationstages.common.FeatureStagesInfo;

import org.apache.commons.lang3.mutable.MutableBoolean;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin({PlacedFeature.class})
public class GSPlaceFeatureMixin {
    // Modifier list of the target PlacedFeature, applied in list order.
    @Shadow
    @Final
    private List<PlacementModifier> f_191776_;
    // Holder of the configured feature this placed feature places.
    @Shadow
    @Final
    private Holder<ConfiguredFeature<?, ?>> f_191775_;

    @Inject(method = "Lnet/minecraft/world/level/levelgen/placement/PlacedFeature;placeWithContext(Lnet/minecraft/world/level/levelgen/placement/PlacementContext;Lnet/minecraft/util/RandomSource;Lnet/minecraft/core/BlockPos;)Z", at = {@At("HEAD")}, cancellable = true)
    public void GS$placeWithContext(PlacementContext placementContext, RandomSource randomSource, BlockPos pos, CallbackInfoReturnable<Boolean> cir) {
        // The vanilla body never runs, so the result set at the end is the only one the caller
        // sees.
        cir.cancel();
        Stream<BlockPos> stream = Stream.of(pos);

        // Each modifier maps every position produced so far to zero or more new ones. For example,
        // a modifier yielding 3 positions followed by one yielding 1 each gives 3. A modifier
        // yielding none empties the stream. Nothing is evaluated until forEach runs.
        for (PlacementModifier placementmodifier : this.f_191776_) {
            stream = stream.flatMap((startPos) -> {
                return placementmodifier.m_213676_(placementContext, randomSource, startPos);
            });
        }

        ConfiguredFeature<?, ?> configuredfeature = this.f_191775_.m_203334_();
        // A local boolean cannot be assigned inside the lambda, so a mutable holder is used. It
        // starts false and stays false if the stream is empty.
        MutableBoolean mutableboolean = new MutableBoolean();
        stream.forEach((blockPos) -> {
            // With no global feature entries, every position goes straight to placement.
            if(!GenerationStages.GLOBAL_FEATURE_STAGE.isEmpty()) {
                // Applies only while the player collection iterated below is empty. If
                // starterChunk or clearAll is set, or the clear-all info has its param set, the
                // position is skipped whatever the feature is.
                if (ServerLifecycleHooks.getCurrentServer().m_6846_().m_11314_().isEmpty()){
                    if(GenerationStages.globalInfoParam.get("starterChunk")) return;
                    if(GenerationStages.globalInfoParam.get("clearAll")) return;
                    if(GenerationStages.CLEAR_ALL_STAGES_INFO != null) {
                        if(GenerationStages.CLEAR_ALL_STAGES_INFO.isParam())
                            return;
                    }
                }

                for (FeatureStagesInfo info : GenerationStages.GLOBAL_FEATURE_STAGE) {
                    if (ServerLifecycleHooks.getCurrentServer().m_6846_().m_11314_().isEmpty()){
                        // With no players online, an entry whose feature matches blocks the
                        // position outright.
                        if(configuredfeature.f_65377_().equals(info.getFeature()))
                            return;
                    }

                    // A single online player lacking the entry's stages is enough to block the
                    // position for everyone.
                    for (ServerPlayer player : ServerLifecycleHooks.getCurrentServer().m_6846_().m_11314_()) {
                        if(!GameStageHelper.hasStage(player, info.getStages())){
                            // Once some player lacks some entry's stages, clearAll skips the
                            // position even when the feature does not match that entry.
                            if(GenerationStages.globalInfoParam.get("clearAll")) return;
                            if(GenerationStages.CLEAR_ALL_STAGES_INFO != null) {
                                if(!GameStageHelper.hasStage(player, GenerationStages.CLEAR_ALL_STAGES_INFO.getStage()) && GenerationStages.CLEAR_ALL_STAGES_INFO.isParam())
                                    return;
                            }

                            if(configuredfeature.f_65377_().equals(info.getFeature())) return;
                        }
                    }
                }
            }

            // Placement results are OR-ed across positions, so one success makes the whole call
            // return true.
            if (configuredfeature.m_224953_(placementContext.m_191831_(), placementContext.m_191833_(), randomSource, blockPos)) {
                mutableboolean.setTrue();
            }

        });
        cir.setReturnValue(mutableboolean.isTrue());
    }

    // The body is empty and does not cancel, so the original method runs as before.
    @Inject(method = "Lnet/minecraft/world/level/levelgen/placement/PlacedFeature;placeWithBiomeCheck(Lnet/minecraft/world/level/WorldGenLevel;Lnet/minecraft/world/level/chunk/ChunkGenerator;Lnet/minecraft/util/RandomSource;Lnet/minecraft/core/BlockPos;)Z", at = {@At("HEAD")}, cancellable = true)
    public void GS$placeWithBiomeCheck(WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos origin, CallbackInfoReturnable<Boolean> cir) {

    }


}

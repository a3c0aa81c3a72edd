/*
 * Takes over StructureStart's placeInChunk so that a structure can be withheld from nearby players
 * who lack the stage tied to it. The vanilla body is cancelled. The start's pieces are read, and a
 * reference position is built from the first piece's box. Each online player is then checked
 * against GenerationStages' structure entries. If no player blocks it, placeStructure places the
 * pieces that pass the test against the given box, and afterwards hands the pieces container to
 * the structure itself. A start with no pieces places nothing.
 */
package net.evtetec.generationstages.mixin;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.darkhax.gamestages.GameStageHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.levelgen.structure.pieces.PiecesContainer;
import net.minecraftforge.server.ServerLifecycleHooks;
import net.evtetec.generationstages.GenerationStages;
import net.evtetec.generationstages.common.StructureStagesInfo;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin({StructureStart.class})
public abstract class GSStructureStartMixin {

    @Shadow public abstract Structure m_226861_();

    // Container holding this start's pieces.
    @Shadow @Final private PiecesContainer f_192654_;

    // The structure this start belongs to, compared against the entries' ids.
    @Shadow @Final private Structure f_226844_;

    @Shadow @Nullable private volatile BoundingBox f_163593_;

    @Shadow private int f_73568_;

    @Inject(method = "placeInChunk", at = @At(value = "HEAD"), cancellable = true)
    public void SS$PlaceInChunk(WorldGenLevel worldGenLevel, StructureManager structureManager, ChunkGenerator chunkGenerator, RandomSource randomSource, BoundingBox boundingBox, ChunkPos chunkPos, CallbackInfo ci) {
        // The vanilla body is cancelled; placement happens only through the placeStructure call
        // below.
        ci.cancel();
        // When this list is empty, the method ends with nothing placed.
        List<StructurePiece> list = this.f_192654_.f_192741_();
        // Structure registry, used to match entries against this start's structure both by object
        // and by id.
        Registry<Structure> registry = worldGenLevel.m_5962_().m_175515_(Registry.f_235725_);
        if (!list.isEmpty()) {
            BoundingBox firstPieceBox = list.get(0).m_73547_();
            BlockPos blockpos = firstPieceBox.m_162394_();
            // Takes x and z from the first box position and y from a second value read off the
            // same box.
            BlockPos referencePos = new BlockPos(blockpos.m_123341_(), firstPieceBox.m_162396_(), blockpos.m_123343_());
            // A player near the start who lacks a stage naming this structure holds it back;
            // otherwise it is placed once, whoever and however many are online.
            for (ServerPlayer serverplayer : ServerLifecycleHooks.getCurrentServer().m_6846_().m_11314_()){

                // With no structure entries, the loop never blocks, and placement always follows.
                if(!GenerationStages.GLOBAL_STRUCTURE_STAGES.isEmpty()){
                    // squared distance from the player to the structure's origin
                    if (serverplayer.m_20275_(blockpos.m_123341_(), blockpos.m_123342_(), blockpos.m_123343_()) < 500) {
                        // Each entry maps structure info to the stage name a player needs.
                        for (Map.Entry<StructureStagesInfo, String> info : GenerationStages.GLOBAL_STRUCTURE_STAGES.entrySet()) {

                            // Entries naming other structures, or ids the registry lacks, are passed
                            // over.
                            if(!this.f_226844_.equals(registry.m_7745_(info.getKey().getDungeon())) && !registry.m_7981_(this.f_226844_).equals(info.getKey().getDungeon())){
                                continue;
                            }
                            // One matching entry whose stage the player lacks ends the call, so no
                            // piece in this chunk is placed.
                            if (!GameStageHelper.hasStage(serverplayer, info.getValue())) {
                                ci.cancel();
                                return;
                            }
                        }
                    }
                }
            }
            // The custom flag is false here, so the placing branch always runs from this call.
            placeStructure(list, firstPieceBox, worldGenLevel, structureManager, chunkGenerator, randomSource, boundingBox, chunkPos, referencePos, false);
        }
    }

    // When custom is true, nothing is placed. Otherwise the pieces are placed in list order, and
    // only after that is the structure given the level, chunk and pieces container.
    private void placeStructure(List<StructurePiece> list, BoundingBox firstPieceBox, WorldGenLevel worldGenLevel, StructureManager structureManager, ChunkGenerator chunkGenerator, RandomSource randomSource, BoundingBox boundingBox, ChunkPos chunkPos, BlockPos referencePos, boolean custom){
        if(!custom){
            for(StructurePiece structurepiece : list) {
                // Pieces whose box fails the test against the box passed in are skipped for this
                // call.
                if (structurepiece.m_73547_().m_71049_(boundingBox)) {
                    structurepiece.m_213694_(worldGenLevel, structureManager, chunkGenerator, randomSource, boundingBox, chunkPos, referencePos);
                }
            }
            this.f_226844_.m_214110_(worldGenLevel, structureManager, chunkGenerator, randomSource, boundingBox, chunkPos, this.f_192654_);
        }

    }


}

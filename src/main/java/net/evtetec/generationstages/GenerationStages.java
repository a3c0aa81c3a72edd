/*
 * Mod entry point and shared store for the stage rules that script actions register. Feature and
 * biome rules accumulate in lists, structure rules in a map keyed by the rule with its stage as
 * value, and the clear-all, delete-all and starter-chunk rules each occupy one nullable slot.
 * Named boolean flags live in a map seeded with false on construction and again on load
 * completion. The getOrCreate methods build a fresh info object, store it unless an equal one
 * exists, and return the fresh object.
 */
package net.evtetec.generationstages;

import com.blamejared.crafttweaker.api.mod.Mods;
import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.evtetec.generationstages.common.BiomeStagesInfo;
import net.evtetec.generationstages.common.FeatureStagesInfo;
import net.evtetec.generationstages.common.StructureStagesInfo;
import net.evtetec.generationstages.common.globalparms.ClearAllStagesInfo;
import net.evtetec.generationstages.common.globalparms.DeleteAllStagesInfo;
import net.evtetec.generationstages.common.globalparms.StarterChunkStagesInfo;

import org.slf4j.Logger;

@Mod("generationstages")
public class GenerationStages {

    public static final List<FeatureStagesInfo> GLOBAL_FEATURE_STAGE = new ArrayList<>();
    public static final List<BiomeStagesInfo> GLOBAL_BIOME_STAGE = new ArrayList<>();
    /**
     * Keys are the structure rules; each value repeats the stage string the rule was registered
     * with.
     */
    public static final Map<StructureStagesInfo, String> GLOBAL_STRUCTURE_STAGES = new HashMap<>();
    /**
     * Null until a script sets a stage-specific clear-all rule, so readers must check for null;
     * the same holds for the two slots below.
     */
    public static ClearAllStagesInfo CLEAR_ALL_STAGES_INFO = null;
    public static DeleteAllStagesInfo DELETE_ALL_STAGES_INFO = null;
    public static StarterChunkStagesInfo STARTER_CHUNK_STAGES_INFO = null;
    public static List<List<BlockPos>> posa = new ArrayList<>();
    /**
     * True when the gamestages mod is present, checked once in the constructor.
     */
    public static boolean GameStagesIsLoad = false;
    /**
     * The names starterChunk, clearAll and deleteAll are seeded below, while
     * getOrCreateGlobalInfoParam can add any other name.
     */
    public static final Map<String, Boolean> globalInfoParam = new HashMap<>();

    public static final String MODID = "generationstages";
    private static final Logger LOGGER = LogUtils.getLogger();
    public GenerationStages() {

        if(Mods.INSTANCE.isModLoaded("gamestages")) {
            GameStagesIsLoad = true;
        }

        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        MinecraftForge.EVENT_BUS.register(this);
        // Registers the load-complete listener on the mod bus, separate from the Forge bus
        // registration above.
        modEventBus.addListener(this::onLoadl);

        globalInfoParam.put("starterChunk", false);
        globalInfoParam.put("clearAll", false);
        globalInfoParam.put("deleteAll", false);
    }

    /**
     * Resets all three flags to false when loading completes, so any value written to these keys
     * before this event is overwritten.
     */
    public void onLoadl(FMLLoadCompleteEvent event) {

        globalInfoParam.put("starterChunk", false);
        globalInfoParam.put("clearAll", false);
        globalInfoParam.put("deleteAll", false);
    }

    public static FeatureStagesInfo getOrCreateStageFeatureInfo(String stage, Feature feature){
        FeatureStagesInfo info = new FeatureStagesInfo(stage, feature);

        // Duplicate detection depends on FeatureStagesInfo.equals; on a match the new, unstored
        // instance is returned rather than the one already in the list.
        if(GLOBAL_FEATURE_STAGE.contains(info)){
            return info;
        }

        GLOBAL_FEATURE_STAGE.add(info);

        return info;
    }

    public static BiomeStagesInfo getOrCreateStageBiomeInfo(String stage, ResourceLocation biome){
        BiomeStagesInfo info = new BiomeStagesInfo(stage, biome);

        if(GLOBAL_BIOME_STAGE.contains(info)){
            return info;
        }

        GLOBAL_BIOME_STAGE.add(info);

        return info;
    }

    public static Map<String, Boolean> getOrCreateGlobalInfoParam(String name, boolean param){
        globalInfoParam.put(name, param);
        return globalInfoParam;
    }

    public static StructureStagesInfo getOrCreateStages(String stage, ResourceLocation dungeon, ResourceLocation dungeonReplace){
        StructureStagesInfo info = new StructureStagesInfo(stage, dungeon, dungeonReplace);

        // A second registration of an equal rule keeps the original key and its stage value
        // untouched.
        if(GLOBAL_STRUCTURE_STAGES.containsKey(info)){
            return info;
        }

        GLOBAL_STRUCTURE_STAGES.put(info, stage);

        return info;
    }

    public static ClearAllStagesInfo getOreCreateClearAll(String stage, boolean param){
        ClearAllStagesInfo info = new ClearAllStagesInfo(stage, param);

        // A different stage or flag replaces the slot outright, so only the latest stage-specific
        // clear-all rule is kept; for example, clear-all on stage a and then on stage b leaves
        // only b.
        if(CLEAR_ALL_STAGES_INFO != null && CLEAR_ALL_STAGES_INFO.equals(info)){
            return info;
        }

        CLEAR_ALL_STAGES_INFO = info;

        return info;
    }

    public static DeleteAllStagesInfo getOreCreateDeleteAll(String stage, boolean param){
        DeleteAllStagesInfo info = new DeleteAllStagesInfo(stage, param);

        if(DELETE_ALL_STAGES_INFO != null && DELETE_ALL_STAGES_INFO.equals(info)){
            return info;
        }

        DELETE_ALL_STAGES_INFO = info;

        return info;
    }

    public static StarterChunkStagesInfo getOreCreateStarterChunk(String stage, boolean param){
        StarterChunkStagesInfo chunkInfo = new StarterChunkStagesInfo(stage, param);

        if(STARTER_CHUNK_STAGES_INFO != null && STARTER_CHUNK_STAGES_INFO.equals(chunkInfo)){
            return chunkInfo;
        }

        STARTER_CHUNK_STAGES_INFO = chunkInfo;

        return chunkInfo;
    }
}

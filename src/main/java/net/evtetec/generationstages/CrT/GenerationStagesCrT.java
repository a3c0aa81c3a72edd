/*
 * Exposes the mod to ZenScript as mods.generationstages.GenerationStages. Each static method wraps
 * its arguments in a runtime action and hands it to CraftTweakerAPI.apply, which runs the action's
 * apply() to update the static tables in GenerationStages. The boolean-only setters write named
 * flags into one shared parameter map, while the stage-taking overloads replace a single per-kind
 * setting. Structure template ids can also be listed for scripts.
 */
package net.evtetec.generationstages.CrT;

import com.blamejared.crafttweaker.api.CraftTweakerAPI;
import com.blamejared.crafttweaker.api.annotation.ZenRegister;
import com.blamejared.crafttweaker_annotations.annotations.Document;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.server.ServerLifecycleHooks;
import net.evtetec.generationstages.CrT.Actions.ActionAddStructureStages;
import net.evtetec.generationstages.CrT.Actions.AddBiomeStagesInfo;
import net.evtetec.generationstages.CrT.Actions.AddFeatureStagesInfo;
import net.evtetec.generationstages.CrT.Actions.AddGlobalFeatureParamInfo;
import net.evtetec.generationstages.CrT.Actions.globalparams.AddActionClearAllStagesInfo;
import net.evtetec.generationstages.CrT.Actions.globalparams.AddActionDeleteAllStagesInfo;

import org.openzen.zencode.java.ZenCodeType;

@Document("mods/generationstages/GenerationStages")
@ZenRegister
@ZenCodeType.Name("mods.generationstages.GenerationStages")
public class GenerationStagesCrT {

    @ZenCodeType.Method
    public static void addFeatureStages(String stages, ResourceLocation feature){
        CraftTweakerAPI.apply(new AddFeatureStagesInfo(stages, ForgeRegistries.FEATURES.getValue(feature)));
    }

    @ZenCodeType.Method
    public static void addBiomeStages(String stage, ResourceLocation biome){
        CraftTweakerAPI.apply(new AddBiomeStagesInfo(stage, biome));
    }

    @ZenCodeType.Method
    public static void setStarterChunk(boolean starterChunk){
        CraftTweakerAPI.apply(new AddGlobalFeatureParamInfo("starterChunk", starterChunk));
    }

    @ZenCodeType.Method
    public static void setClearAll(boolean clearAll){
        CraftTweakerAPI.apply(new AddGlobalFeatureParamInfo("clearAll", clearAll));
    }

    @ZenCodeType.Method
    public static void setDeleteAll(boolean deleteAll){
        CraftTweakerAPI.apply(new AddGlobalFeatureParamInfo("deleteAll", deleteAll));
    }


    @ZenCodeType.Method
    public static void setClearAll(String stage, boolean clearAll){
        CraftTweakerAPI.apply(new AddActionClearAllStagesInfo(stage, clearAll));
    }

    @ZenCodeType.Method
    public static void setDeleteAll(String stage, boolean deleteAll){
        CraftTweakerAPI.apply(new AddActionDeleteAllStagesInfo(stage, deleteAll));
    }

    @ZenCodeType.Method
    public static void addStructureStage(String stage, ResourceLocation dungeon){
        CraftTweakerAPI.apply(new ActionAddStructureStages(stage, dungeon));
    }


    @ZenCodeType.Method
    public static List<ResourceLocation> getStructuresTemplates(){
        // Asks the current server for its list of structure template ids; with no server running,
        // as on a client's script load, there are none to list.
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        return server == null ? List.of() : server.m_236738_().m_230355_().toList();
    }
}

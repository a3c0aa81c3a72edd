/*
 * Checks the mod through the calls a script and world generation make. Before each test the static
 * stage tables, flags and holders are emptied, the mod is constructed again, the ore feature and
 * two structures are registered, and no players are online. The helpers swap the online players,
 * run one handler with its fields set by reflection, and return either the handler's result or the
 * level's placed list.
 */
package net.evtetec.generationstages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.blamejared.crafttweaker.api.mod.Mods;
import net.darkhax.gamestages.GameStageHelper;
import net.evtetec.generationstages.CrT.GenerationStagesCrT;
import net.evtetec.generationstages.common.StructureStagesInfo;
import net.evtetec.generationstages.mixin.GSPlaceFeatureMixin;
import net.evtetec.generationstages.mixin.GSStructureStartMixin;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.placement.PlacementContext;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.pieces.PiecesContainer;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.server.ServerLifecycleHooks;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * The mod's jobs through its script API and its mixin handlers, as the host joins them.
 */
class GenerationStagesTest {

    /**
     * ORE_ID has no namespace, so it is minecraft:ore_iron; A_ID and B_ID are in the mod's
     * namespace.
     */
    private static final ResourceLocation ORE_ID = new ResourceLocation("ore_iron");
    private static final ResourceLocation A_ID = new ResourceLocation("generationstages:a");
    private static final ResourceLocation B_ID = new ResourceLocation("generationstages:b");

    /**
     * JUnit makes a new instance for each test, so these objects and the level's placed list start
     * fresh every time.
     */
    private final Feature<?> ore = new Feature<>("ore_iron");
    private final Feature<?> tree = new Feature<>("tree");
    private final Structure a = new Structure("a");
    private final Structure b = new Structure("b");
    private final WorldGenLevel level = new WorldGenLevel();

    @BeforeEach
    void loadMod() {
        // These are static, so without this clearing one test's script calls would carry over into
        // the next.
        GenerationStages.GLOBAL_FEATURE_STAGE.clear();
        GenerationStages.GLOBAL_BIOME_STAGE.clear();
        GenerationStages.GLOBAL_STRUCTURE_STAGES.clear();
        GenerationStages.CLEAR_ALL_STAGES_INFO = null;
        GenerationStages.DELETE_ALL_STAGES_INFO = null;
        GenerationStages.globalInfoParam.clear();
        GenerationStages.GameStagesIsLoad = false;
        // Constructed after the clearing so that construction seeds the flag map again, as the
        // first test checks.
        new GenerationStages();
        // Only ore is registered; tree stays unknown to the feature registry and is never staged.
        ForgeRegistries.FEATURES.register(ORE_ID, ore);
        Registry<Structure> structures = level.m_5962_().m_175515_(Registry.f_235725_);
        structures.register(A_ID, a);
        structures.register(B_ID, b);
        online();
    }

    @Test
    void modLoadSeedsFlagsAndLoadCompleteResetsThem() {
        Mods.INSTANCE.setLoaded("gamestages");
        new GenerationStages();
        assertTrue(GenerationStages.GameStagesIsLoad);
        assertEquals(Map.of("starterChunk", false, "clearAll", false, "deleteAll", false), GenerationStages.globalInfoParam);

        // A script value set before the load-complete event does not survive it.
        GenerationStagesCrT.setClearAll(true);
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLLoadCompleteEvent());
        assertFalse(GenerationStages.globalInfoParam.get("clearAll"));
    }

    @Test
    void addFeatureStagesRecordsTheRegisteredFeatureAndAnUnknownIdUnfiltered() {
        GenerationStagesCrT.addFeatureStages("iron_age", ORE_ID);
        // An unknown id is still appended, at index 1, with a null feature rather than being
        // dropped.
        GenerationStagesCrT.addFeatureStages("iron_age", new ResourceLocation("unknown"));

        assertEquals("iron_age", GenerationStages.GLOBAL_FEATURE_STAGE.get(0).getStages());
        assertSame(ore, GenerationStages.GLOBAL_FEATURE_STAGE.get(0).getFeature());
        assertNull(GenerationStages.GLOBAL_FEATURE_STAGE.get(1).getFeature());
    }

    @Test
    void addBiomeStagesRecordsTheBiome() {
        // The one-argument ResourceLocation puts "desert" in the minecraft namespace, and that is
        // what the stored biome equals.
        GenerationStagesCrT.addBiomeStages("desert_age", new ResourceLocation("desert"));

        assertEquals("desert_age", GenerationStages.GLOBAL_BIOME_STAGE.get(0).getStage());
        assertEquals(new ResourceLocation("minecraft:desert"), GenerationStages.GLOBAL_BIOME_STAGE.get(0).getBiome());
    }

    @Test
    void booleanSettersSetTheirFlagAndTheLastCallWins() {
        // The flags share one map keyed by name, so the second setClearAll overwrites the first
        // while the other two keep true.
        GenerationStagesCrT.setStarterChunk(true);
        GenerationStagesCrT.setClearAll(true);
        GenerationStagesCrT.setDeleteAll(true);
        GenerationStagesCrT.setClearAll(false);

        assertEquals(Map.of("starterChunk", true, "clearAll", false, "deleteAll", true), GenerationStages.globalInfoParam);
    }

    @Test
    void stageSettersFillTheSingleHolderAndALaterCallReplacesIt() {
        // Each kind has a single holder: setClearAll("b") replaces the "a" holder, while the
        // delete holder from the second call stays.
        GenerationStagesCrT.setClearAll("a", true);
        GenerationStagesCrT.setDeleteAll("a", true);
        GenerationStagesCrT.setClearAll("b", false);

        assertEquals("b", GenerationStages.CLEAR_ALL_STAGES_INFO.getStage());
        assertFalse(GenerationStages.CLEAR_ALL_STAGES_INFO.isParam());
        assertEquals("a", GenerationStages.DELETE_ALL_STAGES_INFO.getStage());
        assertTrue(GenerationStages.DELETE_ALL_STAGES_INFO.isParam());
    }

    @Test
    void addStructureStageRecordsTheStructureWithNoReplacement() {
        GenerationStagesCrT.addStructureStage("a", A_ID);

        // The map holds one entry here, so its first key is the recorded structure.
        StructureStagesInfo info = GenerationStages.GLOBAL_STRUCTURE_STAGES.keySet().iterator().next();
        assertEquals(A_ID, info.getDungeon());
        assertNull(info.getDungeonReplace());
        assertEquals("a", GenerationStages.GLOBAL_STRUCTURE_STAGES.get(info));
    }

    @Test
    void getStructuresTemplatesListsTheServersTemplates(@TempDir Path folder) throws Exception {
        // With no current server the result is an empty list rather than an error.
        ServerLifecycleHooks.setCurrentServer(null);
        assertEquals(List.of(), GenerationStagesCrT.getStructuresTemplates());

        Files.createDirectories(folder.resolve("minecraft/structures/igloo"));
        Files.createFile(folder.resolve("minecraft/structures/igloo/top.nbt"));
        ServerLifecycleHooks.setCurrentServer(new MinecraftServer(new PlayerList(List.of()), new StructureTemplateManager(folder)));

        assertEquals(List.of(new ResourceLocation("minecraft:igloo/top")), GenerationStagesCrT.getStructuresTemplates());
    }

    @Test
    void stagedFeatureIsPlacedOnlyForAPlayerHoldingItAndUnstagedAlways() throws Exception {
        GenerationStagesCrT.addFeatureStages("iron_age", ORE_ID);

        // Each online call installs a new server with only the given players, so the stage holder
        // and the stageless player are never online together.
        online(player("iron_age"));
        assertTrue(placeFeature(ore));
        online(player());
        assertFalse(placeFeature(ore));
        assertTrue(placeFeature(tree));
        // placeFeature never clears level.placed, so both successful placements from this test
        // remain in order, with nothing for the skipped ore.
        assertEquals(List.of("ore_iron at (0, 64, 0)", "tree at (0, 64, 0)"), level.placed);
    }

    @Test
    void stagedStructureIsPlacedOnlyForANearPlayerHoldingItAndUnstagedAlways() throws Exception {
        GenerationStagesCrT.addStructureStage("a", A_ID);
        // An id with no registered structure is staged as well; it holds back neither a nor b.
        GenerationStagesCrT.addStructureStage("a", new ResourceLocation("unknown"));

        online(player("a"));
        // Expected at (0, 65, 0), which is the box's minimum x and z with its center y, (60 + 70)
        // / 2 = 65.
        assertEquals(List.of("a_piece at (0, 65, 0)"), placeStructure(a));
        online(player());
        assertEquals(List.of(), placeStructure(a));
        assertEquals(List.of("b_piece at (0, 65, 0)"), placeStructure(b));
        // Two near players both holding a still give a single placement.
        online(player("a"), player("a"));
        assertEquals(List.of("a_piece at (0, 65, 0)"), placeStructure(a));
        online();
        assertEquals(List.of("b_piece at (0, 65, 0)"), placeStructure(b));
    }

    @Test
    void withTwoStagedStructuresEachNeedsItsOwnStage() throws Exception {
        GenerationStagesCrT.addStructureStage("a", A_ID);
        GenerationStagesCrT.addStructureStage("b", B_ID);

        // A stageless player holds back both staged structures; holding b frees b only.
        online(player());
        assertEquals(List.of(), placeStructure(a));
        assertEquals(List.of(), placeStructure(b));
        online(player("b"));
        assertEquals(List.of(), placeStructure(a));
        assertEquals(List.of("b_piece at (0, 65, 0)"), placeStructure(b));
    }

    @Test
    void withNoPlayersOnlineFlagsAndClearAllHolderSkipEveryFeatureAndStagedOnesAreSkipped() throws Exception {
        GenerationStagesCrT.addFeatureStages("iron_age", ORE_ID);
        // With nobody online the staged ore is skipped and the unstaged tree is placed; each
        // setting below is switched off before the next, so each one is shown to skip tree by
        // itself.
        assertFalse(placeFeature(ore));
        assertTrue(placeFeature(tree));

        GenerationStagesCrT.setStarterChunk(true);
        assertFalse(placeFeature(tree));
        GenerationStagesCrT.setStarterChunk(false);
        GenerationStagesCrT.setClearAll(true);
        assertFalse(placeFeature(tree));
        GenerationStagesCrT.setClearAll(false);
        GenerationStagesCrT.setClearAll("iron_age", true);
        assertFalse(placeFeature(tree));
    }

    @Test
    void forAPlayerLackingAStageClearAllSkipsUnnamedFeatures() throws Exception {
        GenerationStagesCrT.addFeatureStages("iron_age", ORE_ID);
        // This player holds only clear and lacks the iron_age stage that ore needs.
        online(player("clear"));

        GenerationStagesCrT.setClearAll(true);
        assertFalse(placeFeature(tree));
        GenerationStagesCrT.setClearAll(false);
        // A holder naming a stage the player holds lets tree through; replacing it with other,
        // which the player lacks, skips tree again.
        GenerationStagesCrT.setClearAll("clear", true);
        assertTrue(placeFeature(tree));
        GenerationStagesCrT.setClearAll("other", true);
        assertFalse(placeFeature(tree));
    }

    @Test
    void withNoFeatureStagesPlacementIsUntouched() throws Exception {
        // With no feature stages recorded, ore is placed even with starterChunk true and nobody
        // online.
        GenerationStagesCrT.setStarterChunk(true);

        assertTrue(placeFeature(ore));
    }

    @Test
    void aPlayerFarFromAStartDoesNotHoldItBack() throws Exception {
        GenerationStagesCrT.addStructureStage("a", A_ID);
        // At (100, 64, 100) this player is 100 blocks from the piece's corner in both x and z;
        // although it lacks a, the start is still placed.
        online(new ServerPlayer("far", 100, 64, 100));

        assertEquals(List.of("a_piece at (0, 65, 0)"), placeStructure(a));
    }

    private static ServerPlayer player(String... stages) {
        // A new object on every call, so with stages kept per object each player holds only the
        // stages listed.
        ServerPlayer player = new ServerPlayer("near", 0, 64, 0);
        for (String stage : stages) {
            GameStageHelper.addStage(player, stage);
        }
        return player;
    }

    private static void online(ServerPlayer... players) {
        // The template manager is null, so this suits only tests that do not read templates.
        ServerLifecycleHooks.setCurrentServer(new MinecraftServer(new PlayerList(List.of(players)), null));
    }

    /** Runs the placeWithContext handler for a placed feature of the feature, at one position. */
    private boolean placeFeature(Feature<?> feature) throws Exception {
        GSPlaceFeatureMixin mixin = new GSPlaceFeatureMixin();
        Holder<ConfiguredFeature<?, ?>> configured = () -> new ConfiguredFeature<>(feature);
        // The modifier returns only the position it is given.
        shadow(GSPlaceFeatureMixin.class, mixin, "f_191776_", List.of((PlacementModifier) (context, random, pos) -> Stream.of(pos)));
        shadow(GSPlaceFeatureMixin.class, mixin, "f_191775_", configured);
        CallbackInfoReturnable<Boolean> cir = new CallbackInfoReturnable<>();
        // Only placeWithContext runs, with no biome check first; the generator and random are
        // null.
        mixin.GS$placeWithContext(new PlacementContext(level, null), null, new BlockPos(0, 64, 0), cir);
        return cir.getReturnValue();
    }

    /** Runs the placeInChunk handler for a one-piece start of the structure at the origin; gives what it placed. */
    private List<String> placeStructure(Structure structure) throws Exception {
        // Cleared first and copied at the end, so the result holds only this call's placements and
        // does not change afterwards.
        level.placed.clear();
        GSStructureStartMixin start = new GSStructureStartMixin() {
            @Override
            public Structure m_226861_() {
                return structure;
            }
        };
        StructurePiece piece = new StructurePiece(structure + "_piece", new BoundingBox(0, 60, 0, 8, 70, 8));
        shadow(GSStructureStartMixin.class, start, "f_192654_", new PiecesContainer(List.of(piece)));
        shadow(GSStructureStartMixin.class, start, "f_226844_", structure);
        // The chunk box spans 0 to 15 in x and z and overlaps the piece box; the manager,
        // generator, random and chunk position are null.
        start.SS$PlaceInChunk(level, null, null, null, new BoundingBox(0, -64, 0, 15, 319, 15), null, new CallbackInfo());
        return List.copyOf(level.placed);
    }

    /**
     * The class is passed in explicitly because getDeclaredField ignores inherited fields, and the
     * start in placeStructure is an anonymous subclass.
     */
    private static void shadow(Class<?> mixinClass, Object mixin, String name, Object value) throws Exception {
        Field field = mixinClass.getDeclaredField(name);
        field.setAccessible(true);
        field.set(mixin, value);
    }
}

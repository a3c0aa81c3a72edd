/*
 * Runs the mod once, from loading through world generation, and prints what comes out. Loading
 * comes first, then the registries, template files and server with alice and bob are set up, and
 * only then are the script calls made, since those calls read the registries and the current
 * server. Generation goes through placeFeature and placeStructure, which fill each handler's
 * fields through shadow before calling it. Every placement ends up in the level's placed list,
 * which is printed last.
 */
package example;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import com.blamejared.crafttweaker.api.mod.Mods;
import net.darkhax.gamestages.GameStageHelper;
import net.evtetec.generationstages.CrT.GenerationStagesCrT;
import net.evtetec.generationstages.GenerationStages;
import net.evtetec.generationstages.mixin.GSPlaceFeatureMixin;
import net.evtetec.generationstages.mixin.GSStructureStartMixin;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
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
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Plays the host of the mod with the stand-ins: loads it as Forge, sets up a world as the game,
 * runs the script calls as CraftTweaker and generates through the mixins as Mixin would.
 */
public class GenerationStagesHost {

    /**
     * RandomSource declares no methods, so an empty anonymous class satisfies it; this one
     * instance goes to every handler call.
     */
    private static final RandomSource RANDOM = new RandomSource() { };
    private static final ChunkGenerator GENERATOR = new ChunkGenerator();

    public static void main(String[] args) throws Exception {
        // As Forge: load the mod, then finish loading.
        Mods.INSTANCE.setLoaded("generationstages");
        // Both ids are marked before the mod is constructed; the test shows GameStagesIsLoad turns
        // true only when gamestages was already loaded at construction.
        Mods.INSTANCE.setLoaded("gamestages");
        new GenerationStages();
        // The test shows this event resets a clearAll flag set before it, so the script calls come
        // after it.
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLLoadCompleteEvent());

        // As the game: features, structures, templates and a server with two players.
        Feature<?> ore = new Feature<>("ore_iron");
        Feature<?> tree = new Feature<>("tree");
        // Registered by id so that addFeatureStages can resolve ore_iron to this object; the test
        // shows an unregistered id is recorded with a null feature.
        ForgeRegistries.FEATURES.register(new ResourceLocation("ore_iron"), ore);
        ForgeRegistries.FEATURES.register(new ResourceLocation("tree"), tree);
        WorldGenLevel level = new WorldGenLevel();
        Structure tower = new Structure("tower");
        Structure igloo = new Structure("igloo");
        // m_175515_ creates the registry empty on first request and returns the same one for the
        // same key afterwards, so later lookups see both entries; "igloo" has no namespace and
        // becomes minecraft:igloo.
        Registry<Structure> structures = level.m_5962_().m_175515_(Registry.f_235725_);
        structures.register(new ResourceLocation("generationstages:tower"), tower);
        structures.register(new ResourceLocation("igloo"), igloo);
        Path templates = Files.createTempDirectory("templates");
        // The test shows a file at minecraft/structures/igloo/top.nbt being listed as
        // minecraft:igloo/top.
        for (String file : List.of("minecraft/structures/igloo/top.nbt", "generationstages/structures/tower.nbt")) {
            // Files.createFile does not create parent directories, so they are made first.
            Files.createDirectories(templates.resolve(file).getParent());
            Files.createFile(templates.resolve(file));
        }
        ServerPlayer alice = new ServerPlayer("alice", 0, 64, 0);
        // bob stands at squared distance 3*3 + 3*3 = 18 from the origin and holds no stage.
        ServerPlayer bob = new ServerPlayer("bob", 3, 64, 3);
        // Stages are kept per ServerPlayer object, which does not override equals, so this same
        // alice instance has to be the one in the player list.
        GameStageHelper.addStage(alice, "iron_age");
        ServerLifecycleHooks.setCurrentServer(new MinecraftServer(new PlayerList(List.of(alice, bob)), new StructureTemplateManager(templates)));

        // As CraftTweaker running a script.
        GenerationStagesCrT.addFeatureStages("iron_age", new ResourceLocation("ore_iron"));
        GenerationStagesCrT.addBiomeStages("iron_age", new ResourceLocation("desert"));
        GenerationStagesCrT.setStarterChunk(false);
        // Every flag and both stage holders are set to false; the test shows starterChunk or
        // clearAll set to true skipping even unstaged features.
        GenerationStagesCrT.setClearAll(false);
        GenerationStagesCrT.setDeleteAll(false);
        GenerationStagesCrT.setClearAll("iron_age", false);
        GenerationStagesCrT.setDeleteAll("iron_age", false);
        GenerationStagesCrT.addStructureStage("iron_age", new ResourceLocation("generationstages:tower"));
        System.out.println("Structure templates: " + GenerationStagesCrT.getStructuresTemplates());

        // As Mixin and world generation, for alice (iron_age) and bob (no stage) online.
        for (Feature<?> feature : List.of(ore, tree)) {
            System.out.println("Placed " + feature + ": " + placeFeature(level, feature));
        }
        for (Structure structure : List.of(tower, igloo)) {
            placeStructure(level, structure);
        }
        level.placed.forEach(placed -> System.out.println("In the level: " + placed));
    }

    /** The target's placeWithBiomeCheck: the handler first, then, unless cancelled, placeWithContext's. */
    private static boolean placeFeature(WorldGenLevel level, Feature<?> feature) throws Exception {
        GSPlaceFeatureMixin mixin = new GSPlaceFeatureMixin();
        // For the origin (0, 64, 0) this yields (0, 64, 0) and (8, 64, 0), so one call can place
        // the feature at two spots.
        PlacementModifier twoSpots = (context, random, pos) -> Stream.of(pos, new BlockPos(pos.m_123341_() + 8, pos.m_123342_(), pos.m_123343_()));
        // Each m_203334_ call builds a new ConfiguredFeature whose m_224953_ records the feature
        // in level.placed and returns true.
        Holder<ConfiguredFeature<?, ?>> configured = () -> new ConfiguredFeature<>(feature);
        // Both fields must be set before the handlers run; a new handler for each call keeps one
        // feature's fields from reaching the next.
        shadow(mixin, "f_191776_", List.of(twoSpots));
        shadow(mixin, "f_191775_", configured);
        BlockPos origin = new BlockPos(0, 64, 0);
        // One callback serves both handler calls, so a cancel or return value from the first is
        // seen by the check below and by getReturnValue.
        CallbackInfoReturnable<Boolean> cir = new CallbackInfoReturnable<>();
        mixin.GS$placeWithBiomeCheck(level, GENERATOR, RANDOM, origin, cir);
        if (!cir.isCancelled()) {
            mixin.GS$placeWithContext(new PlacementContext(level, GENERATOR), RANDOM, origin, cir);
        }
        return cir.getReturnValue();
    }

    private static void placeStructure(WorldGenLevel level, Structure structure) throws Exception {
        GSStructureStartMixin start = new GSStructureStartMixin() {
            @Override
            public Structure m_226861_() {
                return structure;
            }
        };
        // The piece box has its minimum corner at (0, 60, 0) and its center y at (60 + 70) / 2 =
        // 65.
        StructurePiece piece = new StructurePiece(structure + "_piece", new BoundingBox(0, 60, 0, 8, 70, 8));
        shadow(start, "f_192654_", new PiecesContainer(List.of(piece)));
        shadow(start, "f_226844_", structure);
        // This chunk box overlaps the piece box: 15 >= 0 and 0 <= 8 in x and z, and 319 >= 60 and
        // -64 <= 70 in y.
        BoundingBox chunk = new BoundingBox(0, -64, 0, 15, 319, 15);
        start.SS$PlaceInChunk(level, new StructureManager(), GENERATOR, RANDOM, chunk, new ChunkPos(), new CallbackInfo());
    }

    /** Sets a shadow field of the mixin to the target's value, as Mixin would. */
    private static void shadow(Object mixin, String name, Object value) throws Exception {
        // getDeclaredField sees only fields declared by that exact class, so the anonymous
        // subclass from placeStructure is looked up through GSStructureStartMixin.
        Class<?> type = mixin instanceof GSStructureStartMixin ? GSStructureStartMixin.class : GSPlaceFeatureMixin.class;
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(mixin, value);
    }
}

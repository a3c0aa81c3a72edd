// Stand-in for Minecraft's StructureTemplateManager, so the mod builds and runs without the game.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;

/**
 * Knows the structure templates in a folder: each {@code <namespace>/structures/<path>.nbt} file.
 */
public class StructureTemplateManager {

    private final Path folder;

    public StructureTemplateManager(Path folder) {
        this.folder = folder;
    }

    /** The template ids, as namespace:path. */
    public Stream<ResourceLocation> m_230355_() {
        try (Stream<Path> files = Files.walk(folder)) {
            return files.map(folder::relativize)
                    .filter(p -> p.getNameCount() > 2 && p.getName(1).toString().equals("structures") && p.toString().endsWith(".nbt"))
                    .map(p -> new ResourceLocation(p.getName(0).toString(), p.subpath(2, p.getNameCount()).toString().replace(File.separatorChar, '/').replaceAll("\\.nbt$", "")))
                    .toList().stream();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

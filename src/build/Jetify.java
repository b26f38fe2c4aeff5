/*
 * Rewrites compiled class files under the folder named by the first argument so that references to
 * the types keyed in ANDROIDX point at the types mapped to them. It first collects every .class
 * path in the tree. For each file it reads all the bytes and skips the file unless some key
 * appears in them. A matching file goes through ASM's ClassReader into a ClassRemapper backed by a
 * SimpleRemapper over the map, and the result overwrites the file in place.
 */
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;

/**
 * What Android's Jetifier does for a Gradle build: points library classes built on the old
 * support library at the AndroidX types that replace them. Run by aar.sh over the classes that
 * it unpacked from the AARs; the map holds the support types that those classes use.
 */
public class Jetify {

    static final Map<String, String> ANDROIDX = Collections.singletonMap(
            "android/support/v4/view/ViewPager$PageTransformer",
            "androidx/viewpager/widget/ViewPager$PageTransformer");

    public static void main(String[] args) throws IOException {
        List<Path> classes;
        // Files.walk holds directory handles open until closed, so the paths are collected into a
        // list and the stream is closed before any file is rewritten.
        try (Stream<Path> files = Files.walk(Paths.get(args[0]))) {
            classes = files.filter(f -> f.toString().endsWith(".class")).collect(Collectors.toList());
        }
        for (Path file : classes) {
            byte[] bytes = Files.readAllBytes(file);
            // ISO-8859-1 turns each byte into exactly one char, so a substring search here is a
            // byte search. ASCII internal names sit verbatim in the constant pool, so a class that
            // uses a mapped type always contains its key.
            String text = new String(bytes, StandardCharsets.ISO_8859_1);
            if (ANDROIDX.keySet().stream().noneMatch(text::contains)) {
                continue;
            }
            // With flags 0 the writer recomputes neither stack sizes nor frames; renaming types
            // changes no instruction, and the remapper renames the types inside the frames it
            // reads.
            ClassWriter writer = new ClassWriter(0);
            new ClassReader(bytes).accept(new ClassRemapper(writer, new SimpleRemapper(ANDROIDX)), 0);
            Files.write(file, writer.toByteArray());
        }
    }
}

/*
 * Unpacks each .aar in aarDir, in sorted name order, into a folder named after it. It then copies
 * the jars of each AAR into classesDir and collects the AAR resource folders that hold files,
 * along with their manifest packages. Finally it runs aapt once over the app's resources plus
 * those folders, writing R.java sources and the resource APK. Two marker files skip work already
 * done: .unpacked inside each unpacked folder, and .aar-<name> inside classesDir. Deleting either
 * one forces that step to run again. rewriteRes runs only on a fresh unpack, before the .unpacked
 * marker is written.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step (run by the pom in generate-sources): puts the classes of every copied AAR on the class
 * path and compiles the resources with Debian's aapt.
 *
 * Arguments: aarDir classesDir rJavaDir resourceApk manifest appResDir androidJar extraPackages
 * (extraPackages: the app's other R packages, joined with ':').
 */
public class AarRes {
    /**
     * Finds the first package attribute in the manifest text, and only in its double-quoted form.
     */
    private static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        Path aarDir = Paths.get(args[0]);
        Path classesDir = Paths.get(args[1]);
        Path rJavaDir = Paths.get(args[2]);
        List<String> resDirs = new ArrayList<>();
        // The packages given as extraPackages come first, and each AAR's package is appended after
        // them.
        List<String> packages = new ArrayList<>(List.of(args[7].split(":")));
        List<Path> aars;
        try (Stream<Path> s = Files.list(aarDir)) {
            // Sorting fixes the order of the -S folders and of the class copies: when two AARs
            // hold the same class path, the later one's file replaces the earlier.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            // For example, lib-1.0.aar unpacks into the folder lib-1.0.
            Path out = aarDir.resolve(aar.getFileName().toString().replace(".aar", ""));
            Path stamp = out.resolve(".unpacked");
            if (!Files.exists(stamp)) {
                // && binds tighter than ||, so the libs/ test is one term; entries such as assets
                // or native libraries are not extracted.
                unzip(aar, out, name -> name.equals("classes.jar") || name.startsWith("libs/") && name.endsWith(".jar")
                        || name.startsWith("res/") || name.equals("AndroidManifest.xml"));
                rewriteRes(out.resolve("res"));
                // The marker is written only after unzip and rewriteRes succeed, so a failure
                // leaves no marker and the next run redoes this AAR.
                Files.writeString(stamp, "");
            }
            // This marker lives in classesDir, so cleaning classesDir re-copies the classes even
            // when the unpacked folder remains.
            Path classesStamp = classesDir.resolve(".aar-" + out.getFileName());
            if (!Files.exists(classesStamp)) {
                List<Path> jars = new ArrayList<>();
                if (Files.exists(out.resolve("classes.jar"))) jars.add(out.resolve("classes.jar"));
                if (Files.isDirectory(out.resolve("libs"))) {
                    try (Stream<Path> s = Files.list(out.resolve("libs"))) {
                        s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
                    }
                }
                // META-INF is dropped except for .kotlin_module files, which the Kotlin compiler
                // reads to resolve a library's top-level declarations.
                for (Path jar : jars) unzip(jar, classesDir, name -> !name.startsWith("META-INF/") || name.endsWith(".kotlin_module"));
                // An AAR without jars never creates classesDir, and the marker needs the directory
                // to exist.
                Files.createDirectories(classesDir);
                Files.writeString(classesStamp, "");
            }
            Path res = out.resolve("res");
            // An empty res tree is left out of both -S and --extra-packages.
            if (Files.isDirectory(res) && hasFiles(res)) {
                resDirs.add(res.toString());
                Matcher m = PACKAGE.matcher(Files.readString(out.resolve("AndroidManifest.xml")));
                if (m.find()) packages.add(m.group(1));
            }
        }
        Files.createDirectories(rJavaDir);
        // With several -S folders, aapt gives precedence left to right, so the app's res (args[5])
        // overrides AAR resources of the same name; --non-constant-id leaves the R fields
        // non-final.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--non-constant-id", "-M", args[4], "-I", args[6], "-J", rJavaDir.toString(), "-F", args[3],
                "-S", args[5]));
        for (String r : resDirs) {
            cmd.add("-S");
            cmd.add(r);
        }
        cmd.add("--extra-packages");
        cmd.add(String.join(":", packages));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A nonzero exit fails the build step; inheritIO has already sent aapt's messages to the
        // build log.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    private static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    private static void unzip(Path zip, Path to, java.util.function.Predicate<String> keep) throws IOException {
        try (InputStream in = Files.newInputStream(zip); ZipInputStream z = new ZipInputStream(in)) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (e.isDirectory() || !keep.test(e.getName())) continue;
                Path target = to.resolve(e.getName()).normalize();
                // Entry names whose normalized path leaves the target directory, such as ../x, are
                // skipped.
                if (!target.startsWith(to)) continue;
                Files.createDirectories(target.getParent());
                // Copies only the current entry's bytes and overwrites any file from an earlier
                // jar.
                Files.copy(z, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** The three rewrites that aapt1 needs to read resources compiled for aapt2. */
    private static void rewriteRes(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path f : files) {
            String xml = Files.readString(f, StandardCharsets.UTF_8);
            String was = xml;
            if (f.getParent().getFileName().toString().startsWith("values")) {
                // For example, <id name="foo"/> becomes <item type="id" name="foo"/>.
                xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                // Drops format from android: attr declarations in either attribute order, so <attr
                // name="android:text" format="string"/> becomes <attr name="android:text"/>.
                xml = xml.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                        .replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
            } else {
                // Outside values folders, "@id/x" becomes "@+id/x", so the reference also declares
                // the id.
                xml = xml.replace("\"@id/", "\"@+id/");
            }
            // Only changed files are written, so untouched files keep their timestamps.
            if (!xml.equals(was)) Files.writeString(f, xml, StandardCharsets.UTF_8);
        }
    }
}

// Android resource + AAR step for a plain-Maven build (no Gradle, no Android SDK).
// Run by exec-maven-plugin in generate-sources:  java tools/AndroidRes.java <basedir> <appPackage>
// Needs: Debian packages aapt (aapt1, Android 10) and android-framework-res.
//  1. unzips classes.jar (+ libs/*.jar) of every AAR in target/aars/main into target/classes,
//     and of test-only AARs (in target/aars/all, not in main) into target/test-classes;
//  2. copies each AAR's res/ to target/android/res/<aar>/ with fixes so aapt1 (framework API 29) accepts it;
//  3. runs aapt package -> target/android/resources.ap_ (for Robolectric) + R.txt + the app's R.java;
//  4. writes one R.java per AAR package (its own R.txt symbols, final ids from the app's R.txt)
//     and compiles all R classes into target/classes.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;

public class AndroidRes {
  static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
  static final int MAX_API = 30; // drop resource dirs qualified -v31 and up (they need framework > API 29)

  public static void main(String[] args) throws Exception {
    Path base = Paths.get(args[0]).toAbsolutePath();
    String appPackage = args[1];
    Path target = args.length > 2 ? Paths.get(args[2]).toAbsolutePath() : base.resolve("target");
    Path out = target.resolve("android");
    Path classes = target.resolve("classes");
    Path testClasses = target.resolve("test-classes");
    Path appRes = base.resolve("src/main/res");
    Path manifest = base.resolve("src/main/AndroidManifest.xml");
    Path apk = out.resolve("resources.ap_");

    List<Path> mainAars = list(target.resolve("aars/main"));
    Set<String> mainNames = mainAars.stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
    List<Path> testAars = list(target.resolve("aars/all")).stream()
        .filter(p -> !mainNames.contains(p.getFileName().toString())).collect(Collectors.toList());

    // up to date? (same AAR set as last time, resources.ap_ newer than every other input)
    StringBuilder aarList = new StringBuilder();
    for (Path p : mainAars) aarList.append("main ").append(p.getFileName()).append(' ').append(Files.size(p)).append('\n');
    for (Path p : testAars) aarList.append("test ").append(p.getFileName()).append(' ').append(Files.size(p)).append('\n');
    Path stamp = out.resolve("aars.list");
    boolean sameAars = Files.exists(stamp) && Files.readString(stamp).contentEquals(aarList);
    long newest = newest(appRes, manifest, base.resolve("src/main/assets"), base.resolve("pom.xml"), base.resolve("tools/AndroidRes.java"));
    if (sameAars && Files.exists(apk) && Files.getLastModifiedTime(apk).toMillis() > newest
        && Files.exists(classes.resolve(appPackage.replace('.', '/') + "/R.class"))) {
      System.out.println("[android-res] up to date");
      return;
    }
    if (!sameAars && Files.exists(stamp)) { // AAR set changed: drop classes unzipped from the old AARs
      System.out.println("[android-res] AAR set changed: clearing target/classes and target/test-classes");
      deleteTree(classes);
      deleteTree(testClasses);
    }
    deleteTree(out);
    Files.createDirectories(out);
    Files.createDirectories(classes);
    Files.createDirectories(testClasses);

    Set<String> fwAttrs = frameworkPublicAttrs();
    Map<String, String> macros = new HashMap<>();
    List<Aar> aars = new ArrayList<>();
    for (Path p : mainAars) aars.add(Aar.read(p));
    for (Aar a : aars) for (String xml : a.valuesXml()) collectMacros(xml, macros);

    Set<String> unknownAttrs = new TreeSet<>();
    List<String> resDirs = new ArrayList<>();
    for (Aar a : aars) {
      unzipJars(a.path, classes);
      if (a.res.isEmpty()) continue;
      Path dir = out.resolve("res").resolve(a.name);
      for (Map.Entry<String, byte[]> e : a.res.entrySet()) {
        String rel = e.getKey(); // res/<dir>/<file>
        String[] parts = rel.split("/");
        if (parts.length != 3) continue;
        if (apiLevel(parts[1]) > MAX_API) continue;
        byte[] data = e.getValue();
        if (rel.endsWith(".xml")) {
          String t = new String(data, StandardCharsets.UTF_8);
          t = fixXml(t, parts[1].startsWith("values"), macros, fwAttrs, unknownAttrs);
          data = t.getBytes(StandardCharsets.UTF_8);
        }
        Path f = dir.resolve(rel);
        Files.createDirectories(f.getParent());
        Files.write(f, data);
      }
      resDirs.add(dir.resolve("res").toString());
    }
    for (Path p : testAars) unzipJars(p, testClasses);
    System.out.println("[android-res] " + aars.size() + " AARs (+" + testAars.size() + " test-only), "
        + macros.size() + " <macro>s inlined, android attrs unknown to API 29 renamed/dropped: " + unknownAttrs);

    // aapt1
    Path gen = out.resolve("gen");
    Files.createDirectories(gen);
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m",
        "-M", manifest.toString(), "-I", FRAMEWORK, "--auto-add-overlay",
        "-J", gen.toString(), "--output-text-symbols", out.toString(), "-F", apk.toString()));
    if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
    for (String d : resDirs) { cmd.add("-S"); cmd.add(d); }
    Path assets = base.resolve("src/main/assets");
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    Files.writeString(out.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    Process pr = new ProcessBuilder(cmd).inheritIO().start();
    if (pr.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));

    // R.txt of the app: "int[] styleable Foo { 0x7f.., .. }" / "int attr bar 0x7f010000"
    Map<String, String[]> symbols = new HashMap<>();
    for (String line : Files.readAllLines(out.resolve("R.txt"))) {
      String[] f = line.split(" ", 4);
      if (f.length == 4) symbols.put(f[1] + " " + f[2], new String[] {f[0], f[3]});
    }
    // one R class per AAR package, holding the symbols that AAR's R.txt names
    int missing = 0;
    Set<String> done = new HashSet<>(Set.of(appPackage));
    for (Aar a : aars) {
      if (a.rtxt.isEmpty() || !done.add(a.pkg)) continue;
      Map<String, StringBuilder> byType = new TreeMap<>();
      for (String line : a.rtxt) {
        String[] f = line.split(" ", 4);
        if (f.length < 3) continue;
        String[] v = symbols.get(f[1] + " " + f[2]);
        if (v == null) { // e.g. only defined under a dropped -v31+ folder: keep the field (value 0 = no resource)
          missing++;
          v = f[0].equals("int[]") ? new String[] {"int[]", "{ }"} : new String[] {"int", "0"};
        }
        String decl = v[0].equals("int[]")
            ? "    public static final int[] " + f[2] + " = " + v[1] + ";\n"
            : "    public static final int " + f[2] + " = " + v[1] + ";\n";
        byType.computeIfAbsent(f[1], k -> new StringBuilder()).append(decl);
      }
      StringBuilder src = new StringBuilder("package " + a.pkg + ";\n\npublic final class R {\n");
      byType.forEach((type, body) -> src.append("  public static final class ").append(type).append(" {\n").append(body).append("  }\n"));
      src.append("}\n");
      Path f = gen.resolve(a.pkg.replace('.', '/')).resolve("R.java");
      Files.createDirectories(f.getParent());
      Files.writeString(f, src);
    }
    if (missing > 0) System.out.println("[android-res] " + missing + " library R symbols have no resource (defined only under dropped -v31+ folders, or stale): emitted as 0");

    List<File> sources;
    try (Stream<Path> s = Files.walk(gen)) { sources = s.filter(p -> p.toString().endsWith(".java")).map(Path::toFile).collect(Collectors.toList()); }
    JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
    try (StandardJavaFileManager fm = javac.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
      boolean ok = javac.getTask(null, fm, null, List.of("-d", classes.toString(), "--release", "8", "-nowarn", "-Xlint:-options"), null,
          fm.getJavaFileObjectsFromFiles(sources)).call();
      if (!ok) throw new IllegalStateException("javac of R classes failed");
    }
    Files.writeString(stamp, aarList);
    System.out.println("[android-res] " + sources.size() + " R classes compiled; resource apk " + apk);
  }

  // ---------- resource fixes for aapt1 ----------
  static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">(.*?)</macro>\\s*", Pattern.DOTALL);

  static void collectMacros(String xml, Map<String, String> macros) {
    Matcher m = MACRO.matcher(xml);
    while (m.find()) macros.put(m.group(1), m.group(2).trim());
  }

  static String fixXml(String t, boolean values, Map<String, String> macros, Set<String> fw, Set<String> unknown) {
    // <macro> (aapt2, material >= 1.7): aapt1 does not know it -> delete, inline every @macro/x reference
    t = MACRO.matcher(t).replaceAll("");
    for (int i = 0; i < 5 && t.contains("@macro/"); i++) {
      t = replace(t, "@macro/([A-Za-z0-9_.]+)", m -> macros.getOrDefault(m.group(1), m.group(0)));
    }
    // <id name="x"/> shorthand -> <item type="id" name="x"/>
    t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
    // <dimen name="x">30%</dimen>: aapt1 wants fractions as <item type="dimen">
    t = t.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
    if (values) {
      // framework attrs inside <declare-styleable> must not carry a format (constraintlayout)
      t = t.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
      t = t.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
      // android:X unknown to API 29 (e.g. lStar) in a styleable -> local attr android_X, so the
      // R.styleable.Foo_android_X field the library code reads still exists (it just never has a value)
      t = replace(t, "<attr name=\"android:(\\w+)\"\\s*/>", m -> {
        if (fw.contains(m.group(1))) return m.group(0);
        unknown.add(m.group(1));
        return "<attr name=\"android_" + m.group(1) + "\" format=\"reference|string|color|boolean|dimension|float|integer|fraction\"/>";
      });
      // style items setting such attrs -> dropped
      t = replace(t, "<item name=\"android:(\\w+)\"[^>]*>[^<]*</item>", m -> {
        if (fw.contains(m.group(1))) return m.group(0);
        unknown.add(m.group(1));
        return "";
      });
    } else {
      t = replace(t, "\\sandroid:(\\w+)=\"[^\"]*\"", m -> {
        if (fw.contains(m.group(1))) return m.group(0);
        unknown.add(m.group(1));
        return "";
      });
      // aapt1 resolves @id/x only if declared before; @+id/x declares it wherever it is
      t = t.replace("=\"@id/", "=\"@+id/");
    }
    return t;
  }

  static String replace(String t, String regex, java.util.function.Function<Matcher, String> f) {
    Matcher m = Pattern.compile(regex).matcher(t);
    StringBuilder sb = new StringBuilder();
    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(f.apply(m)));
    m.appendTail(sb);
    return sb.toString();
  }

  static int apiLevel(String dir) {
    Matcher m = Pattern.compile("-v(\\d+)$").matcher(dir);
    return m.find() ? Integer.parseInt(m.group(1)) : 0;
  }

  static Set<String> frameworkPublicAttrs() throws Exception {
    Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
    String dump = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    p.waitFor();
    Set<String> s = new HashSet<>();
    Matcher m = Pattern.compile("android:attr/(\\w+): flags=0x40000000").matcher(dump);
    while (m.find()) s.add(m.group(1));
    if (s.size() < 1000) throw new IllegalStateException("could not read framework attrs from " + FRAMEWORK);
    return s;
  }

  // ---------- AAR handling ----------
  static class Aar {
    Path path; String name; String pkg = ""; List<String> rtxt = new ArrayList<>();
    Map<String, byte[]> res = new TreeMap<>();

    static Aar read(Path p) throws IOException {
      Aar a = new Aar();
      a.path = p;
      a.name = p.getFileName().toString().replaceFirst("\\.aar$", "");
      try (ZipFile z = new ZipFile(p.toFile())) {
        for (ZipEntry e : Collections.list(z.entries())) {
          if (e.isDirectory()) continue;
          String n = e.getName();
          if (n.startsWith("res/")) a.res.put(n, z.getInputStream(e).readAllBytes());
          else if (n.equals("R.txt")) a.rtxt = new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8).lines()
              .filter(l -> !l.isBlank()).collect(Collectors.toList());
          else if (n.equals("AndroidManifest.xml")) {
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
            if (m.find()) a.pkg = m.group(1);
          }
        }
      }
      return a;
    }

    List<String> valuesXml() {
      return res.entrySet().stream().filter(e -> e.getKey().startsWith("res/values") && e.getKey().endsWith(".xml"))
          .map(e -> new String(e.getValue(), StandardCharsets.UTF_8)).collect(Collectors.toList());
    }
  }

  /** Extract the contents of classes.jar and libs/*.jar of an AAR into dir. */
  static void unzipJars(Path aar, Path dir) throws IOException {
    try (ZipFile z = new ZipFile(aar.toFile())) {
      for (ZipEntry e : Collections.list(z.entries())) {
        String n = e.getName();
        if (!(n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar")))) continue;
        try (ZipInputStream in = new ZipInputStream(z.getInputStream(e))) {
          for (ZipEntry c; (c = in.getNextEntry()) != null; ) {
            String cn = c.getName();
            if (c.isDirectory() || cn.equals("META-INF/MANIFEST.MF") || cn.startsWith("META-INF/") && (cn.endsWith(".SF") || cn.endsWith(".RSA"))) continue;
            Path f = dir.resolve(cn).normalize();
            if (!f.startsWith(dir)) continue;
            Files.createDirectories(f.getParent());
            Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
          }
        }
      }
    }
  }

  static List<Path> list(Path dir) throws IOException {
    if (!Files.isDirectory(dir)) return List.of();
    try (Stream<Path> s = Files.list(dir)) { return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
  }

  static long newest(Path... roots) throws IOException {
    long t = 0;
    for (Path r : roots) {
      if (!Files.exists(r)) continue;
      try (Stream<Path> s = Files.walk(r)) {
        for (Path p : (Iterable<Path>) s::iterator) t = Math.max(t, Files.getLastModifiedTime(p).toMillis());
      }
    }
    return t;
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path q : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(q);
    }
  }
}

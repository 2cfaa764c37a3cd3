// Single-file Java program (run as `java tools/SkinPack.java ...`, JEP 330; no compile step).
// Builds a skin pack APK from a pack's R.java: every resource it names, under the same type, name
// and id (pinned by a generated public.xml). Colours take their values from the given app colour
// file (values or values-night colors_skin.xml) and colour state lists from the given color dir;
// drawables are the pack's own art (--art dir, name.png: the buttons' placeholders with their word)
// or else placeholder shapes, one solid colour each (selectors get a second shade for the selected
// state), light or dark as the pack; dimens dp_N are N dp. Output: one APK file.
//   java tools/SkinPack.java --r R.java --colors colors_skin.xml --color-dir res/color --tone light|dark
//        [--art dir] --aapt2 aapt2 --framework framework-res.apk --work dir --out file
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

public class SkinPack {
  public static void main(String[] a) throws Exception {
    Map<String, String> o = new HashMap<>();
    for (int i = 0; i + 1 < a.length; i += 2) o.put(a[i].replaceFirst("^--", ""), a[i + 1]);
    String r = Files.readString(Paths.get(o.get("r")));
    Matcher pm = Pattern.compile("package\\s+([\\w.]+);").matcher(r);
    if (!pm.find()) throw new IllegalArgumentException("no package in " + o.get("r"));
    String pkg = pm.group(1);
    boolean dark = "dark".equals(o.get("tone"));

    Map<String, String> colors = new HashMap<>();
    Matcher cm = Pattern.compile("<color name=\"(\\w+)\">([^<]+)</color>").matcher(Files.readString(Paths.get(o.get("colors"))));
    while (cm.find()) colors.put(cm.group(1), cm.group(2).trim());
    Path colorDir = Paths.get(o.get("color-dir"));

    Path work = Paths.get(o.get("work"));
    Path res = work.resolve("res");
    deleteTree(work);
    Files.createDirectories(res.resolve("values"));
    Files.createDirectories(res.resolve("color"));
    Files.createDirectories(res.resolve("drawable"));
    StringBuilder pub = new StringBuilder(), values = new StringBuilder();
    Matcher tm = Pattern.compile("static final class\\s+(\\w+)\\s*\\{(.*?)\\}", Pattern.DOTALL).matcher(r);
    int n = 0;
    while (tm.find()) {
      String type = tm.group(1);
      Matcher fm = Pattern.compile("int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+)").matcher(tm.group(2));
      while (fm.find()) {
        String name = fm.group(1);
        pub.append("  <public type=\"").append(type).append("\" name=\"").append(name).append("\" id=\"").append(fm.group(2)).append("\"/>\n");
        n++;
        switch (type) {
          case "color":
            if (Files.exists(colorDir.resolve(name + ".xml"))) {
              Files.copy(colorDir.resolve(name + ".xml"), res.resolve("color/" + name + ".xml"));
            } else {
              String v = colors.get(name);
              if (v == null) throw new IllegalArgumentException("no colour value for " + name);
              values.append("  <color name=\"").append(name).append("\">").append(v).append("</color>\n");
            }
            break;
          case "dimen":
            Matcher dm = Pattern.compile("dp_(\\d+)").matcher(name);
            values.append("  <dimen name=\"").append(name).append("\">").append(dm.matches() ? dm.group(1) : "1").append("dp</dimen>\n");
            break;
          case "drawable":
            Path art = Paths.get(o.getOrDefault("art", "none"), name + ".png");
            if (Files.exists(art)) Files.copy(art, res.resolve("drawable/" + name + ".png"));
            else write(res.resolve("drawable/" + name + ".xml"), placeholder(name, dark));
            break;
          default:
            throw new IllegalArgumentException("unexpected resource type " + type);
        }
      }
    }
    write(res.resolve("values/public.xml"), "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n" + pub + "</resources>\n");
    write(res.resolve("values/values.xml"), "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n" + values + "</resources>\n");
    Path manifest = work.resolve("AndroidManifest.xml");
    write(manifest, "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\"\n"
        + "    package=\"" + pkg + "\" android:versionCode=\"1\" android:versionName=\"1.0\">\n  <application android:hasCode=\"false\"/>\n</manifest>\n");

    Path out = Paths.get(o.get("out"));
    if (out.getParent() != null) Files.createDirectories(out.getParent());
    Files.deleteIfExists(out);
    // aapt2 (in Debian's aapt package): aapt v1 insists that type 1 be attr, the packs' R.java
    // numbers colours 0x7f01.
    String aapt2 = o.getOrDefault("aapt2", "aapt2");
    run(List.of(aapt2, "compile", "--dir", res.toString(), "-o", work.resolve("compiled.zip").toString()));
    run(List.of(aapt2, "link", "-o", out.toString(), "-I", o.get("framework"), "--manifest", manifest.toString(),
        work.resolve("compiled.zip").toString()));
    System.out.println("[SkinPack] " + pkg + ": " + n + " resources -> " + out);
  }

  /** One solid shape; a selector (by name) shows the selected state in a stronger shade. */
  static String placeholder(String name, boolean dark) {
    float hue = Math.floorMod(name.hashCode(), 360);
    String shape = shape(hsv(hue, 0.35f, dark ? 0.35f : 0.85f));
    if (!name.startsWith("selector_")) return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + shape;
    return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<selector xmlns:android=\"http://schemas.android.com/apk/res/android\">\n"
        + "  <item android:state_selected=\"true\">" + shape(hsv(hue, 0.8f, dark ? 0.7f : 0.6f)).replace(" xmlns:android=\"http://schemas.android.com/apk/res/android\"", "") + "</item>\n"
        + "  <item>" + shape.replace(" xmlns:android=\"http://schemas.android.com/apk/res/android\"", "") + "</item>\n</selector>\n";
  }

  static String shape(String color) {
    return "<shape xmlns:android=\"http://schemas.android.com/apk/res/android\"><size android:width=\"32dp\" android:height=\"32dp\"/>"
        + "<solid android:color=\"" + color + "\"/></shape>";
  }

  static String hsv(float h, float s, float v) {
    int rgb = java.awt.Color.HSBtoRGB(h / 360f, s, v);
    return String.format("#FF%06X", rgb & 0xFFFFFF);
  }

  static void run(List<String> cmd) throws Exception {
    int rc = new ProcessBuilder(cmd).inheritIO().start().waitFor();
    if (rc != 0) { System.err.println("[SkinPack] failed, exit " + rc + ": " + String.join(" ", cmd)); System.exit(rc); }
  }

  static void write(Path f, String s) throws Exception {
    Files.createDirectories(f.getParent());
    Files.write(f, s.getBytes(StandardCharsets.UTF_8));
  }

  static void deleteTree(Path d) throws Exception {
    if (!Files.exists(d)) return;
    try (var s = Files.walk(d)) { s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete()); }
  }
}

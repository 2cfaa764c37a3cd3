// Single-file Java program (run as `java tools/Sources.java <src> <excluded-list> <out>`).
// Copies the source tree <src> to <out>, leaving out the files named (relative to the repository
// root, one per line, '#' comments) in <excluded-list>: the sources that do not compile yet.
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

public class Sources {
  public static void main(String[] a) throws IOException {
    Path src = Paths.get(a[0]).toRealPath(), list = Paths.get(a[1]), out = Paths.get(a[2]);
    Path root = list.toRealPath().getParent().getParent();
    Set<Path> excluded = new HashSet<>();
    for (String l : Files.readAllLines(list)) {
      l = l.strip();
      if (!l.isEmpty() && !l.startsWith("#")) excluded.add(root.resolve(l).normalize());
    }
    if (Files.exists(out)) try (Stream<Path> s = Files.walk(out)) {
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
    int copied = 0;
    try (Stream<Path> s = Files.walk(src)) {
      for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        if (excluded.contains(p)) continue;
        Path t = out.resolve(src.relativize(p).toString());
        // kotlinc finds Java classes by folder: a .java file whose package differs from its folder
        // is copied under its package's folder.
        if (p.toString().endsWith(".java")) {
          Optional<String> pkg = Files.readAllLines(p).stream().map(String::strip).filter(l -> l.startsWith("package "))
              .map(l -> l.substring(8).replace(";", "").strip()).findFirst();
          if (pkg.isPresent()) t = out.resolve(pkg.get().replace('.', '/')).resolve(p.getFileName().toString());
        }
        Files.createDirectories(t.getParent());
        Files.copy(p, t);
        copied++;
      }
    }
    System.out.println("[Sources] " + copied + " files from " + src + " (" + excluded.size() + " left out)");
  }
}

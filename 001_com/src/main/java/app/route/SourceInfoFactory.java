/*
 * Builds a MediaItemInfo from a segment's resolved URI, title and type. The source is named by the
 * config's name or, when that is null, by its first path resolved against the segment.
 */
package app.route;

import app.media.datasource.MediaItemInfo;

import app.manifest.SegmentInfo;
import app.manifest.SourceConfig;

public final class SourceInfoFactory {
  public static MediaItemInfo createSourceInfo(SourceConfig src, String uri, SegmentInfo info, int index) {
    return new MediaItemInfo.Builder()
        .setUri(info.resolveUri(uri))
        .setName(info.title)
        .setType(info.type)
        .setSourceName(resolveSourceName(src, info))
        .setIndex(index)
        .build();
  }

  public static String resolveSourceName(SourceConfig src, SegmentInfo info) {
    String name = src.getName();
    if (name != null) {
      return name;
    }
    // This line is reached only when the name is null, and it needs at least one path or get(0)
    // throws.
    return info.resolveUri(src.paths.get(0).path).toString();
  }
}

/*
 * Converts a mapped track layout into an ExoPlayer Tracks snapshot that marks which tracks are
 * selected. buildTrackGroupsFromTracks wraps each renderer's single selection in a one-element or
 * empty list and passes the lists to buildTrackGroups. That method walks every renderer, group and
 * track to record support levels and selection flags. It then appends the groups no renderer
 * handles, with no support and nothing selected. countAvailableTracks separately counts how many
 * tracks of one selection are blacklisted at the current moment.
 */
package app.media.tracks;

import android.os.SystemClock;

import app.media.datasource.TrackStats;

import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.common.collect.ImmutableList;

import java.util.Arrays;
import java.util.List;

public final class TrackUtils {

  public static Tracks buildTrackGroups(
      MappingTrackSelector.MappedTrackInfo mappedTrackInfo,
      List<? extends TrackSelection>[] overrides) {
    ImmutableList.Builder<Tracks.Group> trackGroups = new ImmutableList.Builder<>();
    for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
      TrackGroupArray rendererTrackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
      // overrides needs an entry for each renderer index below getRendererCount(), and each entry
      // must be non-null, or this indexing or the size() call below throws.
      List<? extends TrackSelection> rendererOverrides = overrides[rendererIndex];

      // Iterate all track groups used by the renderer.
      for (int groupIndex = 0; groupIndex < rendererTrackGroups.length; groupIndex++) {
        TrackGroup trackGroup = rendererTrackGroups.get(groupIndex);
        int[] trackSupport = new int[trackGroup.length];
        boolean[] selected = new boolean[trackGroup.length];

        int trackGroupSupport =
            mappedTrackInfo.getAdaptiveSupport(
                rendererIndex, groupIndex, false);
        // Any non-zero value from getAdaptiveSupport is treated as adaptive support for the whole
        // group.
        boolean adaptiveSupported = (trackGroupSupport != 0);
        // Iterate all tracks within a track group.
        for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
          trackSupport[trackIndex] =
              mappedTrackInfo.getTrackSupport(rendererIndex, groupIndex, trackIndex);
          boolean isTrackSelected = false;
          for (int overrideIndex = 0; overrideIndex < rendererOverrides.size(); overrideIndex++) {
            TrackSelection trackSelection = rendererOverrides.get(overrideIndex);
            // A track is selected when some override for this renderer targets the same group and
            // contains its index. With two overrides that both point at other groups, the track
            // stays unselected.
            if (trackSelection.getTrackGroup().equals(trackGroup)
                && trackSelection.indexOf(trackIndex) != -1) {
              isTrackSelected = true;
              break;
            }
          }
          selected[trackIndex] = isTrackSelected;
        }
        trackGroups.add(new Tracks.Group(trackGroup, adaptiveSupported, trackSupport, selected));
      }
    }

    // Add groups not associated with renderers.
    TrackGroupArray unassociatedTrackGroupArray = mappedTrackInfo.getUnmappedTrackGroups();
    for (int groupIndex = 0; groupIndex < unassociatedTrackGroupArray.length; groupIndex++) {
      TrackGroup trackGroup = unassociatedTrackGroupArray.get(groupIndex);
      int[] trackSupport = new int[trackGroup.length];
      // Unmapped groups get support 0 for every track and, since a new boolean array starts all
      // false, no selections.
      Arrays.fill(trackSupport, 0);
      boolean[] selected = new boolean[trackGroup.length];
      trackGroups.add(new Tracks.Group(trackGroup, false, trackSupport, selected));
    }

    return new Tracks(trackGroups.build());
  }

  /**
   * Creates tracks from an array of {@link TrackSelection}, one element per renderer.
   *
   * @param mappedTrackInfo The information about available tracks.
   * @param selections An array of {@link TrackSelection} where each element is for a separate
   *     renderer and can be null.
   * @return The corresponding {@link Tracks} containing the selections.
   */
  public static Tracks buildTrackGroupsFromTracks(
      MappingTrackSelector.MappedTrackInfo mappedTrackInfo,
      TrackSelection[] selections) {
    // A raw List array is used because Java cannot create an array of a generic type; it is passed
    // on where List<? extends TrackSelection>[] is expected.
    List[] rendererOverrides = new List[selections.length];
    for (int trackSelectionIndex = 0; trackSelectionIndex < selections.length; ++trackSelectionIndex) {
      TrackSelection trackSelection = selections[trackSelectionIndex];
      // A null selection becomes an empty list, so buildTrackGroups sees no override and marks no
      // track of that renderer selected.
      rendererOverrides[trackSelectionIndex] = trackSelection != null ? ImmutableList.of(trackSelection) : ImmutableList.of();
    }
    return buildTrackGroups(mappedTrackInfo, rendererOverrides);
  }

  public static TrackStats.Counts countAvailableTracks(ExoTrackSelection trackSelections) {
    // One timestamp is taken before the loop so every track is checked against the same moment.
    long nowMs = SystemClock.elapsedRealtime();
    int total = trackSelections.length();
    int blacklisted = 0;
    for (int i = 0; i < total; ++i) {
      if (trackSelections.isBlacklisted(i, nowMs)) {
        ++blacklisted;
      }
    }
    return new TrackStats.Counts(1, 0, total, blacklisted);
  }
}

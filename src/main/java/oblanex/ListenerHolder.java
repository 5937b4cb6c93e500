/*
 * Holds one static ChunkSampleStream, which AssetPackComponent wraps as packNotifierProvider.
 */
package oblanex;

import player.sample.ChunkSampleStream;

public final class ListenerHolder {
    public static final ChunkSampleStream sharedInstance = new ChunkSampleStream();
}

/*
 * Decides whether media loading should continue and when playback may start, using the buffered
 * duration and the bytes counted by the allocator. onTracksSelected sums a fixed byte size per
 * selected track type into targetBufferBytes and passes it to the allocator through z0. canPlay
 * compares the buffered duration with the minimum and maximum, and compares allocated bytes with
 * that target. It keeps isBuffering between calls, so the same buffer level can give different
 * answers. Adding, releasing or removing a playlist clears both the target and the flag.
 */
package unnamed;

public final class DefaultPlaylistLoadControl implements PlaylistLoadControl {
   public final gk0 allocator;

   public long minBufferUs;
   public long maxBufferUs;
   public long minPlaybackUs;
   public long minPlaybackAfterRebufferUs;

   public boolean isBuffering;
   public int targetBufferBytes;

   public DefaultPlaylistLoadControl() {
      this.allocator = new gk0((byte)3);
      // Durations are in microseconds: a 15 s minimum and 30 s maximum buffer, 2.5 s before
      // playback starts, and 5 s after a rebuffer.
      this.minBufferUs = 15_000_000L;
      this.maxBufferUs = 30_000_000L;
      this.minPlaybackUs = 2_500_000L;
      this.minPlaybackAfterRebufferUs = 5_000_000L;
   }

   @Override
   public final void addPlaylist(final Playlist playlist) {
      this.targetBufferBytes = 0;
      this.isBuffering = false;
      synchronized (this.allocator) {
         // z0 is called under the allocator's lock with a zero target; releasePlaylist leaves the
         // allocator unchanged.
         this.allocator.z0(0);
      }
   }

   @Override
   public final void releasePlaylist(final Playlist playlist) {
      this.targetBufferBytes = 0;
      this.isBuffering = false;
   }

   @Override
   public final void removePlaylist(final Playlist playlist) {
      this.targetBufferBytes = 0;
      this.isBuffering = false;
      synchronized (this.allocator) {
         this.allocator.z0(0);
      }
   }

   @Override
   public final sd7 createLoadTask(final Playlist playlist) {
      return this.allocator;
   }

   @Override
   public final long getBufferedDurationUs() {
      return 0L;
   }

   @Override
   public final boolean canPlay(final oxa playbackInfo) {
      final long bufferedDurationUs = playbackInfo.d;
      // 0: above the maximum buffer, 1: between minimum and maximum, 2: below the minimum
      final int bufferState;
      if (bufferedDurationUs > this.maxBufferUs) {
         bufferState = 0;
      } else if (bufferedDurationUs < this.minBufferUs) {
         bufferState = 2;
      } else {
         bufferState = 1;
      }

      final gk0 allocator = this.allocator;
      int totalBytesAllocated;
      synchronized (allocator) {
         // Each unit of F counts as 65536 bytes, so F = 3 gives 196608 bytes.
         totalBytesAllocated = allocator.F << 16;
      }
      final int targetBufferBytes = this.targetBufferBytes;
      // Below the minimum, loading always continues; above the maximum, it always stops. Between
      // the two, it continues only if it was already buffering and is still under the byte target.
      // For example, 20 s buffered while isBuffering is false returns false, and the flag stays
      // false until the buffer falls under 15 s.
      final boolean sufficient = bufferState == 2 || (bufferState == 1 && this.isBuffering && totalBytesAllocated < targetBufferBytes);
      this.isBuffering = sufficient;
      return sufficient;
   }

   @Override
   public final boolean shouldStartPlayback(final oxa playbackInfo) {
      // playbackInfo.f selects the longer 5 s threshold after a rebuffer; a threshold of zero or
      // less allows playback at once.
      final long minBufferToPlay = (playbackInfo.f) ? minPlaybackAfterRebufferUs : minPlaybackUs;

      return minBufferToPlay <= 0L || playbackInfo.d >= minBufferToPlay;
   }

   // Target buffer size is the sum of a fixed size per selected track type
   @Override
   public final void onTracksSelected(oxa playbackInfo, IndexedView[] renderers) {
      this.targetBufferBytes = 0;

      for (final IndexedView trackSelection : renderers) {
         // Null selections add nothing to the target.
         if (trackSelection != null) {
            int availableBytes = this.targetBufferBytes;
            int trackBytes;

            switch (trackSelection.getGroup().type) {
               case 0 -> trackBytes = 144310272;
               case 1 -> trackBytes = 13107200;
               case 2 -> trackBytes = 131072000;
               case 3, 5, 6 -> trackBytes = 131072;
               default -> {
                  // An unknown track type calls Checks.fail and returns before z0, leaving the
                  // partial sum in targetBufferBytes.
                  Checks.fail();
                  return;
               }
            }

            // For example, track types 0 and 1 give 144310272 + 13107200 = 157417472 bytes.
            this.targetBufferBytes = availableBytes + trackBytes;
         }
      }
      this.allocator.z0(this.targetBufferBytes);
   }
}

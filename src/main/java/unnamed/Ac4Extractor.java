/*
 * Extracts a raw AC-4 audio stream by handing fixed-size chunks of input to an Ac4Reader. init
 * registers the reader's track and a seek map, sniff decides whether the input looks like AC-4,
 * and read feeds the reader until the input ends. Sniffing only peeks: it skips any leading ID3
 * tags, then requires four back-to-back sync frames. The started flag ties seek to read, so each
 * read after a seek restarts the reader's timestamp from zero.
 */
package unnamed;

import java.io.IOException;

public final class Ac4Extractor implements ContainerExtractor {

	public final Ac4Reader ac4Reader;
	/**
	 * Reused for every read; its limit is set to the bytes actually read, so stale bytes past it
	 * are ignored.
	 */
	public final ByteScanner buffer;

	/**
	 * Cleared by seek; the next read then zeroes the reader's timestamp before consuming data.
	 */
	public boolean started;

	static {
		// Forces static initialisation of MediaStatics.
		int unused = MediaStatics.VALUE;
	}

	public Ac4Extractor() {
		this.ac4Reader = new Ac4Reader(null, 0, "audio/ac4", (byte) 1);
		this.buffer = new ByteScanner(16384);
	}

	@Override
	public final void init(Listener listener) {
		TrackIds format = new TrackIds(
			Integer.MIN_VALUE, 0, 1, (byte) 1
		);
		this.ac4Reader.createTrack(listener, format);
		OutputListener output = (OutputListener) listener;
		output.clear();
		output.setSeekMap(new TimelineSeekMap(-9223372036854775807L, 0L));
	}

	@Override
	public final boolean sniff(InputSource source) throws IOException {
		// Skip any ID3 tags (0x494433), then look for four consecutive
		// AC-4 sync frames (sync word 0xAC40, or 0xAC41 with CRC)
		// within the first 8192 bytes after the tags.
		ByteScanner scratch = new ByteScanner(10);
		int sniffIndex2 = 0;
		for (;;) {
			PeekableInput input = (PeekableInput) source;
			input.readFully(scratch.data, 0, 10, false);
			scratch.reset(0);
			// Not an ID3 header, so rewind the peek and move to sniffIndex2, the offset just past
			// all tags skipped so far.
			if (scratch.readMarker() != 4801587) {
				input.peekPosition = 0;
				input.advancePeek(sniffIndex2, false);
				int validFrames = 0;
				int testPos = sniffIndex2;
				for (;;) {
					int headerSize = 7;
					input.readFully(scratch.data, 0, 7, false);
					scratch.reset(0);
					int audioSync = scratch.readUnsignedShort();
					if (audioSync != 44096 && audioSync != 44097) {
						input.peekPosition = 0;
						// A miss resets the frame count and retries one byte further on, giving up
						// after 8192 offsets past the tags.
						testPos++;
						if (testPos - sniffIndex2 < 8192) {
							input.advancePeek(testPos, false);
							validFrames = 0;
							continue;
						}
					}
					else {
						if (++validFrames >= 4) {
							return true;
						}
						byte[] data = scratch.data;
						int frameSize;
						if (data.length < 7) {
							frameSize = -1;
						}
						else {
							// The header size is 4 with a 16-bit size and 7 with the 24-bit
							// escape, plus 2 for the 0xAC41 CRC form; e.g. size 1000 with sync
							// 0xAC41 gives 1006, and 999 more bytes are peeked since 7 already
							// were.
							int frameSizeCandidate = (data[2] & 255) << 8 | data[3] & 255;
							if (frameSizeCandidate == 65535) {
								frameSizeCandidate = (data[4] & 255) << 16 | (data[5] & 255) << 8 | data[6] & 255;
							}
							else {
								headerSize = 4;
							}
							if (audioSync == 44097) {
								headerSize += 2;
							}
							frameSize = frameSizeCandidate + headerSize;
						}
						if (frameSize != -1) {
							input.advancePeek(frameSize - 7, false);
							continue;
						}
					}
					return false;
				}
			}
			// The body size is synchsafe; the tag spans it plus its 10-byte header, which was
			// already peeked.
			scratch.skip(3);
			int id3Size = scratch.readSynchsafeInt();
			int skipAmount = id3Size + 10;
			sniffIndex2 += skipAmount;
			input.advancePeek(id3Size, false);
		}
	}

	@Override
	public final void seek(long field, long time) {
		this.started = false;
		this.ac4Reader.reset();
	}

	@Override
	public final int read(InputSource source, SeekTarget field) throws IOException {
		// Each call passes at most one 16384-byte chunk to the reader and returns 0, or -1 once
		// input ends.
		int bytesRead = ((PeekableInput) source).read(this.buffer.data, 0, 16384);
		if (bytesRead == -1) {
			return -1;
		}
		else {
			this.buffer.reset(0);
			this.buffer.setLimit(bytesRead);
			if (!this.started) {
				this.ac4Reader.timeUs = 0L;
				this.started = true;
			}

			this.ac4Reader.consume(this.buffer);
			return 0;
		}
	}

	@Override
	public final void release() {
	}
}

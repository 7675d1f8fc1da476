/*
 * Splits a Dolby audio byte stream into frames and passes each frame, its format and its timestamp
 * to a TrackSink. consume runs a three-state machine: state 0 scans for a two-byte sync pattern,
 * state 1 gathers a fixed-size header into scratch and parses it through bitBuffer, which wraps
 * the same array, and state 2 copies the frame's remaining bytes from the input. createTracks must
 * run before consume, and seek must set a timestamp before the first frame completes. Parser state
 * persists between consume calls, so sync patterns and frames may straddle input buffers.
 */
package unnamed;

import java.util.Objects;

/** Parses a continuous Dolby audio byte stream and extracts individual frames. */
public final class DolbyAudioReader implements StreamReader {
  public final String groupId;
  public final int roleFlags;
  public final String language;

  /** 0 reads AC-3 and E-AC-3 frames, 1 reads AC-4 frames. */
  public byte kind;
  /**
   * Reads header bits from the same array that scratch writes into, so a header gathered in state
   * 1 is parsed without copying.
   */
  public final BitReader bitBuffer;
  public final ByteCursor scratch;
  public String trackId;
  public TrackSink output;
  /**
   * 0 searches for sync, 1 collects the header, 2 forwards the frame body to output.
   */
  public byte state;
  /**
   * Bytes of the current frame handled so far, counting the two sync bytes and the header, so in
   * state 2 it runs up to frameSize.
   */
  public int bytesWritten;
  /**
   * True when the last byte examined was the first sync byte; it is kept across calls so a pattern
   * split between two buffers still matches.
   */
  public boolean syncFound;
  /**
   * Time of the next frame; the sentinel -9223372036854775807 means unset, and the value advances
   * by frameDurationUs per emitted frame.
   */
  public long timestampUs;
  /**
   * Last format sent to output; reused while parsed headers match it.
   */
  public androidx.media3.common.b format;
  public int frameSize;
  public long frameDurationUs;

  public DolbyAudioReader(String language) {
    // Defaults to kind 0 with no group id and zero role flags.
    this(null, 0, language, (byte) 0);
  }

  public DolbyAudioReader(String groupId, int roleFlags, String language, byte kind) {
    this.kind = kind;
    switch (kind) {
      case 1:
        {
          // Kind 1 needs only a 16-byte header buffer.
          BitReader bits = bitBuffer = new BitReader(16, new byte[16]);
          scratch = new ByteCursor(bits.data);
          state = 0;
          bytesWritten = 0;
          syncFound = false;
          timestampUs = -9223372036854775807L;
          this.groupId = groupId;
          this.roleFlags = roleFlags;
          this.language = language;
          return;
        }
      default:
        {
          // Any other kind uses a 128-byte header buffer.
          BitReader bits = bitBuffer = new BitReader(128, new byte[128]);
          scratch = new ByteCursor(bits.data);
          state = 0;
          timestampUs = -9223372036854775807L;
          this.groupId = groupId;
          this.roleFlags = roleFlags;
          this.language = language;
          return;
        }
    }
  }

  @Override
  public final void createTracks(TrackProvider extractorOutput, TrackIdSource idGenerator) {
    // A new id is generated before both values are read; trackId keeps formatId for the built
    // format, while the other id selects the output track.
    idGenerator.generateNewId();
    idGenerator.ensureInitialized();
    trackId = idGenerator.formatId;
    idGenerator.ensureInitialized();
    output = extractorOutput.track(idGenerator.trackId, 1);
  }

  @Override
  public final void seek(int offset, long timeUs) {
    // Only the timestamp changes; offset is unused and any partly read frame is left in progress.
    timestampUs = timeUs;
  }

  @Override
  public final void reset() {
    // Returns to sync search and unsets the timestamp; the last format is kept, so an identical
    // header after reset does not resend it.
    state = 0;
    bytesWritten = 0;
    syncFound = false;
    timestampUs = -9223372036854775807L;
  }

  @Override
  public final void consume(ByteCursor data) {
    switch (kind) {
      case 0:
        {
          // Throws NullPointerException if createTracks has not set output yet.
          output.getClass();
          // Each pass handles the current state, which may consume only part of data; the loop
          // ends only when data is empty.
          while (data.bytesLeft() > 0) {
            byte state = this.state;
            if (state == 0) {
              while (data.bytesLeft() > 0) {
                // Looks for byte 11 followed by 119; a mismatching second byte keeps syncFound
                // only if it is itself 11, so the run 11, 11, 119 still syncs.
                if (!syncFound) {
                  boolean isSync = data.readUnsignedByte() == 11;
                  syncFound = isSync;
                } else {
                  int nextByte = data.readUnsignedByte();
                  if (nextByte == 119) {
                    syncFound = false;
                    this.state = 1;
                    // The sync bytes were consumed from data, so they are rewritten at the head of
                    // scratch to make the header complete.
                    byte[] buf = scratch.data;
                    buf[0] = 11;
                    buf[1] = 119;
                    bytesWritten = 2;
                    break;
                  }
                  syncFound = nextByte == 11;
                }
              }
            } else if (state == 1) {
              byte[] buf = scratch.data;
              // Copies at most what remains of the 128-byte header; with 2 bytes held and 50
              // available, all 50 are copied and the state waits for more input.
              int min = Math.min(data.bytesLeft(), 128 - bytesWritten);
              data.readBytes(buf, bytesWritten, min);
              if ((bytesWritten += min) == 128) {
                BitReader bits = this.bitBuffer;
                bits.setPosition(0);
                int[] dtsChannelLookup = AppUiMediaUtils.DTS_CHANNEL_LOOKUP;
                int[] dtsSampleRates = AppUiMediaUtils.DTS_SAMPLE_RATES;
                // substreamId holds the starting bit position so the 5-bit field 40 bits in can be
                // peeked and then rewound; a value above 10 selects the E-AC-3 path.
                int substreamId = bits.getPosition();
                bits.skipBits(40);
                boolean isDolbyDigitalPlus = bits.readBits(5) > 10;
                bits.setPosition(substreamId);
                int sampleRate = -1;
                String mimeType;
                int frameSize;
                int bitrate;
                int samplesPerFrame;
                int channelCount;
                if (isDolbyDigitalPlus) {
                  bits.skipBits(16);
                  int strmType = bits.readBits(2);
                  // Maps 0, 1 and 2 to themselves and 3 to -1.
                  int substreamType = strmType != 0 ? (strmType != 1 ? (strmType != 2 ? -1 : 2) : 1) : 0;
                  bits.skipBits(3);
                  // The field counts 16-bit words minus one, so 767 gives 1536 bytes.
                  frameSize = (bits.readBits(11) + 1) << 1;
                  int fscod = bits.readBits(2);
                  int bitRatePcm;
                  int dialogNorm;
                  // With fscod 3 the rate comes from the low table and bitRatePcm is fixed at 6;
                  // otherwise the 2-bit field indexes DTS_CHANNEL_COUNTS.
                  if (fscod == 3) {
                    sampleRate = AppUiMediaUtils.DTS_SAMPLE_RATES_LOW[bits.readBits(2)];
                    dialogNorm = 3;
                    bitRatePcm = 6;
                  } else {
                    dialogNorm = bits.readBits(2);
                    bitRatePcm = AppUiMediaUtils.DTS_CHANNEL_COUNTS[dialogNorm];
                    sampleRate = dtsSampleRates[fscod];
                  }
                  // With bitRatePcm 6 a frame holds 1536 samples; with frameSize 1536 and
                  // sampleRate 48000, bitrate is 1536 * 48000 / 192 = 384000.
                  samplesPerFrame = bitRatePcm << 8;
                  bitrate = frameSize * sampleRate / (bitRatePcm << 5);
                  int channelMode = bits.readBits(3);
                  boolean lfeon = bits.readBit();
                  int channelCount2 = dtsChannelLookup[channelMode];
                  // Adds one channel when the lfeon bit is set.
                  channelCount = (lfeon ? 1 : 0) + channelCount2;
                  // The reads that follow only skip optional fields, each gated by a presence bit
                  // or by channelMode, substreamType, fscod or dialogNorm, so the position lands
                  // on the flags read at the end to choose between audio/eac3-joc and audio/eac3.
                  bits.skipBits(10);
                  if (bits.readBit()) {
                    bits.skipBits(8);
                  }
                  if (channelMode == 0) {
                    bits.skipBits(5);
                    if (bits.readBit()) {
                      bits.skipBits(8);
                    }
                  }
                  if (substreamType == 1 && bits.readBit()) {
                    bits.skipBits(16);
                  }
                  if (bits.readBit()) {
                    if (channelMode > 2) {
                      bits.skipBits(2);
                    }
                    if ((channelMode & 1) != 0 && channelMode > 2) {
                      bits.skipBits(6);
                    }
                    if ((channelMode & 4) != 0) {
                      bits.skipBits(6);
                    }
                    if (lfeon && bits.readBit()) {
                      bits.skipBits(5);
                    }
                    if (substreamType == 0) {
                      if (bits.readBit()) {
                        bits.skipBits(6);
                      }
                      if (channelMode == 0 && bits.readBit()) {
                        bits.skipBits(6);
                      }
                      if (bits.readBit()) {
                        bits.skipBits(6);
                      }
                      int compr2 = bits.readBits(2);
                      if (compr2 == 1) {
                        bits.skipBits(5);
                      } else if (compr2 == 2) {
                        bits.skipBits(12);
                      } else if (compr2 == 3) {
                        int infomdat = bits.readBits(5);
                        if (bits.readBit()) {
                          bits.skipBits(5);
                          if (bits.readBit()) {
                            bits.skipBits(4);
                          }
                          if (bits.readBit()) {
                            bits.skipBits(4);
                          }
                          if (bits.readBit()) {
                            bits.skipBits(4);
                          }
                          if (bits.readBit()) {
                            bits.skipBits(4);
                          }
                          if (bits.readBit()) {
                            bits.skipBits(4);
                          }
                          if (bits.readBit()) {
                            bits.skipBits(4);
                          }
                          if (bits.readBit()) {
                            bits.skipBits(4);
                          }
                          if (bits.readBit()) {
                            if (bits.readBit()) {
                              bits.skipBits(4);
                            }
                            if (bits.readBit()) {
                              bits.skipBits(4);
                            }
                          }
                        }
                        if (bits.readBit()) {
                          bits.skipBits(5);
                          if (bits.readBit()) {
                            bits.skipBits(7);
                            if (bits.readBit()) {
                              bits.skipBits(8);
                            }
                          }
                        }
                        // Skips infomdat + 2 bytes, so 3 skips 40 bits, then aligns to a byte
                        // boundary.
                        bits.skipBits((infomdat + 2) << 3);
                        bits.byteAlign();
                      }
                      if (channelMode < 2) {
                        if (bits.readBit()) {
                          bits.skipBits(14);
                        }
                        if (channelMode == 0 && bits.readBit()) {
                          bits.skipBits(14);
                        }
                      }
                      if (bits.readBit()) {
                        if (dialogNorm == 0) {
                          bits.skipBits(5);
                        } else {
                          // One optional 5-bit field per block, bitRatePcm blocks in all.
                          for (int blk = 0; blk < bitRatePcm; ++blk) {
                            if (bits.readBit()) {
                              bits.skipBits(5);
                            }
                          }
                        }
                      }
                    }
                  }
                  if (bits.readBit()) {
                    bits.skipBits(5);
                    if (channelMode == 2) {
                      bits.skipBits(4);
                    }
                    if (channelMode >= 6) {
                      bits.skipBits(2);
                    }
                    if (bits.readBit()) {
                      bits.skipBits(8);
                    }
                    if (channelMode == 0 && bits.readBit()) {
                      bits.skipBits(8);
                    }
                    if (fscod < 3) {
                      bits.skipBit();
                    }
                  }
                  if (substreamType == 0 && dialogNorm != 3) {
                    bits.skipBit();
                  }
                  if (substreamType == 2 && (dialogNorm == 3 || bits.readBit())) {
                    bits.skipBits(6);
                  }
                  // Short-circuits: if the flag is 0, no more bits are read and the type is plain
                  // audio/eac3.
                  if (bits.readBit() && bits.readBits(6) == 1 && bits.readBits(8) == 1) {
                    mimeType = "audio/eac3-joc";
                  } else {
                    mimeType = "audio/eac3";
                  }
                } else {
                  // AC-3 path: bitrate comes from DTS_BIT_RATES_A at frmsizecod / 2, in thousands,
                  // and frameSize from getDtsFrameSize; fscod 3 leaves sampleRate at -1 and
                  // mimeType null.
                  bits.skipBits(32);
                  int fscod = bits.readBits(2);
                  mimeType = fscod == 3 ? null : "audio/ac3";
                  int frmsizecod = bits.readBits(6);
                  bitrate = AppUiMediaUtils.DTS_BIT_RATES_A[frmsizecod / 2] * 1000;
                  frameSize = AppUiMediaUtils.getDtsFrameSize(fscod, frmsizecod);
                  bits.skipBits(8);
                  int channelMode = bits.readBits(3);
                  if ((channelMode & 1) != 0 && channelMode != 1) {
                    bits.skipBits(2);
                  }
                  if ((channelMode & 4) != 0) {
                    bits.skipBits(2);
                  }
                  if (channelMode == 2) {
                    bits.skipBits(2);
                  }
                  if (fscod < 3) {
                    sampleRate = dtsSampleRates[fscod];
                  }
                  boolean lfeon = bits.readBit();
                  int channelCount2 = dtsChannelLookup[channelMode];
                  channelCount = (lfeon ? 1 : 0) + channelCount2;
                  // AC-3 frames use a fixed sample count.
                  samplesPerFrame = 1536;
                }
                // A new format is built and sent only when none exists or one of the three
                // compared fields differs, so repeated identical headers cause no format updates.
                if (this.format == null
                    || channelCount != this.format.J
                    || sampleRate != this.format.L
                    || !Objects.equals(mimeType, this.format.p)) {
                  FormatBuilder finalFormat = new FormatBuilder();
                  finalFormat.id = this.trackId;
                  finalFormat.containerMimeType = MimeTypeUtil.normalize(this.language);
                  finalFormat.sampleMimeType = MimeTypeUtil.normalize(mimeType);
                  finalFormat.channelCount = channelCount;
                  finalFormat.sampleRate = sampleRate;
                  finalFormat.language = this.groupId;
                  finalFormat.roleFlags = this.roleFlags;
                  finalFormat.averageBitrate = bitrate;
                  // Peak bitrate is set only for plain AC-3.
                  if ("audio/ac3".equals(mimeType)) {
                    finalFormat.peakBitrate = bitrate;
                  }
                  this.format = new androidx.media3.common.b(finalFormat);
                  output.setFormat(this.format);
                }
                this.frameSize = frameSize;
                // The divisor is read from the stored format: 1536 samples at a stored rate of
                // 48000 give 32000 µs per frame.
                frameDurationUs = samplesPerFrame * 1000000L / this.format.L;
                // Header bytes are forwarded first; bytesWritten stays at 128, so state 2 copies
                // the remaining frameSize - 128 bytes from the input.
                scratch.setPosition(0);
                output.sampleData(128, scratch);
                this.state = 2;
              }
            } else if (state == 2) {
              // Bytes go straight from data to output; once the count reaches frameSize the
              // frame's metadata is committed with flag 1 and the timestamp advances.
              int min = Math.min(data.bytesLeft(), frameSize - bytesWritten);
              output.sampleData(min, data);
              if ((bytesWritten += min) == frameSize) {
                // Fails if no seek supplied a timestamp before the first frame ended.
                Check.assertCondition(timestampUs != -9223372036854775807L);
                output.sampleMetadata(timestampUs, 1, frameSize, 0, null);
                timestampUs += frameDurationUs;
                // bytesWritten is reset when the next sync pattern is found.
                this.state = 0;
              }
            }
          }
          return;
        }
      default:
        {
          output.getClass();
          while (data.bytesLeft() > 0) {
            byte state = this.state;
            if (state == 0) {
              while (data.bytesLeft() > 0) {
                if (!syncFound) {
                  // Here the sync pattern is byte 172 followed by 64 or 65.
                  boolean isSync = data.readUnsignedByte() == 172;
                  syncFound = isSync;
                } else {
                  int nextByte = data.readUnsignedByte();
                  // syncFound is updated before the 64/65 test, so the run 172, 172, 64 still
                  // syncs.
                  syncFound = nextByte == 172;
                  if (nextByte == 64 || nextByte == 65) {
                    this.state = 1;
                    byte[] buf = scratch.data;
                    // -84 is 172 as a signed byte, restoring the consumed sync pair.
                    buf[0] = -84;
                    buf[1] = (byte) (nextByte == 65 ? 65 : 64);
                    bytesWritten = 2;
                    break;
                  }
                }
              }
            } else if (state == 1) {
              byte[] buf = scratch.data;
              int min = Math.min(data.bytesLeft(), 16 - bytesWritten);
              data.readBytes(buf, bytesWritten, min);
              if ((bytesWritten += min) == 16) {
                BitReader bits = this.bitBuffer;
                bits.setPosition(0);
                // The sample rate, frame size and sample count all come from the 16 header bytes.
                Ac4FrameInfo frameInfo = Ac4FrameParser.parseSyncFrame(bits);
                char sampleRate = frameInfo.sampleRate;
                // The channel count is always 2 here, so in practice only the rate or MIME type
                // triggers a new format.
                if (this.format == null
                    || 2 != this.format.J
                    || sampleRate != this.format.L
                    || !"audio/ac4".equals(this.format.p)) {
                  FormatBuilder finalFormat = new FormatBuilder();
                  finalFormat.id = this.trackId;
                  finalFormat.containerMimeType = MimeTypeUtil.normalize(this.language);
                  finalFormat.sampleMimeType = MimeTypeUtil.normalize("audio/ac4");
                  finalFormat.channelCount = 2;
                  finalFormat.sampleRate = sampleRate;
                  finalFormat.language = this.groupId;
                  finalFormat.roleFlags = this.roleFlags;
                  this.format = new androidx.media3.common.b(finalFormat);
                  output.setFormat(this.format);
                }
                this.frameSize = frameInfo.frameSize;
                // Duration is the parsed sample count over the stored rate.
                frameDurationUs = frameInfo.sampleCount * 1000000L / this.format.L;
                scratch.setPosition(0);
                output.sampleData(16, scratch);
                this.state = 2;
              }
            } else if (state == 2) {
              int min = Math.min(data.bytesLeft(), frameSize - bytesWritten);
              output.sampleData(min, data);
              if ((bytesWritten += min) == frameSize) {
                Check.assertCondition(timestampUs != -9223372036854775807L);
                output.sampleMetadata(timestampUs, 1, frameSize, 0, null);
                timestampUs += frameDurationUs;
                this.state = 0;
              }
            }
          }
          return;
        }
    }
  }
}

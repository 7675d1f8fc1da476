/*
 * Implements the ChaCha20 core on 32-bit words. quarterRound mixes four state words with add, xor
 * and rotate, and rounds mixes a 16-word state in place. hashBlock lays out constants, key and
 * nonce in a fresh 16-word state, runs the rounds and returns eight of the mixed words.
 * toLittleEndianInts turns byte arrays into words and builds CONSTANTS from a 16-byte table at
 * class load.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.Arrays;

public abstract class ChaChaCore {
   /**
    * The sixteen bytes become four words, which fill state words 0 to 3 in hashBlock.
    */
   public static final int[] CONSTANTS = toLittleEndianInts(new byte[]{101, 120, 112, 97, 110, 100, 32, 51, 50, 45, 98, 121, 116, 101, 32, 107});

   // Ten double rounds: four column quarter rounds followed by four diagonal ones
   public static void rounds(int[] state) {
      for(int round = 0; round < 10; ++round) {
         quarterRound(0, 4, 8, 12, state);
         quarterRound(1, 5, 9, 13, state);
         quarterRound(2, 6, 10, 14, state);
         quarterRound(3, 7, 11, 15, state);
         quarterRound(0, 5, 10, 15, state);
         quarterRound(1, 6, 11, 12, state);
         quarterRound(2, 7, 8, 13, state);
         quarterRound(3, 4, 9, 14, state);
      }

   }

   public static void quarterRound(int a, int b, int c, int d, int[] state) {
      state[a] += state[b];
      state[d] ^= state[a];
      // Java masks int shift distances to five bits, so >>> -16 shifts by 16 and the pair is a
      // left rotation by 16; likewise -12, -8 and -7 give rotations by 12, 8 and 7.
      state[d] = state[d] << 16 | state[d] >>> -16;
      state[c] += state[d];
      state[b] ^= state[c];
      state[b] = state[b] << 12 | state[b] >>> -12;
      state[a] += state[b];
      state[d] ^= state[a];
      state[d] = state[d] << 8 | state[d] >>> -8;
      state[c] += state[d];
      state[b] ^= state[c];
      state[b] = state[b] << 7 | state[b] >>> -7;
   }

   public static int[] toLittleEndianInts(byte[] bytes) {
      // Only lengths divisible by four are converted; for 16 bytes the result has four ints, with
      // byte 0 as the lowest 8 bits of the first.
      if ((bytes.length & 3) == 0) {
         IntBuffer buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer();
         int[] ints = new int[buffer.remaining()];
         buffer.get(ints);
         return ints;
      } else {
         Assertions.fail("invalid input length");
         return null;
      }
   }

   public static int[] hashBlock(int[] key, int[] nonce) {
      int[] state = new int[16];
      int[] constants = ChaChaCore.CONSTANTS;
      int length = constants.length;
      System.arraycopy(constants, 0, state, 0, length);
      // The key must supply at least 8 words, which land in words 4 to 11; the nonce needs 4 words
      // for words 12 to 15.
      System.arraycopy(key, 0, state, length, 8);
      state[12] = nonce[0];
      state[13] = nonce[1];
      state[14] = nonce[2];
      state[15] = nonce[3];
      rounds(state);
      // No input is added back after the rounds; words 12 to 15 move down so that truncating to 8
      // leaves words 0 to 3 followed by the former 12 to 15.
      state[4] = state[12];
      state[5] = state[13];
      state[6] = state[14];
      state[7] = state[15];
      state = Arrays.copyOf(state, 8);
      return state;
   }
}

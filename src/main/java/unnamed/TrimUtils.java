/*
 * Collects static helpers for a video editor: crop rectangles kept in a normalized 0..1 space and
 * converted to even pixel sizes, ordered lists of transform operations, FLAC frame header checks,
 * VINT encoding, index and range checks, accessibility state text, a beyond-bounds focus search, a
 * work database migration and loading of saved edits from JSON. No method stores anything in the
 * class between calls, and the static fields are built once at class load. Several helpers build
 * on each other: translateRect, inflateRect and centeredAspectRect all go through makeClampedRect,
 * and needsNoDescription combines the other semantics helpers.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AtomicFile;
import android.util.Log;

import com.torvino.VidTrim.R;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.ServiceConfigurationError;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.Mac;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class is abstract and declares two interfaces, but every member shown is static, so callers
 * reach it without an instance.
 */
public abstract class TrimUtils implements ModifierSource, CmacPrimitive {
   public static final int ZERO_INT = 0;
   /**
    * Shared instances built once when the class loads and only read afterwards.
    */
   public static final ContentLambda checksumParamsA = new ContentLambda(50229296, false, new ComposableIconLambda((byte)2));
   public static final ContentLambda checksumParamsB = new ContentLambda(246519669, false, new ComposableIconLambda((byte)3));
   public static final ContentLambda checksumParamsC = new ContentLambda(1703106008, false, new ComposableIconLambda((byte)4));
   public static final ContentLambda checksumParamsD = new ContentLambda(667969665, false, new ComposableIconLambda((byte)5));
   public static final ContentLambda checksumParamsE = new ContentLambda(-2142673297, false, new TableBuilderB((byte)22));
   public static final ContentLambda checksumParamsF = new ContentLambda(2033420968, false, new TableBuilderB((byte)23));
   public static final HashAlgorithm hashAlgorithm = new HashAlgorithm(new TableBuilderC((byte)25));
   public static final PairedCodec pairedCodec = new PairedCodec(new ReaderFunction((byte)3), new WriterFunction((byte)24), (byte)2);
   public static final MultiRoleFactory emptyListHolder = new MultiRoleFactory((byte)16);
   public static final RegistryHolder registryHolder = new RegistryHolder((byte)29);
   public static final FactoryProvider lookupHolder = new FactoryProvider((byte)17);

   /**
    * Returns true only when the node is not skipped, every child from getChildren(4, node) passes
    * isEmptyNode, and no ancestor's collapsed config merges descendants. A skipped node or any
    * non-empty child gives false at once.
    */
   public static final boolean isEffectivelyHidden(RecordHeader node) {
      boolean skipped = node.isSkipped();
      boolean mergingAncestorFound = false;
      if (!skipped) {
         List children = RecordHeader.getChildren(4, node);
         int count = children.size();

         for(int index = 0; index < count; ++index) {
            if (!StringResources.isEmptyNode((RecordHeader)children.get(index))) {
               return false;
            }
         }

         LayoutNodeState ancestor;
         // Climbs from the parent toward the root and stops at the first ancestor whose collapsed
         // config merges descendants, so ancestor is non-null after the loop exactly when such an
         // ancestor exists.
         for(ancestor = node.layoutNode.getParent(); ancestor != null; ancestor = ancestor.getParent()) {
            SemanticsConfigHolder config = ancestor.getCollapsedConfig();
            if (config != null && config.mergeDescendants) {
               break;
            }
         }

         if (ancestor != null) {
            mergingAncestorFound = true;
         }

         return !mergingAncestorFound;
      } else {
         return false;
      }
   }

   /**
    * Returns the result of operation.then with a CallbackModifier around callback, so the callback
    * step comes after whatever operation already holds.
    */
   public static final MediaOperation withCallback(MediaOperation operation, ChangeCallback callback) {
      return operation.then(new CallbackModifier(callback));
   }

   /**
    * Each offset packs two floats as raw bits, x in the upper 32 bits and y in the lower 32. Both
    * are unpacked, interpolated separately by fraction and repacked, while color goes through
    * lerpPacked and radius through lerp.
    */
   public static final PackedVector lerpPackedVector(PackedVector start, PackedVector stop, float fraction) {
      long color = ComposeModifiers.lerpPacked(start.color, stop.color, fraction);
      long startOffset = start.offset;
      long stopOffset = stop.offset;
      float x = MediaEditUtils.lerp(Float.intBitsToFloat((int)(startOffset >> 32)), Float.intBitsToFloat((int)(stopOffset >> 32)), fraction);
      // Masking with 4294967295L keeps only the low 32 bits, so a negative y bit pattern cannot
      // sign-extend into the x half when the two are ORed back together.
      float y = MediaEditUtils.lerp(Float.intBitsToFloat((int)(startOffset & 4294967295L)), Float.intBitsToFloat((int)(stopOffset & 4294967295L)), fraction);
      return new PackedVector(color, (long)Float.floatToRawIntBits(x) << 32 | (long)Float.floatToRawIntBits(y) & 4294967295L, MediaEditUtils.lerp(start.radius, stop.radius, fraction));
   }

   /**
    * Moves the database named "androidx.work.workdb" and its companion files from the default
    * database directory into the no-backup directory; when the database file is absent nothing
    * happens.
    */
   public static final void migrateWorkDatabase(Context context) {
      // Calling getClass() on the argument acts as a null check: a null context throws
      // NullPointerException here, before any file work starts.
      context.getClass();
      File databasePath = context.getDatabasePath("androidx.work.workdb");
      databasePath.getClass();
      if (databasePath.exists()) {
         AdRequestExtras.getInstance().debug(MigrationConstants.TAG, "Migrating WorkDatabase to the no-backup directory");
         File sourcePath = context.getDatabasePath("androidx.work.workdb");
         sourcePath.getClass();
         File noBackupDir = context.getNoBackupFilesDir();
         noBackupDir.getClass();
         File targetPath = new File(noBackupDir, "androidx.work.workdb");
         String[] suffixes = MigrationConstants.SUFFIXES;
         // The map capacity comes from MapSizing.capacityFor but is never below 16.
         int computedCapacity = MapSizing.capacityFor(suffixes.length);
         int capacity = computedCapacity;
         if (computedCapacity < 16) {
            capacity = 16;
         }

         Map<File, File> renames = new LinkedHashMap<>(capacity);

         // Each suffix is appended to both the source database path and the target database path
         // in the no-backup directory, giving one source-to-target pair per companion file.
         for(String suffix : suffixes) {
            renames.put(new File(sourcePath.getPath() + suffix), new File(targetPath.getPath() + suffix));
         }

         Map<File, File> allRenames;
         // With no suffixes the map holds only the database itself. Otherwise the database pair is
         // added after the companions, and LinkedHashMap keeps insertion order, so companion files
         // are renamed before the main file.
         if (renames.isEmpty()) {
            allRenames = Collections.singletonMap(sourcePath, targetPath);
            allRenames.getClass();
         } else {
            LinkedHashMap<File, File> withDatabase = new LinkedHashMap<>(renames);
            withDatabase.put(sourcePath, targetPath);
            allRenames = withDatabase;
         }

         for(Map.Entry<File, File> entry : allRenames.entrySet()) {
            File source = entry.getKey();
            File target = entry.getValue();
            // Missing sources are skipped silently. An existing target only produces a warning
            // before renameTo is tried, and a failed rename is logged rather than thrown, so the
            // loop always visits every pair.
            if (source.exists()) {
               String message;
               if (target.exists()) {
                  AdRequestExtras.getInstance().warning(MigrationConstants.TAG, "Over-writing contents of " + target);
               }

               if (source.renameTo(target)) {
                  message = "Migrated " + source + "to " + target;
               } else {
                  message = "Renaming " + source + " to " + target + " failed";
               }

               AdRequestExtras.getInstance().debug(MigrationConstants.TAG, message);
            }
         }
      }

   }

   /**
    * Shifts the centre by dx and dy while keeping width and height, and makeClampedRect pushes the
    * result back inside the unit square. For example, left 0.6 and right 1.0 with dx 0.2 move the
    * centre to 1.0, but left is clamped to 1 - 0.4 = 0.6, so the rectangle stays put.
    */
   public static final CropQuad translateRect(CropQuad rect, float dx, float dy) {
      rect.getClass();
      return makeClampedRect((rect.left + rect.right) / 2.0F + dx, (rect.top + rect.bottom) / 2.0F + dy, rect.width(), rect.height());
   }

   /**
    * Builds the operation list in a fixed order: optional resize, the default op, rotate, flip,
    * straighten, crop and fit. The list then goes to markCommitted, and steps that would change
    * nothing are left out.
    */
   public static final PackedList buildTransformOps(int rotation, boolean flipHorizontal, boolean flipVertical, CropQuad crop, Integer targetSize, float straighten, FitMode fit, int fitOption) {
      PackedList ops = UiHelpers.createDefaultPool();
      // A standalone resize is added only when neither crop nor fit is requested; CropOp and FitOp
      // receive targetSize themselves.
      if (targetSize != null && crop == null && fit == null) {
         ops.add(new ResizeOp(targetSize.intValue()));
      }

      ops.add(DefaultOp.INSTANCE);
      // Normalizes any angle into 0..359, even a negative one: -90 gives (-90 + 360) % 360 = 270
      // and 450 gives (90 + 360) % 360 = 90. A full turn becomes 0 and adds no RotateOp.
      int normalized = (rotation % 360 + 360) % 360;
      Integer rotationOrNull = normalized;
      if (normalized == 0) {
         rotationOrNull = null;
      }

      if (rotationOrNull != null) {
         ops.add(new RotateOp(rotationOrNull.intValue()));
      }

      if (flipHorizontal || flipVertical) {
         ops.add(new FlipOp(flipHorizontal, flipVertical));
      }

      if (straighten != 0.0F) {
         ops.add(new StraightenOp(straighten));
      }

      if (crop != null) {
         ops.add(new CropOp(crop, targetSize));
      }

      if (fit != null) {
         ops.add(new FitOp(fit, fitOption, targetSize));
      }

      return UiHelpers.markCommitted(ops);
   }

   /**
    * Applies defaults picked by bits in defaultsMask before delegating: 8 clears crop, 32 zeroes
    * straighten, 64 clears fit and 128 zeroes fitOption. Rotation and flips always pass through,
    * and targetSize is always null. For example, mask 40 (8 + 32) drops only the crop and the
    * straightening.
    */
   public static PackedList buildTransformOpsWithDefaults(
           int rotation, boolean flipHorizontal, boolean flipVertical, CropQuad crop, float straighten, FitMode fit, int fitOption, int defaultsMask
   ) {
      if ((defaultsMask & 8) != 0) {
         crop = null;
      }

      float straightenValue;
      if ((defaultsMask & 32) != 0) {
         straightenValue = 0.0F;
      } else {
         straightenValue = straighten;
      }

      FitMode fitValue;
      if ((defaultsMask & 64) != 0) {
         fitValue = null;
      } else {
         fitValue = fit;
      }

      int fitOptionValue;
      if ((defaultsMask & 128) != 0) {
         fitOptionValue = 0;
      } else {
         fitOptionValue = fitOption;
      }

      return buildTransformOps(rotation, flipHorizontal, flipVertical, crop, (Integer)null, straightenValue, fitValue, fitOptionValue);
   }

   /**
    * Places a rectangle of the given size around the centre, clamping left into 0..1 - width and
    * top into 0..1 - height, so it never leaves the unit square while its size stays unchanged.
    * Centre 0.9 with width 0.4 gives left clamp(0.7, 0, 0.6) = 0.6 and right 1.0.
    */
   public static final CropQuad makeClampedRect(float centerX, float centerY, float width, float height) {
      float left = RangeUtils.clamp(centerX - width / 2.0F, 0.0F, 1.0F - width);
      float top = RangeUtils.clamp(centerY - height / 2.0F, 0.0F, 1.0F - height);
      return new CropQuad(left, top, width + left, height + top);
   }

   /**
    * Returns the saved edit for a UUID id, or null when the id is not a UUID, the file is missing
    * or not a regular file, reading fails, or the JSON lacks "source", "doc" or "time".
    */
   public static TrimRequest readUnkeptEdit(Context context, String id) {
      id.getClass();
      File file = getUnkeptEditFile(context, id);
      if (file != null) {
         if (!file.isFile()) {
            file = null;
         }

         if (file != null) {
            try {
               // AtomicFile.readFully reads the whole file into memory, and the bytes are decoded
               // with the charset held by CharsetHolder2 before JSON parsing.
               byte[] bytes = new AtomicFile(file).readFully();
               bytes.getClass();
               Charset charset = CharsetHolder2.charset;
               JSONObject json = new JSONObject(new String(bytes, charset));
               String source = json.getString("source");
               source.getClass();
               // optString returns an empty string when "title" is absent, so the title is
               // optional. getString and getLong throw JSONException for the other keys, which
               // makes the method return null.
               String title = json.optString("title");
               title.getClass();
               String doc = json.getString("doc");
               doc.getClass();
               long time = json.getLong("time");
               return new TrimRequest(time, source, title, doc);
            } catch (IOException e) {
               Log.w("VidTrim.UnkeptEdits", "Couldn't read the edit of ".concat(id), e);
               return null;
            } catch (JSONException e) {
               Log.w("VidTrim.UnkeptEdits", "Couldn't read the edit of ".concat(id), e);
               return null;
            }
         }
      }

      return null;
   }

   /**
    * Maps the 4-bit block size code of a FLAC frame header to samples per block: 1 gives 192, 2 to
    * 5 give 576 << (code - 2), 6 and 7 read an extra 8- or 16-bit value and add 1, 8 to 15 give
    * 256 << (code - 8), and anything else gives -1. For example, code 3 is 1152 and code 12 is
    * 4096. Codes 6 and 7 advance the reader, so it must sit just after the coded sample number.
    */
   public static int flacBlockSize(int blockSizeKey, FlacReader reader) {
      if (blockSizeKey != 1) {
         if (blockSizeKey != 2 && blockSizeKey != 3 && blockSizeKey != 4 && blockSizeKey != 5) {
            if (blockSizeKey != 6) {
               if (blockSizeKey != 7) {
                  if (blockSizeKey >= 8 && blockSizeKey <= 15) {
                     blockSizeKey = 256 << blockSizeKey - 8;
                  } else {
                     blockSizeKey = -1;
                  }
               } else {
                  blockSizeKey = reader.readUnsignedShort() + 1;
               }
            } else {
               blockSizeKey = reader.readUnsignedByte() + 1;
            }
         } else {
            blockSizeKey = 576 << blockSizeKey - 2;
         }
      } else {
         blockSizeKey = 192;
      }

      return blockSizeKey;
   }

   /**
    * Drops all size information from the holder: textSize and textSizeType go to the unset values
    * that scaleForUnit passes through, and AbsoluteSizeSpan and RelativeSizeSpan are removed. Text
    * that is not Spanned is left as it is.
    */
   public static void stripSizeSpans(TextStyleHolder holder) {
      holder.textSize = -3.4028235E38F;
      holder.textSizeType = Integer.MIN_VALUE;
      CharSequence text = holder.text;
      if (text instanceof Spanned) {
         // Text that is Spanned but not Spannable is copied into a SpannableString so spans can be
         // removed. cachedText is cleared because it belonged to the replaced text object.
         if (!(text instanceof Spannable)) {
            holder.text = SpannableString.valueOf(text);
            holder.cachedText = null;
         }

         text = holder.text;
         text.getClass();
         Spannable spannable = (Spannable)text;
         int length = spannable.length();
         Object[] spans = spannable.getSpans(0, length, Object.class);

         for(int index = 0; index < spans.length; ++index) {
            Object span = spans[index];
            if (span instanceof AbsoluteSizeSpan || span instanceof RelativeSizeSpan) {
               spannable.removeSpan(span);
            }
         }
      }

   }

   /**
    * The dragged corner decides which edges move: left corners move the left edge and others the
    * right, top corners move the top edge and others the bottom, and moved edges stay within 0..1.
    * For TOP_LEFT with left 0.3, right 0.5 and dx 0.1, the new left is clamp(0.4, 0, 0.3) = 0.3.
    */
   public static final CropQuad resizeRectFromCorner(CropQuad rect, RectCorner corner, float dx, float dy) {
      rect.getClass();
      float bottom = rect.bottom;
      float top = rect.top;
      float right = rect.right;
      float left = rect.left;
      boolean movesLeftEdge = corner == RectCorner.TOP_LEFT || corner == RectCorner.BOTTOM_LEFT;
      boolean movesTopEdge = corner == RectCorner.TOP_LEFT || corner == RectCorner.TOP_RIGHT;
      // the opposite edge keeps a minimum distance of 0.2
      return new CropQuad(
              movesLeftEdge ? RangeUtils.clamp(left + dx, 0.0F, right - 0.2F) : left,
              movesTopEdge ? RangeUtils.clamp(top + dy, 0.0F, bottom - 0.2F) : top,
              !movesLeftEdge ? RangeUtils.clamp(right + dx, left + 0.2F, 1.0F) : right,
              !movesTopEdge ? RangeUtils.clamp(bottom + dy, top + 0.2F, 1.0F) : bottom
      );
   }

   /**
    * Converts a size by unit type: 0 multiplies by secondarySize, 1 by primarySize, and 2 returns
    * the value unchanged. Any other type, like an unset input of -3.4028235E38, yields that unset
    * value. For example, 0.5 with type 1 and primarySize 40 gives 20.
    */
   public static float scaleForUnit(float value, int unitType, int primarySize, int secondarySize) {
      if (value == -3.4028235E38F) {
         return -3.4028235E38F;
      } else if (unitType != 0) {
         if (unitType != 1) {
            return unitType != 2 ? -3.4028235E38F : value;
         } else {
            return value * (float)primarySize;
         }
      } else {
         return value * (float)secondarySize;
      }
   }

   /**
    * Scales both sides by one factor so the shorter becomes maxShortSide, rounding each to an even
    * number of at least 2; 1920 x 1080 with 720 gives 1280 x 720. A null limit, or one not below
    * the short side, returns the size unchanged, even when it is odd.
    */
   public static final ClipPair computeDownscaledSize(int width, int height, Integer maxShortSide) {
      int shortSide = Math.min(width, height);
      if (maxShortSide != null && maxShortSide < shortSide) {
         float scale = (float)maxShortSide / (float)shortSide;
         return new ClipPair(Math.max(2, roundToEvenInt((float)width * scale)), Math.max(2, roundToEvenInt((float)height * scale)));
      } else {
         return new ClipPair(width, height);
      }
   }

   /**
    * First looks for the nearest enclosing FocusNode. If there is none, or it has a different
    * beyond-bounds owner, and this node has an owner, items are laid out one step at a time in the
    * requested direction. block is called after each step until it returns non-null, content runs
    * out or the step limit is hit. Returns block's result, or null when the enclosing FocusNode
    * shares the owner or there is no owner.
    */
   public static final Object searchFocusBeyondBounds(FocusNode focusNode, int direction, ListHolder block) {
      // An unattached node is reported through ComposeLog.error before the walk begins.
      if (!focusNode.node.isAttached) {
         ComposeLog.error("visitAncestors called on an unattached node");
      }

      Node current = focusNode.node.parent;
      LayoutNodeState layoutNode = RangeUtils.requireLayoutNode(focusNode);
      int steps;
      Object result;
      Node found;

      // walk up the ancestors until the nearest enclosing FocusNode is found
      search:
      while(true) {
         steps = 0;
         result = null;
         if (layoutNode == null) {
            found = null;
            break;
         }

         // The head's aggregateChildKindSet summarizes the kinds in the whole chain, so a layout
         // node with no 1024-kind node is passed over without visiting each node.
         if ((((Node)layoutNode.nodes.head).aggregateChildKindSet & 1024) != 0) {
            for(; current != null; current = current.parent) {
               if ((current.kindSet & 1024) != 0) {
                  found = current;
                  NodeList pending = null;

                  while(found != null) {
                     if (found instanceof FocusNode) {
                        break search;
                     }

                     // An aggregate node is searched through its delegates. A single matching
                     // delegate becomes the next candidate directly, while several are queued in
                     // pending and popped one at a time, giving a depth-first search without
                     // recursion.
                     if ((found.kindSet & 1024) != 0 && found instanceof AggregateNode) {
                        Node delegate = ((AggregateNode)found).delegate;
                        int matches = 0;

                        for(; delegate != null; delegate = delegate.child) {
                           if ((delegate.kindSet & 1024) != 0) {
                              if (++matches == 1) {
                                 found = delegate;
                              } else {
                                 if (pending == null) {
                                    pending = new NodeList(new Node[16], 0);
                                 }

                                 if (found != null) {
                                    pending.add(found);
                                    found = null;
                                 }

                                 pending.add(delegate);
                              }
                           }
                        }

                        if (matches == 1) {
                           continue;
                        }
                     }

                     found = RangeUtils.popNode(pending);
                  }
               }
            }
         }

         // Once a chain is exhausted, the search moves to the parent layout node and restarts from
         // its tail node. A missing parent or node chain ends the loop with found set to null.
         layoutNode = layoutNode.getParent();
         if (layoutNode != null) {
            NodeChainHolder nodes = layoutNode.nodes;
            if (nodes != null) {
               current = (TailNode)nodes.tail;
               continue;
            }
         }

         current = null;
      }

      FocusNode focusParent = (FocusNode)found;
      if (focusParent == null || !EqualityChecks.areEqual(focusParent.beyondBoundsOwner(), focusNode.beyondBoundsOwner())) {
         SemanticsOwnerNode owner = focusNode.beyondBoundsOwner();
         if (owner != null) {
            byte layoutDirection;
            // Direction codes 1 and 2 swap when mapped to the owner's layout direction. Codes 3 to
            // 6 map to themselves, and any other code fails as unsupported.
            if (direction != 5) {
               if (direction != 6) {
                  if (direction != 3) {
                     if (direction != 4) {
                        if (direction != 1) {
                           if (direction != 2) {
                              Logger2.failUnsupported("Unsupported direction for beyond bounds layout");
                              return null;
                           }

                           layoutDirection = 1;
                        } else {
                           layoutDirection = 2;
                        }
                     } else {
                        layoutDirection = 4;
                     }
                  } else {
                     layoutDirection = 3;
                  }
               } else {
                  layoutDirection = 6;
               }
            } else {
               layoutDirection = 5;
            }

            // Stepwise layout happens only when the owner has items, has visible items and is
            // enabled; otherwise block runs once with DEFAULT_SCOPE.
            if (owner.state.itemCount() > 0 && owner.state.hasVisibleItems() && owner.enabled) {
               boolean forward = owner.isForward(layoutDirection);
               BeyondBoundsState state = owner.state;
               int startIndex;
               // The starting interval covers only the last placed item when moving forward, or
               // the first placed item otherwise. It is registered in owner.intervals and stays
               // there until the search ends.
               if (forward) {
                  startIndex = state.lastPlacedIndex();
               } else {
                  startIndex = state.firstPlacedIndex();
               }

               StateHolder interval = new StateHolder();
               AdListener3 intervals = owner.intervals;
               intervals.getClass();
               TrackBounds initial = new TrackBounds(startIndex, startIndex);
               ((NodeList)intervals.list).add(initial);
               interval.value = initial;
               // The step limit is twice the visible count, capped at the item count: 5 visible
               // items out of 8 give min(10, 8) = 8 extensions.
               int limit = owner.state.visibleCount() << 1;
               int itemCount = owner.state.itemCount();
               if (limit > itemCount) {
                  limit = itemCount;
               }

               // Each pass widens the interval by one item at its forward or backward end, swaps
               // the new interval for the old one in owner.intervals, counts the step and
               // invalidates the owner's layout node. block is invoked in the loop's update
               // clause, so it always sees the widened interval.
               for(; result == null && owner.hasMoreContent((TrackBounds)interval.value, layoutDirection) && steps < limit; result = block.invoke(new BeyondBoundsScope(owner, interval, layoutDirection))) {
                  TrackBounds last = (TrackBounds)interval.value;
                  int start = last.start;
                  int end = last.end;
                  if (owner.isForward(layoutDirection)) {
                     ++end;
                  } else {
                     --start;
                  }

                  AdListener3 added = owner.intervals;
                  added.getClass();
                  TrackBounds next = new TrackBounds(start, end);
                  ((NodeList)added.list).add(next);
                  AdListener3 removed = owner.intervals;
                  TrackBounds previous = (TrackBounds)interval.value;
                  ((NodeList)removed.list).remove(previous);
                  interval.value = next;
                  ++steps;
                  RangeUtils.requireLayoutNode(owner).invalidate();
               }

               // The last interval is removed and the layout invalidated again, whatever block
               // returned, so the owner no longer holds the extra range after the search.
               AdListener3 finalIntervals = owner.intervals;
               TrackBounds lastInterval = (TrackBounds)interval.value;
               ((NodeList)finalIntervals.list).remove(lastInterval);
               RangeUtils.requireLayoutNode(owner).invalidate();
               return result;
            }

            return block.invoke(SemanticsOwnerNode.DEFAULT_SCOPE);
         }
      }

      return null;
   }

   /**
    * Clamps to -45..45 degrees, rounds to the nearest half degree and snaps anything within one
    * degree of zero to 0. For example, 10.3 gives round(20.6) / 2 = 10.5, 0.8 gives 1.0 and then
    * snaps to 0, and -50 gives -45.
    */
   public static final float snapRotation(float angle) {
      float halfSteps = Delays.roundToInt(RangeUtils.clamp(angle, -45.0F, 45.0F) * 2.0F) / 2.0F;
      return Math.abs(halfSteps) <= 1.0F ? 0.0F : halfSteps;
   }

   /**
    * A null value throws at requireNonNull. CharSequences are returned as they are and anything
    * else goes through toString.
    */
   public static CharSequence toCharSequence(Object value) {
      Objects.requireNonNull(value);
      return value instanceof CharSequence ? (CharSequence)value : value.toString();
   }

   /**
    * Swaps width and height unless the normalized rotation is a multiple of 180. 1920 x 1080 at
    * -90 normalizes to 270 and becomes 1080 x 1920, while 180 keeps 1920 x 1080.
    */
   public static final ClipPair sizeForRotation(int width, int height, int rotation) {
      int first;
      int second;
      if ((rotation % 360 + 360) % 360 % 180 == 0) {
         first = width;
         second = height;
      } else {
         first = height;
         second = width;
      }

      return new ClipPair(first, second);
   }

   // Murmur3 scramble of a single 32-bit value
   public static int mixHash(int value) {
      // The multiplications run in long and are cast back to int, which keeps the low 32 bits just
      // as wrapping int multiplication would.
      return (int)((long)Integer.rotateLeft((int)((long)value * -862048943L), 15) * 461845907L);
   }

   /**
    * Returns at once for 0 <= index < size. Otherwise a negative index, a negative size and an
    * index at or past size each get their own message; index 5 with size 5 reports that index (5)
    * must be less than size (5).
    */
   public static void checkIndex(int index, int size) {
      if (index >= 0 && index < size) {
         return;
      }

      String message;
      if (index >= 0) {
         if (size < 0) {
            Logger2.failArgument(KeyBuilder.withPrefix(size, "negative size: "));
            return;
         }

         message = RectFactory.format("%s (%s) must be less than size (%s)", "index", index, size);
      } else {
         message = RectFactory.format("%s (%s) must not be negative", "index", index);
      }

      throw new IndexOutOfBoundsException(message);
   }

   /**
    * Null hashes as 0 before mixing, so null and an object whose hashCode is 0 give the same
    * result.
    */
   public static int hashObject(Object value) {
      return mixHash(value == null ? 0 : value.hashCode());
   }

   /**
    * Builds a CMAC primitive from the key bytes. When a Conscrypt provider exists and offers
    * "AESCMAC", it is combined with a second primitive built from the same key bytes and that
    * provider. Any GeneralSecurityException along the way returns the first primitive alone.
    */
   public static CmacPrimitive newMacPrimitive(Ed25519PublicKeyParams params) {
      KeyHolder keyHolder = params.keyHolder;
      CmacPrimitiveBase fallback = new CmacPrimitiveBase(((KeyMaterial)keyHolder.material).toBytes());

      try {
         Provider provider = CoroutineUtil.conscryptProvider();
         if (provider == null) {
            throw new GeneralSecurityException("Conscrypt not available");
         }

         // The Mac instance is discarded: the call only probes support and throws
         // NoSuchAlgorithmException, caught below, when the provider lacks the algorithm.
         Mac.getInstance("AESCMAC", provider);
         MultiTaskHandler conscryptMac = new MultiTaskHandler(((KeyMaterial)keyHolder.material).toBytes(), provider);
         return new MultiTaskHandler(fallback, conscryptMac, (byte)11);
      } catch (GeneralSecurityException e) {
         return fallback;
      }
   }

   public static ExtensionRegistryLite loadExtensionRegistry() {
      ClassLoader classLoader = TrimUtils.class.getClassLoader();
      if (ExtensionRegistryLite.class.equals(ExtensionRegistryLite.class)) {
         Class loaderClass = null;

         try {
            // Class.forName with initialize set to true also runs the class's static initializer
            // when the class is found.
            loaderClass = Class.forName("com.google.protobuf.BlazeGeneratedExtensionRegistryLiteLoader", true, classLoader);
         } catch (ClassNotFoundException e) {
            // no generated loader is bundled, fall through to the service lookup
         }

         if (loaderClass != null) {
            try {
               if (loaderClass.getConstructor().newInstance() != null) {
                  throw new ClassCastException();
               }
            } catch (ReflectiveOperationException e) {
               throw new IllegalStateException(e);
            }

            throw null;
         }
      }

      Iterator iterator;
      try {
         iterator = Arrays.asList(new TrimUtils[0]).iterator();
      } catch (Throwable e) {
         throw new ServiceConfigurationError(e.getMessage(), e);
      }

      ArrayList registries = new ArrayList();

      while(iterator.hasNext()) {
         try {
            if (iterator.next() != null) {
               throw new ClassCastException();
            }
         } catch (ServiceConfigurationError e) {
            Logger.getLogger(GeneratedExtensionRegistryLoader.class.getName())
                    .logp(
                            Level.SEVERE, "com.google.protobuf.GeneratedExtensionRegistryLoader", "load",
                            "Unable to load ".concat(ExtensionRegistryLite.class.getSimpleName()), e
                    );
            continue;
         }

         throw null;
      }

      // A single collected registry is returned directly and none gives null. Several are merged
      // through ExtensionRegistryLite's static combine(Collection) method, found by reflection,
      // and a reflection failure goes to Logger2.failWith.
      if (registries.size() == 1) {
         return (ExtensionRegistryLite)registries.get(0);
      }

      if (registries.size() == 0) {
         return null;
      }

      try {
         Class[] parameterTypes = new Class[]{Collection.class};
         return (ExtensionRegistryLite)ExtensionRegistryLite.class.getMethod("combine", parameterTypes).invoke(null, registries);
      } catch (ReflectiveOperationException e) {
         Logger2.failWith(e);
         return null;
      }
   }

   /**
    * Unlike checkIndex, index may equal size, so with size 3 the values 0 to 3 pass, which suits
    * positions between elements.
    */
   public static void checkIndexInclusive(int index, int size) {
      if (index < 0 || index > size) {
         ComponentRegistry.failIndex(outOfBoundsMessage(index, size, "index"));
      }
   }

   /**
    * Requires 0 <= start <= end <= size. The message blames start first when it lies outside
    * 0..size, then end, and only otherwise the ordering. Start 2, end 1 and size 5 report that end
    * index (1) must not be less than start index (2).
    */
   public static void checkRange(int start, int end, int size) {
      if (start < 0 || end < start || end > size) {
         throw new IndexOutOfBoundsException(start >= 0 && start <= size
                 ? end >= 0 && end <= size
                 ? RectFactory.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(end),
                 Integer.valueOf(start)) : outOfBoundsMessage(end, size, "end index") : outOfBoundsMessage(start, size, "start index"));
      }
   }

   /**
    * Assumes the index is already known to be out of range. A negative index gets the negative
    * message, a negative size is rejected through failArgument, and any other index is reported as
    * greater than size without being compared.
    */
   public static String outOfBoundsMessage(int index, int size, String description) {
      if (index < 0) {
         return RectFactory.format("%s (%s) must not be negative", description, index);
      } else if (size < 0) {
         Logger2.failArgument(KeyBuilder.withPrefix(size, "negative size: "));
         return null;
      } else {
         return RectFactory.format("%s (%s) must not be greater than size (%s)", description, index, size);
      }
   }

   /**
    * A restartable composable. When the changed bits and the composer allow execution, it reads
    * the current theme local, keeps a saveable ComposerState, and provides a remembered ItemState
    * to content as the new value of that same local. Otherwise it skips to the group end.
    */
   public static final void ContentWithTheme(ContentLambda content, UiComposer composer, int changed) {
      composer.startRestartGroup(-709502251);
      if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         LocalThemeKey themeKey = LocalsHolder.localTheme;
         ProviderValue theme = (ProviderValue)composer.consume(themeKey);
         Object[] noInputs = new Object[0];
         Object initial = composer.rememberedValue();
         EmptyMarker2 empty = EmptyHolder.EMPTY;
         // The empty marker means nothing is remembered yet, so the initial factory is created on
         // the first composition only and reused afterwards.
         if (initial == empty) {
            initial = new SpringParams((byte)3);
            composer.updateRememberedValue(initial);
         }

         ComposerState state = (ComposerState) TextInputUtils.rememberSaved(noInputs, ComposerState.SAVER, (CancelCheck)initial, composer, 384);
         // The state's theme is refreshed from the local on every execution, not only when the
         // state is first created.
         state.theme = (ProviderValue)composer.consume(themeKey);
         Object[] inputs = new Object[]{theme};
         ActionLambda save = new ActionLambda((byte)24);
         StateMachineCallback restore = new StateMachineCallback(theme, state, (byte)26);
         PairedCodec saver = new PairedCodec(save, restore, (byte)2);
         // The ItemState factory is rebuilt whenever theme or state changed since the last
         // composition. The non-short-circuit | makes sure both changed calls run.
         boolean invalid = composer.changed(theme) | composer.changed(state);
         Object factory = composer.rememberedValue();
         if (invalid || factory == empty) {
            factory = new DeferredTask(theme, state, (byte)6);
            composer.updateRememberedValue(factory);
         }

         ItemState itemState = (ItemState) TextInputUtils.rememberSaved(inputs, saver, (CancelCheck)factory, composer, 0);
         ContentDispatch.provide(
                 themeKey.provides(itemState), ClipUiHelpers.rememberLambda(-412824043, new ComposeLambda2(content, itemState, (byte)1), composer), composer, 48
         );
      } else {
         composer.skipToGroupEnd();
      }

      // A non-null scope means this group can recompose alone; its block keeps content and changed
      // so the call reruns with the same arguments.
      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new RecomposeBlock(content, changed, (byte)7);
      }

   }

   /**
    * Checks whether the bytes at the reader's position start a valid FLAC frame for the stream
    * info. Sync code, channels, sample size, sample number, block size, sample rate, header CRC-8
    * and first subframe type must all agree. The reader is not rewound, and holder.sampleNumber
    * may be set even when false is returned.
    */
   public static boolean isValidFlacFrameHeader(FlacReader reader, FlacStreamInfo info, int expectedSyncCode, FlacFrameHolder holder) {
      int position = reader.position;
      long header = reader.readUnsignedInt();
      long syncCode = header >>> 16;
      if (syncCode == expectedSyncCode) {
         // The lowest bit of the 16-bit sync field marks a variable block size, in which case the
         // coded number below counts samples rather than frames.
         boolean variableBlockSize = (syncCode & 1L) == 1L;
         int blockSizeKey = (int)(header >> 12 & 15L);
         int sampleRateKey = (int)(header >> 8 & 15L);
         int channelKey = (int)(header >> 4 & 15L);
         int bitsPerSampleKey = (int)(header >> 1 & 7L);
         boolean reservedBit = (header & 1L) == 1L;
         // Channel codes 0 to 7 hold the channel count minus one and must match the stream; codes
         // 8 to 10 are accepted only with two channels, and higher codes fail. A sample-size code
         // of 0 defers to the stream info, and the reserved bit must be clear.
         if ((channelKey <= 7 ? channelKey == info.channelCount - 1 : channelKey <= 10 && info.channelCount == 2)
                 && (bitsPerSampleKey == 0 || bitsPerSampleKey == info.bitsPerSampleKey) && !reservedBit) {
            long sampleNumber;
            try {
               // The frame or sample number uses a UTF-8 style variable-length coding, and a
               // malformed sequence rejects the frame.
               sampleNumber = reader.readUtf8Long();
            } catch (NumberFormatException e) {
               return false;
            }

            if (!variableBlockSize) {
               // With a fixed block size the coded number is a frame index, so it is multiplied by
               // maxBlockSize: frame 10 with 4096-sample blocks starts at sample 40960.
               sampleNumber *= (long)info.maxBlockSize;
            }

            long totalSamples = info.totalSamples;
            // A total of 0 means the stream length is unknown, so any sample number passes;
            // otherwise the number must not exceed the total.
            if (totalSamples == 0L || sampleNumber <= totalSamples) {
               holder.sampleNumber = sampleNumber;
               int blockSize = flacBlockSize(blockSizeKey, reader);
               long knownTotal = info.totalSamples;
               // only the last frame may be shorter than the minimum block size
               if (blockSize != -1 && (!(knownTotal != 0L && sampleNumber + (long)blockSize < knownTotal) || blockSize >= info.minBlockSize)
                       && blockSize <= info.maxBlockSize) {
                  int sampleRate = info.sampleRate;
                  // Rate code 0 defers to the stream info, and codes 1 to 11 must equal the
                  // stream's own code. Code 12 reads a byte in kHz, 13 a 16-bit value in Hz, and
                  // 14 a 16-bit value in tens of Hz, so 4410 means 44100. Code 15 fails.
                  if (sampleRateKey != 0) {
                     if (sampleRateKey <= 11) {
                        if (sampleRateKey != info.sampleRateKey) {
                           return false;
                        }
                     } else if (sampleRateKey == 12) {
                        if (reader.readUnsignedByte() * 1000 != sampleRate) {
                           return false;
                        }
                     } else {
                        if (sampleRateKey > 14) {
                           return false;
                        }

                        int rateValue = reader.readUnsignedShort();
                        if ((sampleRateKey == 14 ? rateValue * 10 : rateValue) != sampleRate) {
                           return false;
                        }
                     }
                  }

                  // The CRC byte ends the header. Every byte from the header's start up to but not
                  // including it is folded through the lookup table, starting from zero, and the
                  // result must equal that byte.
                  int expectedCrc = reader.readUnsignedByte();
                  int end = reader.position;
                  byte[] data = reader.data;
                  int crcEnd = end - 1;
                  int crc = 0;

                  for(; position < crcEnd; ++position) {
                     crc = AspectMath.CRC8_TABLE[crc ^ data[position] & 255];
                  }

                  String tableTag = AspectMath.TAG;
                  if (expectedCrc == crc) {
                     // If data follows, the first subframe header's top bit must be zero and its
                     // 6-bit type must lie outside 2 to 7 and 13 to 31. A header that ends exactly
                     // at the end of the data still passes.
                     if (reader.bytesLeft() != 0) {
                        int subframeHeader = reader.nextByte();
                        if ((subframeHeader & 128) != 0) {
                           return false;
                        }

                        int subframeType = (subframeHeader & 126) >> 1;
                        if (subframeType >= 2 && subframeType <= 7 || subframeType >= 13 && subframeType <= 31) {
                           MediaUtils3.logWarning("FlacFrameReader", "Ignoring frame where first subframe has a reserved type: " + subframeType);
                           return false;
                        }
                     }

                     return true;
                  }
               }
            }
         }
      }

      return false;
   }

   /**
    * Resolves the color against the current context's theme and moves the 32-bit ARGB value into
    * the upper half of the long, leaving the lower 32 bits zero.
    */
   public static final long colorLongResource(int colorRes, UiComposer composer) {
      Context context = (Context)composer.consume(ContextLocals.localContext);
      Resources resources = (Resources)composer.consume(ContextLocals.localResources);
      Resources.Theme theme = context.getTheme();
      ThreadLocal cache = ResourceCache.cache;
      return (long)resources.getColor(colorRes, theme) << 32;
   }

   /**
    * Wires the transforms into a two-level TransformPipeline. The scope's context gains an element
    * from BitmapUtils.newElement only when it lacks Alignments.KEY. The transforms are combined
    * with EmptyCollection.ITEM into one SuspendTask, and onResult is reached through the
    * TaskDispatcher inside the DispatchWrapper.
    */
   public static TransformPipeline createTransformPipeline(TransformHost host, List transforms, CoroutineScope2 scope, DeferredTask onResult) {
      transforms.getClass();
      Object sentinel = DispatchWrapper.SENTINEL;
      EffectPreviewHelper preview = EffectPreviewHelper.DEFAULT;
      TaskDispatcher dispatcher = new TaskDispatcher(onResult, (byte)18);
      TrimResult trimResult = new TrimResult((byte)21);
      DispatchWrapper wrapper = new DispatchWrapper(preview, trimResult, dispatcher);
      ScopeContext context;
      if (scope.getContext().get(Alignments.KEY) == null) {
         context = scope.getContext().plus(BitmapUtils.newElement());
      } else {
         context = scope.getContext();
      }

      context.getClass();
      ArrayList allTransforms = ListOps.plusAll(EmptyCollection.ITEM, transforms);
      List tasks = UiHelpers.listOf(new SuspendTask(allTransforms, null, (byte)17));
      ListTransform transform = new ListTransform(wrapper, tasks, host, context);
      TransformPipeline inner = new TransformPipeline(transform);
      return new TransformPipeline(inner);
   }

   /**
    * Converts a normalized crop into pixels. Each side is rounded to an even count between 2 and
    * the frame side rounded down to even, and the origin is rounded and clamped so the rectangle
    * fits. A 1920 x 1080 frame with crop left 0.25, width 0.5, top 0.1 and height 0.333 gives x
    * 480, width 960, y 108 and height 360.
    */
   public static final PixelRect toPixelRect(int width, int height, CropQuad crop) {
      crop.getClass();
      float cropWidth = crop.width();
      float widthF = (float)width;
      int pixelWidth = RangeUtils.clampInt(roundToEvenInt(cropWidth * widthF), 2, width & -2);
      float cropHeight = crop.height();
      float heightF = (float)height;
      int pixelHeight = RangeUtils.clampInt(roundToEvenInt(cropHeight * heightF), 2, height & -2);
      return new PixelRect(
              RangeUtils.clampInt(Delays.roundToInt(crop.left * widthF), 0, width - pixelWidth),
              RangeUtils.clampInt(Delays.roundToInt(crop.top * heightF), 0, height - pixelHeight),
              pixelWidth,
              pixelHeight
      );
   }

   /**
    * Returns a centred rectangle whose pixel width equals its pixel height on a frame of the given
    * size, spanning the whole shorter side. 1920 x 1080 gives width 0.5625, full height and left
    * 0.21875.
    */
   public static CropQuad centeredAspectRect(float width, float height) {
      return height < width ? makeClampedRect(0.5F, 0.5F, height / width, 1.0F) : makeClampedRect(0.5F, 0.5F, 1.0F, width / height);
   }

   /**
    * Passes the delegate's source, and the delegate's target cast to NodeConfig, into target.copy.
    */
   public static final void copyNodeConfig(UiHelpers2 owner, NodeConfig target) {
      target.copy(owner.getDelegate().getSource(), (NodeConfig)owner.getDelegate().target);
   }

   /**
    * Unlike the neighbouring helpers, this uses config() rather than unmergedConfig. It is true
    * when that config has no INVISIBLE property.
    */
   public static final boolean isNotInvisible(RecordHeader node) {
      SemanticsConfigHolder config = node.config();
      SemanticsKey key = SemanticsKeys.INVISIBLE;
      return !config.properties.contains(key);
   }

   /**
    * Picks the shortest length whose 7-bits-per-byte payload holds the value. Each limit is
    * 2^(7·length) - 2, so a payload of all ones is never produced. 126 fits in one byte and 127
    * needs two; negative values fail checkArgument, and values above 72057594037927934 fail as too
    * large.
    */
   public static ByteBuffer encodeVint(long value) {
      Checks.checkArgument(value >= 0L);
      if (value <= 126L) {
         return encodeVintWithLength(value, 1);
      } else if (value <= 16382L) {
         return encodeVintWithLength(value, 2);
      } else if (value <= 2097150L) {
         return encodeVintWithLength(value, 3);
      } else if (value <= 268435454L) {
         return encodeVintWithLength(value, 4);
      } else if (value <= 34359738366L) {
         return encodeVintWithLength(value, 5);
      } else if (value <= 4398046511102L) {
         return encodeVintWithLength(value, 6);
      } else if (value <= 562949953421310L) {
         return encodeVintWithLength(value, 7);
      } else if (value <= 72057594037927934L) {
         return encodeVintWithLength(value, 8);
      } else {
         Logger2.failArgument(KeyBuilder.surround(value, "Value ", " is too large for a VINT."));
         return null;
      }
   }

   // big-endian value with the length marker bit set above the payload
   public static ByteBuffer encodeVintWithLength(long value, int length) {
      // For example, 127 with length 2 becomes 1 << 14 | 127 = 0x407F, stored as 0x40 then 0x7F.
      // The value must stay below 2^(7·length), as encodeVint ensures, or it runs into the marker
      // bit.
      Checks.checkArgument(length >= 1 && length <= 8);
      byte[] bytes = new byte[length];
      long marked = 1L << length * 7 | value;

      for(int index = 0; index < length; ++index) {
         bytes[index] = (byte)(int)(marked >>> (length - 1 - index << 3));
      }

      return ByteBuffer.wrap(bytes);
   }

   /**
    * Halves, rounds and doubles, so the result is always even: 359.64 becomes round(179.82) * 2 =
    * 360 and 7.2 becomes 8.
    */
   public static final int roundToEvenInt(float value) {
      return Delays.roundToInt(value / 2.0F) << 1;
   }

   /**
    * Maps an edit id to "unkept-edits/<uuid>.json" under the app files directory. Parsing through
    * UUID normalizes the name to the lowercase canonical form, and an id that is not a UUID gives
    * null. The directory is not created here.
    */
   public static File getUnkeptEditFile(Context context, String id) {
      File file;
      try {
         file = new File(new File(context.getFilesDir(), "unkept-edits"), UUID.fromString(id) + ".json");
      } catch (IllegalArgumentException e) {
         file = null;
      }

      return file;
   }

   /**
    * Starts from the shorter side rounded down to even and keeps it as the smaller output side. An
    * aspect below 1 gives width = short side and a taller height; otherwise height = short side
    * and the width grows. 1920 x 1080 gives 1920 x 1080 at 16:9 and 1080 x 2160 at 0.5, so the
    * result can exceed the input.
    */
   public static final ClipPair computeAspectSize(float aspectRatio, int width, int height) {
      float shortSide = (float)(Math.min(width, height) & -2);
      if (aspectRatio < 1.0F) {
         return new ClipPair(roundToEvenInt(shortSide), roundToEvenInt(shortSide / aspectRatio));
      } else {
         return new ClipPair(roundToEvenInt(aspectRatio * shortSide), roundToEvenInt(shortSide));
      }
   }

   public static final Bitmap getScaledFrame(MediaMetadataRetriever retriever, long timeUs, int option, int height) {
      retriever.getClass();
      Bitmap frame;
      // On API 27 and later the retriever returns a frame already scaled to fit 4·height by
      // height, keeping its aspect ratio; older versions return the full-size frame. Either way,
      // scaleBitmapToHeight brings the frame to the requested height, and a null frame gives null.
      if (Build.VERSION.SDK_INT >= 27) {
         frame = retriever.getScaledFrameAtTime(timeUs, option, height << 2, height);
      } else {
         frame = retriever.getFrameAtTime(timeUs, option);
      }

      if (frame != null) {
         MediaUtils2 exporter = FrameExporter.sharedInstance;
         return MediaUtils2.scaleBitmapToHeight(height, frame);
      } else {
         return null;
      }
   }

   /**
    * Extracts one byte: 0x11223344 with shift 8 gives 0x33.
    */
   public static final int getByteAt(int value, int shift) {
      return value >> shift & 255;
   }

   /**
    * Forces alpha to 0xFF. Channels must be within 0..255, since larger values spill into the
    * neighbouring channel; (255, 128, 0) gives 0xFFFF8000.
    */
   public static final int packArgb(int red, int green, int blue) {
      return red << 16 | -16777216 | green << 8 | blue;
   }

   /**
    * True when a toggle state exists, or when SELECTED is set and the role is absent or not value
    * 4. Both reads use the unmerged config.
    */
   public static final boolean hasCheckedState(RecordHeader node) {
      ToggleState toggle = (ToggleState)node.unmergedConfig.properties.get(SemanticsKeys.TOGGLE_STATE);
      PropertyMap properties = node.unmergedConfig.properties;
      PaintSpec role = (PaintSpec)properties.get(SemanticsKeys.ROLE);
      boolean hasToggle = toggle != null;
      if ((Boolean)properties.get(SemanticsKeys.SELECTED) != null && (role == null || role.value != 4)) {
         return true;
      }

      return hasToggle;
   }

   /**
    * Builds the state text from the unmerged config. An explicit STATE_DESCRIPTION wins over
    * toggle, selection and progress text, each of which fills the description only while it is
    * still null. A node with EDITABLE_TEXT always ends with either the empty-field text or null.
    */
   public static final String getStateDescription(RecordHeader node, Resources resources) {
      SemanticsConfigHolder config = node.unmergedConfig;
      Object description = config.properties.get(SemanticsKeys.STATE_DESCRIPTION);
      String emptyDescription = null;
      PropertyMap properties = config.properties;
      ToggleState toggle = (ToggleState)properties.get(SemanticsKeys.TOGGLE_STATE);
      PaintSpec role = (PaintSpec)properties.get(SemanticsKeys.ROLE);
      // Toggle ordinal 0 gives the "on" text and 1 the "off" text, but only for role value 2.
      // Ordinal 2 gives the indeterminate text for any role.
      if (toggle != null) {
         int ordinal = toggle.ordinal();
         if (ordinal != 0) {
            if (ordinal != 1) {
               if (ordinal != 2) {
                  WhenErrors.noBranchMatched();
                  return null;
               }

               if (description == null) {
                  description = resources.getString(R.string.indeterminate);
               }
            } else if (role != null && role.value == 2 && description == null) {
               description = resources.getString(R.string.state_off);
            }
         } else if (role != null && role.value == 2 && description == null) {
            description = resources.getString(R.string.state_on);
         }
      }

      Boolean selected = (Boolean)properties.get(SemanticsKeys.SELECTED);
      if (selected != null) {
         boolean isSelected = selected;
         if ((role == null || role.value != 4) && description == null) {
            if (isSelected) {
               description = resources.getString(R.string.selected);
            } else {
               description = resources.getString(R.string.not_selected);
            }
         }
      }

      SchemaDef progress = (SchemaDef)properties.get(SemanticsKeys.PROGRESS);
      if (progress != null) {
         if (progress != SchemaDef.INDETERMINATE) {
            if (description == null) {
               RangeSpec range = progress.range;
               float end = range.endInclusive;
               float start = range.start;
               float fraction;
               if (end - start == 0.0F) {
                  fraction = 0.0F;
               } else {
                  fraction = (progress.current - start) / (range.endInclusive - start);
               }

               // The fraction is clamped to 0..1, and only the exact ends print 0 or 100 percent.
               // Anything in between stays within 1..99, so 0.004 prints 1 percent and 0.996
               // prints 99 percent.
               if (fraction < 0.0F) {
                  fraction = 0.0F;
               }

               if (fraction > 1.0F) {
                  fraction = 1.0F;
               }

               description = resources.getString(R.string.template_percent,
                       Integer.valueOf(fraction == 0.0F ? 0 : fraction == 1.0F ? 100 : RangeUtils.clampInt(Math.round(fraction * 100.0F), 1, 99)));
            }
         } else if (description == null) {
            description = resources.getString(R.string.in_progress);
         }
      }

      SemanticsKey editableKey = SemanticsKeys.EDITABLE_TEXT;
      if (properties.contains(editableKey)) {
         // A second RecordHeader, built with true over the same node and config, supplies the
         // properties tested for emptiness. Its outcome replaces any description gathered above.
         PropertyMap merged = new RecordHeader(node.outerNode, true, node.layoutNode, config).config().properties;
         Collection contentDescriptions = (Collection)merged.get(SemanticsKeys.CONTENT_DESCRIPTION);
         if (contentDescriptions == null || contentDescriptions.isEmpty()) {
            Collection texts = (Collection)merged.get(SemanticsKeys.TEXT);
            if (texts == null || texts.isEmpty()) {
               CharSequence editableText = (CharSequence)merged.get(editableKey);
               if (editableText == null || editableText.length() == 0) {
                  CharSequence inputText = (CharSequence)merged.get(SemanticsKeys.TEXT_INPUT);
                  if (inputText == null || inputText.length() == 0) {
                     emptyDescription = resources.getString(R.string.state_empty);
                  }
               }
            }
         }

         description = emptyDescription;
      }

      return (String)description;
   }

   /**
    * Prefers the EDITABLE_TEXT value and falls back to the first TEXT entry; null when neither is
    * set.
    */
   public static final ProgressItem getRangeInfo(RecordHeader node) {
      PropertyMap properties = node.unmergedConfig.properties;
      ProgressItem result = null;
      ProgressItem editableText = (ProgressItem)properties.get(SemanticsKeys.EDITABLE_TEXT);
      List texts = (List)node.unmergedConfig.properties.get(SemanticsKeys.TEXT);
      if (texts != null) {
         result = (ProgressItem)ListOps.firstOrNull(texts);
      }

      if (editableText != null) {
         result = editableText;
      }

      return result;
   }

   /**
    * Gives the holder's value when it is a LayoutValue, otherwise null, which getLayoutValue turns
    * into 0.
    */
   public static final LayoutValue asLayoutResult(LayoutHolder holder) {
      Object value = holder.getValue();
      return value instanceof LayoutValue ? (LayoutValue)value : null;
   }

   /**
    * Returns the caret as two packed floats, x in the upper and y in the lower 32 bits, each
    * clamped within the width and height that size packs the same way. y is the bottom of the
    * offset's line.
    */
   public static final long getCaretPosition(TextLayoutData layout, int offset, boolean isStart, boolean isReversed) {
      LineInfo lines = layout.lineInfo;
      long size = layout.size;
      int line = lines.getLineForOffset(offset);
      if (line >= lines.lineCount) {
         // both coordinates NaN: no position
         return 9205357640488583168L;
      } else {
         // The character whose bidi direction is compared is the offset itself when isStart
         // differs from isReversed, otherwise the one before it (never below 0). Whether that
         // direction matches the paragraph direction is passed to getHorizontalPosition.
         float x = RangeUtils.clamp(
                 layout.getHorizontalPosition(offset, layout.getBidiDirection((isStart ? !isReversed : isReversed) ? offset : Math.max(offset - 1, 0)) == layout.getParagraphDirection(offset)),
                 0.0F,
                 (int)(size >> 32)
         );
         float y = RangeUtils.clamp(lines.getLineBottom(line), 0.0F, (int)(size & 4294967295L));
         return (long)Float.floatToRawIntBits(x) << 32 | (long)Float.floatToRawIntBits(y) & 4294967295L;
      }
   }

   public static final float getLayoutValue(LayoutValue value) {
      return value != null ? value.value : 0.0F;
   }

   /**
    * Grows or shrinks both sides by amount around the same centre, keeping each side between 0.2
    * and 1 before clamping into the unit square. Width 0.5 becomes 1.0 with amount 0.6 and 0.2
    * with amount -0.4.
    */
   public static final CropQuad inflateRect(CropQuad rect, float amount) {
      rect.getClass();
      return makeClampedRect((rect.left + rect.right) / 2.0F, (rect.top + rect.bottom) / 2.0F, RangeUtils.clamp(rect.width() + amount, 0.2F, 1.0F), RangeUtils.clamp(rect.height() + amount, 0.2F, 1.0F));
   }

   /**
    * A hidden node, or force, gives false, and a node whose unmerged config merges descendants
    * gives true. Any other node gives true only when it has a content description, range info,
    * state description or checked state and isEffectivelyHidden also holds.
    */
   public static final boolean needsNoDescription(RecordHeader node, Resources resources, boolean force) {
      if (!SemanticsChecks.isHidden(node) && !force) {
         SemanticsConfigHolder config = node.unmergedConfig;
         if (!config.mergeDescendants) {
            List contentDescriptions = (List)config.properties.get(SemanticsKeys.CONTENT_DESCRIPTION);
            String contentDescription;
            if (contentDescriptions != null) {
               contentDescription = (String)ListOps.firstOrNull(contentDescriptions);
            } else {
               contentDescription = null;
            }

            if (contentDescription == null && getRangeInfo(node) == null && getStateDescription(node, resources) == null && !hasCheckedState(node)
                    || !isEffectivelyHidden(node)) {
               return false;
            }
         }

         return true;
      }

      return false;
   }
}

/*
 * Turns one object into many roles, chosen by the byte kind, with primary and secondary holding
 * the collaborators of that role. Two parallel WebVTT parsers check the header and skip to the
 * first blank line. They then sort each block into end of input, NOTE, STYLE or cue. STYLE blocks
 * before the first cue become ::cue style rules, and cue blocks are matched against a header
 * pattern and parsed with those rules. The other methods forward billing reconnection results,
 * queue deliveries on a TaskQueue, relay ad mediation outcomes, send JSON events to a WebView2 and
 * build a cache directory path on first use. Each method casts primary and secondary to the types
 * its role expects, so an instance should only get the calls its constructor set it up for.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.client.zze;
import com.google.android.gms.ads.internal.util.client.zzf;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.client.zzt;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declares many unrelated listener, parser and provider interfaces; only kind and the constructor
 * used decide which of them an instance can really serve.
 */
public class CacheEntry implements ResultListener, EventHandler, LoadFailureListener, TouchForwarding, AttributeTransformer, BillingStateListener, MediationAdLoadCallback, SourceFactory, zze, SubtitleParser, ErrorReporter, CacheDirectoryProvider, Initializer, Loadable {
   // Selects which role this instance plays; primary and secondary hold that role's state.
   public final byte kind;
   /**
    * Can change after construction: getCacheDirectory stores the File it builds here on first
    * call.
    */
   public Object primary;
   public Object secondary;

   /**
    * Builds role state from kind alone. Kinds 1, 4 and 8 get fresh helpers, and kind 15 leaves
    * both fields null. Every other value stores StartMode.SHARED in primary. Kind 4 pairs a
    * ByteCursor with a CssStyleReader for parseSubtitleTo, and kind 8 pairs a ByteScanner with a
    * CssStyleParser for parseSubtitle.
    */
   public CacheEntry(byte kind) {
      this.kind = kind;
      switch (kind) {
         case 1:
            this.primary = new DefaultPool();
            this.secondary = new LruCacheBase(16);
            return;
         case 4:
            this.primary = new ByteCursor();
            this.secondary = new CssStyleReader();
            return;
         case 8:
            this.primary = new ByteScanner();
            this.secondary = new CssStyleParser();
            return;
         case 15:
            return;
         default: {
            DefaultDispatcher2 dispatcher = DispatcherHolder.dispatcher;
            StartMode mode = StartMode.SHARED;
            // getClass() throws NullPointerException on null, so this line works as a non-null
            // check before the mode is stored.
            mode.getClass();
            this.primary = mode;
            return;
         }
      }
   }

   private final void ignoreFailure(Throwable error) {
   }

   private final void ignoreValue(Object value) {
   }

   /**
    * The delegate receives the event with a null view argument, so it gets the touch without a
    * source view.
    */
   @Override
   public final void forwardTouch(MotionEvent event) {
      ((NativeAdViewDelegate)this.primary).onTouch(null, event);
   }

   /**
    * Expects primary to hold the URL and secondary a VoidCallback. The failure message goes to
    * zzo.zzi, and then the callback is always completed with null, so the error text is the only
    * trace of the failure.
    */
   @Override
   public final void onLoadFailed(LoadError error) {
      String url = (String)this.primary;
      String reason = error.toString();
      // String.valueOf turns a null URL or reason into "null", so both lengths are valid. The 21
      // covers the 20-character prefix plus the newline: url "a" and reason "b" size the builder
      // to 23, exactly the final length.
      int urlLength = String.valueOf(url).length();
      int reasonLength = String.valueOf(reason).length();
      String message = StringBuilders.concat(new StringBuilder(urlLength + 21 + reasonLength), "Failed to load URL: ", url, "\n", reason);
      int unused = com.google.android.gms.ads.internal.util.zze.zza;
      zzo.zzi(message);
      ((VoidCallback)this.secondary).complete(null);
   }

   /**
    * Sets the completer first and then notifies the connection's state listener. The listener step
    * is skipped when no listener is set.
    */
   @Override
   public final void onReconnectionFinished(ResponseStatus status) {
      BillingLogger.debug("BillingClient", "Reconnection finished with result: " + status.responseCode);

      // A throw from set is logged and swallowed, so the listener notification below still
      // happens.
      try {
         ((Completer)this.primary).set(status);
      } catch (Throwable e) {
         BillingLogger.warn("BillingClient", "Exception setting completer.", e);
      }

      BillingConnection connection = (BillingConnection)this.secondary;
      if (connection.stateListener != null) {
         AudioSessionRunnable task = new AudioSessionRunnable(this, status, (byte)20);
         // On the main thread the task runs inline; from any other thread it is handed to the
         // connection's uiHandler instead.
         if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
         } else {
            connection.uiHandler.post(task);
         }
      }
   }

   /**
    * Fails fast on a null listener, then queues a DeliveryTask on the TaskQueue in secondary
    * rather than calling the listener on this thread.
    */
   public final void postConfig(RequestListener listener, ConfigRecord record) {
      listener.getClass();
      ((TaskQueue)this.secondary).post(new DeliveryTask(this, listener, record, (byte)14));
   }

   /**
    * Parses a WebVTT payload held in data from offset for length bytes, using the ByteScanner in
    * primary. All cues are delivered together once input ends. Style blocks are only accepted
    * before the first cue.
    */
   @Override
   public final void parseSubtitle(byte[] data, int offset, int length, CueOutput output) {
      ByteScanner scanner = (ByteScanner)this.primary;
      // The limit is offset plus length because the scanner indexes the whole array; offset 10 and
      // length 50 read bytes 10 through 59.
      scanner.reset(offset + length, data);
      scanner.setPosition(offset);
      ArrayList styles = new ArrayList<>();

      try {
         // Saves the start so the rewind below re-reads the same first line for the error text.
         int start = scanner.position;
         Charset charset = StandardCharsets.UTF_8;
         String header = scanner.readLine(charset);
         if (header == null || !header.startsWith("WEBVTT")) {
            scanner.setPosition(start);
            throw ParseFailure.create(null, "Expected WEBVTT. Got ".concat(String.valueOf(scanner.readLine(charset))));
         }
      } catch (ParseFailure e) {
         // Wraps the checked ParseFailure, so a missing WEBVTT header surfaces to callers as
         // IllegalArgumentException.
         throw new IllegalArgumentException(e);
      }

      // Skips the rest of the header block. TextUtils.isEmpty is true for null as well as "", so
      // this also stops at end of input.
      while(!TextUtils.isEmpty(scanner.readLine(StandardCharsets.UTF_8))) {
      }

      ArrayList cues = new ArrayList<>();

      while(true) {
         // Block types: 0 end of input, 1 comment, 2 style, 3 cue.
         int blockType = -1;
         int blockStart = 0;

         // Runs exactly once per block, since every branch assigns a type other than -1.
         while(blockType == -1) {
            blockStart = scanner.position;
            String line = scanner.readLine(StandardCharsets.UTF_8);
            if (line == null) {
               blockType = 0;
            } else if ("STYLE".equals(line)) {
               blockType = 2;
            } else if (line.startsWith("NOTE")) {
               blockType = 1;
            } else {
               blockType = 3;
            }
         }

         // Rewinds to the block's first line so the handler below sees it again.
         scanner.setPosition(blockStart);
         if (blockType == 0) {
            // End of input: every cue collected so far is delivered in one ConfigRecord.
            DividerComposable.deliver(new ConfigRecord(cues), output);
            return;
         }

         if (blockType == 1) {
            // A NOTE block is skipped up to its terminating blank line or end of input.
            while(!TextUtils.isEmpty(scanner.readLine(StandardCharsets.UTF_8))) {
            }
            continue;
         }

         if (blockType == 2) {
            // Style rules are parsed only while no cue has been added yet.
            if (cues.isEmpty()) {
               // Consumes the STYLE line itself before the CSS text.
               scanner.readLine(StandardCharsets.UTF_8);
               CssStyleParser cssParser = (CssStyleParser)this.secondary;
               StringBuilder builder = cssParser.stringBuilder;
               // The shared builder is cleared so tokens from an earlier block cannot leak into
               // this one.
               builder.setLength(0);
               int styleStart = scanner.position;

               // Finds where the block ends. The CSS scanner is then limited to the bytes from
               // styleStart up to that point.
               while(!TextUtils.isEmpty(scanner.readLine(StandardCharsets.UTF_8))) {
               }

               ByteScanner input = cssParser.scanner;
               byte[] bytes = scanner.data;
               // The CSS scanner shares the payload array but has its own limit and position, so
               // the main scanner stays just past the style block.
               input.reset(scanner.position, bytes);
               input.setPosition(styleStart);
               ArrayList parsed = new ArrayList<>();

               // Each pass reads one ::cue rule. The first text that is not a well-formed rule
               // start ends parsing for this block, and only rules closed by a brace are kept.
               while(true) {
                  CssStyleParser.skipWhitespaceAndComments(input);
                  String selector;
                  // "::cue {" yields an empty selector and "::cue(x)" yields x. Anything else
                  // yields null, which stops the loop.
                  if (input.bytesLeft() >= 5 && "::cue".equals(input.readString(5, StandardCharsets.UTF_8))) {
                     int position = input.position;
                     String token = CssStyleParser.parseNextToken(input, builder);
                     if (token != null) {
                        if ("{".equals(token)) {
                           // Rewinds so the brace is read again by the check after the selector.
                           input.setPosition(position);
                           selector = "";
                        } else {
                           if ("(".equals(token)) {
                              int end = input.position;
                              int limit = input.limit;
                              boolean closed = false;

                              // Scans raw bytes for the closing parenthesis. After a match, end
                              // points one past it, so end-- makes the read stop just before it:
                              // for "::cue(v)" with position at v, the string read is "v".
                              while(end < limit && !closed) {
                                 closed = (char)input.data[end++] == ')';
                              }

                              end--;
                              selector = input.readString(end - input.position, StandardCharsets.UTF_8).trim();
                           } else {
                              selector = null;
                           }

                           // The closing parenthesis must come back as the very next token, or the
                           // rule is rejected.
                           if (!")".equals(CssStyleParser.parseNextToken(input, builder))) {
                              selector = null;
                           }
                        }
                     } else {
                        selector = null;
                     }
                  } else {
                     selector = null;
                  }

                  // A null selector or a missing opening brace ends style parsing for this whole
                  // block.
                  if (selector == null || !"{".equals(CssStyleParser.parseNextToken(input, builder))) {
                     break;
                  }

                  // Starts from defaults in which -1 marks a numeric field as not set; only
                  // declarations found below change these fields.
                  WebvttStyle style = new WebvttStyle();
                  style.targetId = "";
                  style.targetTag = "";
                  style.targetClasses = Collections.EMPTY_SET;
                  style.targetVoice = "";
                  style.fontFamily = null;
                  style.hasFontColor = false;
                  style.hasBackgroundColor = false;
                  style.underline = -1;
                  style.bold = -1;
                  style.italic = -1;
                  style.fontSizeUnit = -1;
                  style.rubyPosition = -1;
                  style.combineUpright = false;
                  if (!selector.isEmpty()) {
                     // 91 is '['. The part from there on is matched against SELECTOR_ATTRIBUTE, a
                     // match stores group 1 as targetVoice, and the bracket part is then cut off
                     // before splitting.
                     int bracket = selector.indexOf(91);
                     if (bracket != -1) {
                        Matcher matcher = CssStyleParser.SELECTOR_ATTRIBUTE.matcher(selector.substring(bracket));
                        if (matcher.matches()) {
                           String voice = matcher.group(1);
                           Objects.requireNonNull(voice);
                           style.targetVoice = voice;
                        }

                        selector = selector.substring(0, bracket);
                     }

                     String deviceInfo = PlatformUtil.DEVICE_INFO;
                     // A split limit of -1 keeps trailing empty parts. The first part is the
                     // element, and 35 is '#'. "span#id.a.b" gives tag span, id "id" and classes
                     // {a, b}.
                     String[] parts = selector.split("\\.", -1);
                     String element = parts[0];
                     int hash = element.indexOf(35);
                     if (hash != -1) {
                        style.targetTag = element.substring(0, hash);
                        hash++;
                        style.targetId = element.substring(hash);
                     } else {
                        style.targetTag = element;
                     }

                     int count = parts.length;
                     if (count > 1) {
                        String[] classes = Arrays.copyOfRange(parts, 1, count);
                        style.targetClasses = new HashSet<>(Arrays.asList(classes));
                     }
                  }

                  // Reads declarations until a closing brace or end of input. Each pass peeks one
                  // token and rewinds when it does not end the rule.
                  boolean finished = false;
                  String token = null;

                  while(!finished) {
                     int position = input.position;
                     token = CssStyleParser.parseNextToken(input, builder);
                     finished = token == null || "}".equals(token);
                     if (!finished) {
                        input.setPosition(position);
                        CssStyleParser.skipWhitespaceAndComments(input);
                        String property = CssStyleParser.parseIdentifier(input, builder);
                        // A declaration needs a non-empty property name followed directly by a
                        // colon.
                        if (!property.isEmpty() && ":".equals(CssStyleParser.parseNextToken(input, builder))) {
                           CssStyleParser.skipWhitespaceAndComments(input);
                           StringBuilder valueBuilder = new StringBuilder();
                           boolean valueDone = false;

                           // Joins tokens into the value until ; or } appears, rewinding so that
                           // terminator is read again below. Running out of input gives a null
                           // value, and the declaration is dropped.
                           while(true) {
                              String value;
                              if (!valueDone) {
                                 int valuePosition = input.position;
                                 String part = CssStyleParser.parseNextToken(input, builder);
                                 if (part != null) {
                                    if (!"}".equals(part) && !";".equals(part)) {
                                       valueBuilder.append(part);
                                       continue;
                                    }

                                    input.setPosition(valuePosition);
                                    valueDone = true;
                                    continue;
                                 }

                                 value = null;
                              } else {
                                 value = valueBuilder.toString();
                              }

                              // A ; terminator is consumed, while a } is put back so the outer
                              // loop can end the rule. Any other token drops the declaration.
                              if (value != null && !value.isEmpty()) {
                                 int endPosition = input.position;
                                 String terminator = CssStyleParser.parseNextToken(input, builder);
                                 if (!";".equals(terminator)) {
                                    if (!"}".equals(terminator)) {
                                       break;
                                    }

                                    input.setPosition(endPosition);
                                 }

                                 if ("color".equals(property)) {
                                    // The color is parsed with true as the second argument, and
                                    // the flag records that a color was set.
                                    style.fontColor = ColorParser.parseCssColor(value, true);
                                    style.hasFontColor = true;
                                    break;
                                 }

                                 if ("background-color".equals(property)) {
                                    style.backgroundColor = ColorParser.parseCssColor(value, true);
                                    style.hasBackgroundColor = true;
                                    break;
                                 }

                                 if ("ruby-position".equals(property)) {
                                    // Only "over" (1) and "under" (2) are recognised; other values
                                    // leave rubyPosition at -1.
                                    if ("over".equals(value)) {
                                       style.rubyPosition = 1;
                                       break;
                                    }

                                    if ("under".equals(value)) {
                                       style.rubyPosition = 2;
                                    }
                                    break;
                                 }

                                 if ("text-combine-upright".equals(property)) {
                                    // "all" or any value starting with "digits" turns this on;
                                    // every other value turns it off.
                                    style.combineUpright = "all".equals(value) || value.startsWith("digits");
                                    break;
                                 }

                                 if ("text-decoration".equals(property)) {
                                    if ("underline".equals(value)) {
                                       style.underline = 1;
                                    }
                                    break;
                                 }

                                 if ("font-family".equals(property)) {
                                    style.fontFamily = ClampMath.normalize(value);
                                    break;
                                 }

                                 if ("font-weight".equals(property)) {
                                    if ("bold".equals(value)) {
                                       style.bold = 1;
                                    }
                                    break;
                                 }

                                 if ("font-style".equals(property)) {
                                    if ("italic".equals(value)) {
                                       style.italic = 1;
                                    }
                                    break;
                                 }

                                 if ("font-size".equals(property)) {
                                    // Matches the normalized value against FONT_SIZE, where group
                                    // 1 is the number and group 2 the unit. A mismatch only logs a
                                    // warning and skips the declaration.
                                    Matcher matcher = CssStyleParser.FONT_SIZE.matcher(ClampMath.normalize(value));
                                    if (!matcher.matches()) {
                                       int valueLength = value.length();
                                       JsonParser.logWarning("WebvttCssParser", (new StringBuilder(valueLength + 22)).append("Invalid font-size: '").append(value).append("'.").toString());
                                       break;
                                    }

                                    String unit = matcher.group(2);
                                    Objects.requireNonNull(unit);
                                    // Dispatches on String.hashCode: "%" hashes to 37, "em" to
                                    // 3240 and "px" to 3592, and each branch confirms with equals.
                                    // The units map to 1 for px, 2 for em and 3 for %.
                                    int hashCode = unit.hashCode();
                                    String size;
                                    if (hashCode != 37) {
                                       if (hashCode != 3240) {
                                          if (hashCode == 3592 && unit.equals("px")) {
                                             style.fontSizeUnit = 1;
                                             size = matcher.group(1);
                                             Objects.requireNonNull(size);
                                             style.fontSize = Float.parseFloat(size);
                                             break;
                                          }
                                       } else if (unit.equals("em")) {
                                          style.fontSizeUnit = 2;
                                          size = matcher.group(1);
                                          Objects.requireNonNull(size);
                                          style.fontSize = Float.parseFloat(size);
                                          break;
                                       }
                                    } else if (unit.equals("%")) {
                                       style.fontSizeUnit = 3;
                                       size = matcher.group(1);
                                       Objects.requireNonNull(size);
                                       style.fontSize = Float.parseFloat(size);
                                       break;
                                    }

                                    // Reached only when the pattern accepted some other unit. If
                                    // failUnreachable returns, parseSubtitle returns too, and no
                                    // cues are delivered.
                                    BoxState.failUnreachable();
                                    return;
                                 }
                              }

                              break;
                           }
                        }
                     }
                  }

                  // Only rules that ended with } are kept; a rule cut off by end of input is
                  // dropped.
                  if ("}".equals(token)) {
                     parsed.add(style);
                  }
               }

               styles.addAll(parsed);
               continue;
            }

            // A STYLE block after any cue goes to BoxState.failWith and is not parsed.
            BoxState.failWith("A style block was found after the first cue.");
            return;
         }

         Pattern cueHeader = CssStyleStep.CUE_HEADER;
         Charset charset = StandardCharsets.UTF_8;
         // A cue's first line is either its timing header or an identifier followed by the header
         // on the next line; in the second case the trimmed identifier is passed to parseCue.
         String firstLine = scanner.readLine(charset);
         CueRecord cue;
         if (firstLine != null) {
            Pattern headerPattern = CssStyleStep.CUE_HEADER;
            Matcher matcher = headerPattern.matcher(firstLine);
            if (matcher.matches()) {
               cue = CssStyleStep.parseCue(null, matcher, scanner, styles);
            } else {
               String secondLine = scanner.readLine(charset);
               if (secondLine != null) {
                  Matcher secondMatcher = headerPattern.matcher(secondLine);
                  if (secondMatcher.matches()) {
                     cue = CssStyleStep.parseCue(firstLine.trim(), secondMatcher, scanner, styles);
                  } else {
                     // If neither line matches, the block yields no cue, and the outer loop goes
                     // on from where the scanner stopped.
                     cue = null;
                  }
               } else {
                  cue = null;
               }
            }
         } else {
            cue = null;
         }

         if (cue != null) {
            cues.add(cue);
         }
      }
   }

   /**
    * Like postConfig, but queues a CodeDeliveryTask that carries the ResultSink from primary, the
    * listener, false and the code.
    */
   public final void postCode(RequestListener listener, int code) {
      listener.getClass();
      ((TaskQueue)this.secondary).post(new CodeDeliveryTask((ResultSink)this.primary, listener, false, code));
   }

   /**
    * Kind 21 registers the MessageHandler from secondary on the result WebView2, under the name in
    * primary. Kind 28 puts its queued task back on the executor. Every other kind ignores the
    * result.
    */
   @Override
   public final void onResult(Object result) {
      switch (this.kind) {
         case 21:
            ((WebView2)result).registerHandler((String)this.primary, (MessageHandler)this.secondary);
            return;
         case 28: {
            SerialExecutor executor = (SerialExecutor)this.secondary;
            // Clearing activeTask and requeueing happen under the executor's lock; addFirst puts
            // the task at the head of the deque, ahead of anything queued later.
            synchronized (executor) {
               executor.activeTask = null;
               ((ArrayDeque)executor.pending).addFirst((QueuedTask)this.primary);
               // The next task is scheduled only while the executor's state is 1.
               if (executor.state == 1) {
                  executor.scheduleNext();
               }
            }
            return;
         }
         default:
            return;
      }
   }

   /**
    * Puts the value under the key in secondary into the map returned by copy(), not into the map
    * held in primary.
    */
   @Override
   public final AttributeMap withAttribute(AttributeValue value) {
      AttributeMap copy = ((AttributeMap)this.primary).copy();
      copy.put((String)this.secondary, value);
      return copy;
   }

   /**
    * With a null handler this does nothing; the Handler and PlaybackListener constructor stores
    * null here when no listener is given.
    */
   public final void postEvent(EventPayload payload) {
      Handler handler = (Handler)this.primary;
      if (handler != null) {
         handler.post(new DispatchTask2(this, payload, (byte)22));
      }
   }

   /**
    * Uses the same block parsing as parseSubtitle, but with the ByteCursor and CssStyleReader of
    * kind 4. HeaderValidator checks the header, and the resulting CueEntry list is handed with
    * options to consumer.
    */
   @Override
   public final void parseSubtitleTo(byte[] data, int offset, int length, OutputOptions options, CueConsumer consumer) {
      ByteCursor cursor = (ByteCursor)this.primary;
      cursor.reset(offset + length, data);
      cursor.setPosition(offset);
      ArrayList styles = new ArrayList<>();

      try {
         // Any HeaderException from the header check is rethrown as IllegalArgumentException.
         HeaderValidator.validate(cursor);
      } catch (HeaderException e) {
         throw new IllegalArgumentException(e);
      }

      while(!TextUtils.isEmpty(cursor.readLine(StandardCharsets.UTF_8))) {
      }

      ArrayList cues = new ArrayList<>();

      while(true) {
         // Block types: 0 end of input, 1 comment, 2 style, 3 cue.
         int blockStart = 0;
         int blockType = -1;

         while(blockType == -1) {
            blockStart = cursor.position;
            String line = cursor.readLine(StandardCharsets.UTF_8);
            if (line == null) {
               blockType = 0;
            } else if ("STYLE".equals(line)) {
               blockType = 2;
            } else if (line.startsWith("NOTE")) {
               blockType = 1;
            } else {
               blockType = 3;
            }
         }

         cursor.setPosition(blockStart);
         if (blockType == 0) {
            // At end of input the collected cues are wrapped in a CueSet and delivered with the
            // given options to the consumer.
            FillMaxSizeModifier.deliver(new CueSet(cues), options, consumer);
            return;
         }

         if (blockType == 1) {
            while(!TextUtils.isEmpty(cursor.readLine(StandardCharsets.UTF_8))) {
            }
            continue;
         }

         if (blockType == 2) {
            if (cues.isEmpty()) {
               cursor.readLine(StandardCharsets.UTF_8);
               CssStyleReader reader = (CssStyleReader)this.secondary;
               ByteCursor input = reader.cursor;
               StringBuilder builder = reader.stringBuilder;
               builder.setLength(0);
               int styleStart = cursor.position;

               // Marks the end of the style block; the CSS cursor below reads only from styleStart
               // up to here.
               while(!TextUtils.isEmpty(cursor.readLine(StandardCharsets.UTF_8))) {
               }

               byte[] bytes = cursor.data;
               input.reset(cursor.position, bytes);
               input.setPosition(styleStart);
               ArrayList parsed = new ArrayList<>();

               while(true) {
                  CssStyleReader.skipWhitespaceAndComments(input);
                  String selector;
                  if (input.bytesLeft() >= 5 && "::cue".equals(input.readString(5, StandardCharsets.UTF_8))) {
                     int position = input.position;
                     String token = CssStyleReader.parseNextToken(input, builder);
                     if (token != null) {
                        if ("{".equals(token)) {
                           input.setPosition(position);
                           selector = "";
                        } else {
                           if ("(".equals(token)) {
                              int end = input.position;
                              int limit = input.limit;
                              boolean closed = false;

                              // Uses the same parenthesis scan as parseSubtitle: on a match end
                              // passes the ')', and end-- excludes it from the selector.
                              while(end < limit && !closed) {
                                 closed = (char)input.data[end++] == ')';
                              }

                              end--;
                              selector = input.readString(end - input.position, StandardCharsets.UTF_8).trim();
                           } else {
                              selector = null;
                           }

                           if (!")".equals(CssStyleReader.parseNextToken(input, builder))) {
                              selector = null;
                           }
                        }
                     } else {
                        selector = null;
                     }
                  } else {
                     selector = null;
                  }

                  if (selector == null || !"{".equals(CssStyleReader.parseNextToken(input, builder))) {
                     break;
                  }

                  // Same defaults as parseSubtitle's style, plus lineThrough starting as not set.
                  WebvttStyleBuilder style = new WebvttStyleBuilder();
                  style.targetId = "";
                  style.targetTag = "";
                  style.targetClasses = Collections.EMPTY_SET;
                  style.targetVoice = "";
                  style.fontFamily = null;
                  style.hasFontColor = false;
                  style.hasBackgroundColor = false;
                  style.lineThrough = -1;
                  style.underline = -1;
                  style.bold = -1;
                  style.italic = -1;
                  style.fontSizeUnit = -1;
                  style.rubyPosition = -1;
                  style.combineUpright = false;
                  if (!selector.isEmpty()) {
                     int bracket = selector.indexOf(91);
                     if (bracket != -1) {
                        Matcher matcher = CssStyleReader.SELECTOR_ATTRIBUTE.matcher(selector.substring(bracket));
                        if (matcher.matches()) {
                           String voice = matcher.group(1);
                           Objects.requireNonNull(voice);
                           style.targetVoice = voice;
                        }

                        selector = selector.substring(0, bracket);
                     }

                     String deviceInfo = TimeUtil.DEVICE_INFO;
                     // Splitting keeps trailing empty parts; "p#x.c" gives tag p, id x and the
                     // single class c.
                     String[] parts = selector.split("\\.", -1);
                     String element = parts[0];
                     int hash = element.indexOf(35);
                     if (hash != -1) {
                        style.targetTag = element.substring(0, hash);
                        hash++;
                        style.targetId = element.substring(hash);
                     } else {
                        style.targetTag = element;
                     }

                     if (parts.length > 1) {
                        int count = parts.length;
                        Check.ensureCondition(count <= parts.length);
                        String[] classes = Arrays.copyOfRange(parts, 1, count);
                        style.targetClasses = new HashSet<>(Arrays.asList(classes));
                     }
                  }

                  boolean finished = false;
                  String token = null;

                  while(!finished) {
                     int position = input.position;
                     token = CssStyleReader.parseNextToken(input, builder);
                     finished = token == null || "}".equals(token);
                     if (!finished) {
                        input.setPosition(position);
                        CssStyleReader.skipWhitespaceAndComments(input);
                        String property = CssStyleReader.parseIdentifier(input, builder);
                        if (!property.isEmpty() && ":".equals(CssStyleReader.parseNextToken(input, builder))) {
                           CssStyleReader.skipWhitespaceAndComments(input);
                           StringBuilder valueBuilder = new StringBuilder();
                           boolean valueDone = false;

                           while(true) {
                              String value;
                              if (!valueDone) {
                                 int valuePosition = input.position;
                                 String part = CssStyleReader.parseNextToken(input, builder);
                                 if (part != null) {
                                    if (!"}".equals(part) && !";".equals(part)) {
                                       valueBuilder.append(part);
                                       continue;
                                    }

                                    input.setPosition(valuePosition);
                                    valueDone = true;
                                    continue;
                                 }

                                 value = null;
                              } else {
                                 value = valueBuilder.toString();
                              }

                              if (value != null && !value.isEmpty()) {
                                 int endPosition = input.position;
                                 String terminator = CssStyleReader.parseNextToken(input, builder);
                                 if (!";".equals(terminator)) {
                                    if (!"}".equals(terminator)) {
                                       break;
                                    }

                                    input.setPosition(endPosition);
                                 }

                                 if ("color".equals(property)) {
                                    style.fontColor = CssColorParser.parseCssColor(value, true);
                                    style.hasFontColor = true;
                                    break;
                                 }

                                 if ("background-color".equals(property)) {
                                    style.backgroundColor = CssColorParser.parseCssColor(value, true);
                                    style.hasBackgroundColor = true;
                                    break;
                                 }

                                 if ("ruby-position".equals(property)) {
                                    if ("over".equals(value)) {
                                       style.rubyPosition = 1;
                                       break;
                                    }

                                    if ("under".equals(value)) {
                                       style.rubyPosition = 2;
                                    }
                                    break;
                                 }

                                 if ("text-combine-upright".equals(property)) {
                                    style.combineUpright = "all".equals(value) || value.startsWith("digits");
                                    break;
                                 }

                                 if ("text-decoration".equals(property)) {
                                    if ("underline".equals(value)) {
                                       style.underline = 1;
                                    }
                                    break;
                                 }

                                 if ("font-family".equals(property)) {
                                    style.fontFamily = ViewUtils.normalize(value);
                                    break;
                                 }

                                 if ("font-weight".equals(property)) {
                                    if ("bold".equals(value)) {
                                       style.bold = 1;
                                    }
                                    break;
                                 }

                                 if ("font-style".equals(property)) {
                                    if ("italic".equals(value)) {
                                       style.italic = 1;
                                    }
                                    break;
                                 }

                                 if ("font-size".equals(property)) {
                                    Matcher matcher = CssStyleReader.FONT_SIZE.matcher(ViewUtils.normalize(value));
                                    if (!matcher.matches()) {
                                       BitmapUtils.logWarning("WebvttCssParser", "Invalid font-size: '" + value + "'.");
                                       break;
                                    }

                                    String unit = matcher.group(2);
                                    Objects.requireNonNull(unit);
                                    // The three units set the field directly. The shared number
                                    // parsing below runs only after one of them matched.
                                    switch(unit) {
                                    case "%":
                                       style.fontSizeUnit = 3;
                                       break;
                                    case "em":
                                       style.fontSizeUnit = 2;
                                       break;
                                    case "px":
                                       style.fontSizeUnit = 1;
                                       break;
                                    default:
                                       // An unrecognised unit makes parseSubtitleTo itself return
                                       // if failUnreachable returns, so nothing is delivered.
                                       BoxState.failUnreachable();
                                       return;
                                    }

                                    String size = matcher.group(1);
                                    Objects.requireNonNull(size);
                                    style.fontSize = Float.parseFloat(size);
                                 }
                              }

                              break;
                           }
                        }
                     }
                  }

                  if ("}".equals(token)) {
                     parsed.add(style);
                  }
               }

               styles.addAll(parsed);
               continue;
            }

            BoxState.failWith("A style block was found after the first cue.");
            return;
         }

         // The only type left here is a cue block, read the same way as in parseSubtitle.
         if (blockType == 3) {
            Pattern cueHeader = CssStyleStep2.CUE_HEADER;
            Charset charset = StandardCharsets.UTF_8;
            String firstLine = cursor.readLine(charset);
            CueEntry cue;
            if (firstLine == null) {
               cue = null;
            } else {
               Pattern headerPattern = CssStyleStep2.CUE_HEADER;
               Matcher matcher = headerPattern.matcher(firstLine);
               if (matcher.matches()) {
                  cue = CssStyleStep2.parseCue(null, matcher, cursor, styles);
               } else {
                  cue = null;
                  // When the first line is not a header, the second line is tried, with the first
                  // line as the cue identifier.
                  String secondLine = cursor.readLine(charset);
                  if (secondLine != null) {
                     Matcher secondMatcher = headerPattern.matcher(secondLine);
                     if (secondMatcher.matches()) {
                        cue = CssStyleStep2.parseCue(firstLine.trim(), secondMatcher, cursor, styles);
                     }
                  }
               }
            }

            if (cue != null) {
               cues.add(cue);
            }
         }
      }
   }

   /**
    * Returns an immutable one-element set binding the dependency at Priorities.DEFAULT.
    */
   public Set buildSet(Dependency dependency) {
      Priority priority = Priorities.DEFAULT;
      return Collections.singleton(new Binding(dependency, priority));
   }

   /**
    * Passes the value of error.zza() to the adapter callback. A RemoteException from that call
    * goes to zzo.zzg instead of propagating.
    */
   @Override
   public final void onFailure(AdError error) {
      try {
         ((AdapterCallback)this.primary).onAdFailed(error.zza());
      } catch (RemoteException e) {
         zzo.zzg("", e);
      }
   }

   /**
    * A null ad is reported through zzf and yields null. Otherwise the ad's view is wrapped for
    * onAdLoaded, and a BannerAdHandle over the listener in secondary is returned even if that call
    * threw RemoteException.
    */
   @Override
   public final Object onSuccess(Object result) {
      AdapterCallback callback = (AdapterCallback)this.primary;
      MediationBannerAd ad = (MediationBannerAd)result;
      BannerAdHandle handle;
      if (ad == null) {
         zzo.zzi("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
         handle = null;
         try {
            callback.zzf("Adapter returned null.");
            return null;
         } catch (RemoteException e) {
            zzo.zzg("", e);
            return handle;
         }
      }

      try {
         View view = ad.getView();
         callback.onAdLoaded(new WrappedObject(view));
      } catch (RemoteException e) {
         zzo.zzg("", e);
      }

      OverlayEventListener listener = (OverlayEventListener)this.secondary;
      handle = new BannerAdHandle(listener, (byte)1);
      return handle;
   }

   /**
    * Mirrors onReconnectionFinished, but sets the completer to the fixed SERVICE_DISCONNECTED
    * result and notifies through a ReconnectFailureTask.
    */
   @Override
   public final void onReconnectFailed() {
      BillingLogger.debug("BillingClient", "Reconnection attempt failed.");

      // A throw from set is logged and swallowed so the listener step below still runs.
      try {
         ((Completer)this.primary).set(BillingResults.SERVICE_DISCONNECTED);
      } catch (Throwable e) {
         BillingLogger.warn("BillingClient", "Exception setting completer.", e);
      }

      BillingConnection connection = (BillingConnection)this.secondary;
      if (connection.stateListener != null) {
         ReconnectFailureTask task = new ReconnectFailureTask(this, (byte)12);
         if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
         } else {
            connection.uiHandler.post(task);
         }
      }
   }

   /**
    * Kind 21 ignores the error, and kind 28 only clears activeTask under the lock. Other kinds
    * store the error on the ResultHolder, call zzd(false) and then publish the holder.
    */
   @Override
   public final void onError(Throwable error) {
      switch (this.kind) {
         case 21:
            return;
         case 28: {
            SerialExecutor executor = (SerialExecutor)this.secondary;
            synchronized (executor) {
               executor.activeTask = null;
            }
            return;
         }
         default: {
            ResultHolder holder = (ResultHolder)this.secondary;
            holder.setError(error);
            holder.zzd(false);
            ((ResultPublisher)this.primary).publish(holder);
            return;
         }
      }
   }

   /**
    * Sets the enabled flag on the wrapper before its service starts, so the flag is set even if
    * that start fails. Any failure becomes a LoadException and is then rethrown as an
    * InitException built from that exception's cause.
    */
   @Override
   public final void initialize(boolean enabled, Context context, InitListener listener) throws InitException {
      try {
         BooleanSettingWrapper wrapper = (BooleanSettingWrapper)((AdRequestConfig)this.primary).delegate;
         wrapper.setEnabled(enabled);

         try {
            wrapper.service.initialize(new WrappedObject(context));
         } catch (Throwable e) {
            throw new LoadException(e);
         }
      } catch (LoadException e) {
         throw new InitException(e.getCause());
      }
   }

   public Set buildSetCopy(Dependency dependency) {
      Priority priority = Priorities.DEFAULT;
      return Collections.singleton(new Binding(dependency, priority));
   }

   /**
    * Sends message and the action string from secondary as an onError event. When primary is null,
    * the event is silently skipped.
    */
   public final void dispatchError(String message) {
      try {
         JSONObject event = (new JSONObject()).put("message", message).put("action", (String)this.secondary);
         EventSink sink = (WebView2)this.primary;
         if (sink != null) {
            sink.dispatch(event, "onError");
         }
      } catch (JSONException e) {
         int unused = com.google.android.gms.ads.internal.util.zze.zza;
         zzo.zzg("Error occurred while dispatching error event.", e);
      }
   }

   /**
    * Needs a non-null WebView2 in primary, since there is no null check before dispatch.
    */
   public final void dispatchSizeChanged(int x, int y, int width, int height) {
      try {
         JSONObject event = (new JSONObject()).put("x", x).put("y", y).put("width", width).put("height", height);
         ((WebView2)this.primary).dispatch(event, "onSizeChanged");
      } catch (JSONException e) {
         int unused = com.google.android.gms.ads.internal.util.zze.zza;
         zzo.zzg("Error occurred while dispatching size change.", e);
      }
   }

   public final void dispatchStateChanged(String state) {
      try {
         JSONObject event = (new JSONObject()).put("state", state);
         ((WebView2)this.primary).dispatch(event, "onStateChanged");
      } catch (JSONException e) {
         int unused = com.google.android.gms.ads.internal.util.zze.zza;
         zzo.zzg("Error occurred while dispatching state change.", e);
      }
   }

   /**
    * JSONObject.put throws JSONException for a NaN or infinite double, so such a density stops the
    * event from being sent, and the error goes to zzo.zzg.
    */
   public final void dispatchScreenInfo(int width, int height, int maxSizeWidth, int maxSizeHeight, float density, int rotation) {
      try {
         JSONObject event = (new JSONObject()).put("width", width).put("height", height).put("maxSizeWidth", maxSizeWidth).put("maxSizeHeight", maxSizeHeight).put("density", (double)density).put("rotation", rotation);
         ((WebView2)this.primary).dispatch(event, "onScreenInfoChanged");
      } catch (JSONException e) {
         int unused = com.google.android.gms.ads.internal.util.zze.zza;
         zzo.zzg("Error occurred while obtaining screen information.", e);
      }
   }

   /**
    * Joins buddyApkVersion and clientJarVersion with a dot, so 12 and 3 give "12.3". Then it pairs
    * a PartnerInfo with the WebView in secondary in a new WebViewSession.
    */
   @Override
   public final Object provide() {
      VersionInfoParcel parcel = (VersionInfoParcel)this.primary;
      int buddyApkVersion = parcel.buddyApkVersion;
      int clientJarVersion = parcel.clientJarVersion;
      int buddyLength = String.valueOf(buddyApkVersion).length();
      int clientLength = String.valueOf(clientJarVersion).length();
      // The builder capacity is the two digit counts plus one for the dot.
      String version = (new StringBuilder(buddyLength + 1 + clientLength)).append(buddyApkVersion).append(".").append(clientJarVersion).toString();
      if (!TextUtils.isEmpty(version)) {
         PartnerInfo partner = new PartnerInfo("Google", version);
         WebView view = (WebView)this.secondary;
         return new WebViewSession(partner, view);
      }

      BoxState.failWith("Version is null or empty");
      return null;
   }

   @Override
   public final SettingsSnapshot zzb() {
      // Returns whatever snapshot object secondary holds, as stored.
      return (SettingsSnapshot)this.secondary;
   }

   @Override
   public final JSONObject zzc() {
      return ((NativeAdViewDelegate)this.primary).zzn();
   }

   @Override
   public final JSONObject zzd() {
      return ((NativeAdViewDelegate)this.primary).zzo();
   }

   /**
    * Builds a "volley" path under the context's cache directory on first use and stores it in
    * primary, so later calls return that same File. Constructing a File does not create the
    * directory on disk.
    */
   @Override
   public final File getCacheDirectory() {
      File file = (File)this.primary;
      if (file == null) {
         Context context = (Context)this.secondary;
         File cacheDir = new File(context.getCacheDir(), "volley");
         this.primary = cacheDir;
         return cacheDir;
      }

      return file;
   }

   /**
    * Kind 9: the context goes in secondary, and primary starts null so getCacheDirectory fills it
    * on first call.
    */
   public CacheEntry(Context context) {
      this.kind = 9;
      this.secondary = context;
      this.primary = null;
   }

   /**
    * Starts a new ReportThread with primary, the context and the value, and returns zzt.SUCCESS at
    * once without waiting for that thread.
    */
   @Override
   public final zzt zza(String value) {
      (new ReportThread((zzf)this.primary, (Context)this.secondary, value)).start();
      return zzt.SUCCESS;
   }

   public CacheEntry(Object primary, Object secondary, byte kind) {
      this.kind = kind;
      this.primary = primary;
      this.secondary = secondary;
   }

   public CacheEntry(Object owner, Object primary, Object secondary, byte kind) {
      this.kind = kind;
      this.primary = primary;
      this.secondary = secondary;
   }

   /**
    * Each call makes a new upstream from the factory in primary. It then combines a
    * ByteArraySource over the bytes in secondary, their length and that upstream in a
    * ConcatSource.
    */
   @Override
   public final ByteSource createSource() {
      AtomicInteger counter = SourceRegistry.COUNTER;
      ByteSource upstream = ((SourceFactory)this.primary).createSource();
      byte[] bytes = (byte[])this.secondary;
      ByteArraySource source = new ByteArraySource(bytes);
      int length = bytes.length;
      return new ConcatSource(source, length, upstream);
   }

   public CacheEntry(ClientHolder holder, Context context, Priority priority) {
      this.kind = 23;
      this.primary = holder;
      this.secondary = context;
   }

   /**
    * Kind 22: registers an EventListenerAdapter through sdk.a before primary receives its empty
    * HashSet.
    */
   public CacheEntry(AppMeasurementSdk sdk, RetryPolicy policy) {
      this.kind = 22;
      this.secondary = policy;
      sdk.a(new EventListenerAdapter(this, (byte)0));
      this.primary = new HashSet<>();
   }

   /**
    * Kind 20 checks the delegate's map for any key in AdFlags.CLICK_KEYS. Other kinds write the
    * Request from secondary into a parcel and send it as a one-way transaction through the
    * holder's service proxy.
    */
   @Override
   public final void load() {
      switch (this.kind) {
         case 20: {
            StringList keys = AdFlags.CLICK_KEYS;
            NativeAdViewDelegate delegate = (NativeAdViewDelegate)this.primary;
            Map map = delegate.zzi();
            // A null map means no click is forwarded.
            if (map != null) {
               int size = keys.size;
               int index = 0;
               Object value;
               // Returns once the keys run out. Leaving the loop means a key had a non-null value:
               // with keys [a, b] and only b mapped, two lookups lead to a single onClick.
               do {
                  if (index >= size) {
                     return;
                  }

                  value = map.get((String)keys.get(index));
                  index++;
               } while (value == null);

               delegate.onClick((ViewGroup)this.secondary);
            }
            return;
         }
         default: {
            ErrorMessages holder = (ErrorMessages)this.primary;
            Request request = (Request)this.secondary;
            BaseProxy proxy = (ServiceProxy)(ServiceInterface)holder.service;
            // The parcel is filled with the request before the one-way transact call sends it.
            Parcel parcel = proxy.obtainParcel();
            ParcelUtils.writeValue(parcel, request);
            proxy.transactOneway(parcel, 1);
            return;
         }
      }
   }

   /**
    * Kind 7 keeps only the loader, in secondary; primary stays null.
    */
   public CacheEntry(WorkLoader loader) {
      this.kind = 7;
      this.secondary = loader;
   }

   /**
    * Stores the objects crosswise: the first goes in secondary and the second in primary.
    */
   public CacheEntry(byte kind, Object primary, Object secondary, boolean useTime) {
      this.kind = kind;
      this.secondary = primary;
      this.primary = secondary;
   }

   /**
    * Kind 5, the role used by postCode: both arguments must be non-null, which getClass()
    * enforces.
    */
   public CacheEntry(ResultSink sink, TaskQueue queue) {
      this.kind = 5;
      sink.getClass();
      queue.getClass();
      this.primary = sink;
      this.secondary = queue;
   }

   /**
    * Kind 2: the handler is kept only when a listener is given, and it must then be non-null.
    * Without a listener primary is null, so postEvent does nothing.
    */
   public CacheEntry(Handler handler, PlaybackListener listener) {
      this.kind = 2;
      if (listener != null) {
         handler.getClass();
      } else {
         handler = null;
      }

      this.primary = handler;
      this.secondary = listener;
   }
}

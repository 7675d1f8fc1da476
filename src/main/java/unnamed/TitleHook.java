/*
 * Renders an intro title card that reveals its title word by word and draws a seek bar below it.
 * Words wrapped in asterisks are highlighted, and the asterisks themselves are never drawn.
 * drawContent first counts the title's words and then how many have been revealed at the given
 * time. It rebuilds the text as spans that hide unrevealed words, lays it out at a size tied to
 * the track radius, and finishes with the seek bar.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;

public final class TitleHook extends SubtitledCard {

	/**
	 * Shared singleton registered under id "hook" in the intro slot, reading the "title" and
	 * "handle" text fields.
	 */
	public static final TitleHook INSTANCE = new TitleHook("hook", SlotPosition.INTRO,
			UiHelpers.asListOrEmpty("title", "handle"), null, 224);

	@Override
	public final RenderState createState(long time, long duration, int width, int height, DrawScopeHost drawScopeHost) {
		drawScopeHost.getClass();
		// The card's bounds come from a progress track built from the duration and the frame size;
		// the time argument is not used.
		RectF bounds = new ProgressTrack(duration, width, height).bounds;
		return new RenderState(bounds, ShapeKind.PLAIN, null, 12);
	}

	@Override
	public final void drawContent(Canvas canvas, ProgressTrack progressTrack, long time, DrawScopeHost drawScopeHost, DrawParams drawParams, int highlightColor, RectF rectF) {
		canvas.getClass();
		float radius = progressTrack.radius;
		drawScopeHost.getClass();
		drawParams.getClass();
		TitleDrawing.drawBackground(canvas, progressTrack, drawParams, false, 0.25f);
		String title = drawScopeHost.getText("title");
		char[] charArray = new char[4];
		charArray[0] = '*';
		charArray[1] = ' ';
		charArray[2] = '\n';
		charArray[3] = '\t';
		// Splits on asterisks, spaces, newlines and tabs, and counts only non-blank pieces. The
		// overflow check throws if the count ever wraps negative.
		List strings = LogUtils.split(title, charArray);
		int wordTotal;
		if (strings.isEmpty()) {
			wordTotal = 0;
		} else {
			Iterator iterator = strings.iterator();
			wordTotal = 0;
			while (iterator.hasNext()) {
				String str = (String) iterator.next();

				if (!LogUtils.isBlank(str) && (wordTotal = wordTotal + 1) < 0) {
					UiHelpers.throwCountOverflow();
				}
			}
		}
		IntRange totalWordsRange = MathUtils.range(0, wordTotal);
		int revealedWordCount = 0;
		if (!(totalWordsRange instanceof Collection)
				|| !((Collection) totalWordsRange).isEmpty()) {
			Iterator wordIndexes = totalWordsRange.iterator();
			int revealedSoFar = 0;
			while (true) {
				if (!((RangeIterator) wordIndexes).hasNextFlag) {
					revealedWordCount = revealedSoFar;
					break;
				} else if (progressTrack.getStepProgress(time, ((RangeIterator) wordIndexes).nextInt() * 180 + 150, 1) >= 1.0f && (revealedSoFar = revealedSoFar + 1) < 0) {
					UiHelpers.throwCountOverflow();
				}
			}
		}
		SpannableStringBuilder spannable = new SpannableStringBuilder();
		// Tokenizes into single asterisks, runs of whitespace, and runs of other characters. For
		// example, "*big* deal" yields *, big, *, a space and deal.
		PatternHolder regex = new PatternHolder("\\*|\\s+|[^*\\s]+");
		if (title.length() < 0) {
			throw new IndexOutOfBoundsException("Start index out of bounds: 0, input length: " + title.length());
		}
		MatchMapping matchMapping = new MatchMapping(new DeferredTask(regex, title, (byte) 20), MatchMapper.IDENTITY, (byte) 2);
		MatchIterator matches = new MatchIterator(matchMapping);
		boolean insideStar = false;
		int wordCount = 0;
		while (matches.hasNext()) {
			MatcherSequence seq = (MatcherSequence) matches.next();
			Matcher matcher = seq.matcher;
			if (matcher.group().equals("*")) {
				// An asterisk only toggles the highlight state and is never appended, so "*big*
				// deal" becomes "big deal" with "big" highlighted.
				insideStar ^= true;
				continue;
			}
			if (LogUtils.isBlank(matcher.group())) {
				String whitespace = matcher.group();
				spannable.append(whitespace);
				continue;
			}
			int tokenStart = spannable.length();
			String word = matcher.group();
			spannable.append(word);
			int tokenEnd = spannable.length();
			// Words not yet revealed still get appended, with a foreground colour of 0, so they
			// keep their place in the layout and the text does not reflow as words appear.
			// wordCount counts only word tokens, which keeps it aligned with the reveal count.
			if (wordCount >= revealedWordCount) {
				spannable.setSpan(new ForegroundColorSpan(0), tokenStart, tokenEnd, 33);
			} else if (insideStar) {
				spannable.setSpan(new BackgroundColorSpan(highlightColor), tokenStart, tokenEnd, 33);
				spannable.setSpan(new ForegroundColorSpan(-15658219), tokenStart, tokenEnd, 33);
			}
			wordCount++;
		}
		// Text size is 13 percent of the track radius, and the wrap width is the width of the
		// content rectangle.
		StaticLayout titleLayout = EffectMath.buildLayout(spannable, (Typeface) drawParams.fontHolder.typeface,
				radius * 0.13f, -1, (int) rectF.width(), TitleDrawing.textAlign, -0.02f, 0.0f, 640);

		// The layout is always built, but a blank title skips drawing it; the seek bar is drawn
		// either way.
		if (!LogUtils.isBlank(title)) {
			float titleY = ComposeHelpers.computeCenteredY(rectF.height(), titleLayout.getHeight(), 0.42f, rectF.top);
			EffectMath.drawLayout(canvas, titleLayout, rectF.left, titleY, 0.0f, 24);
		}
		float seekBarY = rectF.bottom - 0.09f * radius;
		// The seek bar's progress starts at offset 600 of the track, with 500 as the step's second
		// argument.
		float progress = progressTrack.getStepProgress(time, 600, 500);
		TitleDrawing.drawSeekBar(canvas, progressTrack, drawScopeHost, drawParams, rectF.left, seekBarY, rectF.width(), progress);
	}

	public TitleHook(String id, SlotPosition position, List fields, List extraFields, int flags) {
		super(id, position, fields, extraFields, flags);
	}
}

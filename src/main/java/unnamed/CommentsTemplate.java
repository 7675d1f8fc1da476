/*
 * Defines the shared "comments" outro template, with a title and subtitle list and a question
 * list, whose segments are plain progress outlines.
 */
package unnamed;

import java.util.List;

public final class CommentsTemplate extends TextOverlayElement {
    public static final CommentsTemplate COMMENTS = new CommentsTemplate(
            "comments",
            IndicatorType.OUTRO,
            EntryFactory.listOf(new String[]{"title", "subtitle"}),
            EntryFactory.singleList("question"),
            208
    );

    public CommentsTemplate(String str, IndicatorType indicatorType, List list, List list2, int i) {
        super(str, indicatorType, list, list2, i);
    }

    @Override
    public final ShapeConfig buildSegment(long startMs, long endMs, int width, int height, TitleSpec spec) {
        // getClass() works as a null check: a null spec throws NullPointerException here, even
        // though spec is not used otherwise.
        spec.getClass();
        // Only the size and endMs shape the outline; startMs is ignored.
        ProgressGeometry progressGeometry = new ProgressGeometry(width, height, endMs);
        return new ShapeConfig(progressGeometry.outline, ProgressShape.PLAIN, (List) null, 12);
    }
}

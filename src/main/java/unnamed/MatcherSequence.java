/*
 * Wraps one successful regex match over an input and steps to the next one. Each step runs a fresh
 * matcher from the same pattern, so this object's matcher and its cached group list are left as
 * they were.
 */
package unnamed;

import java.util.List;
import java.util.regex.Matcher;

public final class MatcherSequence {
    public final CharSequence input;
    public final Matcher matcher;

    public MatcherSequence(Matcher matcher, CharSequence charSequence) {
        this.matcher = matcher;
        this.input = charSequence;
    }

    /**
     * Builds the GroupList on the first call and returns the same cached instance after that.
     */
    public final List getMatchResults() {
        GroupList groupList = this.cachedResults;
        if (groupList == null) {
            groupList = new GroupList(this);
            this.cachedResults = groupList;
        }
        groupList.getClass();
        return groupList;
    }

    public GroupList cachedResults;

    public final IntRange getRange() {
        return RangeUtils.rangeOf(this.matcher.start(), this.matcher.end());
    }

    public final MatcherSequence next() {
        Matcher matcher = this.matcher;
        // Step past an empty match so the search always advances.
        int end = matcher.end() + (matcher.end() == matcher.start() ? 1 : 0);
        CharSequence charSequence = this.input;
        // An empty match at the very end pushes end past the input, so the sequence stops there.
        // For example, a length of 5 and a match at 5..5 give end 6.
        if (end <= charSequence.length()) {
            Matcher matcher2 = matcher.pattern().matcher(charSequence);
            matcher2.getClass();
            // find(end) resets the matcher and searches from end.
            if (!matcher2.find(end)) {
                return null;
            }
            return new MatcherSequence(matcher2, charSequence);
        }
        return null;
    }
}

/*
 * Pairs a text with a language code that is normalized when the object is built, and compares by
 * value over both fields.
 */
package unnamed;

import java.util.Objects;

public final class LocalizedString {
    public final String language;
    public final String text;
    static {
        String str = TimeUtil.DEFAULT_VALUE;
    }

    public LocalizedString(String language, String text) {
        // Because the language is normalized here, equals and hashCode compare the normalized
        // form, so two spellings that normalize alike are equal.
        this.language = TimeUtil.normalizeLanguage(language);
        this.text = text;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && LocalizedString.class == obj.getClass()) {
            LocalizedString other = (LocalizedString) obj;
            if (Objects.equals(this.language, other.language) && Objects.equals(this.text, other.text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * text must be non-null, or this throws; a null language adds 0. The hash uses the same two
     * fields as equals, so equal objects hash alike.
     */
    public final int hashCode() {
        int hashCode = this.text.hashCode() * 31;
        String str = this.language;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    /**
     * Builds the form { lang=<language>, '<text>' }, where StringTemplate.appendAndBuild adds the
     * text and the closing part.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("{ lang=");
        sb.append(this.language);
        sb.append(", '");
        return StringTemplate.appendAndBuild(sb, this.text, "' }");
    }
}

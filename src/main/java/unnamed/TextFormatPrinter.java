/*
 * Prints a message as indented protobuf-style text by reflection. appendFields scans the message's
 * declared methods for getters, has-methods and setters, decides which fields are present and
 * passes each one to appendField. appendField writes one line per value, turns the name into
 * snake_case, escapes strings and bytes, and recurses into nested messages and map entries with
 * two more spaces of indent. Lists and maps expand into repeated fields with the same name, and
 * unknown fields print by field number after the known fields.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class TextFormatPrinter {
    /**
     * One shared run of 80 spaces that appendIndent copies from in chunks.
     */
    public static final char[] SPACES = new char[80];

    static {
        Arrays.fill(SPACES, ' ');
    }

    /**
     * Lists and maps write no line of their own; instead they make one call per element, so a list
     * of three items gives three lines that share the same name.
     */
    public static void appendField(StringBuilder sb, int indentLevel, String name, Object value) {
        String fieldName;
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                appendField(sb, indentLevel, name, item);
            }
        } else if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Each entry is passed on as a Map.Entry and ends up as a nested block with key
                // and value fields.
                appendField(sb, indentLevel, name, entry);
            }
        } else {
            // Every field starts on a new line, so the output begins with a newline, and a closing
            // brace needs its own fresh line.
            sb.append('\n');
            appendIndent(indentLevel, sb);
            // camelCase field names are printed in snake_case
            if (!name.isEmpty()) {
                // For example, fooBarBaz becomes foo_bar_baz. The first character is only
                // lowercased and never gets an underscore, while each later capital gets one, so
                // URLValue becomes u_r_l_value.
                StringBuilder snakeCase = new StringBuilder();
                snakeCase.append(Character.toLowerCase(name.charAt(0)));
                for (int i = 1; i < name.length(); i++) {
                    char charAt = name.charAt(i);
                    if (Character.isUpperCase(charAt)) {
                        snakeCase.append('_');
                    }
                    snakeCase.append(Character.toLowerCase(charAt));
                }
                fieldName = snakeCase.toString();
            } else {
                fieldName = name;
            }
            sb.append(fieldName);
            if (value instanceof String) {
                sb.append(": \"");
                String str = (String) value;
                String[] escapes = TextEscaper.ESCAPES;
                int length = str.length();
                // The scan copies unchanged runs in one go and creates the builder only at the
                // first character that has a replacement. If nothing needs escaping, the original
                // string is printed as is.
                int i2 = 0;
                int start = 0;
                StringBuilder escaped = null;
                while (true) {
                    if (i2 >= length) {
                        if (escaped != null) {
                            // Appends the tail after the last replacement.
                            if (start < length) {
                                escaped.append(str, start, length);
                            }
                            str = escaped.toString();
                        }
                        break;
                    }
                    char charAt2 = str.charAt(i2);
                    // The first character above 127 ends the ASCII scan, and any partly built
                    // escaped text is dropped because the whole string is redone from bytes.
                    if (charAt2 > 127) {
                        // non-ASCII text is escaped from its UTF-8 bytes
                        str = TextEscaper.escapeBytes(str.getBytes(StandardCharsets.UTF_8));
                        break;
                    }
                    int i3 = i2 + 1;
                    // ESCAPES is indexed by the character code, which is at most 127 here; a null
                    // entry means the character is copied unchanged.
                    String replacement = TextEscaper.ESCAPES[charAt2];
                    if (replacement != null) {
                        if (escaped == null) {
                            escaped = new StringBuilder(length + 16);
                        }
                        if (start < i2) {
                            escaped.append(str, start, i2);
                        }
                        escaped.append(replacement);
                        // start moves past the replaced character. For example, if only index 1
                        // has a replacement, index 0 is copied, the replacement is appended, and
                        // start becomes 2, so the tail from 2 is added at the end.
                        start = i3;
                    }
                    i2 = i3;
                }
                sb.append(str);
                sb.append('\"');
            } else if (value instanceof ProtoBytes) {
                sb.append(": \"");
                ProtoBytes bytes = (ProtoBytes) value;
                String[] escapes = TextEscaper.ESCAPES;
                // Byte fields skip the character scan and are escaped straight from their raw
                // bytes.
                sb.append(TextEscaper.escapeBytes(bytes.toBytes()));
                sb.append('\"');
            } else if (value instanceof LiteMessage) {
                // A nested message opens a block whose fields sit two spaces deeper, and its
                // closing brace lines up with the field name.
                sb.append(" {");
                appendFields((LiteMessage) value, sb, indentLevel + 2);
                sb.append('\n');
                appendIndent(indentLevel, sb);
                sb.append('}');
            } else if (value instanceof Map.Entry) {
                // A map entry prints as a block with key and value fields, in the same layout as a
                // nested message.
                int i4 = indentLevel + 2;
                sb.append(" {");
                Map.Entry entry2 = (Map.Entry) value;
                appendField(sb, i4, "key", entry2.getKey());
                appendField(sb, i4, "value", entry2.getValue());
                sb.append('\n');
                appendIndent(indentLevel, sb);
                sb.append('}');
            } else {
                // Any other value is printed with its string form through StringBuilder.append.
                sb.append(": ");
                sb.append(value);
            }
        }
    }

    public static void appendFields(LiteMessage message, StringBuilder sb, int indentLevel) {
        HashSet setters = new HashSet<>();
        HashMap hasMethods = new HashMap<>();
        // A TreeMap sorts the getters by name, so fields print in alphabetical order of their
        // getter names rather than in declaration order.
        TreeMap getters = new TreeMap<>();
        Method[] declaredMethods = message.getClass().getDeclaredMethods();
        for (Method method : declaredMethods) {
            // Skips static methods and names shorter than three characters. Setters are recorded
            // by name whatever their visibility or arity, but has- and get-methods must be public
            // and take no parameters.
            if (!Modifier.isStatic(method.getModifiers()) && method.getName().length() >= 3) {
                if (method.getName().startsWith("set")) {
                    setters.add(method.getName());
                } else if (Modifier.isPublic(method.getModifiers()) && method.getParameterTypes().length == 0) {
                    if (method.getName().startsWith("has")) {
                        hasMethods.put(method.getName(), method);
                    } else if (method.getName().startsWith("get")) {
                        getters.put(method.getName(), method);
                    }
                }
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) getters.entrySet()) {
            // The field name is whatever follows get; for example, getFooList gives FooList.
            String substring = ((String) entry.getKey()).substring(3);
            // A name ending in List counts as a repeated field when its getter returns List,
            // except OrBuilderList names and a bare getList. For example, getTagsList prints each
            // element under Tags, which appendField writes as tags.
            if (substring.endsWith("List") && !substring.endsWith("OrBuilderList") && !substring.equals("List")) {
                Method listGetter = (Method) entry.getValue();
                if (listGetter != null && listGetter.getReturnType().equals(List.class)) {
                    // continue keeps a list or map getter out of the scalar branch below.
                    appendField(sb, indentLevel, substring.substring(0, substring.length() - 4), LiteMessage.invokeGetter(listGetter, message));
                    continue;
                }
            }
            // A map field needs a public, non-deprecated getter that returns Map, and the trailing
            // Map is cut off, so getLabelsMap prints its entries under Labels.
            if (substring.endsWith("Map") && !substring.equals("Map")) {
                Method mapGetter = (Method) entry.getValue();
                if (mapGetter != null && mapGetter.getReturnType().equals(Map.class) && !mapGetter.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(mapGetter.getModifiers())) {
                    appendField(sb, indentLevel, substring.substring(0, substring.length() - 3), LiteMessage.invokeGetter(mapGetter, message));
                    continue;
                }
            }
            // A scalar field needs a matching setter. A name ending in Bytes is skipped when a
            // getter for the name without Bytes also exists, so with getName and getNameBytes only
            // Name is printed.
            if (setters.contains("set".concat(substring)) && (!substring.endsWith("Bytes") || !getters.containsKey("get".concat(substring.substring(0, substring.length() - 5))))) {
                Method getter = (Method) entry.getValue();
                Method hasMethod = (Method) hasMethods.get("has".concat(substring));
                if (getter != null) {
                    Object p = LiteMessage.invokeGetter(getter, message);
                    boolean present;
                    if (hasMethod == null) {
                        // without a has-method, only non-default values are printed
                        if (p instanceof Boolean) {
                            present = (Boolean) p;
                        } else if (p instanceof Integer) {
                            present = ((Integer) p).intValue() != 0;
                        } else if (p instanceof Float) {
                            // Raw bits are compared, so +0.0 counts as unset while -0.0 and NaN
                            // count as set.
                            present = Float.floatToRawIntBits(((Float) p).floatValue()) != 0;
                        } else if (p instanceof Double) {
                            present = Double.doubleToRawLongBits(((Double) p).doubleValue()) != 0L;
                        } else if (p instanceof String) {
                            present = !p.equals("");
                        } else if (p instanceof ProtoBytes) {
                            present = !p.equals(ProtoBytes.EMPTY);
                        } else if (p instanceof MessageContract) {
                            // A nested message with no has-method counts as present unless it is
                            // the very instance that its dynamicMethod(6) returns.
                            present = p != (LiteMessage) ((LiteMessage) p).dynamicMethod(6);
                        } else if (p instanceof Enum) {
                            // An enum counts as unset only at ordinal 0.
                            present = ((Enum) p).ordinal() != 0;
                        } else {
                            // Any other type with no has-method is always printed.
                            present = true;
                        }
                    } else {
                        // With a has-method, its result alone decides presence, so zero or empty
                        // values still print when it returns true.
                        present = (Boolean) LiteMessage.invokeGetter(hasMethod, message);
                    }
                    if (present) {
                        appendField(sb, indentLevel, substring, p);
                    }
                }
            }
        }
        UnknownFields unknownFields = message.unknownFields;
        if (unknownFields != null) {
            for (int i2 = 0; i2 < unknownFields.count; i2++) {
                // Shifting the tag right by 3 drops the wire-type bits and leaves the field
                // number; for example, tag 26 prints as field 3.
                appendField(sb, indentLevel, String.valueOf(unknownFields.tags[i2] >>> 3), unknownFields.values[i2]);
            }
        }
    }

    /**
     * Appends i spaces in chunks of at most 80 taken from SPACES; for example, 170 appends 80, 80,
     * then 10. A count of zero or less appends nothing.
     */
    public static void appendIndent(int i, StringBuilder sb) {
        int chunk;
        for (; i > 0; i -= chunk) {
            chunk = 80;
            if (i <= 80) {
                chunk = i;
            }
            sb.append(SPACES, 0, chunk);
        }
    }
}
